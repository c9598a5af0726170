/*
 * Binds the player_overlay_layout tree, a ConstraintLayout holding an AdLayout and a
 * ControllerView from the app's widget package. inflate builds the tree and calls bind, which
 * requires both children and throws naming the first one not found.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.AdLayout;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.ControllerView;

public final class PlayerOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdLayout adLayout;

  @NonNull
  public final ControllerView controllerView;

  private PlayerOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdLayout adLayout, @NonNull ControllerView controllerView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.controllerView = controllerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if ad_layout is missing, the throw below names it and
    // controller_view is never searched.
    int id;
    missingId: {
      // The resource IDs use underscores while the fields use camel case; the lookup goes by
      // R.id.ad_layout.
      id = R.id.ad_layout;
      AdLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.controller_view;
      ControllerView controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new PlayerOverlayLayoutBinding((ConstraintLayout) rootView, adLayout, controllerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
