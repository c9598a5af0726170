/*
 * Binds the fragment_setting_privacy layout, whose views come in four groups named Advertising,
 * Content, Data and ResearchPartners. Each group has a RelativeLayout, a SwitchCompat and an
 * AppCompatTextView, and there is one plain View named vLine. inflate creates the tree and passes
 * its root to bind, which requires all thirteen children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. On success every view is in a public final
 * field, and getRoot returns the LinearLayout root.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class FragmentSettingPrivacyBinding implements ViewBinding {
    // Root of the inflated tree. It is kept private and exposed only through getRoot, and it is
    // typed as LinearLayout because bind casts the root to that type.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlAdvertising;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RelativeLayout rlData;

    @NonNull
    public final RelativeLayout rlResearchPartners;

    @NonNull
    public final SwitchCompat swAdvertising;

    @NonNull
    public final SwitchCompat swContent;

    @NonNull
    public final SwitchCompat swData;

    @NonNull
    public final SwitchCompat swResearchPartners;

    @NonNull
    public final AppCompatTextView tvAdvertising;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvData;

    @NonNull
    public final AppCompatTextView tvResearchPartners;

    // Typed as plain View, so callers get only View methods on it without a cast.
    @NonNull
    public final View vLine;

    private FragmentSettingPrivacyBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlAdvertising,
            @NonNull RelativeLayout rlContent,
            @NonNull RelativeLayout rlData,
            @NonNull RelativeLayout rlResearchPartners,
            @NonNull SwitchCompat swAdvertising,
            @NonNull SwitchCompat swContent,
            @NonNull SwitchCompat swData,
            @NonNull SwitchCompat swResearchPartners,
            @NonNull AppCompatTextView tvAdvertising,
            @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvData,
            @NonNull AppCompatTextView tvResearchPartners,
            @NonNull View vLine
    ) {
        this.rootView = rootView;
        this.rlAdvertising = rlAdvertising;
        this.rlContent = rlContent;
        this.rlData = rlData;
        this.rlResearchPartners = rlResearchPartners;
        this.swAdvertising = swAdvertising;
        this.swContent = swContent;
        this.swData = swData;
        this.swResearchPartners = swResearchPartners;
        this.tvAdvertising = tvAdvertising;
        this.tvContent = tvContent;
        this.tvData = tvData;
        this.tvResearchPartners = tvResearchPartners;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingPrivacyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used only to create layout params. The view is added below when attachToParent
        // is true, which then needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_setting_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingPrivacyBinding bind(@NonNull View rootView) {
        @SuppressWarnings("IdentifierName")
        int id;
        // Lookups run in the order of the fields: the four layouts, then the switches, then the
        // text views, then vLine. Each stores its id first, so a break leaves id at the first
        // missing view. For example, if swData is absent, the four layouts and two switches were
        // found, the break happens at the seventh lookup, and the text views are never searched.
        missingId: {
            id = R.id.rlAdvertising;
            RelativeLayout rlAdvertising = ViewBindings.findChildViewById(rootView, id);
            if (rlAdvertising == null) {
                break missingId;
            }

            id = R.id.rlContent;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rlData;
            RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
            if (rlData == null) {
                break missingId;
            }

            id = R.id.rlResearchPartners;
            RelativeLayout rlResearchPartners = ViewBindings.findChildViewById(rootView, id);
            if (rlResearchPartners == null) {
                break missingId;
            }

            id = R.id.swAdvertising;
            SwitchCompat swAdvertising = ViewBindings.findChildViewById(rootView, id);
            if (swAdvertising == null) {
                break missingId;
            }

            id = R.id.swContent;
            SwitchCompat swContent = ViewBindings.findChildViewById(rootView, id);
            if (swContent == null) {
                break missingId;
            }

            id = R.id.swData;
            SwitchCompat swData = ViewBindings.findChildViewById(rootView, id);
            if (swData == null) {
                break missingId;
            }

            id = R.id.swResearchPartners;
            SwitchCompat swResearchPartners = ViewBindings.findChildViewById(rootView, id);
            if (swResearchPartners == null) {
                break missingId;
            }

            id = R.id.tvAdvertising;
            AppCompatTextView tvAdvertising = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvertising == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvData;
            AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvResearchPartners;
            AppCompatTextView tvResearchPartners = ViewBindings.findChildViewById(rootView, id);
            if (tvResearchPartners == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // All thirteen lookups succeeded to reach this line; the cast requires the root to be
            // a LinearLayout and throws ClassCastException otherwise.
            return new FragmentSettingPrivacyBinding((LinearLayout) rootView, rlAdvertising, rlContent, rlData, rlResearchPartners, swAdvertising, swContent, swData, swResearchPartners, tvAdvertising, tvContent, tvData, tvResearchPartners, vLine);
        }
        // Runs only after a break; the stored id's package:type/entry resource name completes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
