/*
 * Holds typed references into item_viewpager_ads_top: a RelativeLayout root, exposed by getRoot()
 * and again as viewRoot, holding two LinearLayout companion views and a FrameLayout for the video
 * player. inflate creates the tree, and bind looks up the three children in order before casting
 * the root. Because the cast comes after the lookups, a layout that is missing a child and also
 * has a root of another class reports the missing id rather than a ClassCastException.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemViewpagerAdsTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bcBigCompanionAdView;

  @NonNull
  public final LinearLayout bcSmallCompanionAdView;

  @NonNull
  public final FrameLayout bcVideoPlayerContainer;

  @NonNull
  public final RelativeLayout viewRoot;

  private ItemViewpagerAdsTopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bcBigCompanionAdView, @NonNull LinearLayout bcSmallCompanionAdView,
      @NonNull FrameLayout bcVideoPlayerContainer, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.bcBigCompanionAdView = bcBigCompanionAdView;
    this.bcSmallCompanionAdView = bcSmallCompanionAdView;
    this.bcVideoPlayerContainer = bcVideoPlayerContainer;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerAdsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerAdsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams, without attaching; the explicit add below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_viewpager_ads_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerAdsTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order is the big companion view, the small companion view, then the player
      // container; the first one absent ends the block with its id kept in id.
      id = R.id.bc_big_companion_ad_view;
      LinearLayout bcBigCompanionAdView = ViewBindings.findChildViewById(rootView, id);
      if (bcBigCompanionAdView == null) {
        break missingId;
      }

      id = R.id.bc_small_companion_ad_view;
      LinearLayout bcSmallCompanionAdView = ViewBindings.findChildViewById(rootView, id);
      if (bcSmallCompanionAdView == null) {
        break missingId;
      }

      id = R.id.bc_video_player_container;
      FrameLayout bcVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bcVideoPlayerContainer == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new ItemViewpagerAdsTopBinding((RelativeLayout) rootView, bcBigCompanionAdView,
          bcSmallCompanionAdView, bcVideoPlayerContainer, viewRoot);
    }
    // getResourceName converts the id that failed into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
