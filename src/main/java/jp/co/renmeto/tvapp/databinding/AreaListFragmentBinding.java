/*
 * Wraps the area list screen layout. Its BrowseFrameLayout root holds a RecyclerView, a focus
 * view, a loading view, a scroll view, four RelativeLayout sections and a full description text
 * view. Both inflate overloads end in bind, which resolves all ten children by id before
 * constructing the binding. The caller therefore gets either every field filled or an exception
 * naming the first missing id. The fields are final and are set once by the private constructor.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.FocusViewSpecialCustom;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class AreaListFragmentBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final RecyclerView flContainer;

  @NonNull
  public final FocusViewSpecialCustom focusViewCustom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final RelativeLayout rlGridView;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RelativeLayout rlTopview;

  @NonNull
  public final AppCompatTextView tvMovieDescriptionFull;

  /**
   * Argument order matches the field order and the lookup order in bind. The constructor does no
   * checks of its own and relies on bind to pass only views it has found.
   */
  private AreaListFragmentBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull RecyclerView flContainer, @NonNull FocusViewSpecialCustom focusViewCustom,
      @NonNull LinearLayout llContent, @NonNull LoadingView loadingView,
      @NonNull NestedScrollView nestScrollview, @NonNull RelativeLayout rlDescription,
      @NonNull RelativeLayout rlGridView, @NonNull RelativeLayout rlSort,
      @NonNull RelativeLayout rlTopview, @NonNull AppCompatTextView tvMovieDescriptionFull) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.focusViewCustom = focusViewCustom;
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.nestScrollview = nestScrollview;
    this.rlDescription = rlDescription;
    this.rlGridView = rlGridView;
    this.rlSort = rlSort;
    this.rlTopview = rlTopview;
    this.tvMovieDescriptionFull = tvMovieDescriptionFull;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself; a given parent only supplies
    // layout parameters, and adding happens once below when attachToParent is set.
    View root = inflater.inflate(R.layout.area_list_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaListFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks run in field order and stop at the first miss. For example, if llContent is absent,
    // flContainer and focusViewCustom have already been found, id is left at R.id.llContent, and
    // loadingView through tvMovieDescriptionFull are never looked up.
    missingId: {
      id = R.id.flContainer;
      RecyclerView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.focusViewCustom;
      FocusViewSpecialCustom focusViewCustom = ViewBindings.findChildViewById(rootView, id);
      if (focusViewCustom == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestScrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.rlDescription;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.rlGridView;
      RelativeLayout rlGridView = ViewBindings.findChildViewById(rootView, id);
      if (rlGridView == null) {
        break missingId;
      }

      id = R.id.rlSort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rlTopview;
      RelativeLayout rlTopview = ViewBindings.findChildViewById(rootView, id);
      if (rlTopview == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds are all ten references known to be
      // non-null.
      id = R.id.tvMovieDescriptionFull;
      AppCompatTextView tvMovieDescriptionFull = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDescriptionFull == null) {
        break missingId;
      }

      // The parameter is typed only as View, so this cast assumes the inflated root is a
      // BrowseFrameLayout; any other root type fails here with ClassCastException.
      return new AreaListFragmentBinding((BrowseFrameLayout) rootView, flContainer, focusViewCustom,
          llContent, loadingView, nestScrollview, rlDescription, rlGridView, rlSort, rlTopview,
          tvMovieDescriptionFull);
    }
    // The message uses the full resource name, so the exception identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
