/*
 * Binds the item_categories layout, a CardView root holding one RadioButton with ID cb_item. The
 * inflate overloads create the root detached, attach it only on request, and call bind. bind finds
 * the radio button, throws if it is missing, and exposes the root under two names.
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

public final class ItemCategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton cbItem;

  @NonNull
  public final CardView parentItem;

  private ItemCategoriesBinding(@NonNull CardView rootView, @NonNull RadioButton cbItem,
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
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so the CardView root itself is returned. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesBinding bind(@NonNull View rootView) {
    // The only required child. If it is absent, the exception names cb_item's resource name.
    RadioButton cbItem = ViewBindings.findChildViewById(rootView, R.id.cb_item);
    if (cbItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cb_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // parentItem is not a separate child: it is the root cast to CardView, so parentItem and
    // getRoot return the same object.
    CardView parentItem = (CardView) rootView;

    // A root that is not a CardView fails on the cast above, before this constructor call.
    return new ItemCategoriesBinding((CardView) rootView, cbItem, parentItem);
  }
}
