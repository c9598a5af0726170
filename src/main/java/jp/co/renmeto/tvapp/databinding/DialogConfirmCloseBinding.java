/*
 * Wraps the dialog_confirm_close layout, a LinearLayout holding a cancel button and a quit button.
 * The inflate overloads produce the view tree and hand its root to bind. Bind finds both buttons
 * by ID and either returns a holder with direct references or throws naming the first button it
 * could not find.
 */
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

public final class DialogConfirmCloseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnQuit;

    private DialogConfirmCloseBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnQuit) {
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
    public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView below; the parent, if given, shapes layout
        // params here, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_confirm_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmCloseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // btnCancel is looked up before btnQuit; a break leaves id on whichever lookup failed
        // first, so if both are missing the message names btnCancel.
        missingId: {
            id = R.id.btnCancel;;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnQuit;;
            AppCompatButton btnQuit = ViewBindings.findChildViewById(rootView, id);
            if (btnQuit == null) {
                break missingId;
            }

            // Both buttons share a type, so swapping these positional arguments would compile but
            // wire each field to the other button.
            return new DialogConfirmCloseBinding((LinearLayout) rootView, btnCancel, btnQuit);
        }
        // Converts the failing ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
