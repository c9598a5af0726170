/*
 * Wraps the item_shortcut_button layout, whose whole content is one AppCompatButton serving as
 * both root and btnShortcut. inflate creates it from the resource, and bind only null-checks and
 * casts it, so no child lookup can fail.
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

public final class ItemShortcutButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * This is the same object as rootView, so click handling set on either applies to the one
   * button.
   */
  @NonNull
  public final AppCompatButton btnShortcut;

  private ItemShortcutButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton btnShortcut) {
    this.rootView = rootView;
    this.btnShortcut = btnShortcut;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shortcut_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutButtonBinding bind(@NonNull View rootView) {
    // The null guard is explicit because casting null would succeed and pass null into the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    AppCompatButton btnShortcut = (AppCompatButton) rootView;

    return new ItemShortcutButtonBinding((AppCompatButton) rootView, btnShortcut);
  }
}
