/*
 * Gives typed, non-null access to the child views of the video_card_view_live layout. Either
 * inflate overload inflates that layout and hands the root to bind, which can also be called
 * directly on a root inflated elsewhere. bind resolves the 14 children by id in field order and
 * returns a binding only when all exist. The first absent id is turned into its resource name and
 * thrown in a NullPointerException. Unlike the other two card bindings here, it has a
 * tvDeviceLimit text view and no imgMultipleCatchup or rlTitle.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.renmeto.tvapp.R;

public final class VideoCardViewLiveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each child field comes from a bind lookup already checked against null, so none is null once
     * the object exists.
     */
    @NonNull
    public final AppCompatButton btnList;

    @NonNull
    public final RoundedImageView imgOverlay;

    @NonNull
    public final RoundedImageView imgPreview;

    @NonNull
    public final ProgressBar progressMovie;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final RelativeLayout rlItemChild;

    @NonNull
    public final RelativeLayout rlList;

    @NonNull
    public final RelativeLayout rlText;

    @NonNull
    public final AppCompatTextView tvBroadcastDate;

    @NonNull
    public final AppCompatTextView tvDeviceLimit;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vNewState;

    /**
     * Reachable only through bind, which passes views all found beneath rootView.
     */
    private VideoCardViewLiveBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnList, @NonNull RoundedImageView imgOverlay,
            @NonNull RoundedImageView imgPreview, @NonNull ProgressBar progressMovie,
            @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlItem,
            @NonNull RelativeLayout rlItemChild, @NonNull RelativeLayout rlList,
            @NonNull RelativeLayout rlText, @NonNull AppCompatTextView tvBroadcastDate,
            @NonNull AppCompatTextView tvDeviceLimit, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle, @NonNull View vNewState) {
        this.rootView = rootView;
        this.btnList = btnList;
        this.imgOverlay = imgOverlay;
        this.imgPreview = imgPreview;
        this.progressMovie = progressMovie;
        this.rlContent = rlContent;
        this.rlItem = rlItem;
        this.rlItemChild = rlItemChild;
        this.rlList = rlList;
        this.rlText = rlText;
        this.tvBroadcastDate = tvBroadcastDate;
        this.tvDeviceLimit = tvDeviceLimit;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vNewState = vNewState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_ attributes yield no LayoutParams here; the container
     * the root is later added to supplies them.
     */
    @NonNull
    public static VideoCardViewLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach so it returns the card's own root, not parent; a supplied
     * parent still builds LayoutParams from the root's layout_ attributes. Attaching then happens
     * through addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static VideoCardViewLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_card_view_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a missing child throws while the root is already in parent.
        return bind(root);
    }

    /**
     * Searches beneath rootView with ViewBindings.findChildViewById, which yields null for an
     * absent id. Example: with the first ten views present and tvDeviceLimit absent, the break
     * leaves id as R.id.tvDeviceLimit and the message ends in its package:id/tvDeviceLimit name.
     */
    @NonNull
    public static VideoCardViewLiveBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, and since the block ends in a return, only a
        // break reaches the lines after it.
        missingId: {
            id = R.id.btnList;
            // Assigning the generic result to a typed local casts it, so a view with this id of
            // another class throws ClassCastException instead of breaking out.
            AppCompatButton btnList = ViewBindings.findChildViewById(rootView, id);
            if (btnList == null) {
                break missingId;
            }

            id = R.id.imgOverlay;
            RoundedImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
            if (imgOverlay == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.progressMovie;
            ProgressBar progressMovie = ViewBindings.findChildViewById(rootView, id);
            if (progressMovie == null) {
                break missingId;
            }

            id = R.id.rlContent;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rlItem;
            RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.rlItemChild;
            RelativeLayout rlItemChild = ViewBindings.findChildViewById(rootView, id);
            if (rlItemChild == null) {
                break missingId;
            }

            id = R.id.rlList;
            RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
            if (rlList == null) {
                break missingId;
            }

            id = R.id.rlText;
            RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
            if (rlText == null) {
                break missingId;
            }

            id = R.id.tvBroadcastDate;
            AppCompatTextView tvBroadcastDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBroadcastDate == null) {
                break missingId;
            }

            id = R.id.tvDeviceLimit;
            AppCompatTextView tvDeviceLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceLimit == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Declared as plain View, so a view of any class with this id is accepted.
            id = R.id.vNewState;
            View vNewState = ViewBindings.findChildViewById(rootView, id);
            if (vNewState == null) {
                break missingId;
            }

            // For a root that is not a FrameLayout this cast throws ClassCastException, after all
            // 14 lookups have passed.
            return new VideoCardViewLiveBinding((FrameLayout) rootView, btnList, imgOverlay,
                    imgPreview, progressMovie, rlContent, rlItem, rlItemChild, rlList, rlText,
                    tvBroadcastDate, tvDeviceLimit, tvSubtitle, tvTitle, vNewState);
        }
        // id is the first id in lookup order that was absent; its resource name makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
