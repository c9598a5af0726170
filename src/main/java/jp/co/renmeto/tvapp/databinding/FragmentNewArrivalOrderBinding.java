/*
 * Wraps the fragment_new_arrival_order layout so callers get typed references instead of repeated
 * id lookups; its root is a BrowseFrameLayout holding a LoadingView and a VerticalGridView. Both
 * inflate overloads funnel into bind, which resolves each child once and throws if the layout
 * lacks one. The resulting object only holds those references and adds no state of its own.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class FragmentNewArrivalOrderBinding implements ViewBinding {
  private final BrowseFrameLayout rootView;

  public final LoadingView loadingView;

  public final VerticalGridView verticalGridView;

  private FragmentNewArrivalOrderBinding(BrowseFrameLayout rootView, LoadingView loadingView,
      VerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.verticalGridView = verticalGridView;
  }

  @Override
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  public static FragmentNewArrivalOrderBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static FragmentNewArrivalOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly, and the root is added afterwards only when attachToParent
    // is true, so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_arrival_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewArrivalOrderBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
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

      // The cast assumes the layout root is a BrowseFrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNewArrivalOrderBinding((BrowseFrameLayout) rootView, loadingView,
          verticalGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
