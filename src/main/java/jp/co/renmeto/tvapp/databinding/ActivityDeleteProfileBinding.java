/*
 * Collects the views of the delete-profile layout, a BrowseFrameLayout holding cancel and delete
 * buttons, an image, a LoadingView, two text views and a plain view, into typed final fields.
 * Callers inflate the layout or pass an existing tree to bind. bind checks the seven children one
 * at a time in declaration order and either returns a fully populated instance or throws for the
 * first child it cannot find. Nothing is shared or mutated after construction.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class ActivityDeleteProfileBinding implements ViewBinding {
    @NonNull
    private final BrowseFrameLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnDelete;

    @NonNull
    public final ImageView imageView3;

    /**
     * LoadingView is an app-specific view class; the cast in bind requires the layout to use
     * exactly that class, or a subclass, for this id.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView5;

    /**
     * Typed as a plain View, so bind applies no cast and accepts any view class the layout puts
     * under this id.
     */
    @NonNull
    public final View view2;

    private ActivityDeleteProfileBinding(@NonNull BrowseFrameLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDelete,
            @NonNull ImageView imageView3, @NonNull LoadingView loadingView,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView5,
            @NonNull View view2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.imageView3 = imageView3;
        this.loadingView = loadingView;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent. The manual
        // addView afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_delete_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check only proceeds when the previous child exists. On the first null,
        // control jumps past the block with id still set to that child's id, so the exception
        // names it. For example, if loadingView is absent, id is R.id.loadingView and the later
        // children are never looked up.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.btn_delete;
                AppCompatButton btnDelete = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (btnDelete != null) {
                    id = R.id.imageView3;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView3 != null) {
                        id = R.id.loadingView;
                        // A view with this id that is not a LoadingView raises ClassCastException
                        // here rather than the missing-view exception.
                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                        if (loadingView != null) {
                            id = R.id.textView3;
                            AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = R.id.textView5;
                                AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView5 != null) {
                                    id = R.id.view2;
                                    View view2 = ViewBindings.findChildViewById(rootView, id);
                                    if (view2 != null) {
                                        // The root cast happens only once all seven children are
                                        // confirmed. A root of another class fails here with
                                        // ClassCastException.
                                        return new ActivityDeleteProfileBinding((BrowseFrameLayout) rootView, btnCancel, btnDelete, imageView3, loadingView, textView3, textView5, view2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from the block above, so id is always the id of a lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
