/*
 * Binds the viewholder_of_horizontal_contents layout, a LinearLayout root with one required
 * FrameLayout child, flContainer. inflate creates the tree and delegates to bind, which looks the
 * child up and casts the root.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfHorizontalContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ViewholderOfHorizontalContentsBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfHorizontalContentsBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root rather than parent. The parent
    // still supplies layout parameters.
    final View root = inflater.inflate(R.layout.viewholder_of_horizontal_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsBinding bind(@NonNull final View rootView) {
    final int id = R.id.flContainer;
    // Unlike the root-only bindings, flContainer must be a descendant of the root. If it is
    // absent, bind throws NullPointerException naming the ID.
    final FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
    if (flContainer == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException only once the child has been found.
    return new ViewholderOfHorizontalContentsBinding((LinearLayout) rootView, flContainer);
  }
}
