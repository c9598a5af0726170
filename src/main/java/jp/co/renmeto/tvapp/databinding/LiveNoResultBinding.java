/*
 * Binds the live_no_result layout, whose ConstraintLayout root is also exposed as ctNoResult, plus
 * two text views. bind casts the root first and then looks up titleRecommendContent and tvNodata,
 * throwing with the resource name of the first one that is absent. inflate creates the tree and
 * defers to bind.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LiveNoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctNoResult;

  @NonNull
  public final TextView titleRecommendContent;

  @NonNull
  public final TextView tvNodata;

  private LiveNoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctNoResult, @NonNull TextView titleRecommendContent,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.ctNoResult = ctNoResult;
    this.titleRecommendContent = titleRecommendContent;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveNoResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so ctNoResult and getRoot return the
      // same object. This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException.
      ConstraintLayout ctNoResult = (ConstraintLayout) rootView;

      id = R.id.titleRecommendContent;
      TextView titleRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (titleRecommendContent == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      return new LiveNoResultBinding((ConstraintLayout) rootView, ctNoResult, titleRecommendContent,
          tvNodata);
    }
    // Only the two looked-up ids can reach this line; for example, a missing tvNodata gives a
    // message ending in package:id/tvNodata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
