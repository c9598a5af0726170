/*
 * Binds the item_edit_mylist layout, a CardView root holding one RadioButton with ID cb_item. The
 * inflate overloads produce a detached root, attach it if asked, and call bind. bind requires the
 * radio button and reuses the root as parentItem.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemEditMylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton cbItem;

  @NonNull
  public final CardView parentItem;

  private ItemEditMylistBinding(@NonNull CardView rootView, @NonNull RadioButton cbItem,
      @NonNull CardView parentItem) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.parentItem = parentItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the CardView root. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_edit_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMylistBinding bind(@NonNull View rootView) {
    // Looked up by cb_item. A miss throws with that ID's resource name and builds no binding.
    RadioButton cbItem = ViewBindings.findChildViewById(rootView, R.id.cb_item);
    if (cbItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cb_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This field aliases the root rather than a child found by ID, so parentItem and getRoot refer
    // to one view.
    CardView parentItem = (CardView) rootView;

    // Runs only after cb_item was found. A root that is not a CardView has already failed on the
    // cast above.
    return new ItemEditMylistBinding((CardView) rootView, cbItem, parentItem);
  }
}
