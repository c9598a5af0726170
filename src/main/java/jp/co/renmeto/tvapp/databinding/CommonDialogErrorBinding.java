/*
 * Wraps the common_dialog_error layout, a ConstraintLayout holding an OK button and a message text
 * view. The inflate overloads build the tree and pass it to bind, which finds both children by ID
 * in a fixed order. Bind either returns a holder with direct references or throws naming the first
 * child it could not find.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class CommonDialogErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnOK;

    @NonNull
    public final AppCompatTextView tvMessage;

    private CommonDialogErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnOK, @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a given parent only supplies layout params, and
        // attachToParent true relies on a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.common_dialog_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run btnOK then tvMessage, and each assigns id first, so a break leaves id on the
        // missing child; if both are absent, only btnOK is reported.
        missingId: {
            id = R.id.btnOK;;
            AppCompatButton btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.tvMessage;;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new CommonDialogErrorBinding((ConstraintLayout) rootView, btnOK, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
