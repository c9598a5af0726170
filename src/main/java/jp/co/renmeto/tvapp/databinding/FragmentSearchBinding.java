/*
 * Binds the search layout, whose root is a leanback BrowseFrameLayout, to a no-result text view
 * and a VerticalGridView. inflate creates the view tree from the layout resource and hands its
 * root to bind. bind looks up both children and returns an instance only if both exist; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvNoResult;

  @NonNull
  public final VerticalGridView verticalGridView;

  private FragmentSearchBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull AppCompatTextView tvNoResult, @NonNull VerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.tvNoResult = tvNoResult;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    // Typed as BrowseFrameLayout so callers can use its leanback focus hooks without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // The layout root must be a BrowseFrameLayout or a subclass; anything else throws
      // ClassCastException here.
      return new FragmentSearchBinding((BrowseFrameLayout) rootView, tvNoResult, verticalGridView);
    }
    // If tvNoResult is absent, id still holds R.id.tvNoResult, because the loop breaks before the
    // second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
