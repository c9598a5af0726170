/*
 * Holds typed references into item_viewpager_top: a CarouselLinearLayout root holding a
 * RelativeLayout image frame, five image views, three LinearLayout groups and eight text views.
 * inflate builds the hierarchy and passes it to bind. bind resolves the seventeen child ids in
 * field declaration order and fails on the first one absent. Only when all are found is the root
 * cast and the holder built, with getRoot() and viewRoot returning the same root object.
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
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CarouselLinearLayout;

public final class ItemViewpagerTopBinding implements ViewBinding {
  @NonNull
  private final CarouselLinearLayout rootView;

  @NonNull
  public final RelativeLayout frImage;

  /**
   * A plain ImageView, unlike the AppCompatImageView fields below; the layout must supply a view
   * assignable to it, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView imgCaption;

  @NonNull
  public final ImageView imgMultipleCatchup;

  @NonNull
  public final AppCompatImageView imgOverlay;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imgSpecial;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final LinearLayout lnInfo;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEpisode;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  @NonNull
  public final AppCompatTextView tvMovieEndTime;

  @NonNull
  public final AppCompatTextView tvProvider;

  @NonNull
  public final AppCompatTextView tvRibbon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Same object as rootView and the value getRoot() returns.
   */
  @NonNull
  public final CarouselLinearLayout viewRoot;

  /**
   * Only bind calls this, after every child has been found, so none of these final fields is null.
   */
  private ItemViewpagerTopBinding(@NonNull CarouselLinearLayout rootView,
      @NonNull RelativeLayout frImage, @NonNull ImageView imgCaption,
      @NonNull ImageView imgMultipleCatchup, @NonNull AppCompatImageView imgOverlay,
      @NonNull AppCompatImageView imgPreview, @NonNull AppCompatImageView imgSpecial,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llTopInfo,
      @NonNull LinearLayout lnInfo, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvEpisode,
      @NonNull AppCompatTextView tvLearnMore, @NonNull AppCompatTextView tvMovieEndTime,
      @NonNull AppCompatTextView tvProvider, @NonNull AppCompatTextView tvRibbon,
      @NonNull AppCompatTextView tvTitle, @NonNull CarouselLinearLayout viewRoot) {
    this.rootView = rootView;
    this.frImage = frImage;
    this.imgCaption = imgCaption;
    this.imgMultipleCatchup = imgMultipleCatchup;
    this.imgOverlay = imgOverlay;
    this.imgPreview = imgPreview;
    this.imgSpecial = imgSpecial;
    this.llDetail = llDetail;
    this.llTopInfo = llTopInfo;
    this.lnInfo = lnInfo;
    this.tvDateTime = tvDateTime;
    this.tvDescription = tvDescription;
    this.tvEpisode = tvEpisode;
    this.tvLearnMore = tvLearnMore;
    this.tvMovieEndTime = tvMovieEndTime;
    this.tvProvider = tvProvider;
    this.tvRibbon = tvRibbon;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public CarouselLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets parent's LayoutParams; attachToParent true adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_viewpager_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup records its id first; a null result breaks out with id still naming that view,
      // and the remaining lookups are skipped.
      id = R.id.frImage;
      // findChildViewById is generic, so its result is checked against the declared local type at
      // this assignment; a view of another class under this id throws ClassCastException instead
      // of the missing-id error.
      RelativeLayout frImage = ViewBindings.findChildViewById(rootView, id);
      if (frImage == null) {
        break missingId;
      }

      id = R.id.imgCaption;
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
      AppCompatImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgSpecial;
      AppCompatImageView imgSpecial = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecial == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llTopInfo;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.lnInfo;
      LinearLayout lnInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo == null) {
        break missingId;
      }

      // Example: if the nine earlier layout and image views are found but tvDateTime is absent, id
      // stays at R.id.tvDateTime, the exception names that entry, and the seven later text views
      // are not searched.
      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      AppCompatTextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      AppCompatTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvMovieEndTime;
      AppCompatTextView tvMovieEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieEndTime == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      AppCompatTextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvRibbon;
      AppCompatTextView tvRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbon == null) {
        break missingId;
      }

      // tvTitle is the last lookup, so it is reported as missing only when every earlier child
      // exists.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed; a root of another class throws
      // ClassCastException here.
      CarouselLinearLayout viewRoot = (CarouselLinearLayout) rootView;

      // rootView and viewRoot receive the same object.
      return new ItemViewpagerTopBinding((CarouselLinearLayout) rootView, frImage, imgCaption,
          imgMultipleCatchup, imgOverlay, imgPreview, imgSpecial, llDetail, llTopInfo, lnInfo,
          tvDateTime, tvDescription, tvEpisode, tvLearnMore, tvMovieEndTime, tvProvider, tvRibbon,
          tvTitle, viewRoot);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
