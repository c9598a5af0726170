/*
 * Binds the fragment_history_search layout to two typed fields: a plain View and a
 * VerticalGridView. Inflating goes through bind, which requires both children and fails with the
 * missing id's resource name if either is absent. getRoot returns the layout's ConstraintLayout
 * root.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentHistorySearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final VerticalGridView verticalGridView;

    /**
     * Private, so instances come only from bind, after both children have been verified as
     * non-null.
     */
    private FragmentHistorySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull View shadowView, @NonNull VerticalGridView verticalGridView) {
        this.rootView = rootView;
        this.shadowView = shadowView;
        this.verticalGridView = verticalGridView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment and layout params to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. When attachToParent is true, parent must
        // be non-null for the addView call that follows.
        View root = inflater.inflate(R.layout.fragment_history_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistorySearchBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            // shadowView is checked first, so if both views are missing, the error names
            // shadowView.
            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.verticalGridView;
            VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
            if (verticalGridView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new FragmentHistorySearchBinding((ConstraintLayout) rootView, shadowView,
                    verticalGridView);
        }
        // id still holds whichever lookup returned null, so this resolves that id's resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
