/*
 * Binds one emergency item layout to typed fields: a RelativeLayout root with two
 * AppCompatTextView children and a nested RelativeLayout. The inflate overloads feed bind. bind
 * finds emergencyContent, emergencyHref and rlEmergencyItem in that order and throws naming the
 * first missing one.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentEmergencyItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView emergencyContent;

    @NonNull
    public final AppCompatTextView emergencyHref;

    /**
     * Unlike the root-backed fields in the search and emergency bindings, this one is found by
     * lookup. It must therefore be a descendant of the root and is a different view from rootView.
     */
    @NonNull
    public final RelativeLayout rlEmergencyItem;

    private FragmentEmergencyItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView emergencyContent, @NonNull AppCompatTextView emergencyHref,
            @NonNull RelativeLayout rlEmergencyItem) {
        this.rootView = rootView;
        this.emergencyContent = emergencyContent;
        this.emergencyHref = emergencyHref;
        this.rlEmergencyItem = rlEmergencyItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmergencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmergencyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the item root take its layout params even though attach stays
        // false.
        View root = inflater.inflate(R.layout.fragment_emergency_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmergencyItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.emergency_content;
            AppCompatTextView emergencyContent = ViewBindings.findChildViewById(rootView, id);
            if (emergencyContent == null) {
                break missingId;
            }

            id = R.id.emergency_href;
            AppCompatTextView emergencyHref = ViewBindings.findChildViewById(rootView, id);
            if (emergencyHref == null) {
                break missingId;
            }

            // Found by the same child search, so a root that carries this id would not satisfy it.
            id = R.id.rl_emergency_item;
            RelativeLayout rlEmergencyItem = ViewBindings.findChildViewById(rootView, id);
            if (rlEmergencyItem == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the layout.
            return new FragmentEmergencyItemBinding((RelativeLayout) rootView, emergencyContent,
                    emergencyHref, rlEmergencyItem);
        }
        // For example, with only emergency_href absent, the message names emergency_href.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
