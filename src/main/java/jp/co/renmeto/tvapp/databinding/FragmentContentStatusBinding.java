/*
 * Binds the content status layout, a BrowseFrameLayout root around a single VerticalGridView, to
 * typed fields. bind looks up that grid and either builds the binding or throws naming its id.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentContentStatusBinding implements ViewBinding {
    @NonNull
    private final BrowseFrameLayout rootView;

    @NonNull
    public final VerticalGridView verticalGridView;

    private FragmentContentStatusBinding(@NonNull BrowseFrameLayout rootView,
            @NonNull VerticalGridView verticalGridView) {
        this.rootView = rootView;
        this.verticalGridView = verticalGridView;
    }

    @Override
    @NonNull
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent, if any, only gives the root its layout params.
        View root = inflater.inflate(R.layout.fragment_content_status, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentStatusBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // With a single lookup, any missing-view failure from bind names verticalGridView.
            id = R.id.verticalGridView;
            VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
            if (verticalGridView == null) {
                break missingId;
            }

            // Casts the root to BrowseFrameLayout, which the layout's root must be.
            return new FragmentContentStatusBinding((BrowseFrameLayout) rootView, verticalGridView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
