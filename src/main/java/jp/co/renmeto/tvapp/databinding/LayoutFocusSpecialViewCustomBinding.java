/*
 * Holds direct references to the views of the layout_focus_special_view_custom layout, so callers
 * can use them without repeated id lookups. inflate builds the view tree and passes its root to
 * bind. bind finds each required child by id and calls the private constructor only when all of
 * them are present; a missing child ends binding with a NullPointerException that names its id.
 * Many children come in pairs suffixed 1 and 2. The root itself must be a RelativeLayout and is
 * exposed both by getRoot() and as rlTopFocusItem.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

/**
 * Every field is final and set only through bind, which rejects null lookups, so holders of an
 * instance can use any view without a null check.
 */
public final class LayoutFocusSpecialViewCustomBinding implements ViewBinding {
  /**
   * The layout root; it is the same object as rlTopFocusItem, since bind takes that field from the
   * root instead of looking it up.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a RelativeLayout rather than a button type; if the layout puts this id on another
   * view type, bind throws ClassCastException on assignment.
   */
  @NonNull
  public final RelativeLayout btnAddMyList;

  @NonNull
  public final AppCompatButton btnShowMore;

  @NonNull
  public final CardView cardViewThumbnail;

  @NonNull
  public final AppCompatTextView favoriteCount;

  @NonNull
  public final RelativeLayout frImage1;

  @NonNull
  public final RelativeLayout frImage2;

  @NonNull
  public final ImageView icFavorite;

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
  public final ImageView ivThumbnail;

  @NonNull
  public final AppCompatTextView labelAddMyList;

  @NonNull
  public final LinearLayout lnInfo1;

  @NonNull
  public final LinearLayout lnInfo2;

