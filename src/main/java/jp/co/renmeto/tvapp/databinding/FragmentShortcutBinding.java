/*
 * Binds the fragment_shortcut layout, which needs one child, a RecyclerView with id shortcutView.
 * inflate creates the tree, and bind wraps its LinearLayout root and that list or throws.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class FragmentShortcutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView shortcutView;

    private FragmentShortcutBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView shortcutView
    ) {
        this.rootView = rootView;
        this.shortcutView = shortcutView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShortcutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params; attaching happens below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShortcutBinding bind(@NonNull View rootView) {
        // With a single required view the check is inline: a missing shortcutView throws
        // NullPointerException whose message ends with the id's full resource name.
        int id = R.id.shortcutView;
        RecyclerView shortcutView = ViewBindings.findChildViewById(rootView, id);
        if (shortcutView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casts the root to LinearLayout, so any other root type throws ClassCastException.
        return new FragmentShortcutBinding((LinearLayout) rootView, shortcutView);
    }
}
