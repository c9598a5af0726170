/*
 * Binds the common videos layout to typed fields: a FrameLayout root holding views of types
 * FocusViewCustom, LoadingView, AppCompatTextView and VerticalGridView. Both inflate overloads end
 * in bind. bind resolves the four children in declaration order and builds the binding only if
 * every one exists. Otherwise the thrown exception reports the first absent id by resource name.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.FocusViewCustom;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class FragmentCommonVideosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The matching layout element must be a FocusViewCustom, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final FocusViewCustom focusViewCustom;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatTextView tvNoResult;

    @NonNull
    public final VerticalGridView verticalGridView;

    private FragmentCommonVideosBinding(@NonNull FrameLayout rootView,
            @NonNull FocusViewCustom focusViewCustom, @NonNull LoadingView loadingView,
            @NonNull AppCompatTextView tvNoResult, @NonNull VerticalGridView verticalGridView) {
        this.rootView = rootView;
        this.focusViewCustom = focusViewCustom;
        this.loadingView = loadingView;
        this.tvNoResult = tvNoResult;
        this.verticalGridView = verticalGridView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; add getRoot to a container before showing it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here, so the root is returned and can be passed straight to bind.
        View root = inflater.inflate(R.layout.fragment_common_videos, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonVideosBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // findChildViewById searches only beneath the root, so a view with this id on the root
            // itself would not count.
            id = R.id.focusViewCustom;
            FocusViewCustom focusViewCustom = ViewBindings.findChildViewById(rootView, id);
            if (focusViewCustom == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tvNoResult;
            AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missingId;
            }

            id = R.id.verticalGridView;
            VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
            if (verticalGridView == null) {
                break missingId;
            }

            // The FrameLayout cast must match the layout's root type; a different root throws.
            return new FragmentCommonVideosBinding((FrameLayout) rootView, focusViewCustom,
                    loadingView, tvNoResult, verticalGridView);
        }
        // id holds the lookup that failed, for example tvNoResult when the first two were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
