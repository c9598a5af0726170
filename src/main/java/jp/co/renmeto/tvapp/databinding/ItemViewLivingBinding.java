/*
 * Holds typed references into item_view_living: a ConstraintLayout root, also held as clContent,
 * and a single FrameLayout child, flContainer. inflate creates the view tree, and bind checks for
 * flContainer before building the holder. Without flContainer, bind throws a NullPointerException
 * naming the missing id.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemViewLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flContainer;

  private ItemViewLivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets parent's LayoutParams; the add happens only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_view_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLivingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // clContent is the root itself; a root of another class throws ClassCastException before the
      // lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // This is the only child lookup, so any missing-view failure from bind names flContainer.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ItemViewLivingBinding((ConstraintLayout) rootView, clContent, flContainer);
    }
    // Reached only after the break; getResourceName gives the readable package:type/entry name of
    // the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
