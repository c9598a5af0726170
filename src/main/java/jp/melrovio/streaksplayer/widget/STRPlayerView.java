/*
 * Hosts a video player's on-screen layers: a video surface in an aspect-ratio frame, an ad layout,
 * a shutter, a poster, subtitles, an error message, a loading bar and a controller, and keeps
 * their visibility in step with playback. The constructor inflates the layout, copies XML
 * attributes into the controller's settings, and starts with the shutter and poster shown and the
 * controller hidden. setupPlayer then binds a playback controller and attaches an internal
 * listener. That listener's callbacks update shared fields (playback state, play-when-ready, ad
 * loading, poster allowance), and those fields decide whether the loading bar, shutter and poster
 * show. Controller button events pass through an outer dispatcher that lets a client-set
 * dispatcher act first, while key presses and clicks show or toggle the controller.
 */
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.util.a;

import jp.melrovio.streaksplayer.R;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.player.PlayerParams;
import jp.melrovio.streaksplayer.player.STRPlayBackController;
import jp.melrovio.streaksplayer.player.STRPlayerListener;
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.widget.controller_view.STRControllerView;
import jp.melrovio.streaksplayer.widget.controller_view.STRControllerViewEventDispatcher;
import jp.melrovio.streaksplayer.widget.controller_view.STRControllerViewSettings;
import jp.melrovio.streaksplayer.widget.controller_view.STRScrubListener;

public class STRPlayerView extends FrameLayout {

    final static public String TAG = STRPlayerView.class.getSimpleName();

    private STRSubtitleView subtitleView;
    private STRControllerView controllerView;

    private STRAdLayout adLayout;

    private ContentLoadingProgressBar loadingBar;
    private ImageView shutterView;
    private ImageView posterView;

    private TextView messageView;

    private StreaksAspectRatioFrameLayout videoFrame;
    private final SurfaceView surfaceView;

    /**
     * Registered on the bound controller in setupPipeline order by setupPlayer; its callbacks are
     * the only writers of playbackState, playWhenReady, loadingAd and canShowPoster.
     */
    private final STRPlayerListener playerListener;

    /**
     * Optional client dispatcher set through setEventDispatcher; when it returns true for an
     * event, the default interface behaviour is skipped.
     */
    private STRControllerViewEventDispatcher childEventDispatcher;
    /**
     * Installed on the controller view; each method tries childEventDispatcher first and falls
     * back to the interface's default method.
     */
    private STRControllerViewEventDispatcher eventDispatcher;

    /**
     * Null until setupPlayer succeeds; while null, performClick does nothing and isPlayingAd
     * reports false.
     */
    private STRPlayBackController controller;

    private boolean isTouching;

    /**
     * Starts at -1, meaning no state callback has arrived yet; setShowLoading depends on this
     * sentinel.
     */
    private int playbackState = -1;
    private boolean playWhenReady = false;
    private boolean loadingAd = false;
    /**
     * User preference for the poster; the poster shows only when both this and canShowPoster are
     * true.
     */
    private boolean showPoster = true;
    /**
     * Cleared when the first frame renders and set again when playback ends, so the poster covers
     * the surface only before video appears and after it finishes.
     */
    private boolean canShowPoster = true;
    /**
     * Loading-bar mode: 0 forces the bar on from the start, 2 disables it entirely, and any other
     * value lets canShowLoadingBar decide.
     */
    private int showLoading = 1;

    @SuppressWarnings({"unused"})
    public STRPlayerView(Context context) {
        this(context, null);
    }

