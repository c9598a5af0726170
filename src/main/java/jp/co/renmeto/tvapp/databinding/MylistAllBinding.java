/*
 * Binds the mylist_all layout, whose root FrameLayout is itself the container exposed as
 * flContainer. No children are looked up, so bind only checks for null and casts.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

public final class MylistAllBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind assigns the cast root to both, so getRoot() and flContainer
     * are interchangeable.
     */
    @NonNull
    public final FrameLayout flContainer;

    private MylistAllBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MylistAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MylistAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mylist_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MylistAllBinding bind(@NonNull View rootView) {
        // Annotations are not enforced at run time, so a null root is rejected here with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is made; the root itself serves as the container, and a root that is not a
        // FrameLayout fails with ClassCastException.
        FrameLayout flContainer = (FrameLayout) rootView;

        return new MylistAllBinding((FrameLayout) rootView, flContainer);
    }
}
