/*
 * Binds the fragment_home_tab layout to fifteen typed child-view fields under a FrameLayout root.
 * The inflate overloads inflate the layout and delegate to bind, which looks up every child by id
 * in a fixed order. bind constructs the binding only if all fifteen are found; otherwise it throws
 * a NullPointerException naming the first missing id. Because the fields are final and public,
 * callers read views straight off the returned object, and getRoot supplies the root for the
 * fragment to show.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.FocusViewCustomNew;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

/**
 * The field set is fixed at construction; a layout that lacks any of these ids cannot produce an
 * instance at all.
 */
public final class FragmentHomeTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout ctSort;

    @NonNull
    public final RecyclerView flContainer;

    @NonNull
    public final FocusViewCustomNew focusViewCustom;

    @NonNull
    public final AppCompatTextView layoutDeliveryEndOrder;

    @NonNull
    public final AppCompatTextView layoutNewArrivalOrder;

    @NonNull
    public final LinearLayout llFilterOrder;

    @NonNull
    public final LinearLayout lnHeader;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RelativeLayout rlSort;

    @NonNull
    public final AppCompatTextView tvGenreRankingTitle;

    @NonNull
    public final AppCompatTextView tvNoResult;

    @NonNull
    public final AppCompatTextView tvRightCopy;

    @NonNull
    public final AppCompatTextView tvSpecialTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final VerticalGridView verticalGridView;

    /**
     * The parameter order matches the argument order in bind's final constructor call; reordering
     * one side without the other could silently swap views of the same type, such as the
     * AppCompatTextView fields.
     */
    private FragmentHomeTabBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout ctSort, @NonNull RecyclerView flContainer,
            @NonNull FocusViewCustomNew focusViewCustom,
            @NonNull AppCompatTextView layoutDeliveryEndOrder,
            @NonNull AppCompatTextView layoutNewArrivalOrder, @NonNull LinearLayout llFilterOrder,
            @NonNull LinearLayout lnHeader, @NonNull LoadingView loadingView,
            @NonNull RelativeLayout rlSort, @NonNull AppCompatTextView tvGenreRankingTitle,
            @NonNull AppCompatTextView tvNoResult, @NonNull AppCompatTextView tvRightCopy,
            @NonNull AppCompatTextView tvSpecialTitle, @NonNull AppCompatTextView tvTitle,
            @NonNull VerticalGridView verticalGridView) {
        this.rootView = rootView;
        this.ctSort = ctSort;
        this.flContainer = flContainer;
        this.focusViewCustom = focusViewCustom;
        this.layoutDeliveryEndOrder = layoutDeliveryEndOrder;
        this.layoutNewArrivalOrder = layoutNewArrivalOrder;
        this.llFilterOrder = llFilterOrder;
        this.lnHeader = lnHeader;
        this.loadingView = loadingView;
        this.rlSort = rlSort;
        this.tvGenreRankingTitle = tvGenreRankingTitle;
        this.tvNoResult = tvNoResult;
        this.tvRightCopy = tvRightCopy;
        this.tvSpecialTitle = tvSpecialTitle;
        this.tvTitle = tvTitle;
        this.verticalGridView = verticalGridView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and the root carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater regardless of attachToParent; the parent only shapes the
        // layout params, and any attachment is done by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
        // attachToParent true with a null parent fails at addView, so callers that attach must
        // supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTabBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id set.
        int id;
        // Fifteen lookups run in field order, from ctSort to verticalGridView. The first null
        // breaks out with id set to that view's id. For example, if tvNoResult is missing, the ten
        // earlier views have been found but are discarded, the four later ones are never looked
        // up, and the error reports tvNoResult.
        missingId: {
            id = R.id.ctSort;
            ConstraintLayout ctSort = ViewBindings.findChildViewById(rootView, id);
            if (ctSort == null) {
                break missingId;
            }

            id = R.id.flContainer;
            RecyclerView flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.focusViewCustom;
            FocusViewCustomNew focusViewCustom = ViewBindings.findChildViewById(rootView, id);
            if (focusViewCustom == null) {
                break missingId;
            }

            id = R.id.layoutDeliveryEndOrder;
            AppCompatTextView layoutDeliveryEndOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeliveryEndOrder == null) {
                break missingId;
            }

            id = R.id.layoutNewArrivalOrder;
            AppCompatTextView layoutNewArrivalOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewArrivalOrder == null) {
                break missingId;
            }

            id = R.id.llFilterOrder;
            LinearLayout llFilterOrder = ViewBindings.findChildViewById(rootView, id);
            if (llFilterOrder == null) {
                break missingId;
            }

            id = R.id.lnHeader;
            LinearLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
            if (lnHeader == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rlSort;
            RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
            if (rlSort == null) {
                break missingId;
            }

            id = R.id.tvGenreRankingTitle;
            AppCompatTextView tvGenreRankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGenreRankingTitle == null) {
                break missingId;
            }

            id = R.id.tvNoResult;
            AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missingId;
            }

            id = R.id.tvRightCopy;
            AppCompatTextView tvRightCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvRightCopy == null) {
                break missingId;
            }

            id = R.id.tvSpecialTitle;
            AppCompatTextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.verticalGridView;
            VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
            if (verticalGridView == null) {
                break missingId;
            }

            // Reached only after all fifteen views are non-null; the cast requires the root passed
            // in to be a FrameLayout, so binding a view with a different root type fails here with
            // a ClassCastException.
            return new FragmentHomeTabBinding((FrameLayout) rootView, ctSort, flContainer,
                    focusViewCustom, layoutDeliveryEndOrder, layoutNewArrivalOrder, llFilterOrder,
                    lnHeader, loadingView, rlSort, tvGenreRankingTitle, tvNoResult, tvRightCopy,
                    tvSpecialTitle, tvTitle, verticalGridView);
        }
        // Converts the id left by the failed lookup into its full resource name, so the message
        // points to the exact view missing from the layout rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
