/*
 * Holds typed references to the views of the live presenter event row layout, so callers skip
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * can also be called on a root that already exists. It looks up the five required children in a
 * fixed order and only then creates the immutable holder. A missing child stops the lookups and
 * raises a NullPointerException naming that child's resource id.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LivePresenterEventRowBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; bind casts the given view to ConstraintLayout only
     * after all five children are found, so a root of another type fails with ClassCastException
     * there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView archiveView;

    @NonNull
    public final ImageView currentIcon;

    @NonNull
    public final View selectorView;

    @NonNull
    public final TextView startTimeView;

    @NonNull
    public final TextView titleView;

    private LivePresenterEventRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView archiveView, @NonNull ImageView currentIcon,
            @NonNull View selectorView, @NonNull TextView startTimeView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.archiveView = archiveView;
        this.currentIcon = currentIcon;
        this.selectorView = selectorView;
        this.startTimeView = startTimeView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivePresenterEventRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivePresenterEventRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachment stays false here and is done by addView below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.live_presenter_event_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivePresenterEventRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.archive_view;
            // findChildViewById searches the root's descendants for the id and returns null when
            // none matches, which the null checks below rely on.
            TextView archiveView = ViewBindings.findChildViewById(rootView, id);
            if (archiveView == null) {
                break missingId;
            }

            // Example: if archive_view is found but current_icon is not, id still holds
            // R.id.current_icon when the break runs, so the message names current_icon and the
            // last three lookups never happen.
            id = R.id.current_icon;
            ImageView currentIcon = ViewBindings.findChildViewById(rootView, id);
            if (currentIcon == null) {
                break missingId;
            }

            id = R.id.selector_view;
            View selectorView = ViewBindings.findChildViewById(rootView, id);
            if (selectorView == null) {
                break missingId;
            }

            id = R.id.start_time_view;
            TextView startTimeView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new LivePresenterEventRowBinding((ConstraintLayout) rootView, archiveView,
                    currentIcon, selectorView, startTimeView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry name, so the message ends with
        // something like id/current_icon rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
