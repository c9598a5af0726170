/*
 * Gives typed access to a layout holding two buttons (no and yes) and a text view under a
 * ConstraintLayout root. inflate builds the tree from the layout, optionally adds it to a parent,
 * then hands it to bind. bind looks up each child in a fixed order and builds the object only if
 * all three are present; otherwise it throws, naming the first one missing.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ActivityCloseTverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNo;

    @NonNull
    public final AppCompatButton btnYes;

    @NonNull
    public final AppCompatTextView textView7;

    private ActivityCloseTverBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
            @NonNull AppCompatTextView textView7) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCloseTverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloseTverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the call returns its own root, not the parent.
        // addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_close_tver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCloseTverBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this block means a lookup returned null, and id still holds that lookup's
        // id. For example, a missing btn_yes leaves id at R.id.btn_yes for the message below.
        missingId: {
            id = R.id.btn_no;
            AppCompatButton btnNo = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNo != null) {
                id = R.id.btn_yes;
                AppCompatButton btnYes = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (btnYes != null) {
                    id = R.id.textView7;
                    AppCompatTextView textView7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView7 != null) {
                        // The root is cast last, so a root that is not a ConstraintLayout raises
                        // ClassCastException only after all three children are found.
                        return new ActivityCloseTverBinding((ConstraintLayout) rootView, btnNo, btnYes, textView7);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
