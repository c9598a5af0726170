/*
 * Binds the result-search layout to five typed view fields under a RelativeLayout root. Either
 * inflate method creates the view tree from the layout resource and passes its root to bind. bind
 * looks up frRecommend, loadingView, tvKeywordSearch, tvNoResult and verticalGridView one after
 * another and stops at the first absent id. Only a complete set reaches the private constructor,
 * so every field of a returned instance is non-null.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class FragmentResultSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is camelCase, but bind looks it up as R.id.fr_recommend, so the layout must keep
   * that id spelling.
   */
  @NonNull
  public final FrameLayout frRecommend;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView tvKeywordSearch;

  /**
   * This class sets no text or visibility; tvNoResult starts in whatever state the layout
   * declares.
   */
  @NonNull
  public final AppCompatTextView tvNoResult;

  @NonNull
  public final VerticalGridView verticalGridView;

  private FragmentResultSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frRecommend, @NonNull LoadingView loadingView,
      @NonNull AppCompatTextView tvKeywordSearch, @NonNull AppCompatTextView tvNoResult,
      @NonNull VerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.frRecommend = frRecommend;
    this.loadingView = loadingView;
    this.tvKeywordSearch = tvKeywordSearch;
    this.tvNoResult = tvNoResult;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the call returns the layout root; attaching to parent, if
    // requested, happens next, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Order matters for the error: if both tvKeywordSearch and tvNoResult are absent, id stops at
    // R.id.tvKeywordSearch, and only that name is reported.
    missingId: {
      id = R.id.fr_recommend;
      FrameLayout frRecommend = ViewBindings.findChildViewById(rootView, id);
      if (frRecommend == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvKeywordSearch;
      AppCompatTextView tvKeywordSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordSearch == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.verticalGridView;
      VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // Reached only when all five views exist. A layout root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentResultSearchBinding((RelativeLayout) rootView, frRecommend, loadingView,
          tvKeywordSearch, tvNoResult, verticalGridView);
    }
    // The resource name, not the numeric id, goes into the message so the absent view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
