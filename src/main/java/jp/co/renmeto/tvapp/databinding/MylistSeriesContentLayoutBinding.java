/*
 * Binds the mylist_series_content_layout view tree and exposes a load-more button, a
 * RelativeLayout and a RecyclerView as final fields. Callers either inflate, which creates the
 * tree and optionally adds it to a parent, or call bind on a root that is already inflated. bind
 * looks up each child by ID in a fixed order and fails on the first one that is absent, so a
 * returned binding holds every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class MylistSeriesContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLoadMoreSeries;

  @NonNull
  public final RelativeLayout rlContentGridView;

  @NonNull
  public final RecyclerView verticalGridView;

  private MylistSeriesContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLoadMoreSeries, @NonNull RelativeLayout rlContentGridView,
      @NonNull RecyclerView verticalGridView) {
    this.rootView = rootView;
    this.btnLoadMoreSeries = btnLoadMoreSeries;
    this.rlContentGridView = rlContentGridView;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylistSeriesContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, so the caller must supply them when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MylistSeriesContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it build matching layout params; the view is
    // added only below, and only a non-null parent can take it.
    View root = inflater.inflate(R.layout.mylist_series_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MylistSeriesContentLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID tried last, so after a break it names the first view not found; if only
    // verticalGridView is absent, the two earlier lookups succeed and the third sets the message.
    int id;
    missingId: {
      id = R.id.btnLoadMoreSeries;
      AppCompatButton btnLoadMoreSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreSeries == null) {
        break missingId;
      }

      id = R.id.rlContentGridView;
      RelativeLayout rlContentGridView = ViewBindings.findChildViewById(rootView, id);
      if (rlContentGridView == null) {
        break missingId;
      }

      id = R.id.verticalGridView;
      RecyclerView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new MylistSeriesContentLayoutBinding((LinearLayout) rootView, btnLoadMoreSeries,
          rlContentGridView, verticalGridView);
    }
    // Builds the message from the resource name of the ID that failed, for example
    // "jp.co.renmeto.tvapp:id/rlContentGridView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
