/*
 * Holds typed references into the item_view_live_header layout: a ConstraintLayout root, also held
 * as clContent, with a radio button, the LinearLayout llFilterCanBeViewed and two text views.
 * inflate builds the hierarchy and hands it to bind, which looks up the four children in
 * declaration order and stops at the first one absent. Every field is final and set once in the
 * private constructor, so a binding keeps referring to the views it was created from.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemViewLiveHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RadioButton filterCanBeViewed;

  @NonNull
  public final LinearLayout llFilterCanBeViewed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleType;

  private ItemViewLiveHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RadioButton filterCanBeViewed,
      @NonNull LinearLayout llFilterCanBeViewed, @NonNull TextView tvStatus,
      @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.filterCanBeViewed = filterCanBeViewed;
    this.llFilterCanBeViewed = llFilterCanBeViewed;
    this.tvStatus = tvStatus;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets parent's LayoutParams; attachToParent true then
    // adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_live_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root doubles as clContent; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The four lookups run in this order. With the radio button and llFilterCanBeViewed present
      // but tvStatus missing, the break leaves id at tvStatus and the message names it, while
      // tvTitleType is never searched.
      id = R.id.filterCanBeViewed;
      RadioButton filterCanBeViewed = ViewBindings.findChildViewById(rootView, id);
      if (filterCanBeViewed == null) {
        break missingId;
      }

      id = R.id.llFilterCanBeViewed;
      // This container is required separately from the radio button, so either one absent fails
      // the bind.
      LinearLayout llFilterCanBeViewed = ViewBindings.findChildViewById(rootView, id);
      if (llFilterCanBeViewed == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleType;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      return new ItemViewLiveHeaderBinding((ConstraintLayout) rootView, clContent,
          filterCanBeViewed, llFilterCanBeViewed, tvStatus, tvTitleType);
    }
    // getResourceName resolves the failing id through the root's resources into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