  /**
   * This field is not looked up by id. bind assigns the root view here, so it always equals
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlTopFocusItem;

  @NonNull
  public final RelativeLayout rlTopFocusItem1;

  @NonNull
  public final RelativeLayout rlTopFocusItem2;

  @NonNull
  public final AppCompatTextView titleBtnAddMyList;

  @NonNull
  public final AppCompatTextView tvDateTime1;

  @NonNull
  public final AppCompatTextView tvDateTime2;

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

  /**
   * The constructor is private, so the only way to get an instance is bind, and bind passes it
   * only lookups that succeeded.
   */
  private LayoutFocusSpecialViewCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnAddMyList, @NonNull AppCompatButton btnShowMore,
      @NonNull CardView cardViewThumbnail, @NonNull AppCompatTextView favoriteCount,
      @NonNull RelativeLayout frImage1, @NonNull RelativeLayout frImage2, @NonNull ImageView icFavorite,
      @NonNull ImageView imgCaption1, @NonNull ImageView imgCaption2,
      @NonNull AppCompatImageView imgPreview1, @NonNull AppCompatImageView imgPreview2,
      @NonNull AppCompatImageView imgSpecial1, @NonNull AppCompatImageView imgSpecial2,
      @NonNull AppCompatImageView imvLiveOverlay1, @NonNull AppCompatImageView imvLiveOverlay2,
      @NonNull ImageView ivThumbnail, @NonNull AppCompatTextView labelAddMyList,
      @NonNull LinearLayout lnInfo1, @NonNull LinearLayout lnInfo2,
      @NonNull RelativeLayout rlTopFocusItem, @NonNull RelativeLayout rlTopFocusItem1,
      @NonNull RelativeLayout rlTopFocusItem2, @NonNull AppCompatTextView titleBtnAddMyList,
      @NonNull AppCompatTextView tvDateTime1, @NonNull AppCompatTextView tvDateTime2,
      @NonNull AppCompatTextView tvEpisode1, @NonNull AppCompatTextView tvEpisode2,
      @NonNull AppCompatTextView tvMovieEndTime1, @NonNull AppCompatTextView tvMovieEndTime2,
      @NonNull AppCompatTextView tvRibbon1, @NonNull AppCompatTextView tvRibbon2,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2,
      @NonNull AppCompatTextView tvTitleCate) {
    // Fields are assigned in parameter order. Adding a view means adding a field, a parameter
    // here, a lookup in bind and an argument in bind's constructor call, all in matching
    // positions.
    this.rootView = rootView;
    this.btnAddMyList = btnAddMyList;
    this.btnShowMore = btnShowMore;
    this.cardViewThumbnail = cardViewThumbnail;
    this.favoriteCount = favoriteCount;
    this.frImage1 = frImage1;
    this.frImage2 = frImage2;
    this.icFavorite = icFavorite;
    this.imgCaption1 = imgCaption1;
    this.imgCaption2 = imgCaption2;
    this.imgPreview1 = imgPreview1;
    this.imgPreview2 = imgPreview2;
    this.imgSpecial1 = imgSpecial1;
    this.imgSpecial2 = imgSpecial2;
    this.imvLiveOverlay1 = imvLiveOverlay1;
    this.imvLiveOverlay2 = imvLiveOverlay2;
    this.ivThumbnail = ivThumbnail;
    this.labelAddMyList = labelAddMyList;
    this.lnInfo1 = lnInfo1;
    this.lnInfo2 = lnInfo2;
    this.rlTopFocusItem = rlTopFocusItem;
    this.rlTopFocusItem1 = rlTopFocusItem1;
    this.rlTopFocusItem2 = rlTopFocusItem2;
    this.titleBtnAddMyList = titleBtnAddMyList;
    this.tvDateTime1 = tvDateTime1;
    this.tvDateTime2 = tvDateTime2;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind; when inflate did not attach it, the caller must add this
    // view to a parent.
    return rootView;
  }

  @NonNull
  public static LayoutFocusSpecialViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusSpecialViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the layout root itself; with true, the
    // inflater would return parent and bind would search the wrong tree. parent is still passed so
    // the root's layout params come from it.
    View root = inflater.inflate(R.layout.layout_focus_special_view_custom, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws here after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFocusSpecialViewCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block acts as a single exit: any break jumps straight to the error path after
    // it, and id still holds the id whose lookup failed.
    missingId: {
      // id is reassigned before each lookup so that the error path reports the lookup in progress.
      id = R.id.btnAddMyList;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // result is cast to the declared type on assignment.
      RelativeLayout btnAddMyList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMyList == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      AppCompatButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.cardViewThumbnail;
      CardView cardViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThumbnail == null) {
        break missingId;
      }

      id = R.id.favoriteCount;
      AppCompatTextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCount == null) {
        break missingId;
      }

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

      // This lookup uses R.id.ic_favorite, whose spelling differs from the field icFavorite;
      // search the layout for ic_favorite when tracing this view.
      id = R.id.ic_favorite;
      ImageView icFavorite = ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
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

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.labelAddMyList;
      AppCompatTextView labelAddMyList = ViewBindings.findChildViewById(rootView, id);
      if (labelAddMyList == null) {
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

      // The root is used directly, with no null check and no missingId path; a root of another
      // type throws ClassCastException here instead.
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

      id = R.id.titleBtnAddMyList;
      AppCompatTextView titleBtnAddMyList = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnAddMyList == null) {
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

      // This is the last lookup; getting past it means every required child was found.
      id = R.id.tvTitleCate;
      AppCompatTextView tvTitleCate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCate == null) {
        break missingId;
      }

      // Reached only when no break occurred. Arguments must match the constructor's parameter
      // order exactly, because many neighbours share a type and a swap would still compile.
      return new LayoutFocusSpecialViewCustomBinding((RelativeLayout) rootView, btnAddMyList,
          btnShowMore, cardViewThumbnail, favoriteCount, frImage1, frImage2, icFavorite, imgCaption1,
          imgCaption2, imgPreview1, imgPreview2, imgSpecial1, imgSpecial2, imvLiveOverlay1,
          imvLiveOverlay2, ivThumbnail, labelAddMyList, lnInfo1, lnInfo2, rlTopFocusItem,
          rlTopFocusItem1, rlTopFocusItem2, titleBtnAddMyList, tvDateTime1, tvDateTime2, tvEpisode1,
          tvEpisode2, tvMovieEndTime1, tvMovieEndTime2, tvRibbon1, tvRibbon2, tvTitle1, tvTitle2,
          tvTitleCate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name. For example, if tvEpisode1 was missing, id still holds R.id.tvEpisode1, the later
    // lookups were skipped, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
