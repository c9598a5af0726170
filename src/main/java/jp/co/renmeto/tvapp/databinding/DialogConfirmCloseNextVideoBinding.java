/*
 * Wraps the dialog_confirm_close_next_video layout, a ConstraintLayout with no and yes buttons and
 * an image view. The inflate overloads build the view tree and pass it to bind. Bind resolves the
 * three children by ID in turn, returning a holder with typed references or throwing on the first
 * child that is absent.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class DialogConfirmCloseNextVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNo;

    @NonNull
    public final AppCompatButton btnYes;

    @NonNull
    public final AppCompatImageView ivMovieImage;

    private DialogConfirmCloseNextVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
            @NonNull AppCompatImageView ivMovieImage) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivMovieImage = ivMovieImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmCloseNextVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmCloseNextVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is kept from attaching; a non-null parent still supplies layout params, and
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_confirm_close_next_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmCloseNextVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups go btnNo, btnYes, ivMovieImage, each setting id first; with both buttons found
        // and ivMovieImage missing, the exception after the block names ivMovieImage.
        missingId: {
            id = R.id.btnNo;;
            AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;;
            AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.ivMovieImage;;
            AppCompatImageView ivMovieImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMovieImage == null) {
                break missingId;
            }

            // btnNo and btnYes share a type, so their positional order here must match the
            // constructor or the two buttons would be bound the wrong way round without any
            // compile error.
            return new DialogConfirmCloseNextVideoBinding((ConstraintLayout) rootView, btnNo, btnYes,
                    ivMovieImage);
        }
        // Reached only by a break; the resource name of the failing ID goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
