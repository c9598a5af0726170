/*
 * Binds the catch-up layout's seven named views to typed fields, one of them an included header
 * wrapped in its own binding. The inflate overloads feed bind, which resolves btnTitle through
 * viewHeader in declaration order and stops at the first absent id, throwing with its resource
 * name. The header view is found here and then handed to
 * ViewholderOfCatchupGorinHeaderBinding.bind. That nested binding's own checks therefore run only
 * after every other child has been found.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class FragmentCatchupGorinBinding implements ViewBinding {
    @NonNull
    private final BrowseFrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnTitle;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout lnSection;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final NestedScrollView nestScrollview;

    @NonNull
    public final RelativeLayout rlGridViewPrepare;

    /**
     * Holds a binding rather than a view, so the header's children are reached through viewHeader
     * and not through this class.
     */
    @NonNull
    public final ViewholderOfCatchupGorinHeaderBinding viewHeader;

    private FragmentCatchupGorinBinding(@NonNull BrowseFrameLayout rootView,
            @NonNull AppCompatTextView btnTitle, @NonNull LinearLayout llContent,
            @NonNull LinearLayout lnSection, @NonNull LoadingView loadingView,
            @NonNull NestedScrollView nestScrollview, @NonNull RelativeLayout rlGridViewPrepare,
            @NonNull ViewholderOfCatchupGorinHeaderBinding viewHeader) {
        this.rootView = rootView;
        this.btnTitle = btnTitle;
        this.llContent = llContent;
        this.lnSection = lnSection;
        this.loadingView = loadingView;
        this.nestScrollview = nestScrollview;
        this.rlGridViewPrepare = rlGridViewPrepare;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCatchupGorinBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the caller must place getRoot in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCatchupGorinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself; the parent, when
        // given, only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_catchup_gorin, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCatchupGorinBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in this order, so with both btnTitle and llContent absent, the error
            // names btnTitle.
            id = R.id.btnTitle;
            AppCompatTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
            if (btnTitle == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.lnSection;
            LinearLayout lnSection = ViewBindings.findChildViewById(rootView, id);
            if (lnSection == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.nestScrollview;
            NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestScrollview == null) {
                break missingId;
            }

            id = R.id.rlGridViewPrepare;
            RelativeLayout rlGridViewPrepare = ViewBindings.findChildViewById(rootView, id);
            if (rlGridViewPrepare == null) {
                break missingId;
            }

            id = R.id.viewHeader;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }
            // The nested bind can still throw for a child missing inside the header, after this
            // method has already found all of its own views.
            ViewholderOfCatchupGorinHeaderBinding binding_viewHeader = ViewholderOfCatchupGorinHeaderBinding.bind(viewHeader);

            // Casting fails if the layout root is not a BrowseFrameLayout.
            return new FragmentCatchupGorinBinding((BrowseFrameLayout) rootView, btnTitle, llContent,
                    lnSection, loadingView, nestScrollview, rlGridViewPrepare, binding_viewHeader);
        }
        // Reached only through a break, with id set to the last lookup attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
