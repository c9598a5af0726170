/*
 * Gives typed access to the parts of R.layout.fragment_menu under a RelativeLayout root: the
 * finish and settings buttons, the content FrameLayout, the logo ImageView, the menu ListView and
 * a second RelativeLayout. Both inflate overloads lead into bind, which resolves the six views by
 * id and builds the holder only when none is missing.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

/**
 * A view binding class for the layout `fragment_menu`.
 *
 * This class contains a direct reference to each view that has an ID in the corresponding layout.
 * The references are initialized once at construction time. Use this class when you do not need
 * the advanced data-binding features.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnSettings;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ListView lvMenu;

  /**
   * rlMenu is looked up by its own id like the other views and is stored separately from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMenu;

  private FragmentMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull AppCompatButton btnSettings,
      @NonNull FrameLayout content, @NonNull ImageView ivLogo, @NonNull ListView lvMenu,
      @NonNull RelativeLayout rlMenu) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnSettings = btnSettings;
    this.content = content;
    this.ivLogo = ivLogo;
    this.lvMenu = lvMenu;
    this.rlMenu = rlMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. The actual attach is the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each step stores the id before searching, so a break out of the labeled block leaves the id
    // of the first missing view for the error message. For example, if content is missing, both
    // buttons are found first and the exception then reports the content resource name.
    int id;
    missingId: {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lvMenu;
      ListView lvMenu = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu == null) {
        break missingId;
      }

      id = R.id.rlMenu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMenuBinding((RelativeLayout) rootView, btnFinish, btnSettings, content,
          ivLogo, lvMenu, rlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
