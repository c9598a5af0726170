/*
 * Binds the guidedstep_second_guidance layout, whose root is a FrameLayout with no child views
 * looked up by ID. The inflate overloads create the root detached, attach it if asked, and pass it
 * to bind, which only checks for null and casts.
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

public final class GuidedstepSecondGuidanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GuidedstepSecondGuidanceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedstepSecondGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedstepSecondGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guidedstep_second_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedstepSecondGuidanceBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would dereference rootView, so this explicit check
    // makes a null argument fail immediately.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new GuidedstepSecondGuidanceBinding((FrameLayout) rootView);
  }
}
