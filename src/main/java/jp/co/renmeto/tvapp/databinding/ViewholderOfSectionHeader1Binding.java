/*
 * Wraps the section-header layout whose root LinearLayout holds two text views, exposing typed
 * references to them. Both inflate overloads end in bind, and bind can also be called directly on
 * an already inflated view; bind resolves each child once, so callers read the fields without
 * further lookups.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfSectionHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewholderOfSectionHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnHeader, @NonNull AppCompatTextView tvFrom,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.lnHeader = lnHeader;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfSectionHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfSectionHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from the
    // parent without attaching the view, and attaching is done separately below; a null parent
    // with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_of_section_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfSectionHeader1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing child, which the code after the block turns into the exception message.
    missingId: {
      // The root itself serves as lnHeader, so getRoot() and lnHeader return the same object; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lnHeader = (LinearLayout) rootView;

      id = R.id.tvFrom;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewholderOfSectionHeader1Binding((LinearLayout) rootView, lnHeader, tvFrom,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
