/*
 * Binds the mylist_special_content_layout tree, which holds a LinearLayout root, a load-more
 * button and a RelativeLayout. inflate builds the tree and hands it to bind, and bind can also be
 * called on a root inflated elsewhere. A binding exists only once both children are found.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class MylistSpecialContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLoadMoreSpecial;

  @NonNull
  public final RelativeLayout rlWatchedGridView;

  private MylistSpecialContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLoadMoreSpecial, @NonNull RelativeLayout rlWatchedGridView) {
    this.rootView = rootView;
    this.btnLoadMoreSpecial = btnLoadMoreSpecial;
    this.rlWatchedGridView = rlWatchedGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylistSpecialContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MylistSpecialContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by addView
    // below, so both inflate paths meet in bind.
    View root = inflater.inflate(R.layout.mylist_special_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MylistSpecialContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so the exception names the view that broke the chain;
    // if btnLoadMoreSpecial is absent, it is named and rlWatchedGridView is never searched.
    int id;
    missingId: {
      id = R.id.btnLoadMoreSpecial;
      AppCompatButton btnLoadMoreSpecial = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreSpecial == null) {
        break missingId;
      }

      id = R.id.rlWatchedGridView;
      RelativeLayout rlWatchedGridView = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchedGridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MylistSpecialContentLayoutBinding((LinearLayout) rootView, btnLoadMoreSpecial,
          rlWatchedGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
