/*
 * Holds typed references into the item_view_live layout: a ConstraintLayout root, also exposed as
 * clContent, holding a FrameLayout container and two text views. inflate creates the hierarchy,
 * and bind resolves the three children by id in a fixed order, building the holder only when all
 * are found. The first id not found goes into the exception message, so the lookup order decides
 * which id a broken layout reports.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemViewLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleType;

  private ItemViewLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flContainer,
      @NonNull TextView tvStatus, @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContainer = flContainer;
    this.tvStatus = tvStatus;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root receives parent's LayoutParams; it is added below only
    // when asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // clContent is the cast root, so it is the same object getRoot() returns; a wrong root class
      // throws ClassCastException before any child is looked up.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each step stores its id before the lookup, so after a break id still holds the id that
      // failed.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      // Example: if flContainer is found but tvStatus is absent, the block breaks here and the
      // message names the tvStatus resource; tvTitleType is never looked up.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleType;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      return new ItemViewLiveBinding((ConstraintLayout) rootView, clContent, flContainer, tvStatus,
          tvTitleType);
    }
    // Reached only through a break; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
