/*
 * Binds the next_video_fragment tree under a ConstraintLayout root: a RoundedImageView preview, an
 * image view, a LoadingView, two RelativeLayouts and three text views. inflate produces the tree
 * and delegates to bind, which resolves the eight children in declared order and returns a binding
 * only when every one is present. The fields are final and set once in the private constructor, so
 * a binding points at the views of a single tree.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class NextVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final AppCompatImageView ivMovieImage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtTime;

  private NextVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgPreview, @NonNull AppCompatImageView ivMovieImage,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlItem, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView txtTime) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.ivMovieImage = ivMovieImage;
    this.loadingView = loadingView;
    this.rlContent = rlContent;
    this.rlItem = rlItem;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its XML attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.next_video_fragment, parent, false);
    // Attaching after inflation, not through the inflater, keeps bind's lookups the same in both
    // cases; attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextVideoFragmentBinding bind(@NonNull View rootView) {
    // id is written before each lookup, which lets the one throw after the block report whichever
    // of the eight views was missing first.
    int id;
    missingId: {
      id = R.id.imgPreview;
      RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.ivMovieImage;
      AppCompatImageView ivMovieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieImage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The result is typed by the assignment target, so a view with this ID but of another class
      // fails with ClassCastException rather than the missing-view error.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reaching here means all eight lookups succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new NextVideoFragmentBinding((ConstraintLayout) rootView, imgPreview, ivMovieImage,
          loadingView, rlContent, rlItem, tvSubtitle, tvTitle, txtTime);
    }
    // If txtTime is the only absent view, seven lookups succeed and the message ends with the
    // resource name of txtTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
