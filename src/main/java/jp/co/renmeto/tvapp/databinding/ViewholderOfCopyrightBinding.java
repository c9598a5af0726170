/*
 * Wraps a layout whose root is a single text view and exposes it both through getRoot and as
 * txtCopyright, which are one object. bind performs no child lookups.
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

public final class ViewholderOfCopyrightBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtCopyright;

  private ViewholderOfCopyrightBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtCopyright) {
    this.rootView = rootView;
    this.txtCopyright = txtCopyright;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual so that bind gets the text view itself. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.viewholder_of_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfCopyrightBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would produce a binding with
    // null fields. The exception carries only the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not lookup; a root of another class throws ClassCastException.
    AppCompatTextView txtCopyright = (AppCompatTextView) rootView;

    return new ViewholderOfCopyrightBinding((AppCompatTextView) rootView, txtCopyright);
  }
}