    @SuppressWarnings({"SameParameterValue", "unused"})
    public STRPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STRPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Each callback records the new player state in a field and then recomputes the affected
        // layers from all the fields together, so the result does not depend on which callback
        // fired last.
        playerListener = new STRPlayerListener() {

            @Override
            public void onCSAILoadingChanged(boolean isLoading, int loadingCount) {

                loadingAd = isLoading;

                changeLoadingBarVisibility(canShowLoadingBar());
            }

            @Override
            public void onAdPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {

                changeLoadingBarVisibility(canShowLoadingBar());
            }

            @Override
            public void onAdPlaybackStateChanged(int state) {

                changeLoadingBarVisibility(canShowLoadingBar());
            }

            @Override
            public void onAdPositionDiscontinuity(int reason) {

            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }

            @Override
            public void onRenderedFirstFrame() {

                // Disallow the poster before recomputing, so changePosterVisibility hides it; the
                // shutter is hidden and any stale error message is cleared at the same time.
                canShowPoster = false;

                changeShutterVisibility(false);
                changePosterVisibility();
                showErrorMessage(null);
            }

            @Override
            public void onTracksChanged(STRTrackGroupArray trackGroupArray) {

                // Only ever shows the shutter; it is hidden solely by the first rendered frame.
                changeShutterVisibility();
            }

            @Override
            public void onAdPlayerError(StreaksPlaybackException e) {

            }

            @Override
            public void notifyAdStatus(long[] adTimes, boolean[] playedAds, int adCount) {

            }

            @Override
            public void onAdModeChanged(boolean isAdPlaying, int contentWindowIndex, int adPeriodIndex) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {

                STRPlayerView.this.playbackState = playbackState;

                handlePlayerStateChanged();
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

                // Uses the display width, not the stored width, for the ratio. Example: 1440x1080
                // with pixel ratio 1.333 gives 1920/1080 ≈ 1.78. A zero height falls back to 1 so
                // the division cannot fail.
                float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
                if (videoFrame != null) {
                    videoFrame.setAspectRatio(aspectRatio);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {

                STRPlayerView.this.playWhenReady = playWhenReady;

                handlePlayerStateChanged();
            }

            @Override
            public void onPlayerError(StreaksPlaybackException e) {

            }

            @Override
            public void onFallBackExecuted(String container, String encodeSet) {

            }

            @Override
            public void onAdError(STRAdLoadException e) {

                // A failed ad load ends ad loading, so the bar can drop unless content itself is
                // buffering.
                loadingAd = false;

                changeLoadingBarVisibility(canShowLoadingBar());
            }

            private void handlePlayerStateChanged() {

                changeLoadingBarVisibility(canShowLoadingBar());

                // ready
                if (playbackState == 3) {

                    showErrorMessage(null);
                }

                // ended
                if (playbackState == 4) {

                    // Re-allow the poster and cover the surface again after the last frame, so the
                    // view returns to its pre-playback look.
                    canShowPoster = true;

                    changeShutterVisibility(true);
                    changePosterVisibility();
                }
            }
        };

        // Every override follows the same pattern: a true result from the client dispatcher marks
        // the event consumed, and otherwise the interface default runs; adding a new event means
        // copying that pattern.
        eventDispatcher = new STRControllerViewEventDispatcher() {

            @Override
            public boolean dispatchPlay(STRPlayBackController controller) {

                if (childEventDispatcher != null
                        && childEventDispatcher.dispatchPlay(controller)) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.dispatchPlay(controller);
            }

            @Override
            public boolean dispatchPause(STRPlayBackController controller) {

                if (childEventDispatcher != null
                        && childEventDispatcher.dispatchPause(controller)) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.dispatchPause(controller);
            }

            @Override
            public boolean dispatchSeekTo(STRPlayBackController controller, long positionMs) {

                if (childEventDispatcher != null
                        && childEventDispatcher.dispatchSeekTo(controller, positionMs)) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.dispatchSeekTo(controller, positionMs);
            }

            @Override
            public boolean onControllerVisibilityChange(boolean isVisible) {

                if (childEventDispatcher != null
                        && childEventDispatcher.onControllerVisibilityChange(isVisible)) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.onControllerVisibilityChange(isVisible);
            }

            @Override
            public boolean dispatchSkipPrevious() {

                if (childEventDispatcher != null
                        && childEventDispatcher.dispatchSkipPrevious()) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.dispatchSkipPrevious();
            }

            @Override
            public boolean dispatchSkipNext() {

                if (childEventDispatcher != null
                        && childEventDispatcher.dispatchSkipNext()) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.dispatchSkipNext();
            }

            @Override
            public boolean dispatchReload(STRPlayBackController controller) {

                if (childEventDispatcher != null
                        && childEventDispatcher.dispatchReload(controller)) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.dispatchReload(controller);
            }

            @Override
            public boolean onClickClose() {

                if (childEventDispatcher != null
                        && childEventDispatcher.onClickClose()) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.onClickClose();
            }

            @Override
            public boolean onClickSettings() {

                if (childEventDispatcher != null
                        && childEventDispatcher.onClickSettings()) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.onClickSettings();
            }

            @Override
            public boolean onClickSizeChange(boolean isFullScreen) {

                if (childEventDispatcher != null
                        && childEventDispatcher.onClickSizeChange(isFullScreen)) {

                    return true;
                }

                return STRControllerViewEventDispatcher.super.onClickSizeChange(isFullScreen);
            }
        };

        // The bar starts tracked as hidden, so the first call with true really makes it visible.
        loadingBarVisible = false;

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View playerView = inflater.inflate(R.layout.str_player_view, this, true);
        videoFrame = playerView.findViewById(R.id.video_frame);
        final STRThroughTouchEventView throughTouchEventView = playerView.findViewById(R.id.through_touch_view);
        // Taps on the overlay are routed to performClick, which toggles the controller once a
        // player is bound.
        throughTouchEventView.setCallback(this::performClick);
        this.surfaceView = playerView.findViewById(R.id.surface_view);
        adLayout = playerView.findViewById(R.id.ad_layout);
        shutterView = playerView.findViewById(R.id.shutter_view);
        posterView = playerView.findViewById(R.id.poster_view);
        subtitleView = playerView.findViewById(R.id.subtitle_view);
        messageView = playerView.findViewById(R.id.message_view);
        controllerView = playerView.findViewById(R.id.controller_view);
        loadingBar = playerView.findViewById(R.id.loading_bar);

        // SRC_IN keeps the spinner's shape but replaces its colour with the loading colour
        // resource.
        final PorterDuffColorFilter colorFilter =
                new PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.str_loading_color),
                        PorterDuff.Mode.SRC_IN);

