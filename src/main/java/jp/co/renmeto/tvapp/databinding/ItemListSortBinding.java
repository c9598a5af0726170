/*
 * Wraps the item_list_sort layout, whose root view is itself a RecyclerView, so no child lookups
 * are needed. inflate builds the layout and passes the root to bind, which only checks it for null
 * and casts it.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

public final class ItemListSortBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView flContainer;

  private ItemListSortBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSortBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds and would carry null into the
    // constructor. A null rootView fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer and rootView end up as the same RecyclerView object, so either field reaches the
    // list.
    RecyclerView flContainer = (RecyclerView) rootView;

    return new ItemListSortBinding((RecyclerView) rootView, flContainer);
  }
}
