/*
 * Binds the viewholder_of_horizontal_season_contents layout: a LinearLayout root, also exposed as
 * lnSection, with a title text view and a FrameLayout section as required children. inflate
 * creates the tree and calls bind, which looks up the two children and then casts the root.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfHorizontalSeasonContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnTitle;

  @NonNull
  public final FrameLayout flSection;

  @NonNull
  public final LinearLayout lnSection;

  private ViewholderOfHorizontalSeasonContentsBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView btnTitle, @NonNull final FrameLayout flSection,
      @NonNull final LinearLayout lnSection) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.flSection = flSection;
    this.lnSection = lnSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfHorizontalSeasonContentsBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfHorizontalSeasonContentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, so bind sees a
    // LinearLayout and not parent.
    final View root = inflater.inflate(R.layout.viewholder_of_horizontal_season_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfHorizontalSeasonContentsBinding bind(@NonNull final View rootView) {
    final int id = R.id.btnTitle;
    // A missing btnTitle throws before flSection is looked up, so the message names btnTitle as
    // the fixed prefix followed by a name of the form package:id/btnTitle.
    final AppCompatTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
    if (btnTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id1 = R.id.flSection;
    final FrameLayout flSection = ViewBindings.findChildViewById(rootView, id1);
    if (flSection == null) {
      final String missingId = rootView.getResources().getResourceName(id1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens after both lookups; a root of another type throws ClassCastException
    // here.
    final LinearLayout lnSection = (LinearLayout) rootView;

    // rootView and lnSection are passed as the same LinearLayout.
    return new ViewholderOfHorizontalSeasonContentsBinding((LinearLayout) rootView, btnTitle,
        flSection, lnSection);
  }
}
