/*
 * Holds typed references into the item_spinner_year layout, whose root is itself the text view, so
 * getRoot() and text1 return the same AppCompatTextView. Callers either inflate the layout here or
 * pass an already inflated view to bind, which casts it and builds the holder.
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

public final class ItemSpinnerYearBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text1;

  private ItemSpinnerYearBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root is
    // returned unattached with none from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater give the root LayoutParams
    // generated by parent while leaving the add to the line below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerYearBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null view is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    AppCompatTextView text1 = (AppCompatTextView) rootView;

    return new ItemSpinnerYearBinding((AppCompatTextView) rootView, text1);
  }
}
