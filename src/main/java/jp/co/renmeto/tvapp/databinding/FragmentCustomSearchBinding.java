/*
 * Binds the custom search layout's search box and its four FrameLayout containers, with the
 * ConstraintLayout root doubling as the ctCustomSearch field. bind casts the root first, then
 * finds the five children in declaration order. It throws with the resource name of the first
 * missing id. Because the root fills both rootView and ctCustomSearch, either reference reaches
 * the same view.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentCustomSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, so a change made through either field is seen through both.
     */
    @NonNull
    public final ConstraintLayout ctCustomSearch;

    @NonNull
    public final AppCompatEditText edtSearchBox;

    @NonNull
    public final FrameLayout frContentResultChannel;

    @NonNull
    public final FrameLayout frContentResultSearch;

    @NonNull
    public final FrameLayout frContentSearch;

    @NonNull
    public final FrameLayout frKeyboard;

    private FragmentCustomSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctCustomSearch, @NonNull AppCompatEditText edtSearchBox,
            @NonNull FrameLayout frContentResultChannel,
            @NonNull FrameLayout frContentResultSearch, @NonNull FrameLayout frContentSearch,
            @NonNull FrameLayout frKeyboard) {
        this.rootView = rootView;
        this.ctCustomSearch = ctCustomSearch;
        this.edtSearchBox = edtSearchBox;
        this.frContentResultChannel = frContentResultChannel;
        this.frContentResultSearch = frContentResultSearch;
        this.frContentSearch = frContentSearch;
        this.frKeyboard = frKeyboard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root, which bind must be able to cast to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_custom_search, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomSearchBinding bind(@NonNull View rootView) {
        // The root view itself is the ctCustomSearch layout.
        ConstraintLayout ctCustomSearch = (ConstraintLayout) rootView;

        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // ctCustomSearch skips the lookups because findChildViewById searches only beneath the
            // root and so can never return the root.
            id = R.id.edt_search_box;
            AppCompatEditText edtSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchBox == null) {
                break missingId;
            }

            // Resource ids here are snake_case and map to camelCase fields, for example
            // fr_content_result_channel to frContentResultChannel.
            id = R.id.fr_content_result_channel;
            FrameLayout frContentResultChannel = ViewBindings.findChildViewById(rootView, id);
            if (frContentResultChannel == null) {
                break missingId;
            }

            id = R.id.fr_content_result_search;
            FrameLayout frContentResultSearch = ViewBindings.findChildViewById(rootView, id);
            if (frContentResultSearch == null) {
                break missingId;
            }

            id = R.id.fr_content_search;
            FrameLayout frContentSearch = ViewBindings.findChildViewById(rootView, id);
            if (frContentSearch == null) {
                break missingId;
            }

            // This is the last check; passing it means all five children were found.
            id = R.id.fr_keyboard;
            FrameLayout frKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (frKeyboard == null) {
                break missingId;
            }

            // The same cast root is passed as both rootView and ctCustomSearch, giving two fields
            // for one view.
            return new FragmentCustomSearchBinding(ctCustomSearch, ctCustomSearch, edtSearchBox,
                    frContentResultChannel, frContentResultSearch, frContentSearch, frKeyboard);
        }
        // A root of the wrong type never gets here, because the cast before the lookups throws
        // ClassCastException first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
