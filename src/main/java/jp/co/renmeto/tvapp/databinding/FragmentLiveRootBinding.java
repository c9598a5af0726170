/*
 * Holds the loading indicator and the vertical grid found inside a BrowseFrameLayout root. It gets
 * them either by inflating R.layout.fragment_live_root or by binding a view that is already
 * inflated. Both inflate overloads end in bind, which fails immediately, naming the first view it
 * cannot find.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

/**
 * A view binding class for the layout `fragment_live_root`.
 *
 * This class contains a direct reference to each view that has an ID in the corresponding layout.
 * The references are initialized once at construction time. Use this class when you do not need
 * the advanced data-binding features.
 */
public final class FragmentLiveRootBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final VerticalGridView verticalGridView;

  private FragmentLiveRootBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull VerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while attaching
    // stays under the flag. When the flag is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_live_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRootBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break leaves the labeled block it still names
    // the missing view. For example, a layout without verticalGridView produces a message naming
    // that view. The root must itself be a BrowseFrameLayout, or the cast throws.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.verticalGridView;
      VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      return new FragmentLiveRootBinding((BrowseFrameLayout) rootView, loadingView,
          verticalGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
