/*
 * Holds typed references to the views of the top_fragment layout, so callers get them without
 * repeated ID lookups. A caller either inflates the layout through an inflate overload or passes
 * an existing root to bind, and both paths end in bind. bind casts the root, looks up the eight
 * child views in a fixed order, and builds the object only when every one is found. The root
 * itself is both the value of getRoot and the browseFrameLayout field. All fields are final and
 * set once in the private constructor, so a binding always refers to the tree it was built from.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.FocusViewCustom;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class TopFragmentBinding implements ViewBinding {
  /**
   * The root view. bind passes the same object for browseFrameLayout, so both references point to
   * one view.
   */
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final BrowseFrameLayout browseFrameLayout;

  @NonNull
  public final FocusViewCustom focusViewCustom;

  @NonNull
  public final LinearLayout llCarouse;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlGridView;

  @NonNull
  public final RelativeLayout rlTopview;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final VerticalGridView verticalGridView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private TopFragmentBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrameLayout, @NonNull FocusViewCustom focusViewCustom,
      @NonNull LinearLayout llCarouse, @NonNull LoadingView loadingView,
      @NonNull RelativeLayout rlGridView, @NonNull RelativeLayout rlTopview,
      @NonNull TabLayout tabDots, @NonNull VerticalGridView verticalGridView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.browseFrameLayout = browseFrameLayout;
    this.focusViewCustom = focusViewCustom;
    this.llCarouse = llCarouse;
    this.loadingView = loadingView;
    this.rlGridView = rlGridView;
    this.rlTopview = rlTopview;
    this.tabDots = tabDots;
    this.verticalGridView = verticalGridView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply layout parameters while the step
    // below decides whether to attach. A null parent is accepted here.
    View root = inflater.inflate(R.layout.top_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. On the first missing view the break leaves
    // id naming that view, and the later views are not searched.
    missingId: {
      // The root must itself be a BrowseFrameLayout; a root of any other type fails here with
      // ClassCastException before any lookup.
      BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) rootView;

      id = R.id.focusViewCustom;
      // findChildViewById is generic, so a view that has this ID but another type fails at the
      // assignment with ClassCastException instead of being reported as missing.
      FocusViewCustom focusViewCustom = ViewBindings.findChildViewById(rootView, id);
      if (focusViewCustom == null) {
        break missingId;
      }

      id = R.id.llCarouse;
      LinearLayout llCarouse = ViewBindings.findChildViewById(rootView, id);
      if (llCarouse == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlGridView;
      RelativeLayout rlGridView = ViewBindings.findChildViewById(rootView, id);
      if (rlGridView == null) {
        break missingId;
      }

      id = R.id.rlTopview;
      RelativeLayout rlTopview = ViewBindings.findChildViewById(rootView, id);
      if (rlTopview == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.verticalGridView;
      VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TopFragmentBinding((BrowseFrameLayout) rootView, browseFrameLayout,
          focusViewCustom, llCarouse, loadingView, rlGridView, rlTopview, tabDots, verticalGridView,
          viewPager);
    }
    // Reached only through a break. The numeric ID is turned into its resource name, in the form
    // package:id/viewPager when viewPager is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
