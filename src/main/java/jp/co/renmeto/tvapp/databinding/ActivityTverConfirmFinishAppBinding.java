package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

/**
 * A view binding of layout {@code activity_tver_confirm_finish_app.xml}
 * <p>
 * It holds the view references used within the corresponding layout XML file,
 * providing direct access to each view element.
 */
public final class ActivityTverConfirmFinishAppBinding implements ViewBinding {

  /**
   * The root view of this binding represents the outermost ViewGroup within the layout XML.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reference to the view with ID {@code btnCancel}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Reference to the view with ID {@code btnQuit}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton btnQuit;

  /**
   * Private, so both buttons are always set by bind before the object exists.
   */
  private ActivityTverConfirmFinishAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnQuit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnQuit = btnQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTverConfirmFinishAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The inflater gets false so the root is
   * attached only once, here.
   */
  @NonNull
  public static ActivityTverConfirmFinishAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tver_confirm_finish_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout from activity_tver_confirm_finish_app. Lookups run in field
   * order, and the first absent button stops the search.
   */
  @NonNull
  public static ActivityTverConfirmFinishAppBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a missing btnQuit is reported as btnQuit even though
    // btnCancel was found.
    missingId:
    {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnQuit;
      AppCompatButton btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTverConfirmFinishAppBinding((LinearLayout) rootView, btnCancel, btnQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
