/*
 * Holds typed references to the fourteen named views of one inflated layout under a FrameLayout
 * root, so callers can reach them without repeated lookups. The inflate overloads build the tree
 * from the layout resource and pass the root to bind. bind looks up each view in field order,
 * throws naming the first one absent, and otherwise constructs the instance. Every reference is
 * final and was checked for null before construction.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfCatchupGorinHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a RelativeLayout, not a button widget. The layout must declare that container class
   * under this id, or the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnPlayFromContinued;

  @NonNull
  public final AppCompatButton btnPlayFromTheBeginning;

  @NonNull
  public final ImageView imgCaption;

  @NonNull
  public final ImageView imgMultipleCatchup;

  /**
   * This is an AppCompatImageView, while imgCaption and imgMultipleCatchup are plain ImageView.
   * The declared type of each field must match the layout's class or be a supertype of it.
   */
  @NonNull
  public final AppCompatImageView imgRibbon;

  @NonNull
  public final AppCompatImageView ivMovieImage;

  @NonNull
  public final LinearLayout llMovieDescription;

  @NonNull
  public final LinearLayout llMovieMenus;

  @NonNull
  public final RelativeLayout rlMovieDetail;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  @NonNull
  public final AppCompatTextView tvMovieEndTime;

  @NonNull
  public final AppCompatTextView tvMovieEpisodeNumber;

  @NonNull
  public final AppCompatTextView tvMovieName;

  @NonNull
  public final AppCompatTextView tvMovieOnAirDate;

  /**
   * Private; bind is the only caller and supplies the root plus fourteen views, each already
   * checked for null.
   */
  private ViewholderOfCatchupGorinHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnPlayFromContinued,
      @NonNull AppCompatButton btnPlayFromTheBeginning, @NonNull ImageView imgCaption,
      @NonNull ImageView imgMultipleCatchup, @NonNull AppCompatImageView imgRibbon,
      @NonNull AppCompatImageView ivMovieImage, @NonNull LinearLayout llMovieDescription,
      @NonNull LinearLayout llMovieMenus, @NonNull RelativeLayout rlMovieDetail,
      @NonNull AppCompatTextView tvLearnMore, @NonNull AppCompatTextView tvMovieEndTime,
      @NonNull AppCompatTextView tvMovieEpisodeNumber, @NonNull AppCompatTextView tvMovieName,
      @NonNull AppCompatTextView tvMovieOnAirDate) {
    this.rootView = rootView;
    this.btnPlayFromContinued = btnPlayFromContinued;
    this.btnPlayFromTheBeginning = btnPlayFromTheBeginning;
    this.imgCaption = imgCaption;
    this.imgMultipleCatchup = imgMultipleCatchup;
    this.imgRibbon = imgRibbon;
    this.ivMovieImage = ivMovieImage;
    this.llMovieDescription = llMovieDescription;
    this.llMovieMenus = llMovieMenus;
    this.rlMovieDetail = rlMovieDetail;
    this.tvLearnMore = tvLearnMore;
    this.tvMovieEndTime = tvMovieEndTime;
    this.tvMovieEpisodeNumber = tvMovieEpisodeNumber;
    this.tvMovieName = tvMovieName;
    this.tvMovieOnAirDate = tvMovieOnAirDate;
  }

  /**
   * Returns the FrameLayout root passed to the constructor, the same view that was given to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfCatchupGorinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root stands alone and carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfCatchupGorinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by hand below, so bind always receives the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.viewholder_of_catchup_gorin_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfCatchupGorinHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    // All fourteen lookups must succeed to reach the return, and the first null breaks out with id
    // unchanged. For example, if everything up to tvMovieEpisodeNumber is found but tvMovieName is
    // not, the thirteenth lookup leaves id at R.id.tvMovieName and the message names it.
    missingId: {
      id = R.id.btnPlayFromContinued;
      RelativeLayout btnPlayFromContinued = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayFromContinued == null) {
        break missingId;
      }

      id = R.id.btnPlayFromTheBeginning;
      AppCompatButton btnPlayFromTheBeginning = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayFromTheBeginning == null) {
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

      id = R.id.imgRibbon;
      AppCompatImageView imgRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imgRibbon == null) {
        break missingId;
      }

      id = R.id.ivMovieImage;
      AppCompatImageView ivMovieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieImage == null) {
        break missingId;
      }

      id = R.id.llMovieDescription;
      LinearLayout llMovieDescription = ViewBindings.findChildViewById(rootView, id);
      if (llMovieDescription == null) {
        break missingId;
      }

      id = R.id.llMovieMenus;
      LinearLayout llMovieMenus = ViewBindings.findChildViewById(rootView, id);
      if (llMovieMenus == null) {
        break missingId;
      }

      id = R.id.rlMovieDetail;
      RelativeLayout rlMovieDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlMovieDetail == null) {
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

      // The root is cast to FrameLayout; a different root class throws ClassCastException instead
      // of the missing-view exception.
      return new ViewholderOfCatchupGorinHeaderBinding((FrameLayout) rootView,
          btnPlayFromContinued, btnPlayFromTheBeginning, imgCaption, imgMultipleCatchup, imgRibbon,
          ivMovieImage, llMovieDescription, llMovieMenus, rlMovieDetail, tvLearnMore,
          tvMovieEndTime, tvMovieEpisodeNumber, tvMovieName, tvMovieOnAirDate);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
