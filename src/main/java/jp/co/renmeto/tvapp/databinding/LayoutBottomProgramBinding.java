/*
 * Binds the bottom program layout, a ConstraintLayout root with two included sections, each
 * exposed as its own nested binding rather than a plain view. bind finds each include's view by id
 * and hands it to that include's bind. A missing include fails here with the outer id in the
 * message, while anything the nested bind rejects propagates from there. Both inflate overloads
 * end in the same bind call.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LayoutBottomProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewholderOfCopyrightBinding lnCopyRight;

  @NonNull
  public final ViewholderOfWarningBinding lnWarning;

  private LayoutBottomProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewholderOfCopyrightBinding lnCopyRight,
      @NonNull ViewholderOfWarningBinding lnWarning) {
    this.rootView = rootView;
    this.lnCopyRight = lnCopyRight;
    this.lnWarning = lnWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attaching happens below so bind gets
    // this layout's root.
    View root = inflater.inflate(R.layout.layout_bottom_program, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomProgramBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ln_copy_right;
      // Found as a plain View because its typed children come from the nested binding built next.
      View lnCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (lnCopyRight == null) {
        break missingId;
      }
      // Runs before ln_warning is looked up, so whatever this nested bind throws surfaces even
      // when ln_warning is also missing.
      ViewholderOfCopyrightBinding binding_lnCopyRight = ViewholderOfCopyrightBinding.bind(lnCopyRight);

      id = R.id.ln_warning;
      View lnWarning = ViewBindings.findChildViewById(rootView, id);
      if (lnWarning == null) {
        break missingId;
      }
      ViewholderOfWarningBinding binding_lnWarning = ViewholderOfWarningBinding.bind(lnWarning);

      // Callers reach the inner views through lnCopyRight and lnWarning, not through fields of
      // this class.
      return new LayoutBottomProgramBinding((ConstraintLayout) rootView, binding_lnCopyRight,
          binding_lnWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
