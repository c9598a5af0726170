/*
 * Wraps the item_special_tab layout, a single AppCompatButton that is both the root and the
 * btnSeason field. inflate turns the resource into that button and passes it to bind, which
 * null-checks and casts it without any id lookup.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

public final class ItemSpecialTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * Refers to the same button as rootView, not to a child view.
   */
  @NonNull
  public final AppCompatButton btnSeason;

  private ItemSpecialTabBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton btnSeason) {
    this.rootView = rootView;
    this.btnSeason = btnSeason;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params. Attaching is done below and needs a
    // non-null parent when it is requested.
    View root = inflater.inflate(R.layout.item_special_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTabBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView rather than later in the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton btnSeason = (AppCompatButton) rootView;

    return new ItemSpecialTabBinding((AppCompatButton) rootView, btnSeason);
  }
}
