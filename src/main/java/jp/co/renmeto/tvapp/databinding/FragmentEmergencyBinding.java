/*
 * Binds the emergency layout to typed fields: its BrowseFrameLayout root, also exposed as
 * emergencyFramelayoutParent, and two LinearLayout children. bind casts the root and looks up
 * emergencyImg, then emergencyLayout. It either builds the binding or throws with the first
 * missing id's resource name.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentEmergencyBinding implements ViewBinding {
    @NonNull
    private final BrowseFrameLayout rootView;

    /**
     * Same instance as rootView; this field gives public access to the root under this name.
     */
    @NonNull
    public final BrowseFrameLayout emergencyFramelayoutParent;

    @NonNull
    public final LinearLayout emergencyImg;

    @NonNull
    public final LinearLayout emergencyLayout;

    private FragmentEmergencyBinding(@NonNull BrowseFrameLayout rootView,
            @NonNull BrowseFrameLayout emergencyFramelayoutParent,
            @NonNull LinearLayout emergencyImg, @NonNull LinearLayout emergencyLayout) {
        this.rootView = rootView;
        this.emergencyFramelayoutParent = emergencyFramelayoutParent;
        this.emergencyImg = emergencyImg;
        this.emergencyLayout = emergencyLayout;
    }

    @Override
    @NonNull
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the layout root as the return value.
        View root = inflater.inflate(R.layout.fragment_emergency, parent, false);
        if (attachToParent) {
            // A null parent throws here when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmergencyBinding bind(@NonNull View rootView) {
        // The root view itself is the emergencyFramelayoutParent layout.
        BrowseFrameLayout emergencyFramelayoutParent = (BrowseFrameLayout) rootView;

        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Only the two children are looked up, because findChildViewById would never return
            // the root.
            id = R.id.emergency_img;
            LinearLayout emergencyImg = ViewBindings.findChildViewById(rootView, id);
            if (emergencyImg == null) {
                break missingId;
            }

            id = R.id.emergency_layout;
            LinearLayout emergencyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emergencyLayout == null) {
                break missingId;
            }

            // rootView is cast a second time, so the first two arguments are the same
            // BrowseFrameLayout.
            return new FragmentEmergencyBinding((BrowseFrameLayout) rootView,
                    emergencyFramelayoutParent, emergencyImg, emergencyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
