/*
 * Wraps the dialog_completed_live layout, a RelativeLayout with one required image view. The
 * inflate overloads build the tree and pass it to bind, which looks up that child by ID. Bind
 * either returns a holder with the typed reference or throws naming the missing ID.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class DialogCompletedLiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgThumbnail;

    private DialogCompletedLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgThumbnail) {
        this.rootView = rootView;
        this.imgThumbnail = imgThumbnail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCompletedLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing supplies layout params or attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCompletedLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the parent, when non-null, only provides layout
        // params, and attachToParent true needs it to be non-null.
        View root = inflater.inflate(R.layout.dialog_completed_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCompletedLiveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single child, a break here always means imgThumbnail was not found.
        missingId: {
            id = R.id.imgThumbnail;;
            ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbnail == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DialogCompletedLiveBinding((RelativeLayout) rootView, imgThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
