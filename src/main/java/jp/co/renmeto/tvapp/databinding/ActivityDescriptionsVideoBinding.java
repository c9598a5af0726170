/*
 * Binds the video-description layout, a BrowseFrameLayout with a menu row of four image buttons, a
 * frame around the my-list button, a logo, the menu container and a full description text view.
 * inflate creates the tree and defers to bind. bind resolves the eight children in a fixed order
 * and stops at the first missing one, reporting its resource name in a NullPointerException. The
 * returned object holds only references, so it stays valid as long as that view tree is in use.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ActivityDescriptionsVideoBinding implements ViewBinding {
    @NonNull
    private final BrowseFrameLayout rootView;

    @NonNull
    public final ImageButton btnHome;

    @NonNull
    public final ImageButton btnMyList;

    @NonNull
    public final ImageButton btnProgramList;

    @NonNull
    public final ImageButton btnSearch;

    /**
     * Typed as a FrameLayout; the cast in bind fails if the layout gives this id to another view
     * class.
     */
    @NonNull
    public final FrameLayout frMyList;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final RelativeLayout rlMenu;

    @NonNull
    public final AppCompatTextView tvMovieDescriptionFull;

    private ActivityDescriptionsVideoBinding(@NonNull BrowseFrameLayout rootView,
            @NonNull ImageButton btnHome, @NonNull ImageButton btnMyList,
            @NonNull ImageButton btnProgramList, @NonNull ImageButton btnSearch,
            @NonNull FrameLayout frMyList, @NonNull ImageView ivLogo,
            @NonNull RelativeLayout rlMenu,
            @NonNull AppCompatTextView tvMovieDescriptionFull) {
        this.rootView = rootView;
        this.btnHome = btnHome;
        this.btnMyList = btnMyList;
        this.btnProgramList = btnProgramList;
        this.btnSearch = btnSearch;
        this.frMyList = frMyList;
        this.ivLogo = ivLogo;
        this.rlMenu = rlMenu;
        this.tvMovieDescriptionFull = tvMovieDescriptionFull;
    }

    @Override
    @NonNull
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDescriptionsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDescriptionsVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the layout take parent layout params while still
        // returning its own root. attachToParent true then adds it by hand and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_descriptions_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDescriptionsVideoBinding bind(@NonNull View rootView) {
        int id;
        // The ids are checked in the order btnHome, btnMyList, btnProgramList, btnSearch,
        // frMyList, ivLogo, rlMenu, tvMovieDescriptionFull. When a lookup returns null, id keeps
        // that lookup's value as control leaves the block. For example, with btnSearch missing,
        // the message names btnSearch even if later views are also missing.
        missingId: {
            id = R.id.btnHome;
            ImageButton btnHome = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnHome != null) {
                id = R.id.btnMyList;
                ImageButton btnMyList = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (btnMyList != null) {
                    id = R.id.btnProgramList;
                    ImageButton btnProgramList = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnProgramList != null) {
                        id = R.id.btnSearch;
                        ImageButton btnSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (btnSearch != null) {
                            id = R.id.frMyList;
                            FrameLayout frMyList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (frMyList != null) {
                                id = R.id.ivLogo;
                                ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivLogo != null) {
                                    id = R.id.rlMenu;
                                    RelativeLayout rlMenu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rlMenu != null) {
                                        // This is the last lookup; only when it succeeds does the
                                        // constructor run.
                                        id = R.id.tvMovieDescriptionFull;
                                        AppCompatTextView tvMovieDescriptionFull = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvMovieDescriptionFull != null) {
                                            // The root is cast here, after every child is found,
                                            // so a root that is not a BrowseFrameLayout raises
                                            // ClassCastException instead of the missing-view
                                            // exception.
                                            return new ActivityDescriptionsVideoBinding((BrowseFrameLayout) rootView, btnHome, btnMyList, btnProgramList, btnSearch, frMyList, ivLogo, rlMenu, tvMovieDescriptionFull);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id cannot be stale here: each branch assigns it immediately before the lookup that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
