/*
 * Wraps the live_presenter_channel_card layout, whose root is a leanback ImageCardView with no
 * child views bound, so the binding holds only that root. inflate creates it, and bind just checks
 * and casts it.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ImageCardView;
import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

public final class LivePresenterChannelCardBinding implements ViewBinding {
  @NonNull
  private final ImageCardView rootView;

  private LivePresenterChannelCardBinding(@NonNull ImageCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePresenterChannelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePresenterChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_presenter_channel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePresenterChannelCardBinding bind(@NonNull View rootView) {
    // A null view throws here with the message "rootView". A non-null view that is not an
    // ImageCardView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LivePresenterChannelCardBinding((ImageCardView) rootView);
  }
}
