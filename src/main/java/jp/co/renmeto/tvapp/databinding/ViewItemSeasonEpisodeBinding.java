/*
 * Holds typed references to the fourteen named views of one inflated layout, plus its
 * ConstraintLayout root, so a caller can fill them in without repeated lookups. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind looks up each
 * view in a fixed order, stops with an exception at the first one absent, and otherwise constructs
 * the instance. parentView here is obtained by lookup rather than by casting the root.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.renmeto.tvapp.R;

public final class ViewItemSeasonEpisodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEpisodeDetail;

  @NonNull
  public final CardView cardViewEpisode;

  @NonNull
  public final LinearLayout episodeContent;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView imgEpisode;

  /**
   * The one field typed by the RoundedImageView library. The layout must declare that class under
   * this id, or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgOverlay;

  @NonNull
  public final RelativeLayout parentImgEpisode;

  /**
   * Found by id lookup like the other children, not taken from the root, so it is not assumed to
   * be the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RelativeLayout rlEndtime;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvMovieDateAndDuration;

  @NonNull
  public final AppCompatTextView tvMovieName;

  @NonNull
  public final AppCompatTextView tvMovieOnAirDate;

  @NonNull
  public final TextView tvSeasonTitle;

  /**
   * Private; bind is the only caller and passes a non-null view for each of the fifteen
   * parameters.
   */
  private ViewItemSeasonEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEpisodeDetail, @NonNull CardView cardViewEpisode,
      @NonNull LinearLayout episodeContent, @NonNull ImageView iconPlay,
      @NonNull ImageView imgEpisode, @NonNull RoundedImageView imgOverlay,
      @NonNull RelativeLayout parentImgEpisode, @NonNull ConstraintLayout parentView,
      @NonNull RelativeLayout rlEndtime, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvMovieDateAndDuration, @NonNull AppCompatTextView tvMovieName,
      @NonNull AppCompatTextView tvMovieOnAirDate, @NonNull TextView tvSeasonTitle) {
    this.rootView = rootView;
    this.btnEpisodeDetail = btnEpisodeDetail;
    this.cardViewEpisode = cardViewEpisode;
    this.episodeContent = episodeContent;
    this.iconPlay = iconPlay;
    this.imgEpisode = imgEpisode;
    this.imgOverlay = imgOverlay;
    this.parentImgEpisode = parentImgEpisode;
    this.parentView = parentView;
    this.rlEndtime = rlEndtime;
    this.tvDescription = tvDescription;
    this.tvMovieDateAndDuration = tvMovieDateAndDuration;
    this.tvMovieName = tvMovieName;
    this.tvMovieOnAirDate = tvMovieOnAirDate;
    this.tvSeasonTitle = tvSeasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached, and its layout attributes are not
    // turned into params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching stays
    // manual so that bind always receives the layout's own root. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_item_season_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSeasonEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    // The fourteen lookups run in field order and stop at the first miss. For example, with
    // btnEpisodeDetail through parentImgEpisode found but parentView absent, id is R.id.parentView
    // when control reaches the throw, so the message names that view alone.
    missingId: {
      id = R.id.btnEpisodeDetail;
      AppCompatButton btnEpisodeDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnEpisodeDetail == null) {
        break missingId;
      }

      id = R.id.cardViewEpisode;
      CardView cardViewEpisode = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEpisode == null) {
        break missingId;
      }

      id = R.id.episodeContent;
      LinearLayout episodeContent = ViewBindings.findChildViewById(rootView, id);
      if (episodeContent == null) {
        break missingId;
      }

      id = R.id.iconPlay;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.imgEpisode;
      ImageView imgEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imgEpisode == null) {
        break missingId;
      }

      id = R.id.imgOverlay;
      RoundedImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.parentImgEpisode;
      RelativeLayout parentImgEpisode = ViewBindings.findChildViewById(rootView, id);
      if (parentImgEpisode == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.rlEndtime;
      RelativeLayout rlEndtime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndtime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMovieDateAndDuration;
      AppCompatTextView tvMovieDateAndDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDateAndDuration == null) {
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

      id = R.id.tvSeasonTitle;
      TextView tvSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. Casting the root throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ViewItemSeasonEpisodeBinding((ConstraintLayout) rootView, btnEpisodeDetail,
          cardViewEpisode, episodeContent, iconPlay, imgEpisode, imgOverlay, parentImgEpisode,
          parentView, rlEndtime, tvDescription, tvMovieDateAndDuration, tvMovieName,
          tvMovieOnAirDate, tvSeasonTitle);
    }
    // Converts the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
