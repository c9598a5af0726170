/*
 * Binds the activity_term_of_use layout, whose root is a RelativeLayout rather than a
 * BrowseFrameLayout. bind finds the bflMenu frame, the btnReturn button and the wvTermOfUse
 * WebView by ID, in that order, and throws an exception naming the first one that is absent.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ActivityTermOfUseBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout, so callers get the concrete root type without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A BrowseFrameLayout found below the root by ID, not the root itself.
   */
  @NonNull
  public final BrowseFrameLayout bflMenu;

  @NonNull
  public final AppCompatButton btnReturn;

  @NonNull
  public final WebView wvTermOfUse;

  private ActivityTermOfUseBinding(@NonNull RelativeLayout rootView,
      @NonNull BrowseFrameLayout bflMenu, @NonNull AppCompatButton btnReturn,
      @NonNull WebView wvTermOfUse) {
    this.rootView = rootView;
    this.bflMenu = bflMenu;
    this.btnReturn = btnReturn;
    this.wvTermOfUse = wvTermOfUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_term_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermOfUseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bflMenu;
      BrowseFrameLayout bflMenu = ViewBindings.findChildViewById(rootView, id);
      if (bflMenu == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      AppCompatButton btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.wvTermOfUse;
      WebView wvTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (wvTermOfUse == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all three lookups succeed. A root of the
      // wrong type therefore surfaces as ClassCastException only once every child has been found.
      return new ActivityTermOfUseBinding((RelativeLayout) rootView, bflMenu, btnReturn,
          wvTermOfUse);
    }
    // id still holds the last ID tried, which is the missing one. For example, if only wvTermOfUse
    // is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
