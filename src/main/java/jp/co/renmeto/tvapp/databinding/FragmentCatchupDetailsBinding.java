/*
 * Binds the catch-up details layout to typed fields so callers reach its views without repeated
 * lookups. Both inflate overloads end in bind, which finds the four required children in a fixed
 * order. It builds the instance only when all of them exist, and otherwise throws naming the first
 * missing id. All fields are final, so a binding keeps the views of the tree it was created from.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class FragmentCatchupDetailsBinding implements ViewBinding {
    @NonNull
    private final BrowseFrameLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RelativeLayout rlDescription;

    @NonNull
    public final AppCompatTextView tvMovieDescriptionFull;

    @NonNull
    public final VerticalGridView verticalGridView;

    private FragmentCatchupDetailsBinding(@NonNull BrowseFrameLayout rootView,
            @NonNull LoadingView loadingView, @NonNull RelativeLayout rlDescription,
            @NonNull AppCompatTextView tvMovieDescriptionFull,
            @NonNull VerticalGridView verticalGridView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rlDescription = rlDescription;
        this.tvMovieDescriptionFull = tvMovieDescriptionFull;
        this.verticalGridView = verticalGridView;
    }

    @Override
    @NonNull
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCatchupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored, and the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCatchupDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the LayoutParams type for the root's layout attributes. Attach
        // is always false here, so inflate returns the layout root itself, and attaching happens
        // below.
        View root = inflater.inflate(R.layout.fragment_catchup_details, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here, so attaching needs a real
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCatchupDetailsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // findChildViewById searches the root's children, not the root itself, so each id must
            // sit below the root. For example, a missing rlDescription stops the checks before
            // tvMovieDescriptionFull is looked up.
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

            id = R.id.tvMovieDescriptionFull;
            AppCompatTextView tvMovieDescriptionFull = ViewBindings.findChildViewById(rootView, id);
            if (tvMovieDescriptionFull == null) {
                break missingId;
            }

            id = R.id.verticalGridView;
            VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
            if (verticalGridView == null) {
                break missingId;
            }

            // The cast expects the layout root to be a BrowseFrameLayout; any other root type
            // throws ClassCastException here.
            return new FragmentCatchupDetailsBinding((BrowseFrameLayout) rootView, loadingView,
                    rlDescription, tvMovieDescriptionFull, verticalGridView);
        }
        // id still holds the lookup that failed, so the message names it; getResourceName throws
        // its own exception if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
