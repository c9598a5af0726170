/*
 * Binds the "not started" message dialog layout, holding a loading view and a date text. The
 * inflate overloads end in bind, which finds both children in order and builds the binding only
 * when both exist. A missing view makes bind throw with that view's resource name instead of
 * returning null.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class LayoutDialogMessNotStartedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvDate;

  private LayoutDialogMessNotStartedBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMessNotStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMessNotStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root, not the parent, reaches bind. The root is added
    // to parent by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_mess_not_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMessNotStartedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookup order decides the report: with both views absent, the message names loadingView,
      // not tvDate.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Both children were found by this point. The root must still be a RelativeLayout or the
      // cast throws.
      return new LayoutDialogMessNotStartedBinding((RelativeLayout) rootView, loadingView, tvDate);
    }
    // Only a break reaches this line, with id left at the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
