/*
 * Binds the activity_main_tv layout, a RelativeLayout root that holds the bflMenu and content
 * containers and an included view whose own children are bound by LayoutMenuBinding. Both inflate
 * overloads pass the inflated root to bind. bind resolves the direct children by id, hands the
 * included view to LayoutMenuBinding.bind, and only then builds this object.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ActivityMainTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrowseFrameLayout bflMenu;

  @NonNull
  public final FrameLayout content;

  /**
   * Nested binding for the view found under id layoutMenu; the views inside it are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutMenuBinding layoutMenu;

  /**
   * The same object as rootView, assigned in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private ActivityMainTvBinding(@NonNull RelativeLayout rootView,
      @NonNull BrowseFrameLayout bflMenu, @NonNull FrameLayout content,
      @NonNull LayoutMenuBinding layoutMenu, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.bflMenu = bflMenu;
    this.content = content;
    this.layoutMenu = layoutMenu;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attachToParent and parent rules here match those of the other bindings' inflate overloads:
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bflMenu;
      BrowseFrameLayout bflMenu = ViewBindings.findChildViewById(rootView, id);
      if (bflMenu == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      // Fetched as a plain View, since only its id is known here. LayoutMenuBinding.bind is
      // reached only when the view exists, so a missing include is reported under layoutMenu's own
      // id.
      View layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }
      LayoutMenuBinding binding_layoutMenu = LayoutMenuBinding.bind(layoutMenu);

      // findChildViewById never matches the root itself, so rlMain reuses the root directly
      // instead of searching for it.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new ActivityMainTvBinding((RelativeLayout) rootView, bflMenu, content,
          binding_layoutMenu, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
