/*
 * Wraps the views of the categories layout in one object so callers reach each required child
 * through a typed final field instead of repeated lookups. Both inflate overloads end in bind,
 * which checks every required child before the private constructor runs, so a built instance never
 * holds a null field. The root is a BrowseFrameLayout, and the header child is itself wrapped in a
 * nested LayoutCommonHeaderBinding. The fields never change after construction.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ActivityCategoriesBinding implements ViewBinding {
    @NonNull
    private final BrowseFrameLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatButton btnPrivacy;

    @NonNull
    public final LayoutCommonHeaderBinding header1;

    @NonNull
    public final RecyclerView rcCategories;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final AppCompatTextView textView;

    private ActivityCategoriesBinding(@NonNull BrowseFrameLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPrivacy,
            @NonNull LayoutCommonHeaderBinding header1, @NonNull RecyclerView rcCategories,
            @NonNull RelativeLayout rlBottom, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrivacy = btnPrivacy;
        this.header1 = header1;
        this.rcCategories = rcCategories;
        this.rlBottom = rlBottom;
        this.textView = textView;
    }

    @Override
    @NonNull
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns this layout's root rather than the
        // parent; attaching is then done by hand with addView. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoriesBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. When any check fails, control leaves the block with
        // id naming the missing view; for example, if btnNext is found but btnPrivacy is not, the
        // exception below names btnPrivacy.
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNext != null) {
                id = R.id.btnPrivacy;
                AppCompatButton btnPrivacy = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (btnPrivacy != null) {
                    id = R.id.header1;
                    View header1 = ViewBindings.findChildViewById(rootView, id);
                    if (header1 != null) {
                        // The header is bound as a nested binding before the remaining lookups
                        // run.
                        LayoutCommonHeaderBinding binding_header1 = LayoutCommonHeaderBinding.bind(header1);
                        id = R.id.rc_categories;
                        RecyclerView rcCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (rcCategories != null) {
                            id = R.id.rlBottom;
                            RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rlBottom != null) {
                                id = R.id.textView;
                                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    // The root is cast only after all six children are found; a
                                    // root that is not a BrowseFrameLayout raises
                                    // ClassCastException here.
                                    return new ActivityCategoriesBinding((BrowseFrameLayout) rootView, btnNext, btnPrivacy, binding_header1, rcCategories, rlBottom, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // exact id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
