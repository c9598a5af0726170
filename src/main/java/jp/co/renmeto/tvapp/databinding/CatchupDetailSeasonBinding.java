/*
 * Wraps the catchup_detail_season layout, whose only bound view is its FrameLayout root, exposed
 * through both getRoot and the flSeason field. Inflation follows the same inflate, attach, then
 * bind path as the other bindings, and bind does no child lookups.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

/**
 * A view binding class for the layout R.layout.catchup_detail_season.
 */
public final class CatchupDetailSeasonBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view as the root.
   */
  @NonNull
  public final FrameLayout flSeason;

  private CatchupDetailSeasonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSeason) {
    this.rootView = rootView;
    this.flSeason = flSeason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchupDetailSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchupDetailSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated FrameLayout rather than parent.
    View root = inflater.inflate(R.layout.catchup_detail_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchupDetailSeasonBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null handling; a null root fails here
    // with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout; otherwise flSeason and rootView
    // are the same object.
    FrameLayout flSeason = (FrameLayout) rootView;

    return new CatchupDetailSeasonBinding((FrameLayout) rootView, flSeason);
  }
}
