/*
 * Holds typed references to the views of the layout_focus_view layout, so callers reach each view
 * through a field instead of repeated id lookups. Callers either use an inflate overload, which
 * inflates the layout and hands the result to bind, or call bind directly on a view tree that is
 * already inflated. bind resolves every required child by id and, only when all are found, passes
 * them to the private constructor. The first id that cannot be found ends the lookup with a
 * NullPointerException naming that resource.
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
 * Instances only hold references: every field is final and set once in the constructor, so a
 * binding stays tied to the single view tree it was built from and is not refreshed if that tree
 * changes later.
 */
public final class LayoutFocusViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlTopFocusItem, because bind passes the root
   * view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The views come in two parallel groups with matching types, one suffixed 1 and one suffixed 2.
   * Adding a view to either group needs a field, a constructor parameter, an assignment, a lookup
   * in bind and a constructor argument, all kept in the same order.
   */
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
   * Not looked up by id: bind fills it by casting the root view itself, so it always equals
   * getRoot().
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
  public final AppCompatTextView tvProvider1;

  @NonNull
  public final AppCompatTextView tvProvider2;

  @NonNull
  public final AppCompatTextView tvRibbon1;

  @NonNull
  public final AppCompatTextView tvRibbon2;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  /**
   * Private, so bind is the only way to build an instance; it does no null checks of its own and
   * relies on bind having confirmed each view is present.
   */
  private LayoutFocusViewBinding(@NonNull RelativeLayout rootView,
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
      @NonNull AppCompatTextView tvMovieEndTime2, @NonNull AppCompatTextView tvProvider1,
      @NonNull AppCompatTextView tvProvider2, @NonNull AppCompatTextView tvRibbon1,
      @NonNull AppCompatTextView tvRibbon2, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2) {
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
    this.tvProvider1 = tvProvider1;
    this.tvProvider2 = tvProvider2;
    this.tvRibbon1 = tvRibbon1;
    this.tvRibbon2 = tvRibbon2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * The return type narrows the View declared by ViewBinding to RelativeLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated tree is left detached, and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static LayoutFocusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new view.
   */
  @NonNull
  public static LayoutFocusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root from the parent,
    // but attachment is always refused here. LayoutInflater returns the parent instead of the
    // inflated view when it attaches, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.layout_focus_view, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps the returned root the inflated view rather than
      // the parent.
      parent.addView(root);
    }
    // Binding works the same for both inflate overloads; any absent child fails here through
    // bind's exception.
    return bind(root);
  }

  @NonNull
  public static LayoutFocusViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block makes a break skip the constructor call and fall through to the error
    // path. At that point id still holds the last id tried, which is the one that was not found.
    missingId: {
      id = R.id.frImage1;
      // findChildViewById searches only below the root, not the root itself, so a null result
      // means no descendant carries this id and the view cannot be bound.
      RelativeLayout frImage1 = ViewBindings.findChildViewById(rootView, id);
      if (frImage1 == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if several views are absent only the first one in this
      // sequence is reported. For example, if both frImage2 and tvTitle1 are absent, the message
      // names frImage2.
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

      // The root view is cast here instead of searched for; if the inflated root is not a
      // RelativeLayout this throws ClassCastException, not the missing-view exception.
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

      id = R.id.tvProvider1;
      AppCompatTextView tvProvider1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider1 == null) {
        break missingId;
      }

      id = R.id.tvProvider2;
      AppCompatTextView tvProvider2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider2 == null) {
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

      // Reaching this line means every lookup above returned non-null, which is why the
      // constructor's non-null annotations hold. The root is cast again for the rootView
      // parameter.
      return new LayoutFocusViewBinding((RelativeLayout) rootView, frImage1, frImage2, imgCaption1,
          imgCaption2, imgPreview1, imgPreview2, imgSpecial1, imgSpecial2, imvLiveOverlay1,
          imvLiveOverlay2, lnInfo1, lnInfo2, rlTopFocusItem, rlTopFocusItem1, rlTopFocusItem2,
          tvDateTime1, tvDateTime2, tvDescription1, tvDescription2, tvEpisode1, tvEpisode2,
          tvMovieEndTime1, tvMovieEndTime2, tvProvider1, tvProvider2, tvRibbon1, tvRibbon2, tvTitle1,
          tvTitle2);
    }
    // The local variable may share the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the int id into its readable package:type/entry
    // name for the message. It throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so inflate and bind never hand
    // back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
