/*
 * Holds typed references to the views of the item_history_search layout so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a view that already holds this layout. bind
 * resolves each required child by id. If any child is absent it stops at once and reports that
 * id's resource name, so a constructed binding has every field set.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemHistorySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for it.
   */
  @NonNull
  public final RelativeLayout ctItemHistorySearch;

  @NonNull
  public final ImageView icTalent;

  @NonNull
  public final ImageView imgIconSearch;

  @NonNull
  public final LinearLayout rlItemHistory;

  @NonNull
  public final AppCompatTextView tvItemHistory;

  private ItemHistorySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ctItemHistorySearch, @NonNull ImageView icTalent,
      @NonNull ImageView imgIconSearch, @NonNull LinearLayout rlItemHistory,
      @NonNull AppCompatTextView tvItemHistory) {
    this.rootView = rootView;
    this.ctItemHistorySearch = ctItemHistorySearch;
    this.icTalent = icTalent;
    this.imgIconSearch = imgIconSearch;
    this.rlItemHistory = rlItemHistory;
    this.tvItemHistory = tvItemHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while attachToRoot
    // stays false so adding happens below only on request. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id naming the first required
    // view not found. Checks run in the order icTalent, imgIconSearch, rlItemHistory,
    // tvItemHistory.
    missingId: {
      // The cast throws ClassCastException if the root is not a RelativeLayout, before any child
      // is searched.
      RelativeLayout ctItemHistorySearch = (RelativeLayout) rootView;

      id = R.id.icTalent;
      ImageView icTalent = ViewBindings.findChildViewById(rootView, id);
      if (icTalent == null) {
        break missingId;
      }

      id = R.id.imgIconSearch;
      ImageView imgIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSearch == null) {
        break missingId;
      }

      id = R.id.rlItemHistory;
      LinearLayout rlItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlItemHistory == null) {
        break missingId;
      }

      id = R.id.tvItemHistory;
      AppCompatTextView tvItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistory == null) {
        break missingId;
      }

      return new ItemHistorySearchBinding((RelativeLayout) rootView, ctItemHistorySearch, icTalent,
          imgIconSearch, rlItemHistory, tvItemHistory);
    }
    // This is reached only by a break. For example, a layout lacking tvItemHistory fails here with
    // that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
