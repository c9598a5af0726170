/*
 * Binds the live view's ad layout and exposes its ad progress text and skip text as typed fields.
 * inflate builds the layout and delegates to bind. bind checks the two required children in order,
 * progress first and then skip, and fails with a NullPointerException naming the first missing id.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LiveViewLayoutAdBinding implements ViewBinding {
    /**
     * LinearLayoutCompat root; bind casts the passed view to this type only after both children
     * are found.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView adProgressView;

    @NonNull
    public final TextView skipView;

    private LiveViewLayoutAdBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView adProgressView, @NonNull TextView skipView) {
        this.rootView = rootView;
        this.adProgressView = adProgressView;
        this.skipView = skipView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewLayoutAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveViewLayoutAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the root take the parent's layout
        // params, while the caller's flag alone decides whether addView runs.
        View root = inflater.inflate(R.layout.live_view_layout_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveViewLayoutAdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.ad_progress_view;
            TextView adProgressView = ViewBindings.findChildViewById(rootView, id);
            if (adProgressView == null) {
                break missingId;
            }

            // Reached only when ad_progress_view was found; if skip_view is absent, id now holds
            // its value and the exception names skip_view.
            id = R.id.skip_view;
            TextView skipView = ViewBindings.findChildViewById(rootView, id);
            if (skipView == null) {
                break missingId;
            }

            // Returns only when both children exist, and the root is cast to LinearLayoutCompat at
            // this point.
            return new LiveViewLayoutAdBinding((LinearLayoutCompat) rootView, adProgressView,
                    skipView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
