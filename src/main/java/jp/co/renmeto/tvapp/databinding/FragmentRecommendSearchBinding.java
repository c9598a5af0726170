/*
 * Binds the recommend-search layout, whose root is a RelativeLayout, to four typed view fields.
 * inflate builds the view tree from the layout resource and forwards its root to bind. bind finds
 * browserMain, loadingView, tvTitle and verticalGridView in that order and constructs the instance
 * only when all four exist. Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class FragmentRecommendSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout browserMain;

  /**
   * LoadingView is a project view class; the layout must place that class or a subclass under
   * R.id.loadingView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A leanback VerticalGridView handed over as found; this class attaches no adapter or presenter
   * to it.
   */
  @NonNull
  public final VerticalGridView verticalGridView;

  private FragmentRecommendSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout browserMain, @NonNull LoadingView loadingView,
      @NonNull AppCompatTextView tvTitle, @NonNull VerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.browserMain = browserMain;
    this.loadingView = loadingView;
    this.tvTitle = tvTitle;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's parent-dependent layout attributes are not resolved, and the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. The view is inflated unattached and then
   * added with addView, so the binding always wraps the layout root, never parent.
   */
  @NonNull
  public static FragmentRecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // For example, with tvTitle missing, browserMain and loadingView pass, id ends as
    // R.id.tvTitle, and verticalGridView is never looked up.
    missingId: {
      id = R.id.browserMain;
      LinearLayout browserMain = ViewBindings.findChildViewById(rootView, id);
      if (browserMain == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalGridView;
      VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root fails here with
      // ClassCastException.
      return new FragmentRecommendSearchBinding((RelativeLayout) rootView, browserMain, loadingView,
          tvTitle, verticalGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
