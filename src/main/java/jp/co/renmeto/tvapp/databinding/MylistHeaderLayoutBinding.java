/*
 * Binds the mylist header layout and its three AppCompatButton children, btnEditMylist, btnMyList
 * and btnWatchLate. bind looks them up in that order and leaves at the first missing one with a
 * NullPointerException naming its id. The fourth field, lnHeader, is the root itself rather than a
 * looked-up child.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class MylistHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnEditMylist;

    @NonNull
    public final AppCompatButton btnMyList;

    @NonNull
    public final AppCompatButton btnWatchLate;

    /**
     * Same object as rootView; bind assigns the cast root to both, so changes made through either
     * reference act on one view.
     */
    @NonNull
    public final ConstraintLayout lnHeader;

    private MylistHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnEditMylist, @NonNull AppCompatButton btnMyList,
            @NonNull AppCompatButton btnWatchLate, @NonNull ConstraintLayout lnHeader) {
        this.rootView = rootView;
        this.btnEditMylist = btnEditMylist;
        this.btnMyList = btnMyList;
        this.btnWatchLate = btnWatchLate;
        this.lnHeader = lnHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MylistHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MylistHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView then attaches the root when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.mylist_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MylistHeaderLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.btnEditMylist;
            AppCompatButton btnEditMylist = ViewBindings.findChildViewById(rootView, id);
            if (btnEditMylist == null) {
                break missingId;
            }

            id = R.id.btnMyList;
            AppCompatButton btnMyList = ViewBindings.findChildViewById(rootView, id);
            if (btnMyList == null) {
                break missingId;
            }

            // Example: with btnEditMylist and btnMyList found, a layout without btnWatchLate exits
            // here, id holds R.id.btnWatchLate, and lnHeader is never assigned.
            id = R.id.btnWatchLate;
            AppCompatButton btnWatchLate = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchLate == null) {
                break missingId;
            }

            // The root needs no lookup, so it can never cause the missing-view exception; a root
            // of another type fails with ClassCastException instead.
            ConstraintLayout lnHeader = (ConstraintLayout) rootView;

            return new MylistHeaderLayoutBinding((ConstraintLayout) rootView, btnEditMylist,
                    btnMyList, btnWatchLate, lnHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
