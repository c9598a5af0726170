/*
 * Binds the video_card_view_top layout, whose top-level view is a ConstraintLayout, and keeps a
 * final reference to each view that carries an id. inflate inflates the layout and passes its root
 * to bind. bind searches for fifteen child views and takes clItem directly from the root. The
 * binding is built only when every search succeeds; otherwise a NullPointerException names the
 * first id that was not found.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.renmeto.tvapp.R;

/**
 * Exposes its ConstraintLayout root through getRoot as required by ViewBinding.
 */
public final class VideoCardViewTopBinding implements ViewBinding {
  /**
   * getRoot and clItem hold the same object, because bind assigns both from the one root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnList;

  /**
   * Refers to the root view itself rather than to a child, so it never takes part in the
   * missing-view check.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imgMultipleCatchup;

  @NonNull
  public final RoundedImageView imgOverlay;

  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final ImageView imgRankingTop;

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
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvRanking;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vNewState;

  /**
   * Private, so only bind creates instances, after checking each child for null.
   */
  private VideoCardViewTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnList, @NonNull ConstraintLayout clItem,
      @NonNull ImageView imgMultipleCatchup, @NonNull RoundedImageView imgOverlay,
      @NonNull RoundedImageView imgPreview, @NonNull ImageView imgRankingTop,
      @NonNull ProgressBar progressMovie, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlItemChild,
      @NonNull RelativeLayout rlList, @NonNull RelativeLayout rlText,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView tvRanking,
      @NonNull AppCompatTextView tvTitle, @NonNull View vNewState) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.clItem = clItem;
    this.imgMultipleCatchup = imgMultipleCatchup;
    this.imgOverlay = imgOverlay;
    this.imgPreview = imgPreview;
    this.imgRankingTop = imgRankingTop;
    this.progressMovie = progressMovie;
    this.rlContent = rlContent;
    this.rlItem = rlItem;
    this.rlItemChild = rlItemChild;
    this.rlList = rlList;
    this.rlText = rlText;
    this.rlTitle = rlTitle;
    this.tvRanking = tvRanking;
    this.tvTitle = tvTitle;
    this.vNewState = vNewState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not applied and the caller adds
   * getRoot() itself.
   */
  @NonNull
  public static VideoCardViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams of the matching type; the actual attach is the
    // addView below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_card_view_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Since addView comes first, a failure in bind leaves the root attached to the parent.
    return bind(root);
  }

  /**
   * Child lookups search below rootView, so a view whose id sits on the root itself cannot be
   * found that way.
   */
  @NonNull
  public static VideoCardViewTopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception below.
    int id;
    // Any null lookup breaks out of this block with id holding that view's id, which the code
    // after the block reports. Lookups run in the order written, so if both imgRankingTop and
    // tvRanking are missing only imgRankingTop is named.
    missingId: {
      id = R.id.btnList;
      AppCompatButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      // The root itself is clItem, so it is taken by casting rather than by searching the
      // children. A root that is not a ConstraintLayout throws a ClassCastException here, once
      // btnList has been found.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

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

      id = R.id.imgRankingTop;
      ImageView imgRankingTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRankingTop == null) {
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

      // Reached only when all fifteen child lookups succeeded; rootView is passed both as root and
      // as clItem.
      return new VideoCardViewTopBinding((ConstraintLayout) rootView, btnList, clItem,
          imgMultipleCatchup, imgOverlay, imgPreview, imgRankingTop, progressMovie, rlContent, rlItem,
          rlItemChild, rlList, rlText, rlTitle, tvRanking, tvTitle, vNewState);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
