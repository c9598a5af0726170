/*
 * Binds the mylist filter bar layout: four tab buttons, a RadioButton, an order text view, a
 * dropdown ImageView and two LinearLayout rows. inflate creates the layout and passes the root to
 * bind. bind resolves nine children by id in a fixed order and stops at the first missing one with
 * a NullPointerException naming it. The tenth field, lnFilter, is not looked up; it is the root
 * itself. MylistHeaderLayout2Binding also calls bind on a child of its own layout, so this class
 * binds embedded views as well as ones it inflates.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class MylistFilterLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAllTab;

    @NonNull
    public final AppCompatButton btnSeriesTab;

    @NonNull
    public final AppCompatButton btnSpecialTab;

    @NonNull
    public final AppCompatButton btnTalentTab;

    @NonNull
    public final RadioButton filterHideWatched;

    @NonNull
    public final AppCompatTextView filterOrder;

    @NonNull
    public final ImageView icDropdownWhite;

    @NonNull
    public final LinearLayout llFilterHideWatched;

    @NonNull
    public final LinearLayout llFilterOrder;

    /**
     * Not a child but the root; bind assigns the cast root here, so this field and getRoot()
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lnFilter;

    private MylistFilterLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnAllTab, @NonNull AppCompatButton btnSeriesTab,
            @NonNull AppCompatButton btnSpecialTab, @NonNull AppCompatButton btnTalentTab,
            @NonNull RadioButton filterHideWatched, @NonNull AppCompatTextView filterOrder,
            @NonNull ImageView icDropdownWhite, @NonNull LinearLayout llFilterHideWatched,
            @NonNull LinearLayout llFilterOrder, @NonNull ConstraintLayout lnFilter) {
        this.rootView = rootView;
        this.btnAllTab = btnAllTab;
        this.btnSeriesTab = btnSeriesTab;
        this.btnSpecialTab = btnSpecialTab;
        this.btnTalentTab = btnTalentTab;
        this.filterHideWatched = filterHideWatched;
        this.filterOrder = filterOrder;
        this.icDropdownWhite = icDropdownWhite;
        this.llFilterHideWatched = llFilterHideWatched;
        this.llFilterOrder = llFilterOrder;
        this.lnFilter = lnFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MylistFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MylistFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from the parent when one is given; inflation never attaches
        // it, and addView below runs only when asked.
        View root = inflater.inflate(R.layout.mylist_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MylistFilterLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            // The lookup order is fixed: the four tabs, then filterHideWatched, filterOrder,
            // ic_dropdown_white, llFilterHideWatched and llFilterOrder. Only the first missing
            // view is reported, even if several are absent.
            id = R.id.btnAllTab;
            AppCompatButton btnAllTab = ViewBindings.findChildViewById(rootView, id);
            if (btnAllTab == null) {
                break missingId;
            }

            id = R.id.btnSeriesTab;
            AppCompatButton btnSeriesTab = ViewBindings.findChildViewById(rootView, id);
            if (btnSeriesTab == null) {
                break missingId;
            }

            id = R.id.btnSpecialTab;
            AppCompatButton btnSpecialTab = ViewBindings.findChildViewById(rootView, id);
            if (btnSpecialTab == null) {
                break missingId;
            }

            id = R.id.btnTalentTab;
            AppCompatButton btnTalentTab = ViewBindings.findChildViewById(rootView, id);
            if (btnTalentTab == null) {
                break missingId;
            }

            id = R.id.filterHideWatched;
            RadioButton filterHideWatched = ViewBindings.findChildViewById(rootView, id);
            if (filterHideWatched == null) {
                break missingId;
            }

            id = R.id.filterOrder;
            // The declared type of the variable fixes the generic result of findChildViewById, so
            // a view with this id of another class fails with ClassCastException here rather than
            // with the missing-view error.
            AppCompatTextView filterOrder = ViewBindings.findChildViewById(rootView, id);
            if (filterOrder == null) {
                break missingId;
            }

            // Example: if every view up to filterOrder is found but ic_dropdown_white is not, id
            // is R.id.ic_dropdown_white at the break, and the two LinearLayout lookups are
            // skipped.
            id = R.id.ic_dropdown_white;
            ImageView icDropdownWhite = ViewBindings.findChildViewById(rootView, id);
            if (icDropdownWhite == null) {
                break missingId;
            }

            id = R.id.llFilterHideWatched;
            LinearLayout llFilterHideWatched = ViewBindings.findChildViewById(rootView, id);
            if (llFilterHideWatched == null) {
                break missingId;
            }

            id = R.id.llFilterOrder;
            LinearLayout llFilterOrder = ViewBindings.findChildViewById(rootView, id);
            if (llFilterOrder == null) {
                break missingId;
            }

            // This cast and the one in the constructor call below act on the same object, so both
            // fail together if the root is another type.
            ConstraintLayout lnFilter = (ConstraintLayout) rootView;

            return new MylistFilterLayoutBinding((ConstraintLayout) rootView, btnAllTab,
                    btnSeriesTab, btnSpecialTab, btnTalentTab, filterHideWatched, filterOrder,
                    icDropdownWhite, llFilterHideWatched, llFilterOrder, lnFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full resource name, for example one ending
        // in id/ic_dropdown_white.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
