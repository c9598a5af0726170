/*
 * Holds the views of the video_card_view_2 layout: a FrameLayout root containing a list button,
 * two rounded images, a progress bar, five RelativeLayouts and three text views. inflate creates
 * the layout and hands its root to bind. bind searches the twelve children one by one, stops at
 * the first missing one and throws with its resource name, and otherwise builds the binding with
 * every field set. The root is not one of the named public fields, so only getRoot reaches it.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.renmeto.tvapp.R;

public final class VideoCardView2Binding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnList;

  @NonNull
  public final RoundedImageView imgOverlay;

  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final ProgressBar progressMovie;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlItemChild;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final AppCompatTextView tvExpire;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The argument order must match the call in bind, because several parameters share a type.
   * Swapping rlItem and rlList, for instance, would still compile but bind the wrong views.
   */
  private VideoCardView2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnList,
      @NonNull RoundedImageView imgOverlay, @NonNull RoundedImageView imgPreview,
      @NonNull ProgressBar progressMovie, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlItemChild,
      @NonNull RelativeLayout rlList, @NonNull RelativeLayout rlText,
      @NonNull AppCompatTextView tvExpire, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.imgOverlay = imgOverlay;
    this.imgPreview = imgPreview;
    this.progressMovie = progressMovie;
    this.rlContent = rlContent;
    this.rlItem = rlItem;
    this.rlItemChild = rlItemChild;
    this.rlList = rlList;
    this.rlText = rlText;
    this.tvExpire = tvExpire;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; the parent, if given, only supplies layout
    // parameters until the check below.
    View root = inflater.inflate(R.layout.video_card_view_2, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardView2Binding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each search, so a break leaves id on the failing view. Order
    // decides which name is reported when several views are absent: if both btnList and tvTitle
    // are missing, only btnList is named.
    missingId: {
      id = R.id.btnList;
      AppCompatButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.imgOverlay;
      // The target type comes from the generic call, so a view with this ID that is not a
      // RoundedImageView fails with ClassCastException here rather than counting as missing.
      RoundedImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.progressMovie;
      ProgressBar progressMovie = ViewBindings.findChildViewById(rootView, id);
      if (progressMovie == null) {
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

      id = R.id.rlItemChild;
      RelativeLayout rlItemChild = ViewBindings.findChildViewById(rootView, id);
      if (rlItemChild == null) {
        break missingId;
      }

      id = R.id.rlList;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rlText;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      AppCompatTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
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

      // The root is cast only here, after all twelve lookups succeed, so a root that is not a
      // FrameLayout passes every search and then fails with ClassCastException.
      return new VideoCardView2Binding((FrameLayout) rootView, btnList, imgOverlay, imgPreview,
          progressMovie, rlContent, rlItem, rlItemChild, rlList, rlText, tvExpire, tvSubtitle,
          tvTitle);
    }
    // Converts the numeric ID into its resource name so that the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
