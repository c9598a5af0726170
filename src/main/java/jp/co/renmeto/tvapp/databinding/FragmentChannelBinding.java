/*
 * Binds the channel layout's station container and no-result text to typed fields under a
 * ConstraintLayout root. The inflate overloads feed bind, which looks up flStation and then
 * tvNoResult, and throws naming whichever is missing first.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flStation;

    @NonNull
    public final AppCompatTextView tvNoResult;

    private FragmentChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flStation, @NonNull AppCompatTextView tvNoResult) {
        this.rootView = rootView;
        this.flStation = flStation;
        this.tvNoResult = tvNoResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attach false returns the layout root, which bind then needs as its search
        // root.
        View root = inflater.inflate(R.layout.fragment_channel, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChannelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.flStation;
            FrameLayout flStation = ViewBindings.findChildViewById(rootView, id);
            if (flStation == null) {
                break missingId;
            }

            // Reached only when flStation was found, so a failure here names tvNoResult.
            id = R.id.tvNoResult;
            AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new FragmentChannelBinding((ConstraintLayout) rootView, flStation, tvNoResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
