/*
 * Binds the views of the fragment_external_transmission_rules layout to typed fields so callers
 * can reach seven child views without their own lookups. Either inflate overload inflates the
 * layout and passes the root to bind, which is also the entry point for a view that is already
 * inflated. bind resolves each required child by id and builds the binding only when all of them
 * exist. It returns a single immutable object whose getRoot hands back the top-level
 * ConstraintLayout.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

/**
 * Each instance pairs one inflated root with its children, and every field is final, so the
 * binding never changes after bind returns it.
 */
public final class FragmentExternalTransmissionRulesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatImageView imgQRcode;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final AppCompatTextView txtDess;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtUrl;

    private FragmentExternalTransmissionRulesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imgQRcode,
            @NonNull LoadingView loadingView, @NonNull LinearLayout titleContainer,
            @NonNull AppCompatTextView txtDess, @NonNull AppCompatTextView txtTitle,
            @NonNull AppCompatTextView txtUrl) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imgQRcode = imgQRcode;
        this.loadingView = loadingView;
        this.titleContainer = titleContainer;
        this.txtDess = txtDess;
        this.txtTitle = txtTitle;
        this.txtUrl = txtUrl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExternalTransmissionRulesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from a container and
        // must be added to the hierarchy by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExternalTransmissionRulesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, even when attaching is requested, so the parent
        // only supplies layout params and attaching happens in a separate step below.
        View root = inflater.inflate(R.layout.fragment_external_transmission_rules, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExternalTransmissionRulesBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block with its id set.
        int id;
        // Lookups run in a fixed order, and the first null stops the search. For example, if
        // imgQRcode is absent, id still holds R.id.imgQRcode when control leaves the block, and
        // none of the later views are looked up.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imgQRcode;
            AppCompatImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
            if (imgQRcode == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.titleContainer;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.txtDess;
            AppCompatTextView txtDess = ViewBindings.findChildViewById(rootView, id);
            if (txtDess == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtUrl;
            AppCompatTextView txtUrl = ViewBindings.findChildViewById(rootView, id);
            if (txtUrl == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires the passed root to be
            // a ConstraintLayout, otherwise a ClassCastException is thrown here instead of the
            // missing-view error.
            return new FragmentExternalTransmissionRulesBinding((ConstraintLayout) rootView,
                    constraintLayout, imgQRcode, loadingView, titleContainer, txtDess, txtTitle,
                    txtUrl);
        }
        // Turns the numeric id into its full resource name, in package:id/entry form, so the
        // exception message names the view that is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
