/*
 * Binds the video_card_view_2_ranking layout, a FrameLayout-rooted card holding a list button,
 * caption and catch-up icons, two rounded images, a progress bar, six RelativeLayout containers,
 * ranking, subtitle and title text views, and a plain View field vNewState. inflate builds the
 * layout and delegates to bind. bind checks seventeen child IDs in a fixed order, and the first
 * one missing aborts with a NullPointerException that names it. Otherwise all seventeen views and
 * the root go to the private constructor. Nothing is looked up again later, so the fields stay
 * tied to the tree that was bound.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class VideoCardView2RankingBinding implements ViewBinding {
  /**
   * The root of the card; returned by getRoot and not exposed through any other field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnList;

  @NonNull
  public final ImageView imgCaption;

  @NonNull
  public final ImageView imgMultipleCatchup;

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
  public final RelativeLayout rlSubtitle;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvRanking;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so bind accepts any view type under this ID, while the other fields
   * require their own widget type or a subclass of it.
   */
  @NonNull
  public final View vNewState;

  /**
   * The argument order must match the call in bind, because many parameters share types. Swapping
   * rlSubtitle and rlText, for example, would compile yet bind the wrong containers.
   */
  private VideoCardView2RankingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnList, @NonNull ImageView imgCaption,
      @NonNull ImageView imgMultipleCatchup, @NonNull RoundedImageView imgOverlay,
      @NonNull RoundedImageView imgPreview, @NonNull ProgressBar progressMovie,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlItemChild, @NonNull RelativeLayout rlList,
      @NonNull RelativeLayout rlSubtitle, @NonNull RelativeLayout rlText,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView tvRanking,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View vNewState) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.imgCaption = imgCaption;
    this.imgMultipleCatchup = imgMultipleCatchup;
    this.imgOverlay = imgOverlay;
    this.imgPreview = imgPreview;
    this.progressMovie = progressMovie;
    this.rlContent = rlContent;
    this.rlItem = rlItem;
    this.rlItemChild = rlItemChild;
    this.rlList = rlList;
    this.rlSubtitle = rlSubtitle;
    this.rlText = rlText;
    this.rlTitle = rlTitle;
    this.tvRanking = tvRanking;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vNewState = vNewState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardView2RankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardView2RankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the parent, when present, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.video_card_view_2_ranking, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardView2RankingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID of the first missing
    // child. For example, if btnList through rlTitle are all present but tvRanking is absent, the
    // message names tvRanking and the last three are never searched.
    missingId: {
      id = R.id.btnList;
      AppCompatButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.imgCaption;
      // imgCaption and imgMultipleCatchup are typed ImageView, so any image view satisfies them,
      // whereas imgOverlay and imgPreview must be RoundedImageView or a subclass. A view of the
      // wrong type throws ClassCastException at the assignment.
      ImageView imgCaption = ViewBindings.findChildViewById(rootView, id);
      if (imgCaption == null) {
        break missingId;
      }

      id = R.id.imgMultipleCatchup;
      ImageView imgMultipleCatchup = ViewBindings.findChildViewById(rootView, id);
      if (imgMultipleCatchup == null) {
        break missingId;
      }

      id = R.id.imgOverlay;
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

      id = R.id.rlSubtitle;
      RelativeLayout rlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSubtitle == null) {
        break missingId;
      }

      id = R.id.rlText;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      AppCompatTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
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

      id = R.id.vNewState;
      View vNewState = ViewBindings.findChildViewById(rootView, id);
      if (vNewState == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all seventeen lookups. A root of another
      // type passes every search and then fails with ClassCastException.
      return new VideoCardView2RankingBinding((FrameLayout) rootView, btnList, imgCaption,
          imgMultipleCatchup, imgOverlay, imgPreview, progressMovie, rlContent, rlItem, rlItemChild,
          rlList, rlSubtitle, rlText, rlTitle, tvRanking, tvSubtitle, tvTitle, vNewState);
    }
    // Reached only through a break. The resource name in package:type/name form replaces the raw
    // integer, so the message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
