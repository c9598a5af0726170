/*
 * Holds typed references to the views of the catchup_detail_header layout, whose root is a
 * FrameLayout. Both inflate methods inflate that layout and end in bind, and bind can also be
 * called on a view inflated elsewhere. bind looks up each required child by resource id in a fixed
 * order. Only when all of them are found does it hand them, with the root, to the private
 * constructor, which stores each in a final field. The first id that cannot be found stops the
 * lookups and becomes a NullPointerException naming that id, so no instance ever holds a null
 * view.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

/**
 * Instances cannot change after construction, since every field is final and assigned once, and
 * the private constructor leaves bind as the only way to create one.
 */
public final class CatchupDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed FrameLayout because bind casts the view it receives to that class
   * before constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and each public view field below are filled only by bind, which never constructs a
   * binding with any of them null; the declared type of each field is the class that the view
   * found for its id must be assignable to.
   */
  @NonNull
  public final RelativeLayout btnAddMyList;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnLike;

  @NonNull
  public final AppCompatButton btnPlayFromContinued;

  @NonNull
  public final AppCompatButton btnPlayFromTheBeginning;

  @NonNull
  public final AppCompatButton btnShortWatchLive;

  @NonNull
  public final AppCompatButton btnShortWatchLiveFromTheBeginning;

  @NonNull
  public final AppCompatButton btnShowMore;

  @NonNull
  public final AppCompatButton btnTheBeginning;

  @NonNull
  public final AppCompatButton btnWatchLater;

  @NonNull
  public final AppCompatButton btnWatchLive;

  @NonNull
  public final AppCompatButton btnWatchLiveFromTheBeginning;

  @NonNull
  public final CardView cardViewThumbnail;

  @NonNull
  public final ConstraintLayout ctBtnShortLive;

  @NonNull
  public final ConstraintLayout ctContinued;

  @NonNull
  public final AppCompatTextView favoriteCount;

  @NonNull
  public final ImageView icFavorite;

  @NonNull
  public final ImageView imgCaption;

  @NonNull
  public final ImageView imgQRcode;

  @NonNull
  public final AppCompatImageView ivMovieImage;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final AppCompatTextView labelAddMyList;

  @NonNull
  public final ConstraintLayout llBottomBtn;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout llMovieDescription;

  @NonNull
  public final LinearLayout llMovieImage;

  @NonNull
  public final LinearLayout llMovieMenus;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final TextView overlayText;

  @NonNull
  public final RelativeLayout rlEndtime;

  @NonNull
  public final RelativeLayout rlLiveQR;

  @NonNull
  public final RelativeLayout rlMovieDetail;

  @NonNull
  public final RelativeLayout rlQr;

  @NonNull
  public final AppCompatTextView titleBtnAddMyList;

  @NonNull
  public final AppCompatTextView tvHasSeason;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLiveContent;

  @NonNull
  public final AppCompatTextView tvMovieContentDuration;

  @NonNull
  public final AppCompatTextView tvMovieDescription;

  @NonNull
  public final AppCompatTextView tvMovieEndTime;

  @NonNull
  public final AppCompatTextView tvMovieEpisodeNumber;

  @NonNull
  public final AppCompatTextView tvMovieName;

  @NonNull
  public final AppCompatTextView tvMovieOnAirDate;

  @NonNull
  public final AppCompatTextView tvNumberLike;

  @NonNull
  public final AppCompatTextView tvRibbon;

  @NonNull
  public final AppCompatTextView tvWatchLater;

  /**
   * Parameters follow the field declaration order one for one; the constructor checks nothing
   * itself and relies on bind having verified that every view is present. Being private, any
   * change to the field list must be mirrored here and in the single call at the end of bind.
   */
  private CatchupDetailHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnAddMyList, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnLike, @NonNull AppCompatButton btnPlayFromContinued,
      @NonNull AppCompatButton btnPlayFromTheBeginning, @NonNull AppCompatButton btnShortWatchLive,
      @NonNull AppCompatButton btnShortWatchLiveFromTheBeginning,
      @NonNull AppCompatButton btnShowMore, @NonNull AppCompatButton btnTheBeginning,
      @NonNull AppCompatButton btnWatchLater, @NonNull AppCompatButton btnWatchLive,
      @NonNull AppCompatButton btnWatchLiveFromTheBeginning, @NonNull CardView cardViewThumbnail,
      @NonNull ConstraintLayout ctBtnShortLive, @NonNull ConstraintLayout ctContinued,
      @NonNull AppCompatTextView favoriteCount, @NonNull ImageView icFavorite,
      @NonNull ImageView imgCaption, @NonNull ImageView imgQRcode,
      @NonNull AppCompatImageView ivMovieImage, @NonNull ImageView ivThumbnail,
      @NonNull AppCompatTextView labelAddMyList, @NonNull ConstraintLayout llBottomBtn,
      @NonNull LinearLayout llBottomInfo, @NonNull LinearLayout llMovieDescription,
      @NonNull LinearLayout llMovieImage, @NonNull LinearLayout llMovieMenus,
      @NonNull LinearLayout llOverlay, @NonNull LinearLayout llTopInfo, @NonNull TextView overlayText,
      @NonNull RelativeLayout rlEndtime, @NonNull RelativeLayout rlLiveQR,
      @NonNull RelativeLayout rlMovieDetail, @NonNull RelativeLayout rlQr,
      @NonNull AppCompatTextView titleBtnAddMyList, @NonNull AppCompatTextView tvHasSeason,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvLiveContent,
      @NonNull AppCompatTextView tvMovieContentDuration,
      @NonNull AppCompatTextView tvMovieDescription, @NonNull AppCompatTextView tvMovieEndTime,
      @NonNull AppCompatTextView tvMovieEpisodeNumber, @NonNull AppCompatTextView tvMovieName,
      @NonNull AppCompatTextView tvMovieOnAirDate, @NonNull AppCompatTextView tvNumberLike,
      @NonNull AppCompatTextView tvRibbon, @NonNull AppCompatTextView tvWatchLater) {
    // rootView is stored but kept private; outside code reaches it only through getRoot.
    this.rootView = rootView;
    this.btnAddMyList = btnAddMyList;
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.btnPlayFromContinued = btnPlayFromContinued;
    this.btnPlayFromTheBeginning = btnPlayFromTheBeginning;
    this.btnShortWatchLive = btnShortWatchLive;
    this.btnShortWatchLiveFromTheBeginning = btnShortWatchLiveFromTheBeginning;
    this.btnShowMore = btnShowMore;
    this.btnTheBeginning = btnTheBeginning;
    this.btnWatchLater = btnWatchLater;
    this.btnWatchLive = btnWatchLive;
    this.btnWatchLiveFromTheBeginning = btnWatchLiveFromTheBeginning;
    this.cardViewThumbnail = cardViewThumbnail;
    this.ctBtnShortLive = ctBtnShortLive;
    this.ctContinued = ctContinued;
    this.favoriteCount = favoriteCount;
    this.icFavorite = icFavorite;
    this.imgCaption = imgCaption;
    this.imgQRcode = imgQRcode;
    this.ivMovieImage = ivMovieImage;
    this.ivThumbnail = ivThumbnail;
    this.labelAddMyList = labelAddMyList;
    this.llBottomBtn = llBottomBtn;
    this.llBottomInfo = llBottomInfo;
    this.llMovieDescription = llMovieDescription;
    this.llMovieImage = llMovieImage;
    this.llMovieMenus = llMovieMenus;
    this.llOverlay = llOverlay;
    this.llTopInfo = llTopInfo;
    this.overlayText = overlayText;
    this.rlEndtime = rlEndtime;
    this.rlLiveQR = rlLiveQR;
    this.rlMovieDetail = rlMovieDetail;
    this.rlQr = rlQr;
    this.titleBtnAddMyList = titleBtnAddMyList;
    this.tvHasSeason = tvHasSeason;
    this.tvLike = tvLike;
    this.tvLiveContent = tvLiveContent;
    this.tvMovieContentDuration = tvMovieContentDuration;
    this.tvMovieDescription = tvMovieDescription;
    this.tvMovieEndTime = tvMovieEndTime;
    this.tvMovieEpisodeNumber = tvMovieEpisodeNumber;
    this.tvMovieName = tvMovieName;
    this.tvMovieOnAirDate = tvMovieOnAirDate;
    this.tvNumberLike = tvNumberLike;
    this.tvRibbon = tvRibbon;
    this.tvWatchLater = tvWatchLater;
  }

  /**
   * Returns the same FrameLayout on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from any container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies layout params for root,
    // and attaching is done separately so that root stays the inflated FrameLayout; with true,
    // inflate would return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.catchup_detail_header, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent; with attachToParent true and a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // If bind throws, root has already been inflated and, when attachToParent is true, already
    // added to parent.
    return bind(root);
  }

  /**
   * Takes a view inflated from this layout; the root must be a FrameLayout and must contain every
   * id looked up below. It inflates nothing and keeps no state, so calling it twice on one root
   * yields two bindings that refer to the same views.
   */
  @NonNull
  public static CatchupDetailHeaderBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the code after the block can report which view
    // was not found.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out, while full success
    // returns from inside, so the statements after the block run only on failure.
    missingId: {
      // Lookups run in field declaration order, which decides what is reported when several views
      // are absent: with both btnBack and tvWatchLater gone, the break at btnBack fires first and
      // only btnBack is named.
      id = R.id.btnAddMyList;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException here instead of breaking
      // out.
      RelativeLayout btnAddMyList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMyList == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // Each remaining block repeats the same three steps: set id, look up, break on null. Adding
      // a view field needs a block here, a constructor parameter, and an argument in the same
      // position in the final call.
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLike;
      AppCompatButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnPlayFromContinued;
      AppCompatButton btnPlayFromContinued = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayFromContinued == null) {
        break missingId;
      }

      id = R.id.btnPlayFromTheBeginning;
      AppCompatButton btnPlayFromTheBeginning = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayFromTheBeginning == null) {
        break missingId;
      }

      id = R.id.btnShortWatchLive;
      AppCompatButton btnShortWatchLive = ViewBindings.findChildViewById(rootView, id);
      if (btnShortWatchLive == null) {
        break missingId;
      }

      id = R.id.btnShortWatchLiveFromTheBeginning;
      AppCompatButton btnShortWatchLiveFromTheBeginning = ViewBindings.findChildViewById(rootView, id);
      if (btnShortWatchLiveFromTheBeginning == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      AppCompatButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.btnTheBeginning;
      AppCompatButton btnTheBeginning = ViewBindings.findChildViewById(rootView, id);
      if (btnTheBeginning == null) {
        break missingId;
      }

      id = R.id.btnWatchLater;
      AppCompatButton btnWatchLater = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchLater == null) {
        break missingId;
      }

      id = R.id.btnWatchLive;
      AppCompatButton btnWatchLive = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchLive == null) {
        break missingId;
      }

      id = R.id.btnWatchLiveFromTheBeginning;
      AppCompatButton btnWatchLiveFromTheBeginning = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchLiveFromTheBeginning == null) {
        break missingId;
      }

      id = R.id.cardViewThumbnail;
      CardView cardViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThumbnail == null) {
        break missingId;
      }

      id = R.id.ctBtnShortLive;
      ConstraintLayout ctBtnShortLive = ViewBindings.findChildViewById(rootView, id);
      if (ctBtnShortLive == null) {
        break missingId;
      }

      id = R.id.ctContinued;
      ConstraintLayout ctContinued = ViewBindings.findChildViewById(rootView, id);
      if (ctContinued == null) {
        break missingId;
      }

      id = R.id.favoriteCount;
      AppCompatTextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCount == null) {
        break missingId;
      }

      // The one lookup whose id name differs from its variable: an absent view is reported as
      // id/ic_favorite, not icFavorite.
      id = R.id.ic_favorite;
      ImageView icFavorite = ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
        break missingId;
      }

      id = R.id.imgCaption;
      ImageView imgCaption = ViewBindings.findChildViewById(rootView, id);
      if (imgCaption == null) {
        break missingId;
      }

      id = R.id.imgQRcode;
      ImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRcode == null) {
        break missingId;
      }

      id = R.id.ivMovieImage;
      // Declared as AppCompatImageView while the neighbouring image lookups use plain ImageView,
      // so only this id requires that class.
      AppCompatImageView ivMovieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieImage == null) {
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

      id = R.id.llBottomBtn;
      // Typed ConstraintLayout, unlike the LinearLayout lookups that follow, so the view with this
      // id must be a ConstraintLayout or a subclass.
      ConstraintLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.llBottomInfo;
      LinearLayout llBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomInfo == null) {
        break missingId;
      }

      id = R.id.llMovieDescription;
      LinearLayout llMovieDescription = ViewBindings.findChildViewById(rootView, id);
      if (llMovieDescription == null) {
        break missingId;
      }

      id = R.id.llMovieImage;
      LinearLayout llMovieImage = ViewBindings.findChildViewById(rootView, id);
      if (llMovieImage == null) {
        break missingId;
      }

      id = R.id.llMovieMenus;
      LinearLayout llMovieMenus = ViewBindings.findChildViewById(rootView, id);
      if (llMovieMenus == null) {
        break missingId;
      }

      id = R.id.llOverlay;
      LinearLayout llOverlay = ViewBindings.findChildViewById(rootView, id);
      if (llOverlay == null) {
        break missingId;
      }

      id = R.id.llTopInfo;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.overlayText;
      // Typed as plain TextView, unlike the AppCompatTextView lookups around it, so any TextView
      // with this id is accepted.
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.rlEndtime;
      RelativeLayout rlEndtime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndtime == null) {
        break missingId;
      }

      id = R.id.rlLiveQR;
      RelativeLayout rlLiveQR = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveQR == null) {
        break missingId;
      }

      id = R.id.rlMovieDetail;
      RelativeLayout rlMovieDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlMovieDetail == null) {
        break missingId;
      }

      id = R.id.rlQr;
      RelativeLayout rlQr = ViewBindings.findChildViewById(rootView, id);
      if (rlQr == null) {
        break missingId;
      }

      id = R.id.titleBtnAddMyList;
      AppCompatTextView titleBtnAddMyList = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnAddMyList == null) {
        break missingId;
      }

      id = R.id.tvHasSeason;
      AppCompatTextView tvHasSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvHasSeason == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLiveContent;
      AppCompatTextView tvLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveContent == null) {
        break missingId;
      }

      id = R.id.tvMovieContentDuration;
      AppCompatTextView tvMovieContentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieContentDuration == null) {
        break missingId;
      }

      id = R.id.tvMovieDescription;
      AppCompatTextView tvMovieDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDescription == null) {
        break missingId;
      }

      id = R.id.tvMovieEndTime;
      AppCompatTextView tvMovieEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieEndTime == null) {
        break missingId;
      }

      id = R.id.tvMovieEpisodeNumber;
      AppCompatTextView tvMovieEpisodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieEpisodeNumber == null) {
        break missingId;
      }

      id = R.id.tvMovieName;
      AppCompatTextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.tvMovieOnAirDate;
      AppCompatTextView tvMovieOnAirDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieOnAirDate == null) {
        break missingId;
      }

      id = R.id.tvNumberLike;
      AppCompatTextView tvNumberLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLike == null) {
        break missingId;
      }

      id = R.id.tvRibbon;
      AppCompatTextView tvRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbon == null) {
        break missingId;
      }

      // Last of the 47 lookups; passing this check is the only way to reach the return below.
      id = R.id.tvWatchLater;
      AppCompatTextView tvWatchLater = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchLater == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order; many neighbours share a type, so a
      // swap still compiles but binds the wrong view to a field. The root is cast only here, so a
      // non-FrameLayout root with all children present throws ClassCastException at this point.
      return new CatchupDetailHeaderBinding((FrameLayout) rootView, btnAddMyList, btnBack, btnLike,
          btnPlayFromContinued, btnPlayFromTheBeginning, btnShortWatchLive,
          btnShortWatchLiveFromTheBeginning, btnShowMore, btnTheBeginning, btnWatchLater,
          btnWatchLive, btnWatchLiveFromTheBeginning, cardViewThumbnail, ctBtnShortLive,
          ctContinued, favoriteCount, icFavorite, imgCaption, imgQRcode, ivMovieImage, ivThumbnail,
          labelAddMyList, llBottomBtn, llBottomInfo, llMovieDescription, llMovieImage, llMovieMenus,
          llOverlay, llTopInfo, overlayText, rlEndtime, rlLiveQR, rlMovieDetail, rlQr,
          titleBtnAddMyList, tvHasSeason, tvLike, tvLiveContent, tvMovieContentDuration,
          tvMovieDescription, tvMovieEndTime, tvMovieEpisodeNumber, tvMovieName, tvMovieOnAirDate,
          tvNumberLike, tvRibbon, tvWatchLater);
    }
    // Runs only after a break, with id set to the missing view. getResourceName gives the full
    // package:type/entry name, for example "jp.co.renmeto.tvapp:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that full name, and the exception propagates out of
    // bind and through either inflate method to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
