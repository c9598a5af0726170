/*
 * Ties the fragment_series_details layout to typed references: inflate builds the view tree and
 * hands its root to bind, which looks up six required children by id. If one of them is absent,
 * bind throws a NullPointerException naming the first one it could not find. Otherwise it returns
 * an object whose public final fields hold those views, and getRoot returns the root. The child
 * with id viewSeriesDetail is wrapped in its own ViewholderOfSeriesDetailBinding instead of being
 * stored as a raw View.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class FragmentSeriesDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ctContent;

    @NonNull
    public final FrameLayout frContent;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RelativeLayout rlDescription;

    @NonNull
    public final AppCompatTextView tvDescriptionFull;

    // Holds a nested binding built from the child with id viewSeriesDetail, so callers reach that
    // child's views through this field rather than through a View.
    @NonNull
    public final ViewholderOfSeriesDetailBinding viewSeriesDetail;

    private FragmentSeriesDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctContent,
            @NonNull FrameLayout frContent,
            @NonNull LoadingView loadingView,
            @NonNull RelativeLayout rlDescription,
            @NonNull AppCompatTextView tvDescriptionFull,
            @NonNull ViewholderOfSeriesDetailBinding viewSeriesDetail
    ) {
        this.rootView = rootView;
        this.ctContent = ctContent;
        this.frContent = frContent;
        this.loadingView = loadingView;
        this.rlDescription = rlDescription;
        this.tvDescriptionFull = tvDescriptionFull;
        this.viewSeriesDetail = viewSeriesDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSeriesDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent while attaching false lets the inflater build layout params from the
        // parent without adding the view to it.
        View root = inflater.inflate(R.layout.fragment_series_details, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSeriesDetailsBinding bind(@NonNull View rootView) {
        @SuppressWarnings("IdentifierName")
        int id;
        // Each lookup stores its id first, so when a break leaves this block, id still names the
        // view that was missing. For example, if ctContent is found but fr_content is not, the
        // second check breaks with id equal to R.id.fr_content, and no later lookup runs.
        missingId: {
            id = R.id.ctContent;
            ConstraintLayout ctContent = ViewBindings.findChildViewById(rootView, id);
            if (ctContent == null) {
                break missingId;
            }

            id = R.id.fr_content;
            FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
            if (frContent == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rlDescription;
            RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
            if (rlDescription == null) {
                break missingId;
            }

            id = R.id.tvDescriptionFull;
            AppCompatTextView tvDescriptionFull = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionFull == null) {
                break missingId;
            }

            id = R.id.viewSeriesDetail;
            // Fetched as a plain View because the typed wrapping is done by the nested binding's
            // own bind on the next line, before this object is built.
            View viewSeriesDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewSeriesDetail == null) {
                break missingId;
            }
            ViewholderOfSeriesDetailBinding binding_viewSeriesDetail = ViewholderOfSeriesDetailBinding.bind(viewSeriesDetail);

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentSeriesDetailsBinding((ConstraintLayout) rootView, ctContent, frContent, loadingView, rlDescription, tvDescriptionFull, binding_viewSeriesDetail);
        }
        // getResourceName returns the full package:type/entry name of the stored id, so the
        // message reads "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
