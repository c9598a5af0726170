/*
 * Wraps the viewholder_of_horizontal_contents_program layout; its FrameLayout root is the one
 * bound view, also exposed as rlGridViewPrepare. Both inflate overloads end in bind, which rejects
 * null and casts.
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

public final class ViewholderOfHorizontalContentsProgramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlGridViewPrepare;

  private ViewholderOfHorizontalContentsProgramBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout rlGridViewPrepare) {
    this.rootView = rootView;
    this.rlGridViewPrepare = rlGridViewPrepare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfHorizontalContentsProgramBinding inflate(@NonNull
      final LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsProgramBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.viewholder_of_horizontal_contents_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsProgramBinding bind(@NonNull final View rootView) {
    // A null rootView is stopped here instead of being stored, since casting null succeeds in
    // Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root; a root of another type throws ClassCastException.
    final FrameLayout rlGridViewPrepare = (FrameLayout) rootView;

    return new ViewholderOfHorizontalContentsProgramBinding((FrameLayout) rootView, rlGridViewPrepare);
  }
}
