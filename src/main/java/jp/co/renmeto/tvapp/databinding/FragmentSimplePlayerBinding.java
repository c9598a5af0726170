/*
 * Binds the fragment_simple_player layout for a player screen: inflate creates the tree and hands
 * its root to bind, which requires six children by id. They are an STRAdLayout, a
 * PlayerOverlayLayout, a StreaksAspectRatioFrameLayout, a ProgressBar, an STRSubtitleView and a
 * SurfaceView. If any is absent, bind throws a NullPointerException naming the first one missing;
 * otherwise all six land in public final fields, and getRoot returns the ConstraintLayout root.
 * Layout ids use underscores, such as ad_layout, while fields use camel case, such as adLayout.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.PlayerOverlayLayout;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.widget.STRAdLayout;
import jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class FragmentSimplePlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final STRAdLayout adLayout;

    @NonNull
    public final PlayerOverlayLayout overlayLayout;

    @NonNull
    public final StreaksAspectRatioFrameLayout playerFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final STRSubtitleView subtitleView;

    // Plain platform SurfaceView; this class only looks it up and stores it, with no surface
    // setup.
    @NonNull
    public final SurfaceView surfaceView;

    private FragmentSimplePlayerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull STRAdLayout adLayout,
            @NonNull PlayerOverlayLayout overlayLayout,
            @NonNull StreaksAspectRatioFrameLayout playerFrame,
            @NonNull ProgressBar progressBar,
            @NonNull STRSubtitleView subtitleView,
            @NonNull SurfaceView surfaceView
    ) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.overlayLayout = overlayLayout;
        this.playerFrame = playerFrame;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimplePlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_simple_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimplePlayerBinding bind(@NonNull View rootView) {
        @SuppressWarnings("IdentifierName")
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed. If
        // player_frame is absent, ad_layout and overlay_layout were found, the third check breaks,
        // and progress_bar, subtitle_view and surface_view are not looked up.
        missingId: {
            id = R.id.ad_layout;
            // findChildViewById is generic and its result is cast to the variable's type, so a
            // view with this id but of another class throws ClassCastException instead of
            // returning null.
            STRAdLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.overlay_layout;
            PlayerOverlayLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.player_frame;
            StreaksAspectRatioFrameLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
            if (playerFrame == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            STRSubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.surface_view;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a ConstraintLayout for
            // the cast.
            return new FragmentSimplePlayerBinding((ConstraintLayout) rootView, adLayout, overlayLayout, playerFrame, progressBar, subtitleView, surfaceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
