/*
 * Binds the play confirmation dialog layout, a ConstraintLayout root with two AppCompatButtons, a
 * LinearLayout and a LoadingView, to typed final fields. The inflate overloads create the tree and
 * pass it to bind, which looks up the four children in order and throws NullPointerException
 * naming the first one missing. Once built, the binding only returns the views it was given.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class LayoutDialogConfirmPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPlayFromContinued;

  @NonNull
  public final AppCompatButton btnPlayFromTheBeginning;

  /**
   * Shares the llDialog id name with the other dialog layouts, but in this layout it must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LoadingView loadingView;

  private LayoutDialogConfirmPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPlayFromContinued,
      @NonNull AppCompatButton btnPlayFromTheBeginning, @NonNull LinearLayout llDialog,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.btnPlayFromContinued = btnPlayFromContinued;
    this.btnPlayFromTheBeginning = btnPlayFromTheBeginning;
    this.llDialog = llDialog;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogConfirmPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogConfirmPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; attaching is handled below so bind receives
    // this layout's root.
    View root = inflater.inflate(R.layout.layout_dialog_confirm_play, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogConfirmPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookup order fixes the reported id: with both play buttons present but llDialog and
      // loadingView absent, the message names llDialog.
      id = R.id.btnPlayFromContinued;
      AppCompatButton btnPlayFromContinued = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayFromContinued == null) {
        break missingId;
      }

      id = R.id.btnPlayFromTheBeginning;
      AppCompatButton btnPlayFromTheBeginning = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayFromTheBeginning == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The view carrying this id must be a LoadingView, or this assignment throws
      // ClassCastException.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child was found.
      return new LayoutDialogConfirmPlayBinding((ConstraintLayout) rootView,
          btnPlayFromContinued, btnPlayFromTheBeginning, llDialog, loadingView);
    }
    // id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
