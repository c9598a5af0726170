/*
 * Wraps the dialog_maximum_of_registered_favorites layout, a ConstraintLayout holding cancel and
 * login buttons and two text views, textView26 and textView27. The inflate overloads build the
 * view tree and pass its root to bind. Bind looks up the four children by ID in a fixed order. It
 * returns a holder with direct references, or it throws naming the first child it could not find.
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

public final class DialogMaximumOfRegisteredFavoritesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatTextView textView26;

    @NonNull
    public final AppCompatTextView textView27;

    private DialogMaximumOfRegisteredFavoritesBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnLogin,
            @NonNull AppCompatTextView textView26, @NonNull AppCompatTextView textView27) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnLogin = btnLogin;
        this.textView26 = textView26;
        this.textView27 = textView27;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMaximumOfRegisteredFavoritesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMaximumOfRegisteredFavoritesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; a parent, when given, is used only for layout
        // params, and attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_maximum_of_registered_favorites, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMaximumOfRegisteredFavoritesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order is btnCancel, btnLogin, textView26, textView27, and id is set before each lookup;
        // with both buttons found and textView26 missing, the message names textView26 even if
        // textView27 is also absent.
        missingId: {
            id = R.id.btnCancel;;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnLogin;;
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            // textView26 and textView27 differ only by ID here, so which text is which is fixed by
            // the layout, not by this code.
            id = R.id.textView26;;
            AppCompatTextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView27;;
            AppCompatTextView textView27 = ViewBindings.findChildViewById(rootView, id);
            if (textView27 == null) {
                break missingId;
            }

            // Both the two buttons and the two text views share types pairwise, so any reordering
            // of these positional arguments would compile yet bind the wrong views.
            return new DialogMaximumOfRegisteredFavoritesBinding((ConstraintLayout) rootView,
                    btnCancel, btnLogin, textView26, textView27);
        }
        // Reached only through a break, turning the failing ID into its resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
