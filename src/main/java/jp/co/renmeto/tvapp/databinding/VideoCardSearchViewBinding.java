/*
 * Wraps the video_card_search_view layout, a card whose FrameLayout root doubles as frItem. The
 * root holds a rounded preview image, a progress bar, three RelativeLayouts and three text views.
 * Callers either inflate the card or bind an existing card view. bind resolves the children in
 * declaration order and throws on the first one missing, so a binding it returns holds every view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.renmeto.tvapp.R;

public final class VideoCardSearchViewBinding implements ViewBinding {
  /**
   * The same object as frItem; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frItem;

  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final ProgressBar progressMovie;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlItemChild;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final AppCompatTextView tvBroadcastDate;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so only bind creates instances, and only after all eight lookups
   * have succeeded.
   */
  private VideoCardSearchViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frItem, @NonNull RoundedImageView imgPreview,
      @NonNull ProgressBar progressMovie, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlItemChild, @NonNull RelativeLayout rlText,
      @NonNull AppCompatTextView tvBroadcastDate, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.frItem = frItem;
    this.imgPreview = imgPreview;
    this.progressMovie = progressMovie;
    this.rlItem = rlItem;
    this.rlItemChild = rlItemChild;
    this.rlText = rlText;
    this.tvBroadcastDate = tvBroadcastDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached and attached by hand only when asked. attachToParent true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.video_card_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so after a break it names the first absent child. For
    // example, if imgPreview exists but progressMovie does not, the message names progressMovie
    // and rlItem onward is never searched.
    missingId: {
      // The root itself is frItem, so it needs no lookup. A root that is not a FrameLayout fails
      // with ClassCastException before any search.
      FrameLayout frItem = (FrameLayout) rootView;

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

      id = R.id.rlText;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tvBroadcastDate;
      AppCompatTextView tvBroadcastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastDate == null) {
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

      // Reached only when all eight children are found. The root is passed twice, once as the root
      // and once as frItem.
      return new VideoCardSearchViewBinding((FrameLayout) rootView, frItem, imgPreview,
          progressMovie, rlItem, rlItemChild, rlText, tvBroadcastDate, tvSubtitle, tvTitle);
    }
    // Turns the numeric ID into its package:type/name form, so the message identifies the view in
    // the layout rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
