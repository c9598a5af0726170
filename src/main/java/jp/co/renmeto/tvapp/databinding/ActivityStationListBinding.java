/*
 * Binds the activity_station_list layout: both inflate overloads lead into bind, which finds the
 * single VerticalGridView child by ID and wraps it together with the root, cast to
 * BrowseFrameLayout.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ActivityStationListBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field repeats the root, unlike layouts that expose it under a
   * second name.
   */
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final VerticalGridView verticalGridView;

  private ActivityStationListBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull VerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by the explicit addView
    // below, only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The root is cast to BrowseFrameLayout only in the constructor call, after the lookup. A root
    // of another type therefore fails only once verticalGridView has been found.
    missingId: {
      id = R.id.verticalGridView;
      VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      return new ActivityStationListBinding((BrowseFrameLayout) rootView, verticalGridView);
    }
    // Only one lookup can fail, so the message always names the resource for
    // R.id.verticalGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
