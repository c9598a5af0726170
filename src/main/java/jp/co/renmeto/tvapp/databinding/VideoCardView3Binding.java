/*
 * Binds the views of the video_card_view_3 layout to typed, non-null fields so callers reach each
 * part of the card without their own lookups. Both inflate overloads inflate that layout and then
 * hand its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * the 22 child views by id in field order and builds the binding only when all are present. The
 * first absent id stops the search and is reported by resource name in a NullPointerException. The
 * root must be a FrameLayout, since bind casts it to that type and getRoot returns it as such.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class VideoCardView3Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each child field below is set once from a lookup in bind that was checked against null
     * first, so none is null on a built instance.
     */
    @NonNull
    public final AppCompatButton btnList;

    @NonNull
    public final ImageView imgCaption;

    @NonNull
    public final ImageView imgMultipleCatchup;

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
    public final RelativeLayout rlServices;

    @NonNull
    public final RelativeLayout rlSubtitle;

    @NonNull
    public final RelativeLayout rlText;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final AppCompatTextView tvBroadcastDate;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvExpire;

    @NonNull
    public final AppCompatTextView tvServices;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vNewState;

    /**
     * Private, so instances come only from bind, directly or through inflate, and every argument
     * is a view found under rootView.
     */
    private VideoCardView3Binding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnList,
            @NonNull ImageView imgCaption, @NonNull ImageView imgMultipleCatchup,
            @NonNull RoundedImageView imgOverlay, @NonNull RoundedImageView imgPreview,
            @NonNull ProgressBar progressMovie, @NonNull RelativeLayout rlContent,
            @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlItemChild,
            @NonNull RelativeLayout rlList, @NonNull RelativeLayout rlServices,
            @NonNull RelativeLayout rlSubtitle, @NonNull RelativeLayout rlText,
            @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView tvBroadcastDate,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvExpire,
            @NonNull AppCompatTextView tvServices, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
            @NonNull View vNewState) {
        this.rootView = rootView;
        this.btnList = btnList;
        this.imgCaption = imgCaption;
        this.imgMultipleCatchup = imgMultipleCatchup;
        this.imgOverlay = imgOverlay;
        this.imgPreview = imgPreview;
        this.progressMovie = progressMovie;
        this.rlContent = rlContent;
        this.rlItem = rlItem;
        this.rlItemChild = rlItemChild;
        this.rlList = rlList;
        this.rlServices = rlServices;
        this.rlSubtitle = rlSubtitle;
        this.rlText = rlText;
        this.rlTitle = rlTitle;
        this.tvBroadcastDate = tvBroadcastDate;
        this.tvDate = tvDate;
        this.tvExpire = tvExpire;
        this.tvServices = tvServices;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vNewState = vNewState;
    }

    /**
     * Returns the same root that bind received, not the parent it may have been added to.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout_ attributes on the layout's root get no LayoutParams at
     * inflation time; whoever adds the root to a container decides its params then.
     */
    @NonNull
    public static VideoCardView3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
     * return parent instead of the card's own root. A given parent still lends LayoutParams built
     * from the root's layout_ attributes. When attachToParent is true, parent must be non-null, as
     * addView is called on it.
     */
    @NonNull
    public static VideoCardView3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_card_view_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the exception comes after the root is
        // already inside parent.
        return bind(root);
    }

    /**
     * Searches below rootView with ViewBindings.findChildViewById, which returns null when no
     * descendant has the id. Example: with btnList present but imgCaption absent, id holds
     * R.id.imgCaption when the block is left, and the message ends with that id's resource name in
     * package:id/imgCaption form.
     */
    @NonNull
    public static VideoCardView3Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block; since the block ends by returning,
        // the code after it runs only through a break.
        missingId: {
            id = R.id.btnList;
            // The generic result is cast to the local's type on assignment, so a view with this id
            // but of another class throws ClassCastException instead of breaking out.
            AppCompatButton btnList = ViewBindings.findChildViewById(rootView, id);
            if (btnList == null) {
                break missingId;
            }

            // The lookup order fixes which id is reported when several are missing: only the first
            // absent one in this sequence is named.
            id = R.id.imgCaption;
            ImageView imgCaption = ViewBindings.findChildViewById(rootView, id);
            if (imgCaption == null) {
                break missingId;
            }

            id = R.id.imgMultipleCatchup;
            ImageView imgMultipleCatchup = ViewBindings.findChildViewById(rootView, id);
            if (imgMultipleCatchup == null) {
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

            id = R.id.rlServices;
            RelativeLayout rlServices = ViewBindings.findChildViewById(rootView, id);
            if (rlServices == null) {
                break missingId;
            }

            id = R.id.rlSubtitle;
            RelativeLayout rlSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (rlSubtitle == null) {
                break missingId;
            }

            id = R.id.rlText;
            RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
            if (rlText == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tvBroadcastDate;
            AppCompatTextView tvBroadcastDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBroadcastDate == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvExpire;
            AppCompatTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }

            id = R.id.tvServices;
            AppCompatTextView tvServices = ViewBindings.findChildViewById(rootView, id);
            if (tvServices == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // vNewState is declared as plain View, so any view class carrying this id passes.
            id = R.id.vNewState;
            View vNewState = ViewBindings.findChildViewById(rootView, id);
            if (vNewState == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException for any other root type, and only
            // after all 22 children have been found.
            return new VideoCardView3Binding((FrameLayout) rootView, btnList, imgCaption,
                    imgMultipleCatchup, imgOverlay, imgPreview, progressMovie, rlContent, rlItem,
                    rlItemChild, rlList, rlServices, rlSubtitle, rlText, rlTitle, tvBroadcastDate,
                    tvDate, tvExpire, tvServices, tvSubtitle, tvTime, tvTitle, vNewState);
        }
        // id still holds the first absent id; getResourceName turns it into its package:type/entry
        // name so the message names the view, not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
