/*
 * Exposes the btnSeason button of the item_season layout together with the LinearLayout root,
 * which is also available as parentItem. inflate builds the layout and hands its root to bind.
 * bind looks up the button and, if it is absent, throws NullPointerException naming its id.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemSeasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSeason;

  /**
   * This is the same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout parentItem;

  private ItemSeasonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSeason,
      @NonNull LinearLayout parentItem) {
    this.rootView = rootView;
    this.btnSeason = btnSeason;
    this.parentItem = parentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; on failure id still equals R.id.btnSeason for the message.
      id = R.id.btnSeason;
      AppCompatButton btnSeason = ViewBindings.findChildViewById(rootView, id);
      if (btnSeason == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only once btnSeason has been found.
      LinearLayout parentItem = (LinearLayout) rootView;

      return new ItemSeasonBinding((LinearLayout) rootView, btnSeason, parentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
