/*
 * Binds the fragment_tver_account_manager layout: inflate creates the tree and passes its root to
 * bind. bind requires an ImageView with id qrCode and three AppCompatTextViews, textView19,
 * textView20 and tvUrlAccount, then stores them in public final fields. If any is absent, bind
 * throws a NullPointerException naming the first missing id, and getRoot returns the
 * ConstraintLayout root.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class FragmentTverAccountManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    // Only stored here; nothing in this class sets its image.
    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final AppCompatTextView textView19;

    @NonNull
    public final AppCompatTextView textView20;

    @NonNull
    public final AppCompatTextView tvUrlAccount;

    private FragmentTverAccountManagerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView qrCode,
            @NonNull AppCompatTextView textView19,
            @NonNull AppCompatTextView textView20,
            @NonNull AppCompatTextView tvUrlAccount
    ) {
        this.rootView = rootView;
        this.qrCode = qrCode;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.tvUrlAccount = tvUrlAccount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTverAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTverAccountManagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tver_account_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTverAccountManagerBinding bind(@NonNull View rootView) {
        @SuppressWarnings("IdentifierName")
        int id;
        // Lookups run in field order and each stores its id first, so a break leaves id at the
        // first missing view. With textView20 absent, qrCode and textView19 are found, the third
        // check breaks, and tvUrlAccount is never searched.
        missingId: {
            id = R.id.qrCode;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.textView19;
            AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.textView20;
            AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.tvUrlAccount;
            AppCompatTextView tvUrlAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvUrlAccount == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new FragmentTverAccountManagerBinding((ConstraintLayout) rootView, qrCode, textView19, textView20, tvUrlAccount);
        }
        // Only reached through a break; the stored id's full package:type/entry name completes the
        // message, for example the qrCode id's name when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
