/*
 * Binds the result-season layout, a RelativeLayout root with a no-result text view and a leanback
 * vertical grid. inflate creates the tree from the layout resource and passes its root to bind.
 * bind requires both children and otherwise throws a NullPointerException naming the first absent
 * id.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentResultSeasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like verticalGridView, it is handed over unchanged; this class sets no text, visibility or
   * adapter.
   */
  @NonNull
  public final AppCompatTextView tvNoResult;

  @NonNull
  public final VerticalGridView verticalGridView;

  private FragmentResultSeasonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvNoResult, @NonNull VerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.tvNoResult = tvNoResult;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's parent-dependent layout attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_result_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultSeasonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // For example, if only verticalGridView is absent, the first check passes, and id is left as
    // R.id.verticalGridView for the message.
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentResultSeasonBinding((RelativeLayout) rootView, tvNoResult, verticalGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
