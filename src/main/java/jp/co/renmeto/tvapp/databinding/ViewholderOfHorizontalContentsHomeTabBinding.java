/*
 * Wraps the viewholder_of_horizontal_contents_home_tab layout, whose FrameLayout root is the sole
 * bound view, also exposed as rlGridView. Inflation hands the root to bind, which needs no child
 * lookups.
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

public final class ViewholderOfHorizontalContentsHomeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlGridView;

  private ViewholderOfHorizontalContentsHomeTabBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout rlGridView) {
    this.rootView = rootView;
    this.rlGridView = rlGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfHorizontalContentsHomeTabBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsHomeTabBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    final View root = inflater.inflate(R.layout.viewholder_of_horizontal_contents_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsHomeTabBinding bind(@NonNull final View rootView) {
    // Without this check, a null would cast without error and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlGridView is the same object as the root.
    final FrameLayout rlGridView = (FrameLayout) rootView;

    return new ViewholderOfHorizontalContentsHomeTabBinding((FrameLayout) rootView, rlGridView);
  }
}
