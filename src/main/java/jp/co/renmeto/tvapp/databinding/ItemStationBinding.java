/*
 * Holds typed references into the item_station layout: the LinearLayout root, exposed both through
 * getRoot() and as lnItem, plus the text view tvStation. inflate creates the hierarchy and
 * delegates to bind, which checks that tvStation exists before building the holder. A layout
 * without tvStation fails in bind with a NullPointerException naming the missing resource.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final AppCompatTextView tvStation;

  private ItemStationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnItem,
      @NonNull AppCompatTextView tvStation) {
    this.rootView = rootView;
    this.lnItem = lnItem;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // lnItem is the root itself; a root that is not a LinearLayout throws ClassCastException
      // here, before any child lookup.
      LinearLayout lnItem = (LinearLayout) rootView;

      // id is set before the lookup, so after the break it still holds the id that was not found.
      id = R.id.tvStation;
      AppCompatTextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      return new ItemStationBinding((LinearLayout) rootView, lnItem, tvStation);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout entry, for example one ending in id/tvStation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