        loadingBar.getIndeterminateDrawable().setColorFilter(colorFilter);
        controllerView.setEventDispatcher(eventDispatcher);

        // Defaults used when no XML attributes are given, and as fallbacks for any attribute
        // missing from the XML.
        int resizeMode = 0;
        int fastForwardMillis = 10000;
        int rewindMillis = 10000;
        int fullScreenIcon = 0;
        boolean hasNext = false;
        boolean hasPrev = false;
        boolean enableSettings = true;
        int controllerTimeOut = 3000;
        int useParts = 2047;
        boolean useShowBuffered = true;
        Drawable posterDrawable = null;
        if (attrs != null) {

            // The TypedArray must be recycled, so reading happens inside try and recycle sits in
            // finally, which runs even if a read throws.
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.STRPlayerView, 0, 0);

            try {
                resizeMode = typedArray.getInt(R.styleable.STRPlayerView_resize_mode, 0);

                posterDrawable = typedArray.getDrawable(R.styleable.STRPlayerView_poster_drawable);

                fastForwardMillis = typedArray.getInt(R.styleable.STRPlayerView_fastforward_millis, fastForwardMillis);

                rewindMillis = typedArray.getInt(R.styleable.STRPlayerView_rewind_millis, rewindMillis);

                fullScreenIcon = typedArray.getInt(R.styleable.STRPlayerView_show_fullscreen_icon, fullScreenIcon);

                hasNext = typedArray.getBoolean(R.styleable.STRPlayerView_has_next, hasNext);

                hasPrev = typedArray.getBoolean(R.styleable.STRPlayerView_has_prev, hasPrev);

                showPoster = typedArray.getBoolean(R.styleable.STRPlayerView_show_poster, showPoster);

                enableSettings = typedArray.getBoolean(R.styleable.STRPlayerView_enable_setting, enableSettings);

                controllerTimeOut = typedArray.getInt(R.styleable.STRPlayerView_show_controller_time_out_millis, controllerTimeOut);

                showLoading = typedArray.getInt(R.styleable.STRPlayerView_show_loading_bar, showLoading);

                useParts = typedArray.getInt(R.styleable.STRPlayerView_use_parts, useParts);

                useShowBuffered = typedArray.getBoolean(R.styleable.STRPlayerView_show_buffered_bar, useShowBuffered);

            } finally {

                typedArray.recycle();
            }
        }

        // Settings are changed in place on the controller view's current settings object, so no
        // separate apply step is needed here.
        final STRControllerViewSettings settings = controllerView.getCurrentSettings();

        settings.setFastForwardMillis(fastForwardMillis);
        settings.setRewindMillis(rewindMillis);
        settings.setShowFullScreenIcon(fullScreenIcon);
        settings.setHasNext(hasNext);
        settings.setHasPrev(hasPrev);
        settings.setEnableSettings(enableSettings);
        settings.setShowTimeoutMillis(controllerTimeOut);
        settings.setUseParts(useParts);
        settings.setShowBufferedBar(useShowBuffered);

        // The controller starts hidden and is revealed by a click or a key press.
        controllerView.hide();
        videoFrame.setResizeMode(resizeMode);
        posterView.setImageDrawable(posterDrawable);

        // Mode 0 shows the bar before any playback state exists and marks the settings as loading
        // too.
        if (showLoading == 0) {

            changeLoadingBarVisibility(true);

            settings.setLoading(true);
        }

        // Before the first frame the shutter and poster cover the empty surface; canShowPoster is
        // still true here.
        changeShutterVisibility(true);
        changePosterVisibility();
    }

    private boolean canShowLoadingBar() {

        // Mode 2 suppresses the bar whatever the player state is.
        if (showLoading == 2) return false;

        // 2 = buffering, 3 = ready
        return (loadingAd && (playbackState != 3 || !playWhenReady))
                || (playbackState == 2 && !isPlayingAd());
    }

    public void enableSetting(boolean value) {

        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        settings.setEnableSettings(value);

        // updateView is needed so the settings button reflects the new flag right away.
        controllerView.updateView();
    }

    @Override
    public void setVisibility(int visibility) {

        super.setVisibility(visibility);

        if (shutterView != null) {

            surfaceView.setVisibility(visibility);
        }
    }

    public void setupPlayer(STRPlayBackController controller, PlayerParams params) {

        a.a(controller);

        if (controllerView == null) return;
        if (surfaceView == null) return;
        // Binding the same controller again is a no-op, which avoids adding the listeners twice.
        if (this.controller == controller) return;

        // Detach both listeners from the previous controller first, so it no longer drives this
        // view.
        if (this.controller != null) {

            this.controller.removePlayerListener(playerListener);
            this.controller.removePlayerListener(controllerView);
        }

        controller.addPlayerListener(playerListener);
        controller.addPlayerListener(controllerView);

        // The surface and subtitle views must be placed in params before createPlayer, which
        // receives them.
        params.surfaceView(surfaceView).subtitleView(subtitleView);

        controller.createPlayer(params);

        controllerView.setPlayBackController(controller);

        // Stored last, so any early return above leaves the previous binding in place.
        this.controller = controller;
    }

    public void setEventDispatcher(STRControllerViewEventDispatcher eventDispatcher) {

        this.childEventDispatcher = eventDispatcher;
    }

    private boolean isDpadKey(int keyCode) {

        return keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean isControllerVisible() {

        return controllerView != null && controllerView.isVisible();
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean dispatchMediaKeyEvent(KeyEvent event) {

        return controllerView != null && controllerView.dispatchMediaKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // During an ad the controller is bypassed, and keys go only to the normal view hierarchy.
        if (isPlayingAd()) {

            return super.dispatchKeyEvent(event);
        }

        final boolean isDpadKey = isDpadKey(event.getKeyCode());
        // && binds tighter than ||. A D-pad key while the controller is hidden counts as handled
        // without being dispatched, so the first press only reveals the controller. Otherwise the
        // controller view gets the key first, then the children.
        boolean handled = isDpadKey && !isControllerVisible() || dispatchMediaKeyEvent(event) || super.dispatchKeyEvent(event);
        // Both branches show the controller: a handled key keeps it up (resetting its timeout if
        // show does so), and an unhandled D-pad key still reveals it.
        if (handled) {

            showController();
        } else if (isDpadKey) {

            showController();
        }
        return handled;
    }

    private boolean isPlayingAd() {

        return controller != null && controller.isPlayingAd();
    }

    private void showController() {

        if (controllerView != null) {

            controllerView.show();
        }
    }

    private void toggleController() {

        if (controllerView == null) return;

        if (isControllerVisible()) {

            controllerView.hide();
        } else {

            showController();
        }
    }

    @Override
    public boolean performClick() {

        // super runs first so click listeners and accessibility events fire even when no player is
        // bound.
        super.performClick();

        // Returning false without a controller reports the click as not consumed.
        if (controller == null) return false;

        toggleController();
        return true;
    }

    /**
     * Mirrors the bar's current state so repeated show requests are skipped.
     */
    private boolean loadingBarVisible;

    private void changeLoadingBarVisibility(boolean isVisible) {

        if (loadingBar == null) {

            return;
        }

        // Only a repeated show is skipped; hide requests always run and write INVISIBLE again.
        if (loadingBarVisible && isVisible) {

            return;
        }

        loadingBar.setVisibility(isVisible ? VISIBLE : INVISIBLE);

        loadingBarVisible = isVisible;

        // The loading flag is copied into the controller settings so the controller can reflect
        // loading as well.
        if(controllerView != null){
            controllerView.getCurrentSettings().setLoading(loadingBarVisible);
        }
    }

    private void changePosterVisibility() {

        if (posterView == null) {

            return;
        }

        posterView.setVisibility(canShowPoster && showPoster ? VISIBLE : INVISIBLE);
    }

    // Shows the shutter unless a track of renderer type 1 is selected.
    private void changeShutterVisibility() {

        // Without a bound controller there are no tracks to check, so the shutter is left as it
        // is.
        if (controller == null) {

            return;
        }

        final STRSwitchableTrackGroup[] groups = controller.getSwitchableTracks();
        // No switchable tracks at all means nothing can render, so the shutter covers the surface.
        if (groups == null || groups.length == 0) {

            changeShutterVisibility(true);
            return;
        }

        for (STRSwitchableTrackGroup group : groups) {

            if (group.rendererType != 1) {

                continue;
            }

            if (group.trackGroupArray == null
                    || group.trackGroupArray.trackGroups == null) {

                continue;
            }

            final int length = group.trackGroupArray.trackGroups.length;
            for (int index = 0; index < length; index++) {

                // A single selected track group in a type-1 renderer is enough to leave the
                // shutter unchanged.
                if (group.trackGroupArray.trackGroups[index].isSelected()) {

                    return;
                }
            }
        }

        // Reached when no type-1 group has a selected track group, including when every type-1
        // group lacks track data.
        changeShutterVisibility(true);
    }

    private void changeShutterVisibility(boolean visible) {

        if (this.shutterView == null) {

            return;
        }

        shutterView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public SurfaceView getVideoView() {

        return surfaceView;
    }

    public int getResizeMode() {

        // Returns -1 when the frame is missing, and otherwise the frame's current mode.
        return videoFrame == null ? -1 : videoFrame.getResizeMode();
    }

    public STRAdLayout getAdLayout() {

        return adLayout == null ? null : adLayout;
    }

    public void setResizeMode(int mode) {

        if (videoFrame == null) {

            return;
        }

        videoFrame.setResizeMode(mode);
    }

    public void setFastForwardMillis(int millis) {

        // Negative values are ignored and leave the previous step in place; only the settings
        // object is changed, not the drawn view.
        if (millis < 0) return;
        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        settings.setFastForwardMillis(millis);
    }

    public void setRewindMillis(int millis) {

        if (millis < 0) return;
        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        settings.setRewindMillis(millis);
    }

    public void setHasPrev(boolean hasPrev) {

        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        settings.setHasPrev(hasPrev);

        controllerView.updateView();
    }

    public void setHasNext(boolean hasNext) {

        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        settings.setHasNext(hasNext);

        controllerView.updateView();
    }

    public void setFullScreenIconState(int value) {

        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        settings.setShowFullScreenIcon(value);
        controllerView.updateView();
    }

    public int getFullScreenIconState() {

        if (controllerView == null) return -1;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();

        return settings.getShowFullScreenIcon();
    }

    public void setScrubListener(STRScrubListener scrubListener) {

        if (controllerView == null) {
            return;
        }

        controllerView.setScrubListener(scrubListener);
    }

    public void setPoster(Drawable drawable) {

        if (posterView == null) {

            return;
        }

        posterView.setImageDrawable(drawable);
    }

    public void setShowPoster(boolean value) {

        // Stores the preference even if the poster view is missing; the visibility check itself
        // does nothing when the view is null.
        showPoster = value;

        changePosterVisibility();
    }

    public void setEnableSeek(boolean value) {

        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        // Applies the flag with the second argument set to true, then refreshes the controller so
        // the seek UI reflects it.
        settings.setEnableSeek(value,true);
        controllerView.updateView();
    }

    public void showErrorMessage(String message) {

        if (messageView == null) {

            return;
        }

        if (this.shutterView == null) {

            return;
        }

        // Null or empty hides only the message; the shutter keeps whatever visibility the playback
        // state gave it.
        if (TextUtils.isEmpty(message)) {

            messageView.setVisibility(INVISIBLE);
            return;
        }

        messageView.setVisibility(VISIBLE);
        messageView.setText(message);
        // A visible error also raises the shutter, so the message shows over a covered surface.
        shutterView.setVisibility(VISIBLE);
    }

    public void setSubtitleStyle(STRCaptionStyleCompat style) {

        if (subtitleView == null) return;

        subtitleView.setStyle(style);
    }

    public STRSubtitleView getSubtitleView() {

        return subtitleView;
    }

    public void setSubtitleViewType(int viewType) {

        if (subtitleView == null) return;

        subtitleView.setViewType(viewType);
    }

    public void setShowControllerTimeOutMillis(int millis) {

        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        // Only the stored timeout changes; it presumably takes effect the next time the controller
        // schedules its hide, so no updateView is called.
        settings.setShowTimeoutMillis(millis);
    }

    public void setUseParts(int[] parts) {

        // combine the part flags into a single bit mask
        int tmp = 0;

        // A null array yields a mask of 0. Example: parts {1, 4} combine to 5, and duplicates add
        // nothing because OR is idempotent.
        if (parts != null) {

            // Each int is widened to long and then narrowed back by the compound OR assignment, so
            // the mask stays an int.
            for (long part : parts) {

                tmp |= part;
            }
        }

        // The mask is built before the null check, but it is applied only when the controller view
        // exists.
        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        settings.setUseParts(tmp);
        controllerView.updateView();
    }

    public void setShowBufferedBar(boolean useShowBuffered) {

        if (controllerView == null) return;

        final STRControllerViewSettings settings = controllerView.getCurrentSettings();
        settings.setShowBufferedBar(useShowBuffered);
        controllerView.updateView();
    }

    public void setShowLoading(int value) {

        showLoading = value;

        final boolean isVisible;
        // Mode 0 forces the bar on only before any playback state has arrived; once a state is
        // known, this returns without changing the bar.
        if (showLoading == 0) {

            if (playbackState != -1) return;

            isVisible = true;
        } else {

            // Other modes recompute from the current state, so mode 2 hides the bar at once.
            isVisible = canShowLoadingBar();
        }

        changeLoadingBarVisibility(isVisible);
    }
}
