/*
 * Wraps a layout whose root is a single text view, exposing it both as the root and as txtWarning.
 * Because there are no children to look up, bind needs no missing-ID path and only checks the root
 * for null before casting it.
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

public final class ViewholderOfWarningBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtWarning;

  private ViewholderOfWarningBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtWarning) {
    this.rootView = rootView;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_of_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfWarningBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView here, and casting null succeeds, so without this
    // check a null root would yield a binding holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txtWarning is the root itself, so it and getRoot() return the same object; a root of any
    // other type throws ClassCastException.
    AppCompatTextView txtWarning = (AppCompatTextView) rootView;
    return new ViewholderOfWarningBinding((AppCompatTextView) rootView, txtWarning);
  }
}
