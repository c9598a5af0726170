/*
 * Holds typed, non-null references to the child views of the video_card_view layout. The inflate
 * overloads inflate that layout and pass its root to bind; bind can also take a root inflated by
 * other means. bind finds the 14 children by id in field order and constructs the binding only if
 * none is absent; otherwise it names the first missing id in a NullPointerException. Compared with
 * the other card bindings here, this one carries a tvRanking text view and no date or subtitle
 * views.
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

public final class VideoCardViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every child field is assigned from a bind lookup that already passed its null check.
     */
    @NonNull
    public final AppCompatButton btnList;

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
    public final RelativeLayout rlText;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final AppCompatTextView tvRanking;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vNewState;

    /**
     * Only bind calls this, so each view passed in was found under rootView.
     */
    private VideoCardViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnList,
            @NonNull ImageView imgMultipleCatchup, @NonNull RoundedImageView imgOverlay,
            @NonNull RoundedImageView imgPreview, @NonNull ProgressBar progressMovie,
            @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlItem,
            @NonNull RelativeLayout rlItemChild, @NonNull RelativeLayout rlList,
            @NonNull RelativeLayout rlText, @NonNull RelativeLayout rlTitle,
            @NonNull AppCompatTextView tvRanking, @NonNull AppCompatTextView tvTitle,
            @NonNull View vNewState) {
        this.rootView = rootView;
        this.btnList = btnList;
        this.imgMultipleCatchup = imgMultipleCatchup;
        this.imgOverlay = imgOverlay;
        this.imgPreview = imgPreview;
        this.progressMovie = progressMovie;
        this.rlContent = rlContent;
        this.rlItem = rlItem;
        this.rlItemChild = rlItemChild;
        this.rlList = rlList;
        this.rlText = rlText;
        this.rlTitle = rlTitle;
        this.tvRanking = tvRanking;
        this.tvTitle = tvTitle;
        this.vNewState = vNewState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until
     * the view is added somewhere with params.
     */
    @NonNull
    public static VideoCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the card's root rather than parent, while a
     * non-null parent still shapes its LayoutParams. Attaching is done by hand through addView,
     * which requires a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static VideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any addView, so a missing child is reported while the root already sits in
        // parent.
        return bind(root);
    }

    /**
     * Looks only among rootView's descendants via ViewBindings.findChildViewById. Example: if the
     * first 11 lookups succeed and tvRanking is absent, id equals R.id.tvRanking at the break and
     * the message ends in its package:id/tvRanking name.
     */
    @NonNull
    public static VideoCardViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out here; the block's final return means code below runs only
        // after such a break.
        missingId: {
            id = R.id.btnList;
            // The typed assignment casts the result, so a same-id view of a different class throws
            // ClassCastException rather than ending the block.
            AppCompatButton btnList = ViewBindings.findChildViewById(rootView, id);
            if (btnList == null) {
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

            id = R.id.tvRanking;
            AppCompatTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Typed as View, so whatever class carries this id is accepted.
            id = R.id.vNewState;
            View vNewState = ViewBindings.findChildViewById(rootView, id);
            if (vNewState == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException after all
            // 14 lookups succeeded.
            return new VideoCardViewBinding((FrameLayout) rootView, btnList, imgMultipleCatchup,
                    imgOverlay, imgPreview, progressMovie, rlContent, rlItem, rlItemChild, rlList,
                    rlText, rlTitle, tvRanking, tvTitle, vNewState);
        }
        // Turns the last id tried, which is the missing one, into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
