/*
 * Binds the viewholder_of_genre_sort layout: a ConstraintLayout root, also exposed as ctSort,
 * holding a title, a LinearLayout and two text views. inflate creates the tree and calls bind,
 * which resolves each child by ID in a fixed order and throws on the first one that is absent. A
 * layout edit that drops or renames any of these IDs therefore fails at bind time rather than on
 * first use. The returned object only holds view references and keeps no other state.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfGenreSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctSort;

  @NonNull
  public final AppCompatTextView layoutDeliveryEndOrder;

  @NonNull
  public final AppCompatTextView layoutNewArrivalOrder;

  @NonNull
  public final LinearLayout llFilterOrder;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewholderOfGenreSortBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout ctSort,
      @NonNull final AppCompatTextView layoutDeliveryEndOrder,
      @NonNull final AppCompatTextView layoutNewArrivalOrder,
      @NonNull final LinearLayout llFilterOrder, @NonNull final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ctSort = ctSort;
    this.layoutDeliveryEndOrder = layoutDeliveryEndOrder;
    this.layoutNewArrivalOrder = layoutNewArrivalOrder;
    this.llFilterOrder = llFilterOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfGenreSortBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfGenreSortBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for its layout parameters. Attachment is done by hand below, so
    // bind receives the layout's own root rather than the parent, which inflate would return if
    // asked to attach.
    final View root = inflater.inflate(R.layout.viewholder_of_genre_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfGenreSortBinding bind(@NonNull final View rootView) {
    // ctSort aliases the root. A cast is used because the child search below does not examine the
    // root view itself.
    final ConstraintLayout ctSort = (ConstraintLayout) rootView;
    final int id = R.id.layoutDeliveryEndOrder;
    // findChildViewById searches only the views below rootView and returns null when the ID is not
    // found there.
    final AppCompatTextView layoutDeliveryEndOrder = ViewBindings.findChildViewById(rootView, id);
    if (layoutDeliveryEndOrder == null) {
      // Turns the numeric ID into a readable name for the message. For example, a missing
      // layoutDeliveryEndOrder yields a name of the form package:id/layoutDeliveryEndOrder after
      // the fixed prefix.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id1 = R.id.layoutNewArrivalOrder;
    final AppCompatTextView layoutNewArrivalOrder = ViewBindings.findChildViewById(rootView, id1);
    if (layoutNewArrivalOrder == null) {
      final String missingId = rootView.getResources().getResourceName(id1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id2 = R.id.llFilterOrder;
    final LinearLayout llFilterOrder = ViewBindings.findChildViewById(rootView, id2);
    if (llFilterOrder == null) {
      final String missingId = rootView.getResources().getResourceName(id2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id3 = R.id.tvTitle;
    final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id3);
    if (tvTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Every child was checked for null above, so each field of the new object is set.
    return new ViewholderOfGenreSortBinding((ConstraintLayout) rootView, ctSort,
        layoutDeliveryEndOrder, layoutNewArrivalOrder, llFilterOrder, tvTitle);
  }
}
