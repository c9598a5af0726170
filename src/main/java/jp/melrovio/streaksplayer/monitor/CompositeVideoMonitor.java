/*
 * Tracks a CompositeVideoPlayer that holds a content player and an ad player, turning their
 * analytics callbacks into monitor state and timestamped params. bindPlayer hands one listener to
 * each player. The video listener reacts to rate and format events only while no ad is playing,
 * and the ad listener only while one is, so these reports follow whichever player is active.
 * Ready-state changes from either player end in onVideoPlayerStateChanged or
 * onAdPlayerStateChanged, which start timers, send view or resume notices and refresh params. The
 * put*Params methods read durations, playheads, rate and volume from the players into params.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;

import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;

import jp.melrovio.streaksplayer.player.CompositeVideoPlayer;
import jp.melrovio.streaksplayer.player.PlayerWrapper;

public class CompositeVideoMonitor extends Monitor<CompositeVideoPlayer> {

    /**
     * Set only by bindPlayer, and only when both inner players exist; while it is null, every
     * query here returns false or does nothing.
     */
    public CompositeVideoPlayer compositePlayer;

    /**
     * Last state seen by the video listener. It is written after onVideoPlayerStateChanged runs,
     * so that method compares against the previous state.
     */
    private int lastPlaybackState;


    public CompositeVideoMonitor(final Context context, final MonitorLoader.MonitorInfoAdapter adapter, final String sessionId) {
        super(context, adapter, sessionId);
    }

    // CompositeVideoPlayerからライブ配信か否かを取得する
    @Override
    boolean isLive() {
        if (compositePlayer == null) {
            return false;
        }
        return this.compositePlayer.isLive();
    }

    /**
     * True when either inner player wants to play and is buffering or ready; a paused player, or
     * one in any other state, does not count.
     */
    @Override
    boolean isReady() {
        if (compositePlayer == null) {
            return false;
        }
        return isPlayingOrBuffering(compositePlayer.getVideoPlayer()) || isPlayingOrBuffering(compositePlayer.getAdPlayer());
    }

    private boolean isPlayingOrBuffering(final n player) {
        if (player == null) {
            return false;
        }
        final int playbackState = player.o();
        // 2: バッファリング中, 3: 再生準備完了
        return player.getPlayWhenReady() && (playbackState == 2 || playbackState == 3);
    }

    /**
     * Listener for the content player. Events that depend on what is on screen are dropped while
     * the composite reports an ad, the mirror image of adAnalyticsListener.
     */
    private final com.google.android.exoplayer2.analytics.b videoAnalyticsListener = new com.google.android.exoplayer2.analytics.b() {

        @Override
        public void onPlaybackParametersChanged(com.google.android.exoplayer2.analytics.b.a eventTime, e0 playbackParameters) {
            if (compositePlayer.isPlayingAd()) {
                return;
            }
            onPlaybackRateChanged(playbackParameters);
        }

        @Override
        public void onPlayerError(final com.google.android.exoplayer2.analytics.b.a eventTime, final StreaksPlaybackException error) {
            onStalled(error);
        }

        @Override
        public void onTimelineChanged(com.google.android.exoplayer2.analytics.b.a eventTime, int reason) {
            if (compositePlayer == null) {
                return;
            }
            // Refreshes the player field from the content player's n(). getPlayheadSeconds later
            // passes that field to PlayerWrapper.getContentPeriodPositionMs together with period.
            player = compositePlayer.getVideoPlayer().n();
        }

        @Override
        public void onPositionDiscontinuity(com.google.android.exoplayer2.analytics.b.a eventTime, f0.e oldPosition, f0.e newPosition, int reason) {
            // 1: シークによる不連続
            if (reason == 1) {
                notifySeeking();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(com.google.android.exoplayer2.analytics.b.a eventTime, boolean playWhenReady, int reason) {
            onVideoPlayerStateChanged(playWhenReady, compositePlayer.getVideoPlayer().o());
        }

        @Override
        public void onPlaybackStateChanged(final com.google.android.exoplayer2.analytics.b.a eventTime, final int state) {
            // 2: バッファリング中
            if (state == 2) {
                // The isBuffer guard keeps repeated buffering events from resetting the waiting
                // timestamp or restarting bufferTimer. The first non-buffering state ends the
                // buffer through notifyBufferEnd.
                if (!(CompositeVideoMonitor.this.state.isBuffer())) {
                    params.setParam("waiting", System.currentTimeMillis());
                    CompositeVideoMonitor.this.state.setBuffer(true);
                    bufferTimer.start();
                }
            } else {
                notifyBufferEnd();
            }
            // 3: 再生準備完了
            if (state == 3) {
                notifySeeked();
            }
            // Runs before lastPlaybackState is updated, so onVideoPlayerStateChanged still sees
            // the prior state; for example, 2 followed by 3 yields canplaythrough.
            onVideoPlayerStateChanged(compositePlayer.getVideoPlayer().getPlayWhenReady(), state);
            lastPlaybackState = state;
        }

        @Override
        public void onVideoInputFormatChanged(com.google.android.exoplayer2.analytics.b.a eventTime, StreaksFormat format, com.google.android.exoplayer2.decoder.g decoderReuseEvaluation) {
            // 2: 映像トラック
            reportFormat(2, format);
        }

        @Override
        public void onAudioInputFormatChanged(com.google.android.exoplayer2.analytics.b.a eventTime, StreaksFormat format, com.google.android.exoplayer2.decoder.g decoderReuseEvaluation) {
            // 1: 音声トラック
            reportFormat(1, format);
        }

        // Reports a format and starts the ping timer only while no ad plays, so content-player
        // formats are reported only while that player is the active one.
        private void reportFormat(final int trackType, final StreaksFormat format) {
            if (compositePlayer.isPlayingAd()) {
                return;
            }
            onFormatChanged(trackType, format);
            startPingTimer();
        }
    };

    /**
     * Listener for the ad player. Its rate and format events pass only while the composite reports
     * an ad, and its state events go to onAdPlayerStateChanged, paired with the ad player's
     * current value for the other argument.
     */
    private final com.google.android.exoplayer2.analytics.b adAnalyticsListener = new com.google.android.exoplayer2.analytics.b() {

        @Override
        public void onPlaybackParametersChanged(com.google.android.exoplayer2.analytics.b.a eventTime, e0 playbackParameters) {
            if (!compositePlayer.isPlayingAd()) {
                return;
            }
            onPlaybackRateChanged(playbackParameters);
        }

        @Override
        public void onPlayerError(final com.google.android.exoplayer2.analytics.b.a eventTime, final StreaksPlaybackException error) {
            onStalled(error);
        }

        @Override
        public void onPlayWhenReadyChanged(com.google.android.exoplayer2.analytics.b.a eventTime, boolean playWhenReady, int reason) {
            // Skips when the ad player is absent, since its playback state is read on the next
            // line.
            if (compositePlayer.getAdPlayer() == null) {
                return;
            }
            onAdPlayerStateChanged(playWhenReady,compositePlayer.getAdPlayer().o());
        }

        @Override
        public void onPlaybackStateChanged(final com.google.android.exoplayer2.analytics.b.a eventTime, final int state) {
            if (compositePlayer.getAdPlayer() == null) {
                return;
            }
            onAdPlayerStateChanged(compositePlayer.getAdPlayer().getPlayWhenReady(), state);
        }

        @Override
        public void onPositionDiscontinuity(com.google.android.exoplayer2.analytics.b.a eventTime, f0.e oldPosition, f0.e newPosition, int reason) {
            // 1: シークによる不連続
            if (reason == 1) {
                notifySeeking();
            }
        }

        @Override
        public void onVideoInputFormatChanged(com.google.android.exoplayer2.analytics.b.a eventTime, StreaksFormat format, com.google.android.exoplayer2.decoder.g decoderReuseEvaluation) {
            // 2: 映像トラック
            reportFormat(2, format);
        }

        @Override
        public void onAudioInputFormatChanged(com.google.android.exoplayer2.analytics.b.a eventTime, StreaksFormat format, com.google.android.exoplayer2.decoder.g decoderReuseEvaluation) {
            // 1: 音声トラック
            reportFormat(1, format);
        }

        private void reportFormat(final int trackType, final StreaksFormat format) {
            if (!compositePlayer.isPlayingAd()) {
                return;
            }
            onFormatChanged(trackType, format);
            startPingTimer();
        }
    };

    @Override
    boolean isAdActive() {
        if (compositePlayer == null) {
            return false;
        }
        return compositePlayer.isPlayingAd();
    }

    /**
     * Passes each listener to its own player's a method and skips a missing player; nothing
     * happens if no composite was bound.
     */
    @Override
    void onRelease() {
        if (compositePlayer == null) {
            return;
        }
        final n player = compositePlayer.getVideoPlayer();
        final n adPlayer = compositePlayer.getAdPlayer();
        if (player != null) {
            player.a(videoAnalyticsListener);
        }
        if (adPlayer != null) {
            adPlayer.a(adAnalyticsListener);
        }
    }

    /**
     * Refreshes duration and live through putExtraParams, then sets playrate from the content
     * player's parameters and sets volume. A negative volume is skipped, and volumechange gets a
     * timestamp only when putParam returns true for the new volume.
     */
    @Override
    void putTimingParams() {
        putExtraParams();
        if (compositePlayer == null) {
            return;
        }
        final f0 player = compositePlayer.getVideoPlayer();
        if (player != null) {
            final e0 playbackParameters = player.d();
            params.setParam("playrate", playbackParameters.a);
        }
        final int volume = getVolume();
        if (0 <= volume && params.putParam("volume", volume)) {
            params.setParam("volumechange", System.currentTimeMillis());
        }
    }

    @Override
    void putExtraParams() {
        if (compositePlayer == null) {
            return;
        }
        final f0 player = compositePlayer.getVideoPlayer();
        if (player != null) {
            final long duration = player.getDuration();
            // Long division turns milliseconds into whole seconds, so 90500 becomes 90. Zero or
            // negative durations are skipped, and durationchange is stamped only when putParam
            // returns true.
            if (0 < duration) {
                if (params.putParam("duration", duration / 1000)) {
                    params.setParam("durationchange", System.currentTimeMillis());
                }
            }
        } else {
            params.setParam("duration", null);
            params.setParam("live", false);
        }

        final f0 adPlayer = compositePlayer.getAdPlayer();
        if (adPlayer != null) {
            final long duration = adPlayer.getDuration();
            if (0 < duration) {
                params.putParam("adDuration", duration / 1000);
            }
        } else {
            params.setParam("adDuration", null);
        }
        // live is written last and, when true, clears duration, so a live stream reports no
        // duration even if one was stored above.
        final boolean live = isLive();
        params.setParam("live", live);
        if (live) {
            params.setParam("duration", null);
        }
    }

    /**
     * Writes each player's playhead in seconds when that player exists, and writes playheadAsUTC
     * only when the composite returns a positive position.
     */
    @Override
    void putStateParams() {

        if (compositePlayer == null) {
            return;
        }

        final n videoPlayer = compositePlayer.getVideoPlayer();
        if (videoPlayer != null) {
            final float playhead = getPlayheadSeconds(videoPlayer);
            params.setParam("playhead", playhead);
        }
        final n adPlayer = compositePlayer.getAdPlayer();
        if (adPlayer != null) {
            final float adPlayhead = getPlayheadSeconds(adPlayer);
            params.setParam("adPlayhead", adPlayhead);
        }

        final long progressTime = compositePlayer.getCurrentPositionAsUTC();

        if (0 < progressTime) {
            params.setParam("playheadAsUTC", progressTime);
        }

    }

    /**
     * Integer division happens before the float conversion, so 12345 ms gives 12.0; a negative
     * position or a null player gives 0.
     */
    private float getPlayheadSeconds(final n videoPlayer) {
        if (videoPlayer == null) {
            return 0;
        }
        final long playheadTime = PlayerWrapper.getContentPeriodPositionMs(videoPlayer, player, period);
        return (0 <= playheadTime) ? playheadTime / 1000 : 0;
    }

    /**
     * Ignores the wrapper unless both inner players exist, which leaves any earlier binding in
     * place. Otherwise it stores the wrapper and passes each listener to its player's b method.
     */
    @Override
    void bindPlayer(final CompositeVideoPlayer wrapper) {
        if (wrapper == null || wrapper.getVideoPlayer() == null || wrapper.getAdPlayer() == null) {
            return;
        }
        compositePlayer = wrapper;

        compositePlayer.getVideoPlayer().b(videoAnalyticsListener);
        compositePlayer.getAdPlayer().b(adAnalyticsListener);
    }

    /**
     * Only the ready state (3) acts. Seeking ends, and if the ad should play, the state is marked
     * as ad, a view is sent once per ad status, rate and formats are taken from the ad player, and
     * playTimer starts; viewTimer is left alone.
     */
    public void onAdPlayerStateChanged(final boolean playWhenReady, final int state) {
        if (compositePlayer == null || compositePlayer.getAdPlayer() == null) {
            return;
        }
        final n adPlayer = compositePlayer.getAdPlayer();

        switch (state) {
            case 3: { // 再生準備完了
                notifySeeked();
                if (playWhenReady) {
                    this.state.setAd(true);
                    if (!this.state.adStatus.isView()) {
                        notifyView();
                    }
                    onPlaybackRateChanged(adPlayer.d());
                    onFormatChanged(2, adPlayer.c());
                    onFormatChanged(1, adPlayer.b());
                    startTimer(playTimer);
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Only the ready state (3) acts, and other states return without changes. The method ends with
     * putTimingParams, so every ready event refreshes the params.
     */
    void onVideoPlayerStateChanged(final boolean playWhenReady, final int state) {

        if (compositePlayer == null || compositePlayer.getVideoPlayer() == null) {
            return;
        }
        final n videoPlayer = compositePlayer.getVideoPlayer();
        switch (state) {
            case 3: { // 再生準備完了
                // wasAd is read before the ad flag is refreshed, so a return from an ad break
                // counts as a new canplay.
                final boolean wasAd = this.state.isAd();
                this.state.setAd(compositePlayer.isPlayingAd());

                if (!compositePlayer.isPlayingAd()) {
                    // canplay is stamped on entering ready from another state or on returning from
                    // an ad; canplaythrough is stamped only when the previous state was buffering.
                    // For example, 2 to 3 sets both, while a repeated 3 after an ad sets only
                    // canplay.
                    if (lastPlaybackState != 3 || wasAd) {
                        params.setParam("canplay", System.currentTimeMillis());
                        if (lastPlaybackState == 2) {
                            params.setParam("canplaythrough", System.currentTimeMillis());
                        }
                    }
                }

                if (playWhenReady) {
                    onPlaybackRateChanged(videoPlayer.d());
                    onFormatChanged(2, videoPlayer.c());
                    onFormatChanged(1, videoPlayer.b());
                    startTimer(viewTimer);
                    startTimer(playTimer);
                    params.setParam("playing", System.currentTimeMillis());
                    // A joined session resumes from pause instead of sending another view.
                    if (this.state.isJoin()) {
                        notifyResumeFromPause();
                    } else {
                        notifyView();
                    }
                    if (this.state.isPause()) {
                        this.state.setPause(false);
                    }
                } else {
                    // When paused while ready, the flags change and viewTimer's elapsed time is
                    // taken, but playTimer's only outside an ad. The ping timer starts here if
                    // none runs and no ad plays.
                    this.state.setPause(true);
                    this.state.setResume(false);
                    getElapsed(viewTimer);
                    if (!this.state.isAd()) {
                        getElapsed(playTimer);
                    }
                    if (pingTimer == null) {
                        if (!compositePlayer.isPlayingAd()) {
                            startPingTimer();
                        }
                    }
                }
                putTimingParams();
                break;
            }
            case 1: // 待機中
            case 2: // バッファリング中
            default:
                break;
        }
    }

    /**
     * Once the composite no longer reports an ad, replays the content player's current play flag
     * and state so the ready-state work runs for the resumed content; lastPlaybackState is not
     * changed.
     */
    @Override
    void onAdBreakFinished() {
        if (compositePlayer == null || compositePlayer.getVideoPlayer() == null || compositePlayer.isPlayingAd()) {
            return;
        }
        final f0 videoPlayer = compositePlayer.getVideoPlayer();
        onVideoPlayerStateChanged(videoPlayer.getPlayWhenReady(), videoPlayer.o());
    }
}
