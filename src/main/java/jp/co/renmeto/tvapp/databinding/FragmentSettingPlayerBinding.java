/*
 * Binds the fragment_setting_player layout: inflate creates the view tree and passes its root to
 * bind, which requires a switch and two text views by id. If one is absent, bind throws a
 * NullPointerException naming the first one missing. On success the three views sit in public
 * final fields, and getRoot returns the ConstraintLayout root.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class FragmentSettingPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat swSettingPlayer;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitle2;

    private FragmentSettingPlayerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat swSettingPlayer,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitle2
    ) {
        this.rootView = rootView;
        this.swSettingPlayer = swSettingPlayer;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here; attaching is done explicitly below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_setting_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingPlayerBinding bind(@NonNull View rootView) {
        @SuppressWarnings("IdentifierName")
        int id;
        // id is reassigned before every lookup, so after a break it holds the first missing id. If
        // tvTitle is absent, tvTitle2 is never looked up and the message names tvTitle.
        missingId: {
            id = R.id.swSettingPlayer;
            SwitchCompat swSettingPlayer = ViewBindings.findChildViewById(rootView, id);
            if (swSettingPlayer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; rootView must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new FragmentSettingPlayerBinding((ConstraintLayout) rootView, swSettingPlayer, tvTitle, tvTitle2);
        }
        // Runs only after a break and turns the stored id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
