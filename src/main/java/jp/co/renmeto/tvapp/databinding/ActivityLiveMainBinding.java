/*
 * Binds the live main layout, a FrameLayout root holding a root_container FrameLayout. inflate
 * creates the tree and calls bind. bind needs only one lookup because the browse container is the
 * root itself; it throws if root_container is absent.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ActivityLiveMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same instance as rootView, so getRoot() and this field always refer to one view.
     */
    @NonNull
    public final FrameLayout mainBrowseFragment;

    @NonNull
    public final FrameLayout rootContainer;

    private ActivityLiveMainBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout mainBrowseFragment, @NonNull FrameLayout rootContainer) {
        this.rootView = rootView;
        this.mainBrowseFragment = mainBrowseFragment;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root; addView then needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_live_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveMainBinding bind(@NonNull View rootView) {
        // The root view itself is the main browse fragment container
        FrameLayout frameLayout = (FrameLayout) rootView;

        // The root cast above runs before this lookup, so a root that is not a FrameLayout fails
        // with ClassCastException first. findChildViewById searches only the root's descendants,
        // which is why root_container must be a child and the root is not looked up.
        int id = R.id.root_container;
        FrameLayout rootContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (rootContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same root reference fills both the rootView and mainBrowseFragment constructor
        // slots.
        return new ActivityLiveMainBinding(frameLayout, frameLayout, rootContainer);
    }
}
