/*
 * Binds the section_list_fragment tree, whose root is a leanback BrowseFrameLayout holding a
 * LoadingView and a leanback VerticalGridView. inflate creates the tree and calls bind; bind needs
 * both children and throws naming the first one missing.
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

public final class SectionListFragmentBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * This is a leanback VerticalGridView, while MylistSeriesContentLayoutBinding types its field
   * for R.id.verticalGridView as RecyclerView; the two bindings share that ID.
   */
  @NonNull
  public final VerticalGridView verticalGridView;

  private SectionListFragmentBinding(@NonNull BrowseFrameLayout rootView,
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
  public static SectionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached, and its layout attributes are
    // not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionListFragmentBinding bind(@NonNull View rootView) {
    // id records the current lookup, so if loadingView is absent the message names loadingView and
    // verticalGridView is not searched.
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

      // The root must be a BrowseFrameLayout, or the cast throws ClassCastException.
      return new SectionListFragmentBinding((BrowseFrameLayout) rootView, loadingView,
          verticalGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
