/*
 * Wraps the viewholder_of_horizontal_contents_search layout, whose FrameLayout root is exposed
 * both by getRoot and as flContainer. The flow is inflate, then bind, which checks for null and
 * casts.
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

public final class ViewholderOfHorizontalContentsSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ViewholderOfHorizontalContentsSearchBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfHorizontalContentsSearchBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsSearchBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent lends only its layout parameters here; the root is attached below when attachToParent
    // is true.
    final View root = inflater.inflate(R.layout.viewholder_of_horizontal_contents_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsSearchBinding bind(@NonNull final View rootView) {
    // A null rootView stops here instead of being stored, because a cast of null does not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Here flContainer is the root itself, whereas the plain horizontal contents binding looks up
    // a flContainer below a LinearLayout root.
    final FrameLayout flContainer = (FrameLayout) rootView;

    return new ViewholderOfHorizontalContentsSearchBinding((FrameLayout) rootView, flContainer);
  }
}
