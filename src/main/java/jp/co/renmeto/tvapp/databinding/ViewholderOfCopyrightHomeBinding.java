/*
 * Gives typed access to the viewholder_of_copyright_home layout, whose root is itself the one
 * bound text view. Both inflate overloads create the layout and hand its root to bind, which can
 * also wrap a view that was inflated elsewhere.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfCopyrightHomeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtCopyright;

  private ViewholderOfCopyrightHomeBinding(@NonNull final AppCompatTextView rootView,
      @NonNull final AppCompatTextView txtCopyright) {
    this.rootView = rootView;
    this.txtCopyright = txtCopyright;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfCopyrightHomeBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfCopyrightHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent without attaching lets the inflater use the parent's layout parameters and
    // still return the layout's own root. The root is added by hand only when attachToParent is
    // true, and that case needs a non-null parent.
    final View root = inflater.inflate(R.layout.viewholder_of_copyright_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfCopyrightHomeBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and txtCopyright are the same object. A root that is not an AppCompatTextView fails
    // here with ClassCastException.
    final AppCompatTextView txtCopyright = (AppCompatTextView) rootView;

    return new ViewholderOfCopyrightHomeBinding((AppCompatTextView) rootView, txtCopyright);
  }
}
