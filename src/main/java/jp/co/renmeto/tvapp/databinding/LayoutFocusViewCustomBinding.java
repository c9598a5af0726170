/*
 * Gives typed access to the views of the layout_focus_view_custom layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout without attaching it, add it to the
 * parent only when asked, and pass the root to bind. bind looks up each required descendant by id
 * in a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * it, so a binding exists only with every field filled. The views form two parallel sets suffixed
 * 1 and 2 plus a few single views, and the root itself doubles as rlTopFocusItem.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so the
 * references stay tied to the one view tree they were read from.
 */
public final class LayoutFocusViewCustomBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and it is the same object
   * as rlTopFocusItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frImage1;

  @NonNull
  public final RelativeLayout frImage2;

  @NonNull
  public final ImageView imgCaption1;

  @NonNull
  public final ImageView imgCaption2;

  @NonNull
  public final AppCompatImageView imgPreview1;

  @NonNull
  public final AppCompatImageView imgPreview2;

  @NonNull
  public final AppCompatImageView imgSpecial1;

  @NonNull
  public final AppCompatImageView imgSpecial2;

  @NonNull
  public final AppCompatImageView imvLiveOverlay1;

  @NonNull
  public final AppCompatImageView imvLiveOverlay2;

  @NonNull
  public final LinearLayout lnInfo1;

  @NonNull
  public final LinearLayout lnInfo2;

  /**
   * Not found by id: bind assigns the root view to it, so it and rootView always refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTopFocusItem;

  @NonNull
  public final RelativeLayout rlTopFocusItem1;

  @NonNull
  public final RelativeLayout rlTopFocusItem2;

  @NonNull
  public final AppCompatTextView tvDateTime1;

  @NonNull
  public final AppCompatTextView tvDateTime2;

  @NonNull
  public final AppCompatTextView tvDescription1;

  @NonNull
  public final AppCompatTextView tvDescription2;

  @NonNull
  public final AppCompatTextView tvEpisode1;

  @NonNull
  public final AppCompatTextView tvEpisode2;

  @NonNull
  public final AppCompatTextView tvMovieEndTime1;

  @NonNull
  public final AppCompatTextView tvMovieEndTime2;

  @NonNull
  public final AppCompatTextView tvRibbon1;

  @NonNull
  public final AppCompatTextView tvRibbon2;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitleCate;

  private LayoutFocusViewCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frImage1, @NonNull RelativeLayout frImage2,
      @NonNull ImageView imgCaption1, @NonNull ImageView imgCaption2,
      @NonNull AppCompatImageView imgPreview1, @NonNull AppCompatImageView imgPreview2,
      @NonNull AppCompatImageView imgSpecial1, @NonNull AppCompatImageView imgSpecial2,
      @NonNull AppCompatImageView imvLiveOverlay1, @NonNull AppCompatImageView imvLiveOverlay2,
      @NonNull LinearLayout lnInfo1, @NonNull LinearLayout lnInfo2,
      @NonNull RelativeLayout rlTopFocusItem, @NonNull RelativeLayout rlTopFocusItem1,
      @NonNull RelativeLayout rlTopFocusItem2, @NonNull AppCompatTextView tvDateTime1,
      @NonNull AppCompatTextView tvDateTime2, @NonNull AppCompatTextView tvDescription1,
      @NonNull AppCompatTextView tvDescription2, @NonNull AppCompatTextView tvEpisode1,
      @NonNull AppCompatTextView tvEpisode2, @NonNull AppCompatTextView tvMovieEndTime1,
      @NonNull AppCompatTextView tvMovieEndTime2, @NonNull AppCompatTextView tvRibbon1,
      @NonNull AppCompatTextView tvRibbon2, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTitleCate) {
    this.rootView = rootView;
    this.frImage1 = frImage1;
    this.frImage2 = frImage2;
    this.imgCaption1 = imgCaption1;
    this.imgCaption2 = imgCaption2;
    this.imgPreview1 = imgPreview1;
    this.imgPreview2 = imgPreview2;
    this.imgSpecial1 = imgSpecial1;
    this.imgSpecial2 = imgSpecial2;
    this.imvLiveOverlay1 = imvLiveOverlay1;
    this.imvLiveOverlay2 = imvLiveOverlay2;
    this.lnInfo1 = lnInfo1;
    this.lnInfo2 = lnInfo2;
    this.rlTopFocusItem = rlTopFocusItem;
    this.rlTopFocusItem1 = rlTopFocusItem1;
    this.rlTopFocusItem2 = rlTopFocusItem2;
    this.tvDateTime1 = tvDateTime1;
    this.tvDateTime2 = tvDateTime2;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvEpisode1 = tvEpisode1;
    this.tvEpisode2 = tvEpisode2;
    this.tvMovieEndTime1 = tvMovieEndTime1;
    this.tvMovieEndTime2 = tvMovieEndTime2;
    this.tvRibbon1 = tvRibbon1;
    this.tvRibbon2 = tvRibbon2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitleCate = tvTitleCate;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is created detached, with no parent to
   * resolve the root's layout parameters against.
   */
  @NonNull
  public static LayoutFocusViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, because
    // LayoutInflater.inflate would otherwise return the parent rather than the inflated root, and
    // bind needs the root. The parent is still passed so the root's layout parameters are built
    // for that parent type.
    View root = inflater.inflate(R.layout.layout_focus_view_custom, parent, false);
    // Attaching is done by hand instead; a true attachToParent with a null parent throws
    // NullPointerException at addView, after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind, so an inflated layout missing a required id fails here.
    return bind(root);
  }

  /**
   * Performs 27 id lookups in field order and needs all of them to succeed; if several views are
   * missing, only the first in this order is reported, e.g. with both tvRibbon1 and tvTitleCate
   * absent the message names tvRibbon1.
   */
  @NonNull
  public static LayoutFocusViewCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Labeled block used as a forward jump: any break leaves the block with id still holding the
    // id of the failed lookup, while full success leaves only through the return, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.frImage1;
      RelativeLayout frImage1 = ViewBindings.findChildViewById(rootView, id);
      if (frImage1 == null) {
        break missingId;
      }

      id = R.id.frImage2;
      RelativeLayout frImage2 = ViewBindings.findChildViewById(rootView, id);
      if (frImage2 == null) {
        break missingId;
      }

      id = R.id.imgCaption1;
      ImageView imgCaption1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCaption1 == null) {
        break missingId;
      }

      id = R.id.imgCaption2;
      ImageView imgCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCaption2 == null) {
        break missingId;
      }

      id = R.id.imgPreview1;
      AppCompatImageView imgPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview1 == null) {
        break missingId;
      }

      id = R.id.imgPreview2;
      AppCompatImageView imgPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview2 == null) {
        break missingId;
      }

      id = R.id.imgSpecial1;
      AppCompatImageView imgSpecial1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecial1 == null) {
        break missingId;
      }

      id = R.id.imgSpecial2;
      AppCompatImageView imgSpecial2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecial2 == null) {
        break missingId;
      }

      id = R.id.imvLiveOverlay1;
      AppCompatImageView imvLiveOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (imvLiveOverlay1 == null) {
        break missingId;
      }

      id = R.id.imvLiveOverlay2;
      AppCompatImageView imvLiveOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (imvLiveOverlay2 == null) {
        break missingId;
      }

      id = R.id.lnInfo1;
      LinearLayout lnInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo1 == null) {
        break missingId;
      }

      id = R.id.lnInfo2;
      LinearLayout lnInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo2 == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so this step has no null check. The
      // cast throws ClassCastException if the view handed to bind is not a RelativeLayout, but
      // only once the twelve lookups above have succeeded; otherwise the missing-view error is
      // thrown first.
      RelativeLayout rlTopFocusItem = (RelativeLayout) rootView;

      id = R.id.rlTopFocusItem1;
      RelativeLayout rlTopFocusItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTopFocusItem1 == null) {
        break missingId;
      }

      id = R.id.rlTopFocusItem2;
      RelativeLayout rlTopFocusItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTopFocusItem2 == null) {
        break missingId;
      }

      id = R.id.tvDateTime1;
      AppCompatTextView tvDateTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime1 == null) {
        break missingId;
      }

      id = R.id.tvDateTime2;
      AppCompatTextView tvDateTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime2 == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      AppCompatTextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      AppCompatTextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvEpisode1;
      AppCompatTextView tvEpisode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode1 == null) {
        break missingId;
      }

      id = R.id.tvEpisode2;
      AppCompatTextView tvEpisode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode2 == null) {
        break missingId;
      }

      id = R.id.tvMovieEndTime1;
      AppCompatTextView tvMovieEndTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieEndTime1 == null) {
        break missingId;
      }

      id = R.id.tvMovieEndTime2;
      AppCompatTextView tvMovieEndTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieEndTime2 == null) {
        break missingId;
      }

      id = R.id.tvRibbon1;
      AppCompatTextView tvRibbon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbon1 == null) {
        break missingId;
      }

      id = R.id.tvRibbon2;
      AppCompatTextView tvRibbon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbon2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitleCate;
      AppCompatTextView tvTitleCate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCate == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; rootView is cast again for the rootView field,
      // giving the same object as rlTopFocusItem.
      return new LayoutFocusViewCustomBinding((RelativeLayout) rootView, frImage1, frImage2,
          imgCaption1, imgCaption2, imgPreview1, imgPreview2, imgSpecial1, imgSpecial2,
          imvLiveOverlay1, imvLiveOverlay2, lnInfo1, lnInfo2, rlTopFocusItem, rlTopFocusItem1,
          rlTopFocusItem2, tvDateTime1, tvDateTime2, tvDescription1, tvDescription2, tvEpisode1,
          tvEpisode2, tvMovieEndTime1, tvMovieEndTime2, tvRibbon1, tvRibbon2, tvTitle1, tvTitle2,
          tvTitleCate);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so a failed
    // tvTitleCate lookup produces a message ending in id/tvTitleCate instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
