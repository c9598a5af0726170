/*
 * Holds typed references to the root RelativeLayout of the layout_menu_mylist layout and to its
 * two children, btnEditMylist and btnToWatched. Either inflate overload inflates the layout and
 * passes the root to bind, which looks up each child by ID and builds the holder, or throws if a
 * child is missing.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LayoutMenuMylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnEditMylist;

  @NonNull
  public final AppCompatButton btnToWatched;

  private LayoutMenuMylistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnEditMylist, @NonNull AppCompatButton btnToWatched) {
    this.rootView = rootView;
    this.btnEditMylist = btnEditMylist;
    this.btnToWatched = btnToWatched;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_menu_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuMylistBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID, so
    // the error names the first child not found.
    missingId: {
      id = R.id.btnEditMylist;
      AppCompatTextView btnEditMylist = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMylist == null) {
        break missingId;
      }

      id = R.id.btnToWatched;
      AppCompatButton btnToWatched = ViewBindings.findChildViewById(rootView, id);
      if (btnToWatched == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutMenuMylistBinding((RelativeLayout) rootView, btnEditMylist, btnToWatched);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
