/*
 * Feeds the Monitor base with timestamps, durations, playheads and status bits taken from one
 * player's analytics events. bindPlayer stores the SinglePlayer and hands the analytics listener
 * to its video player, and onRelease hands the same listener over again. Playback-state and
 * play-when-ready events pass through updatePlayState, which tracks buffering and then calls
 * onPlayStateChanged. onPlayStateChanged starts or stops the play and view timers and calls
 * notifyView or notifyResumeFromPause. While inAdBreak is set, events that arrive during content
 * are dropped until onAdBreakFinished replays the current state.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;

import jp.melrovio.streaksplayer.player.PlayerWrapper;
import jp.melrovio.streaksplayer.player.SinglePlayer;

public class SinglePlayerMonitor extends Monitor<SinglePlayer> {

    private SinglePlayer singlePlayer;

    /**
     * The anonymous listener reads and writes the monitor's params, state, inAdBreak, timers and
     * lastPlaybackState directly, so its callbacks and the outer methods share one set of state.
     */
    private final AnalyticsListener analyticsListener = new AnalyticsListener() {
        @Override
        public void onPlayWhenReadyChanged(
                EventTime eventTime, boolean playWhenReady, int playbackState) {
            // Unlike the other callbacks, this one does not check singlePlayer for null first.
            updatePlayState(playWhenReady, singlePlayer.getVideoPlayer().o());
        }

        @Override
        public void onPlaybackStateChanged(
                EventTime eventTime, int playbackState) {

            if (singlePlayer == null) {
                return;
            }

            // On state 3 during content, canplay is stamped, and canplaythrough is stamped too
            // when lastPlaybackState was 2, the state that stamps waiting. notifySeeked runs for
            // ads and content alike.
            if (playbackState == 3) {
                if (!singlePlayer.isPlayingAd()) {
                    params.setParam("canplay",
                            System.currentTimeMillis());
                    if (lastPlaybackState == 2) {
                        params.setParam("canplaythrough",
                                System.currentTimeMillis());
                    }
                }
                notifySeeked();
            }

            // updatePlayState overwrites lastPlaybackState, so it must run after the comparison
            // above.
            updatePlayState(singlePlayer.getVideoPlayer().getPlayWhenReady(), playbackState);
        }

        @Override
        public void onTimelineChanged(
                EventTime eventTime,
                int reason) {
            if (singlePlayer == null) {
                return;
            }

            if (singlePlayer.getVideoPlayer() == null) {
                return;
            }

            f0 player = singlePlayer.getVideoPlayer();
            if (player == null) {
                return;
            }

            // Replaces the monitor's player field with the result of n(); putStateParams later
            // passes that field, together with period, to compute the playhead.
            SinglePlayerMonitor.this.player = player.n();
            state.setAd(player.isPlayingAd());
        }

        @Override
        public void onPositionDiscontinuity(
                EventTime eventTime,
                f0.e oldPosition,
                f0.e newPosition,
                int reason) {

            if (singlePlayer == null) {
                return;
            }

            if (singlePlayer.getVideoPlayer() == null) {
                return;
            }

            f0 player = singlePlayer.getVideoPlayer();
            if (player == null) {
                return;
            }

            if (reason == 1) {
                // シーク時にシーク中通知
                notifySeeking();
            }

            // During an ad break, a discontinuity that lands in content is dropped, so the ad flag
            // and play state stay as they are until onAdBreakFinished.
            if (inAdBreak && !player.isPlayingAd()) {
                return;
            }

            state.setAd(player.isPlayingAd());

            // This path skips updatePlayState, so buffering and lastPlaybackState are left
            // untouched here.
            onPlayStateChanged(player.getPlayWhenReady(), player.o());
        }

        @Override
        public void onPlaybackParametersChanged(
                EventTime eventTime, e0 playbackParameters) {
            onPlaybackRateChanged(playbackParameters);
        }

        @Override
        public void onPlayerError(
                EventTime eventTime, StreaksPlaybackException error) {
            onStalled(error);
        }

        @Override
        public void onVideoInputFormatChanged(
                EventTime eventTime,
                StreaksFormat format,
                DecoderReuseEvaluation decoderReuseEvaluation) {
            // Video and audio format changes both restart the ping timer; they differ only in the
            // 2 or 1 passed to onFormatChanged.
            onFormatChanged(2, format);

            startPingTimer();
        }

        @Override
        public void onAudioInputFormatChanged(
                EventTime eventTime,
                StreaksFormat format,
                DecoderReuseEvaluation decoderReuseEvaluation) {
            onFormatChanged(1, format);

            startPingTimer();
        }

        @Override
        public void onLoadError(
                EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        }

        @Override
        public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {

        }

        // Tracks buffering, hands off to onPlayStateChanged, and then records the state for the
        // next canplaythrough check.
        private void updatePlayState(boolean playWhenReady, int playbackState) {
            if (singlePlayer == null) {
                return;
            }

            if (singlePlayer.getVideoPlayer() == null) {
                return;
            }

            f0 player = singlePlayer.getVideoPlayer();
            if (player == null) {
                return;
            }

            boolean isAd = player.isPlayingAd();

            if (inAdBreak && !isAd) {
                return;
            }

            state.setAd(player.isPlayingAd());

            // State 2 stamps waiting and starts bufferTimer only on the first such event; repeats
            // while the buffer bit is already set are ignored, so the waiting stamp is not moved.
            if (playbackState == 2) {
                if (!state.isBuffer()) {
                    params.setParam("waiting",
                            System.currentTimeMillis());
                    state.setBuffer(true);
                    bufferTimer.start();
                }
            } else {
                // Any other state ends buffering: for ads it simply stops, while for content it
                // goes through notifyBufferEnd.
                if (isAd) {
                    stopBuffering();
                } else {
                    notifyBufferEnd();
                }
            }

            onPlayStateChanged(playWhenReady, playbackState);

            lastPlaybackState = playbackState;
        }
    };

    /**
     * Starts at 0, so the first ready event never stamps canplaythrough.
     */
    private int lastPlaybackState;

    public SinglePlayerMonitor(
            Context context,
            MonitorLoader.MonitorInfoAdapter monitorInfoAdapter, String apiKey) {
        super(context, monitorInfoAdapter, apiKey);
    }

    @Override
    boolean isAdActive() {
        if (singlePlayer == null) {
            return false;
        }

        return singlePlayer.isPlayingAd();
    }

    @Override
    void onRelease() {
        if (singlePlayer != null && singlePlayer.getVideoPlayer() != null) {
            singlePlayer.getVideoPlayer().a(analyticsListener);
        }
    }

    @Override
    void putExtraParams() {
        if (singlePlayer == null) {
            return;
        }

        if (singlePlayer.getVideoPlayer() == null) {
            return;
        }

        f0 player = singlePlayer.getVideoPlayer();
        if (player == null) {
            params.setParam("duration", null);
            params.setParam("live", false);
        } else {
            long duration = player.getDuration();

            // The duration goes to adDuration or to duration depending on whether an ad is
            // playing, and is stored in whole seconds, so 125400 ms becomes 125. Non-positive
            // durations are skipped, and a true result from putParam stamps durationchange.
            boolean durationChanged = false;
            if (player.isPlayingAd()) {
                if (0 < duration) {
                    durationChanged |= params.putParam("adDuration",
                            duration / 1000);
                }
            } else {
                if (0 < duration) {
                    durationChanged |= params.putParam("duration",
                            duration / 1000);
                }
            }

            if (durationChanged) {
                params.setParam("durationchange",
                        System.currentTimeMillis());
            }

            boolean isLive = isLive();
            params.setParam("live", isLive);

            // For live streams duration is set to null after the branch above, even if a value was
            // just stored.
            if (isLive) {
                params.setParam("duration", null);
            }
        }
    }

    @Override
    void putStateParams() {
        if (singlePlayer == null) {
            return;
        }

        if (singlePlayer.getVideoPlayer() == null) {
            return;
        }

        f0 player = singlePlayer.getVideoPlayer();
        if (player == null) {
            return;
        }

        // Converts the position from milliseconds to whole seconds and clamps negative values to
        // 0, so 45999 becomes 45 and -1 becomes 0. The result goes to adPlayhead or to playhead
        // depending on the ad flag.
        long playhead = PlayerWrapper.getContentPeriodPositionMs(player, this.player, this.period);

        if (0 <= playhead) {
            playhead = playhead / 1000;
        } else {
            playhead = 0;
        }

        if (player.isPlayingAd()) {
            params.setParam("adPlayhead", playhead);
        } else {
            params.setParam("playhead", playhead);
        }

        long playheadAsUTC = singlePlayer.getCurrentPositionAsUTC();

        // A non-positive UTC position leaves the playheadAsUTC entry as it was.
        if (0 < playheadAsUTC) {
            params.setParam(
                    "playheadAsUTC", playheadAsUTC);
        }
    }

    @Override
    void putTimingParams() {
        // Refreshes duration and live first, so every timing update also carries them.
        putExtraParams();

        if (singlePlayer == null) {
            return;
        }

        if (singlePlayer.getVideoPlayer() == null) {
            return;
        }

        PlaybackParameters playbackParameters = singlePlayer.getVideoPlayer().d();
        params.setParam("playrate", playbackParameters.speed);

        int volume = getVolume();
        // A negative volume is skipped; when putParam returns true for volume, volumechange is
        // stamped as well.
        if (0 <= volume) {
            if (params.putParam("volume", volume)) {
                params.setParam("volumechange", System.currentTimeMillis());
            }
        }
    }

    @Override
    void bindPlayer(SinglePlayer player) {
        // A player without a video player is ignored, and the earlier singlePlayer, if any, stays
        // attached.
        if (player == null) {
            return;
        }

        if (player.getVideoPlayer() == null) {
            return;
        }

        singlePlayer = player;
        player.getVideoPlayer().b(analyticsListener);
    }

    /**
     * Acts only on state 3. With playWhenReady set, it stamps playing and starts playTimer. For
     * content it also starts viewTimer and resumes if join is already set, otherwise it calls
     * notifyView; for ads it calls notifyView only while the ad view bit is clear. Without
     * playWhenReady it stops playTimer.
     */
    void onPlayStateChanged(
            boolean playWhenReady, int playbackState) {
        if (singlePlayer == null) {
            return;
        }

        if (singlePlayer.getVideoPlayer() == null) {
            return;
        }

        boolean isAd = singlePlayer.getVideoPlayer().isPlayingAd();

        if (playbackState == 3) {
            boolean pingTimerStop = false;
            boolean callSeek = false;
            if (playWhenReady) {
                params.setParam("playing",
                        System.currentTimeMillis());
                startTimer(playTimer);
                // callSeek is true when playback restarts from a recorded pause, and the pause bit
                // is then cleared below.
                callSeek = state.isPause();

                if (isAd) {
                    // During an ad the pause bit ends up set either way. Without a prior pause,
                    // pingTimerStop sets it, clears resume and stops viewTimer; resuming from a
                    // pause keeps it, because callSeek is reset.
                    pingTimerStop = !callSeek;
                    if (!state.adStatus.isView()) {
                        notifyView();
                    }
                    callSeek = false;
                } else {
                    startTimer(viewTimer);
                    if (state.isJoin()) {
                        // Joinイベント通知済ならResume通知のみ
                        notifyResumeFromPause();
                    } else {
                        notifyView();
                    }
                }
            } else {
                stopTimer(playTimer);
                // A ready-but-not-playing event sets the pause bit, clears resume, stops viewTimer
                // and restarts the ping timer, but only the first time; later events with pause
                // already set skip all of that.
                pingTimerStop = !state.isPause();
            }
            if (pingTimerStop) {
                state.setPause(true);
                state.setResume(false);
                stopTimer(viewTimer);
            }
            if (callSeek) {
                state.setPause(false);
            }
            // Timing params are refreshed on every state-3 event, before any ping timer restart.
            putTimingParams();
            if (pingTimerStop) {
                startPingTimer();
            }
        }
    }

    @Override
    void onAdBreakFinished() {
        if (singlePlayer == null) {
            return;
        }

        if (singlePlayer.getVideoPlayer() == null) {
            return;
        }

        f0 player = singlePlayer.getVideoPlayer();
        if (player == null) {
            return;
        }

        // If an ad is still playing nothing changes. Otherwise the ad flag is cleared and the
        // current state goes to onPlayStateChanged, skipping the buffer tracking in
        // updatePlayState.
        if (!player.isPlayingAd()) {
            state.setAd(player.isPlayingAd());

            onPlayStateChanged(player.getPlayWhenReady(), player.o());
        }
    }

    @Override
    boolean isLive() {
        if (singlePlayer == null) {
            return false;
        }

        return singlePlayer.isLive();
    }

    @Override
    boolean isReady() {
        if (singlePlayer == null) {
            return false;
        }

        f0 player = singlePlayer.getVideoPlayer();

        int playbackState = player.o();

        // True only when playWhenReady is set and the state is 2 or 3, so waiting to play while
        // buffering counts as ready.
        return player.getPlayWhenReady()
                && (playbackState == 2 || playbackState == 3);
    }
}
