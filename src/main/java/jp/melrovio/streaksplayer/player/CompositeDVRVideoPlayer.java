/*
 * Plays client-side ads over a seekable HLS stream by switching between a content player and an ad
 * player inherited from CompositeVideoPlayer. Each progress tick from notifyProgressUpdate drives
 * the nested DVRAdPositionChecker, which maps ad date ranges from the playlist to content
 * positions and moves the pre-roll, mid-roll and post-roll through a small numeric state array.
 * The checker answers through its Callback to fetch, play, cancel or skip an ad, and ad SDK events
 * and errors feed back into that state. Content can be held paused around a seek or an ad boundary
 * and is released by the checker, by a failure or after four seconds. init must run after
 * construction to load the ad list, and release detaches the listeners and drops the checker.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.hls.h;
import com.google.android.exoplayer2.source.hls.playlist.e;
import com.google.android.exoplayer2.util.a;
import com.google.android.exoplayer2.util.j0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import jp.melrovio.streaksplayer.imaad.AdEventListener;
import jp.melrovio.streaksplayer.model.DateRangeParams;
import jp.melrovio.streaksplayer.model.STRCSAIAd;
import jp.melrovio.streaksplayer.monitor.EventSender;

public class CompositeDVRVideoPlayer extends CompositeVideoPlayer {

    public static final String TAG = "CompositeDVRVideoPlayer";

    /**
     * Null until init builds it from a non-empty ad list, and null again after release, so every
     * use checks for null first.
     */
    private DVRAdPositionChecker adPositionChecker;
    /**
     * Last value sent through onAdChanged, so that notifyAdChanged forwards only changes.
     */
    private AdEventListener.AdChangeInfo lastAdChangeState;

    /**
     * The ad currently requested or playing. playAd compares its startMs with the callback's
     * bounds to decide whether to switch to the ad player.
     */
    private final LoadingAdInfo loadingAdInfo;
    /**
     * The ad the checker asked to fetch that has not been requested yet. playLoadedAd consumes it
     * and sets it to null, so a second fetchAd that comes before then replaces the first.
     */
    private LoadingAdInfo pendingAdInfo;

    /**
     * Content position taken at the first timeline change. updateAdPositions treats ads that end
     * before it as already triggered, and 0 turns that marking off.
     */
    private long lastContentTimeMs;
    /**
     * Makes captureInitialContentProgress take its position only once. release sets it back to
     * true.
     */
    private boolean awaitingInitialProgress;

    private final f0.d playerListener;
    private final f0.d secondaryPlayerListener;
    /**
     * Monotonic milliseconds at which content was held paused for an ad, or -1 when nothing is
     * held. pendingPlayWhenReady is the play flag to restore when the hold ends.
     */
    private long pendingPlayTimeMs;
    private boolean pendingPlayWhenReady;
    /**
     * Monotonic milliseconds at which content became not-ready inside an ad range, or -1.
     * checkPendingSeek reports the change after 500 ms.
     */
    private long pendingSeekTimeMs;

    private final DVRAdPositionChecker.Callback checkerCallback;

    public CompositeDVRVideoPlayer(
            Context context,
            View videoView,
            Surface surface,
            final n primaryPlayer,
            com.google.android.exoplayer2.trackselection.c primaryTrackSelector,
            PlayerDataSourceProvider dataSourceProvider,
            n secondaryPlayer,
            com.google.android.exoplayer2.trackselection.c secondaryTrackSelector,
            AdEventListener strAdListener,
            EventSender monitorAdListener,
            ImaSdkSettings imaSdkSettings) {
        super(context,
                primaryPlayer, primaryTrackSelector,
                secondaryPlayer, secondaryTrackSelector,
                dataSourceProvider,
                videoView,
                surface,
                strAdListener, monitorAdListener, imaSdkSettings);

        loadingAdInfo = new LoadingAdInfo();
        lastContentTimeMs = 0L;
        awaitingInitialProgress = true;

        playerListener = new f0.d() {
            // Requests an ad that fetchAd deferred as soon as content plays in state 3 or 4.
            // Pausing drops a pending not-ready report, so checkPendingSeek will not send it.
            private void updatePlayback(boolean playWhenReady, int playbackState) {
                if (playWhenReady && (playbackState == 3 || playbackState == 4)) {
                    CompositeDVRVideoPlayer.this.playLoadedAd();
                }
                if (!playWhenReady) {
                    CompositeDVRVideoPlayer.this.clearPendingSeek();
                }
            }

            @Override
            public void onPositionDiscontinuity(f0.e oldPosition, f0.e newPosition, int reason) {
                // On a reason-1 discontinuity while content plays, content is paused at once. The
                // checker's next tick then decides whether the jump crossed an ad, and
                // noAdAtPositionDiscontinuity or the 4-second timeout in restorePlayWhenReady
                // resumes play.
                if (reason == 1
                        && !CompositeDVRVideoPlayer.this.playingAd
                        && CompositeDVRVideoPlayer.this.isReadyAndPlaying()
                        && CompositeDVRVideoPlayer.this.componentListener != null) {
                    CompositeDVRVideoPlayer.this.holdPlaybackForAd(false);
                    VideoProgressUpdate pu = CompositeDVRVideoPlayer.this.componentListener.getContentProgress();
                    // Drops the start-position base when the jump exceeds 5 s, so later playlist
                    // refreshes stop marking ads before the start as triggered.
                    CompositeDVRVideoPlayer.this.resetContentBaseIfJumped(pu.getCurrentTimeMs());
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                boolean playWhenReady = CompositeDVRVideoPlayer.this.contentPlayer.getPlayWhenReady();
                updatePlayback(playWhenReady, playbackState);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
                // The state passed in is replaced with contentPlayer.o(), so both callbacks test
                // the same value.
                playbackState = CompositeDVRVideoPlayer.this.contentPlayer.o();
                updatePlayback(playWhenReady, playbackState);
            }
        };

        secondaryPlayerListener = new f0.d() {
            private void updateAdPlayback(boolean playWhenReady, int playbackState) {
                // Unlike the content listener, this requests the deferred ad when the ad player
                // reaches state 1 with playWhenReady set.
                if (playWhenReady && playbackState == 1) {
                    CompositeDVRVideoPlayer.this.playLoadedAd();
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                boolean playWhenReady = CompositeDVRVideoPlayer.this.adPlayer.getPlayWhenReady();
                updateAdPlayback(playWhenReady, playbackState);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
                playbackState = CompositeDVRVideoPlayer.this.adPlayer.o();
                updateAdPlayback(playWhenReady, playbackState);
            }
        };

        pendingPlayTimeMs = -1L;
        pendingPlayWhenReady = false;
        pendingSeekTimeMs = -1L;

        checkerCallback = new DVRAdPositionChecker.Callback() {
            @Override
            public void fetchAd(STRCSAIAd ad, long startMs, long endMs) {
                // Every fetch is recorded. A pre-roll is requested at once if playback is enabled.
                // Any other type waits for the player listeners while content is not ready and
                // playing, unless content is currently held, in which case it is requested
                // immediately.
                CompositeDVRVideoPlayer.this.pendingAdInfo = new LoadingAdInfo();
                CompositeDVRVideoPlayer.this.pendingAdInfo.setup(ad, startMs, endMs);
                if (ad.getOffsetType() == 0) {
                    if (!CompositeDVRVideoPlayer.this.playbackEnabled) {
                        return;
                    }
                } else if (!CompositeDVRVideoPlayer.this.isReadyAndPlaying()) {
                    if (CompositeDVRVideoPlayer.this.pendingPlayTimeMs == -1L) {
                        return;
                    }
                }
                CompositeDVRVideoPlayer.this.playLoadedAd();
            }

            @Override
            public void playAd(STRCSAIAd ad, long startMs, long endMs) {
                if (ad == null) {
                    return;
                }
                // Holds pendingPlayTimeMs despite the name. Any value other than -1 means content
                // was held, and the held play flag then decides whether the ad starts playing.
                long isPlayingAd = CompositeDVRVideoPlayer.this.pendingPlayTimeMs;
                // Only the ad whose bounds match the loaded one switches players. A play call for
                // an ad that was replaced just ends the hold.
                if (CompositeDVRVideoPlayer.this.loadingAdInfo.startMs == startMs) {
                    boolean shouldPlay;
                    if (ad.getOffsetType() == 1) {
                        shouldPlay = isPlayingAd != -1L
                                ? CompositeDVRVideoPlayer.this.pendingPlayWhenReady
                                : CompositeDVRVideoPlayer.this.isReadyAndPlaying();
                    } else {
                        shouldPlay = true;
                    }
                    CompositeDVRVideoPlayer.this.switchActivePlayer(true, shouldPlay);
                }
                // The hold ends without restoring playWhenReady, so content stays paused while the
                // ad player runs. CONTENT_RESUME_REQUESTED later switches back.
                CompositeDVRVideoPlayer.this.pendingPlayTimeMs = -1L;
            }

            @Override
            public void cancelAd(STRCSAIAd ad, long triggeredStart) {
                // The checker already reset its own state, so only the loaded ad and the ads
                // manager are dropped here.
                CompositeDVRVideoPlayer.this.loadingAdInfo.clear();
                CompositeDVRVideoPlayer.this.releaseAdsManager();
            }

            @Override
            public void onDisableAd(STRCSAIAd ad, long startMs, long endMs) {
                // Called for an ad already marked triggered. Marking it canceled returns the
                // checker to idle, and the seek moves content past the ad's end so the ad is not
                // shown again.
                if (CompositeDVRVideoPlayer.this.adPositionChecker != null) {
                    CompositeDVRVideoPlayer.this.adPositionChecker.onAdCanceled(ad);
                }
                CompositeDVRVideoPlayer.this.seekToAdStart(endMs);
                CompositeDVRVideoPlayer.this.loadingAdInfo.clear();
                CompositeDVRVideoPlayer.this.releaseAdsManager();
            }

            @Override
            public void noAdAtPositionDiscontinuity() {
                CompositeDVRVideoPlayer.this.resumeHeldPlayback();
            }
        };

        // Registered here and removed in release with the same listener objects.
        primaryPlayer.a(playerListener);
        secondaryPlayer.a(secondaryPlayerListener);
        playingAd = false;
        // The ad player starts out active and paused. init, createAdPositionChecker or a failure
        // later switches to content.
        switchActivePlayer(true, false);
    }

    public static final class Builder {

        private final Context context;
        private final n primaryPlayer;
        private final com.google.android.exoplayer2.trackselection.c primaryTrackSelector;
        private final n secondaryPlayer;
        private final com.google.android.exoplayer2.trackselection.c secondaryTrackSelector;
        private final PlayerDataSourceProvider dataSourceProvider;
        private AdEventListener strAdListener;
        private EventSender monitorAdListener;
        private View videoView;
        private Surface surface;
        private ImaSdkSettings imaSdkSettings;

        public Builder(Context context,
                       n primaryPlayer, com.google.android.exoplayer2.trackselection.c primaryTrackSelector,
                       PlayerDataSourceProvider dataSourceProvider,
                       n secondaryPlayer, com.google.android.exoplayer2.trackselection.c secondaryTrackSelector) {
            // The six required arguments go through a.a before they are stored. The optional
            // setters may be left unset, and build then passes null for them.
            a.a(context);
            a.a(primaryPlayer);
            a.a(primaryTrackSelector);
            a.a(dataSourceProvider);
            a.a(secondaryPlayer);
            a.a(secondaryTrackSelector);
            this.context = context;
            this.primaryPlayer = primaryPlayer;
            this.primaryTrackSelector = primaryTrackSelector;
            this.dataSourceProvider = dataSourceProvider;
            this.secondaryPlayer = secondaryPlayer;
            this.secondaryTrackSelector = secondaryTrackSelector;
        }

        public CompositeDVRVideoPlayer build() {
            return new CompositeDVRVideoPlayer(context,
                    videoView,
                    surface,
                    primaryPlayer, primaryTrackSelector,
                    dataSourceProvider,
                    secondaryPlayer, secondaryTrackSelector,
                    strAdListener, monitorAdListener, imaSdkSettings);
        }

        public Builder setStrAdListener(AdEventListener strAdListener) {
            this.strAdListener = strAdListener;
            return this;
        }

        public Builder setMonitorAdListener(EventSender monitorAdListener) {
            this.monitorAdListener = monitorAdListener;
            return this;
        }

        public Builder setVideoView(View videoView) {
            this.videoView = videoView;
            return this;
        }

        public Builder setSurface(Surface surface) {
            this.surface = surface;
            return this;
        }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }
    }

    @Override
    public long[][] getAdPositions() {
        // Rows are [start, end, plannedDuration] in playlist time, not shifted by the window
        // start. Returns null without a checker and an empty array before any playlist has been
        // parsed.
        return adPositionChecker == null ? null : adPositionChecker.getAdPositions();
    }

    @Override
    public Pair<long[], boolean[]> getAdPlayingStatus() {
        return null;
    }

    public void init(AdParams adParams, boolean playbackEnabled) {
        // With no adParams, playbackEnabled is not stored and content starts or stays paused
        // according to the argument alone.
        if (adParams == null) {
            switchActivePlayer(false, playbackEnabled);
            return;
        }
        this.playbackEnabled = playbackEnabled;
        this.adParams = adParams;
        if (this.adParams.csaiAds == null || this.adParams.csaiAds.isEmpty()) {
            switchActivePlayer(false, playbackEnabled);
            return;
        }
        // A second init on an existing checker releases the current ads manager and clears
        // mid-roll data. It then rebuilds positions from the current timeline, while pre-roll and
        // post-roll states keep their progress.
        initializeAdComponents();
        if (adPositionChecker != null) {
            releaseAdsManager();
            adPositionChecker.reset();
            refreshAdPositions();
        } else {
            createAdPositionChecker();
        }
        // Progress updates start only when a checker exists. If every ad was filtered out, an
        // empty checker is still created.
        if (adPositionChecker != null) {
            startProgressUpdates();
        }
    }

    @Override
    public long getContentPosition() {
        r0 timeline = contentPlayer.n();
        if (timeline == null || timeline.c()) {
            return -1L;
        }
        return PlayerWrapper.getContentPeriodPositionMs(contentPlayer, timeline, period);
    }

    @Override
    public boolean isContentComplete(r0 timeline, r0.b period) {
        // Completion depends only on the content player being in state 4. The timeline and period
        // arguments are ignored.
        return contentPlayer.o() == 4;
    }

    @Override
    public void release() {
        // super.release runs first. The listeners are then detached so that the release cannot
        // call back into this class's ad logic.
        super.release();
        contentPlayer.b(playerListener);
        adPlayer.b(secondaryPlayerListener);
        if (adPositionChecker != null) {
            adPositionChecker.removeCallback();
            adPositionChecker.reset();
            adPositionChecker = null;
        }
        loadingAdInfo.clear();
        awaitingInitialProgress = true;
    }

    @Override
    void setContentReady(boolean ready) {
        // Content that becomes not-ready while its position lies in an ad range does not report at
        // once. The report waits 500 ms in checkPendingSeek and is dropped if play is paused
        // first.
        if (!ready && componentListener != null && adPositionChecker != null) {
            VideoProgressUpdate contentProgress = componentListener.getContentProgress();
            if (adPositionChecker.isInAdRange(contentProgress.getCurrentTimeMs(), 0L)) {
                markPendingSeek();
                return;
            }
        }
        notifyAdChanged(ready);
    }

    @Override
    void handleTimelineChanged(r0 timeline, int reason) {
        super.handleTimelineChanged(timeline, reason);
        // The start position must be captured before refreshAdPositions, because that refresh uses
        // it to mark earlier ads as triggered.
        if (reason == 1) {
            captureInitialContentProgress();
            refreshAdPositions();
        }
    }

    @Override
    void notifyProgressUpdate() {
        if (componentListener == null) {
            return;
        }
        VideoProgressUpdate contentProgress = componentListener.getContentProgress();
        if (adPositionChecker != null) {
            // The progress is in float seconds. For example, 12.5 s becomes 12500 ms, and the
            // fraction below 1 ms is truncated.
            long durationMs = (long) (contentProgress.getDuration() * 1000.0f);
            long positionMs = (long) (contentProgress.getCurrentTime() * 1000.0f);
            adPositionChecker.task(positionMs, durationMs);
        }
        // The checker runs before the hold timeout, so a tick that resolves the hold through a
        // callback comes before the 4-second fallback.
        restorePlayWhenReady();
        checkPendingSeek();
    }

    @Override
    void notifyAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case ALL_ADS_COMPLETED:
                // With resetAfterPostroll, finishing a post-roll frees the ads loader and display
                // container. The checker then marks the loaded ad canceled, which returns it to
                // idle.
                maybeStartPostRoll();
                if (adPositionChecker != null) {
                    adPositionChecker.onAdCanceled(loadingAdInfo.ad);
                }
                break;
            case AD_BREAK_FETCH_ERROR: {
                String offsetInfo = loadingAdInfo.getOffsetInfo();
                Exception breakLoadError = new RuntimeException("AdBreakの取得に失敗しました。" + offsetInfo);
                failAdLoad(breakLoadError, offsetInfo);
                // failAdLoad stores the error only when none is already pending. It is cleared once
                // reported, so a later error is not hidden by it or reported twice.
                if (pendingAdLoadError != null) {
                    adListener.onAdError(pendingAdLoadError);
                    pendingAdLoadError = null;
                }
            }
            break;
            case CONTENT_PAUSE_REQUESTED:
                // Reset to 0 for the base class when the ad SDK asks to pause content.
                adPlaybackState = 0;
                break;
            case CONTENT_RESUME_REQUESTED:
                // Content first moves past the ad, once for each loaded ad because of
                // seekRequested, so that the resumed content does not start inside the break.
                seekToLoadingAd();
                if (isPlayingAd()) {
                    // If content still lies inside an ad range (500 ms margin), content stays held
                    // with play forced on, and the checker resumes it later or the 4-second
                    // timeout does.
                    if (componentListener != null && adPositionChecker != null
                            && adPositionChecker.isInAdRange(componentListener.getContentProgress().getCurrentTimeMs(), 500L)) {
                        holdPlaybackForAd(true);
                        break;
                    }
                }
                switchActivePlayer(false, true);
                break;
            default:
                break;
        }
    }

    @Override
    void notifyAdError(AdErrorEvent adErrorEvent) {
        AdError adError = adErrorEvent.getError();
        // Four groups of codes get a message that includes the ad's position for reporting. The
        // linear-asset and unknown codes keep the SDK's own message.
        if (adError.getErrorCode() == AdError.AdErrorCode.VAST_EMPTY_RESPONSE) {
            failAdLoad(adError, "VASTが空で取得できませんでした。" + loadingAdInfo.getOffsetInfo());
        } else if (adError.getErrorCode() == AdError.AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT) {
            failAdLoad(adError, "VAST取得にタイムアウトしました。" + loadingAdInfo.getOffsetInfo());
        } else if (adError.getErrorCode() == AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH
                || adError.getErrorCode() == AdError.AdErrorCode.UNKNOWN_ERROR) {
            failAdLoad(adError, null);
        } else if (adError.getErrorCode() == AdError.AdErrorCode.FAILED_TO_REQUEST_ADS) {
            failAdLoad(adError, "広告リクエストに失敗しました。" + loadingAdInfo.getOffsetInfo());
        } else {
            Objects.toString(adError.getErrorCode());
            // Other codes only reset the checker state and keep the current player. The generic
            // exception below still records the error.
            resetAdChecker();
        }
        // Ensures some exception is stored even for codes where failAdLoad was not called.
        if (pendingAdLoadError == null) {
            pendingAdLoadError = StreaksAdsMediaSource.AdLoadException.b(adError);
        }
        // The override below sends the stored error to adMonitor.
        takeAdLoadError();
    }

    @Override
    StreaksAdsMediaSource.AdLoadException takeAdLoadError() {
        // Returns null when the base class has nothing stored, and then no monitor event is sent.
        StreaksAdsMediaSource.AdLoadException adLoadException = super.takeAdLoadError();
        if (adLoadException == null) {
            return null;
        }
        if (adMonitor != null) {
            adMonitor.sendEventWithParams(
                    adLoadException.getMessage(),
                    loadingAdInfo.ad == null ? null : loadingAdInfo.ad.getTimeOffset(),
                    currentStrAd == null ? null : currentStrAd.getAdId());
        }
        return adLoadException;
    }

    @Override
    void notifyAdPlay(AdMediaInfo adMediaInfo) {
        // Only the first media report of each loaded ad counts, because setup and clear reset the
        // flag. The checker's next tick then calls playAd.
        if (!loadingAdInfo.mediaInfoReported) {
            loadingAdInfo.mediaInfoReported = true;
            if (adPositionChecker != null) {
                adPositionChecker.markAdReady(loadingAdInfo.ad);
            }
        }
    }

    @Override
    void onContentCompletion() {
        if (adPositionChecker != null) {
            // The post-roll is fetched on the first call. It is played on a later call once the ad
            // media has reported.
            adPositionChecker.execPostRoll();
        }
    }

    @Override
    public int isPostRollFinished() {
        // Returns -1 without a checker, otherwise the post-roll entry of getAdFinishStatus.
        return adPositionChecker == null ? -1 : adPositionChecker.getAdFinishStatus()[2];
    }

    @Override
    long getTimelineDurationMs(r0 timeline) {
        if (timeline == null || timeline.c()) {
            return -1L;
        }
        // The result is shifted by getWindowStartMs, so durations share the base that the
        // checker's ad positions use.
        return j0.c(timeline.a(contentPlayer.z(), window).n) - getWindowStartMs();
    }

    private long getWindowStartMs() {
        // Returns 0 when there is no content timeline, which leaves positions unshifted.
        if (contentTimeline == null || contentTimeline.c()) {
            return 0L;
        }
        return contentTimeline.a(0, period).e();
    }

    private void createAdPositionChecker() {
        if (adParams == null || adParams.csaiAds == null || adParams.csaiAds.isEmpty()) {
            return;
        }
        if (adPositionChecker != null) {
            return;
        }
        // Null entries are dropped, and pre-rolls are dropped when skipPreRoll is set. Mid-rolls
        // are kept whatever isEnable returns, while other types need isEnable.
        List<STRCSAIAd> candidates = new ArrayList<>();
        for (STRCSAIAd strcsaiAd : adParams.csaiAds) {
            if (strcsaiAd != null) {
                if (strcsaiAd.getOffsetType() == 0 && adParams.skipPreRoll) {
                    continue;
                }
                if (strcsaiAd.getOffsetType() == 1 || strcsaiAd.isEnable()) {
                    candidates.add(strcsaiAd);
                }
            }
        }
        adPositionChecker = new DVRAdPositionChecker(candidates);
        adPositionChecker.setCallback(checkerCallback);
        adPositionChecker.setPrefetchMs(adParams.prefetchMillis);
        adPositionChecker.setIgnoreLiveEdgeCue(adParams.ignoreLiveEdgeCue);
        boolean hasPreRoll = false;
        for (STRCSAIAd ad : candidates) {
            if (ad.getOffsetType() == 0) {
                hasPreRoll = true;
                break;
            }
        }
        // Without a pre-roll there is nothing to show first, so content becomes active at once.
        // With a pre-roll, the switch waits for the ad flow.
        if (!hasPreRoll) {
            switchActivePlayer(false, playbackEnabled);
        }
    }

    private void refreshAdPositions() {
        // Runs only with a timeline and a checker. It also returns quietly unless the window
        // manifest is an HLS manifest.
        if (contentTimeline == null || contentTimeline.c() || adPositionChecker == null) {
            return;
        }
        contentTimeline.a(contentPlayer.z(), window);
        contentTimeline.a(contentPlayer.x(), period);
        contentPlayer.getCurrentPosition();
        long windowStartMs = getWindowStartMs();
        Object manifest = window.d;
        if (!(manifest instanceof h)) {
            return;
        }
        e playlist = ((h) manifest).c;
        // Positions are shifted by the window start so they match content positions.
        // lastContentTimeMs lets ads ending before the start position count as triggered.
        adPositionChecker.updateAdPositions(
                playlist.r,
                windowStartMs,
                playlist.o,
                lastContentTimeMs);
    }

    private void notifyAdChanged(boolean hasAd) {
        if (adListener == null) {
            return;
        }
        // Break indices are always passed as -1. Equal consecutive infos are suppressed by the
        // equals check.
        AdEventListener.AdChangeInfo adChangeInfo = new AdEventListener.AdChangeInfo(
                hasAd,
                -1,
                -1);
        if (adChangeInfo.equals(lastAdChangeState)) {
            return;
        }
        lastAdChangeState = adChangeInfo;
        adListener.onAdChanged(hasAd, -1, -1);
    }

    /**
     * With forceHold, content will resume when the hold ends. Otherwise a hold already in place
     * keeps its saved flag, and a new hold saves the player's current flag. Repeating a hold
     * therefore does not lose the original intent.
     */
    private void holdPlaybackForAd(boolean forceHold) {
        if (adPositionChecker == null) {
            return;
        }
        boolean pendingPlay = forceHold
                || (pendingPlayTimeMs == -1L
                ? contentPlayer.getPlayWhenReady()
                : pendingPlayWhenReady);
        // nanoTime divided by 10^6 gives monotonic milliseconds, so changes to the wall clock do
        // not shorten or stretch the hold.
        pendingPlayTimeMs = System.nanoTime() / 1000L / 1000L;
        pendingPlayWhenReady = pendingPlay;
        contentPlayer.setPlayWhenReady(false);
    }

    private void resumeHeldPlayback() {
        // Does nothing when no hold is in place, so extra calls from failures or callbacks are
        // harmless.
        if (pendingPlayTimeMs == -1L) {
            return;
        }
        pendingPlayTimeMs = -1L;
        contentPlayer.setPlayWhenReady(pendingPlayWhenReady);
    }

    private void restorePlayWhenReady() {
        if (pendingPlayTimeMs == -1L) {
            return;
        }
        long nowMs = System.nanoTime() / 1000L / 1000L;
        // A hold set at 10,000 ms is still kept at 13,999 ms and is released at the first tick at
        // or after 14,000 ms.
        if (nowMs - pendingPlayTimeMs < 4000L) {
            return;
        }
        pendingPlayTimeMs = -1L;
        contentPlayer.setPlayWhenReady(pendingPlayWhenReady);
    }

    private void markPendingSeek() {
        // Calling again restarts the 500 ms wait from the latest not-ready report.
        pendingSeekTimeMs = System.nanoTime() / 1000L / 1000L;
    }

    private void clearPendingSeek() {
        if (pendingSeekTimeMs == -1L) {
            return;
        }
        pendingSeekTimeMs = -1L;
    }

    private void checkPendingSeek() {
        if (pendingSeekTimeMs == -1L) {
            return;
        }
        long nowMs = System.nanoTime() / 1000L / 1000L;
        // A mark set at 20,000 ms is reported as no-ad on the first tick at or after 20,500 ms.
        if (nowMs - pendingSeekTimeMs < 500L) {
            return;
        }
        clearPendingSeek();
        notifyAdChanged(false);
    }

    private void captureInitialContentProgress() {
        // Runs only when ads before the start position should be skipped, only once, and only once
        // the component listener exists.
        if (adParams != null
                && !adParams.playAdBeforeStartPosition
                && awaitingInitialProgress
                && componentListener != null) {
            awaitingInitialProgress = false;
            lastContentTimeMs = componentListener.getContentProgress().getCurrentTimeMs();
        }
    }

    private void resetContentBaseIfJumped(long contentTimeMs) {
        // Does nothing once the base is 0 or the position is unknown. For example, a base of
        // 60,000 ms and a new position of 66,000 ms differ by 6,000 ms, so the base is cleared.
        if (lastContentTimeMs <= 0L || contentTimeMs < 0L) {
            return;
        }
        long diffMs = contentTimeMs - lastContentTimeMs;
        if (5000L < Math.abs(diffMs)) {
            lastContentTimeMs = 0L;
        }
    }

    private void resetAdChecker() {
        if (adPositionChecker != null) {
            // Mid-roll failures are recorded as triggered. A fetch that had not reached the ready
            // state leaves the state set for a later skip instead of idle.
            adPositionChecker.onAdFinished(loadingAdInfo.ad);
        }
        maybeStartPostRoll();
    }

    private void failAdLoad(Exception rootCause, String message) {
        // The exception is stored only when none is already pending.
        if (pendingAdLoadError == null) {
            pendingAdLoadError = message == null
                    ? StreaksAdsMediaSource.AdLoadException.b(rootCause)
                    : StreaksAdsMediaSource.AdLoadException.a(rootCause, message);
        }
        resetAdChecker();
        // While an ad plays, content moves past the ad and is resumed. Otherwise only a hold
        // placed for the ad is released.
        if (playingAd) {
            seekToLoadingAd();
            switchActivePlayer(false, true);
        } else {
            resumeHeldPlayback();
        }
    }

    private void startAd(STRCSAIAd ad) {
        if (adParams == null || ad == null) {
            return;
        }
        // Requests the ad's source through the base class with its offset type. Calls without
        // adParams or without an ad are ignored.
        super.requestAds(ad.getOffsetType(), ad.getSrc());
    }

    private void playLoadedAd() {
        if (pendingAdInfo == null) {
            return;
        }
        // A different ad start means the ad loaded earlier is stale, so it and its ads manager are
        // dropped before the new one is set up.
        if (loadingAdInfo.startMs != pendingAdInfo.startMs) {
            loadingAdInfo.clear();
            releaseAdsManager();
        }
        loadingAdInfo.setup(pendingAdInfo.ad, pendingAdInfo.startMs, pendingAdInfo.endMs);
        pendingAdInfo = null;
        // An ad whose start the base class does not allow is abandoned. Content plays and
        // listeners hear that no ad is showing.
        if (!isPositionAllowed(loadingAdInfo.startMs)) {
            resetAdChecker();
            switchActivePlayer(false, true);
            notifyAdChanged(false);
            return;
        }
        // Content is held only when no hold exists and content plays. This happens for a pre-roll,
        // or when content has already reached the mid-roll start, so content does not run past the
        // break while the ad loads.
        if (pendingPlayTimeMs == -1L && isReadyAndPlaying()) {
            boolean isPreOrExact = loadingAdInfo.isPreRoll();
            if (!isPreOrExact) {
                if (contentTimeline != null) {
                    long contentPositionMs = PlayerWrapper.getContentPeriodPositionMs(
                            contentPlayer, contentTimeline, period);
                    if (loadingAdInfo.startMs <= contentPositionMs) {
                        isPreOrExact = true;
                    }
                }
            }
            if (isPreOrExact) {
                holdPlaybackForAd(false);
            }
        }
        startAd(loadingAdInfo.ad);
    }

    private void seekToLoadingAd() {
        long targetMs = loadingAdInfo.endMs;
        // A post-roll on non-live content seeks 100 ms past the current position instead of to the
        // end, because its bounds are -1.
        if (loadingAdInfo.isPostRoll() && !isLive()) {
            targetMs = 100L + PlayerWrapper.getContentPeriodPositionMs(
                    contentPlayer, contentTimeline, period);
        }
        // Bounds of -1, as for a pre-roll, give a negative target and no seek. The flag limits the
        // seek to one per loaded ad.
        if (targetMs < 0L || loadingAdInfo.seekRequested) {
            return;
        }
        loadingAdInfo.seekRequested = true;
        seekToAdStart(targetMs);
    }

    /**
     * Takes the ad end as the target. Backward seeks are refused, so content never returns to
     * before the point already reached.
     */
    private void seekToAdStart(long adEndMs) {
        long windowStartMs = getWindowStartMs();
        long durationMs = contentPlayer.getDuration();
        long contentEndMs = durationMs - windowStartMs;
        long contentPositionMs = PlayerWrapper.getContentPeriodPositionMs(
                contentPlayer, contentTimeline, period);
        if (adEndMs < contentPositionMs) {
            return;
        }
        // On live content, an ad end at or past the content end moves to the default position
        // instead of a point the stream may not have yet.
        boolean isLiveAtEnd = isLive() && contentEndMs <= adEndMs;
        if (isLiveAtEnd) {
            seekToDefaultPosition();
        } else {
            // Positions are relative to the window start, so it is added back. For example, a
            // window start of 1,000,000 and an ad end of 45,000 seek to 1,045,000.
            getVideoPlayer().seekTo(windowStartMs + adEndMs);
        }
    }

    private void maybeStartPostRoll() {
        // Runs only when resetAfterPostroll is set and the loaded ad is a post-roll. It frees the
        // loader and display container, not the ads manager.
        if (adParams != null && adParams.resetAfterPostroll && loadingAdInfo.isPostRoll()) {
            releaseAdsLoader();
            releaseAdDisplayContainer();
        }
    }

    /**
     * Bounds of -1 mean either that no ad is loaded or that a pre-roll or post-roll has no
     * position. The two flags are reset on every setup and clear.
     */
    private static final class LoadingAdInfo {
        STRCSAIAd ad;
        long startMs;
        long endMs;
        boolean seekRequested;
        boolean mediaInfoReported;

        LoadingAdInfo() {
            startMs = -1L;
            endMs = -1L;
            seekRequested = false;
            mediaInfoReported = false;
        }

        public void setup(STRCSAIAd ad, long startMs, long endMs) {
            this.ad = ad;
            this.startMs = startMs;
            this.endMs = endMs;
            seekRequested = false;
            mediaInfoReported = false;
        }

        public void clear() {
            ad = null;
            startMs = -1L;
            endMs = -1L;
            seekRequested = false;
            mediaInfoReported = false;
        }

        public boolean isPreRoll() {
            return ad != null && ad.getOffsetType() == 0;
        }

        public boolean isMidRoll() {
            return ad != null && ad.getOffsetType() == 1;
        }

        public boolean isPostRoll() {
            return ad != null && ad.getOffsetType() == -1;
        }

        public String getOffsetInfo() {
            // For an ad loaded at 30000-45000 the text begins "position:[30000-45000], event:" and
            // continues with the ad's time offset, or "unknown" when no ad is loaded.
            return "position:[" + startMs + "-" + endMs + "], event:"
                    + (ad == null ? "unknown" : ad.getTimeOffset());
        }
    }

    /**
     * States in adStates change as follows. A fetch request sets 1. Media ready sets 2. A finish
     * before ready sets 3. A play or skip request sets 4. A cancel or finish sets 5. States 0 and
     * 5 mean the slot is free for a new fetch.
     */
    private static class DVRAdPositionChecker {
        /**
         * 広告の取得・再生・取り消しを通知するコールバック。
         */
        interface Callback {
            /**
             * Pre-rolls and post-rolls pass -1 for both bounds. Mid-rolls pass shifted content
             * positions.
             */
            void fetchAd(STRCSAIAd ad, long startMillis, long endMillis);

            void playAd(STRCSAIAd ad, long startMillis, long endMillis);

            void cancelAd(STRCSAIAd ad, long positionMillis);

            void onDisableAd(STRCSAIAd ad, long startMillis, long endMillis);

            void noAdAtPositionDiscontinuity();
        }

        // このチェッカーのタグ。
        public static final String TAG = "DVRAdPositionChecker";
        // 広告位置のマップとトリガー済みセットの同期ロック。
        private static final Object lock = new Object();
        // 現在トリガー中のオフセット種別を意味する。-2はIDLE。0はPREROLL, 1はMIDROLL, -1はPOSTROLL。
        private int currentAdOffsetType;
        // 次の広告の再生位置。-1の値は未設定を意味する。
        private NextAdPosition nextAdPosition;
        // 広告ごとの状態。[0]はプレロール、[1]はミッドロール、[2]はポストロール。
        private final int[] adStates;
        // keyは広告の開始時間、valueは広告のDateRange。
        private final TreeMap<Long, e.d> dateRangesByStartMs;
        // keyは広告の開始時間(Ms)、valueは広告の終了時間(Ms)。
        private final TreeMap<Long, Long> endMsByStartMs;
        // 各広告期間の[start, end, plannedDuration]リスト(ミリ秒)
        private long[][] adPositionSpans;
        // トリガー済みとして扱う広告開始時間(startMs)セット
        private final Set<Long> triggeredStarts;
        //ミッドロール再生のためのプリフェッチ(ミリ秒)
        private long prefetchMs;
        // 位置連続性のトラッキング
        private long lastPositionMs;
        /**
         * Stays true until the first jump has been handled, so the triggered marks made by
         * updateAdPositions survive that first jump.
         */
        private boolean firstUpdate;
        /**
         * When set, an ad whose end lies beyond the current duration gets no prefetch lookahead
         * and is fetched only once its start is reached.
         */
        private boolean ignoreLiveEdgeCue;
        /**
         * One ad per type. If the list has several of a type, the last wins, and any type other
         * than 0 or -1 is stored as the mid-roll.
         */
        private STRCSAIAd preRollAd;
        private STRCSAIAd postRollAd;
        private STRCSAIAd midRollAd;
        // このチェッカーの通知を受信するコールバックリスナ。
        private Callback callback;

        public DVRAdPositionChecker(List<STRCSAIAd> ads) {
            this.currentAdOffsetType = -2;
            this.adStates = new int[]{0, 0, 0};
            this.dateRangesByStartMs = new TreeMap<Long, e.d>();
            this.endMsByStartMs = new TreeMap<Long, Long>();
            this.adPositionSpans = null;
            this.triggeredStarts = new HashSet<Long>();
            this.lastPositionMs = -1L;
            this.prefetchMs = 4000L;
            this.firstUpdate = true;
            if (ads == null || ads.isEmpty()) {
                return;
            }
            for (int size = ads.size(), i = 0; i < size; ++i) {
                STRCSAIAd ad = ads.get(i);
                if (ad.getOffsetType() == 0) {
                    this.preRollAd = ad;
                } else if (ad.getOffsetType() == -1) {
                    this.postRollAd = ad;
                } else {
                    this.midRollAd = ad;
                }
            }
        }

        /**
         * Runs on every progress tick. It finishes the pre-roll first, then handles position
         * jumps, then looks for or starts the next mid-roll while idle, and otherwise advances
         * whichever mid-roll or post-roll is in progress.
         */
        public void task(long nowMs, long durationMs) {
            if (this.callback == null) {
                return;
            }
            // The pre-roll is fetched on the first tick with a callback and never again, because
            // reset leaves adStates[0] unchanged.
            if (adStates[0] == 0 && preRollAd != null) {
                currentAdOffsetType = preRollAd.getOffsetType();
                adStates[0] = 1;
                requestFetchAd(preRollAd, -1L, -1L);
                return;
            }
            if (currentAdOffsetType == 0) {
                advanceAdState(0, preRollAd, -1L, -1L);
                return;
            }
            // While the pre-roll is unresolved, other ads wait and positions are not tracked.
            if (isAdActive(preRollAd)) {
                return;
            }
            boolean discontinuity = false;
            // A jump is any move over 1000 ms between ticks. lastPositionMs starts at -1, so a
            // first tick at 1000 ms or later also counts.
            if (0L <= nowMs && 1000L < Math.abs(lastPositionMs - nowMs)) {
                discontinuity = true;
                // The reset is skipped only while a mid-roll is being fetched or prepared and its
                // range (minus the prefetch) still covers the new position.
                if (!isAdPlaying(midRollAd)
                        || nextAdPosition == null
                        || !nextAdPosition.isValid()
                        || !isPositionInRange(nextAdPosition, nowMs, prefetchMs)) {
                    if (isAdPlaying(midRollAd) && nextAdPosition != null && nextAdPosition.isValid()) {
                        requestCancelAd(midRollAd, getNextAdStart());
                    }
                    adStates[1] = 0;
                    adStates[2] = 0;
                    currentAdOffsetType = -2;
                    // After the first jump, all triggered marks are dropped, so an ad already
                    // played can be fetched again when content is sought back into it.
                    if (!firstUpdate) {
                        synchronized (lock) {
                            triggeredStarts.clear();
                        }
                    }
                    // The jump interval, from the old to the new position, decides which ad if any
                    // the content crossed or landed in.
                    nextAdPosition = findAdInRange(lastPositionMs, nowMs);
                    firstUpdate = false;
                }
            }
            lastPositionMs = nowMs;
            if (currentAdOffsetType == -2) {
                // Mid-rolls need a known positive duration. Without a mid-roll or a duration,
                // ticks do nothing here.
                if (midRollAd == null || 0L >= durationMs) {
                    return;
                }
                // After a jump that crossed or landed in an ad, a triggered ad is skipped by
                // seeking past it. Otherwise the mid-roll starts now with its type set, so it
                // plays as soon as it is ready.
                if (discontinuity && nextAdPosition.isValid() && adStates[1] == 0) {
                    if (nextAdPosition.triggered) {
                        disableAd(midRollAd, getNextAdStart(), getNextAdEnd());
                        adStates[1] = 4;
                    } else {
                        currentAdOffsetType = midRollAd.getOffsetType();
                        startMidRollAd();
                    }
                    return;
                }
                // A finished or canceled ad frees the slot, and the next one is searched for from
                // the current position.
                if (adStates[1] == 5) {
                    nextAdPosition = null;
                    adStates[1] = 0;
                }
                if (nextAdPosition == null || !nextAdPosition.isValid()) {
                    nextAdPosition = findNextAdAfter(nowMs);
                }
                long lookAheadMs = 0L;
                // Prefetch time is kept unless live-edge cues are ignored and the ad ends beyond
                // the current duration.
                if (!ignoreLiveEdgeCue || durationMs >= nextAdPosition.endMs) {
                    lookAheadMs = prefetchMs;
                }
                // With the 4000 ms prefetch, an ad at 30,000 is fetched from 26,000 onward. At
                // 26,500 it is not yet inside the ad, so the state stays idle and later ticks play
                // it.
                if (nextAdPosition.isValid() && nextAdPosition.startMs <= nowMs + lookAheadMs && adStates[1] == 0) {
                    if (isInsideNextAd(nowMs)) {
                        if (nextAdPosition.triggered) {
                            disableAd(midRollAd, getNextAdStart(), getNextAdEnd());
                            adStates[1] = 4;
                            return;
                        }
                        currentAdOffsetType = midRollAd.getOffsetType();
                    }
                    startMidRollAd();
                    return;
                }
                // A fetch made ahead of time is played, or skipped if triggered, once the position
                // enters the ad, or 250 ms before its start.
                if ((adStates[1] == 2 || adStates[1] == 3) && isInsideNextAd(nowMs)) {
                    long nextAdEnd = getNextAdEnd();
                    long nextAdStart = getNextAdStart();
                    if (nextAdPosition.triggered) {
                        disableAd(midRollAd, nextAdStart, nextAdEnd);
                    } else {
                        requestPlayAd(midRollAd, nextAdStart, nextAdEnd);
                    }
                    adStates[1] = 4;
                }
                if (discontinuity && adStates[1] == 0) {
                    // Lets the outer class release the content hold placed when the jump was
                    // noticed.
                    notifyNoAdAtDiscontinuity();
                }
                // An ad more than 250 ms behind the position is forgotten, even if it never
                // played.
                if (isAdPassed(nowMs)) {
                    nextAdPosition = null;
                    adStates[1] = 0;
                }
            } else {
                int adIndex;
                STRCSAIAd ad;
                long startMs;
                long endMs;
                // Pre-rolls never reach here, because an active pre-roll returned earlier.
                if (currentAdOffsetType != -1) {
                    if (currentAdOffsetType != 1) {
                        return;
                    }
                    adIndex = 1;
                    ad = midRollAd;
                    startMs = getNextAdStart();
                    endMs = getNextAdEnd();
                } else {
                    adIndex = 2;
                    ad = postRollAd;
                    endMs = (startMs = -1L);
                }
                advanceAdState(adIndex, ad, startMs, endMs);
            }
        }

        /**
         * Records a finished or failed ad. A mid-roll's start is marked triggered both in the set
         * and on the current position, unless the start is 0.
         */
        void onAdFinished(STRCSAIAd strcsaiAd) {
            if (strcsaiAd == null) {
                return;
            }
            int state;
            if (strcsaiAd.getOffsetType() != -1) {
                if (strcsaiAd.getOffsetType() != 0) {
                    if (strcsaiAd.getOffsetType() != 1) {
                        state = -1;
                    } else {
                        if (nextAdPosition != null && 0L < nextAdPosition.startMs) {
                            synchronized (lock) {
                                triggeredStarts.add(nextAdPosition.startMs);
                                nextAdPosition.triggered = true;
                            }
                        }
                        state = adStates[1];
                    }
                } else {
                    state = adStates[0];
                }
            } else {
                state = adStates[2];
            }
            // A failure before media was ready, while in state 1, sets state 3, so the next tick
            // skips the ad instead of playing it. Post-rolls always end in state 5.
            if (state == 1 && strcsaiAd.getOffsetType() != -1) {
                setAdState(strcsaiAd, 3);
            } else {
                setAdState(strcsaiAd, 5);
                currentAdOffsetType = -2;
            }
        }

        public void setPrefetchMs(long prefetchMs) {
            // プリフェッチ時間は固定値を使用する
        }

        private long getNextAdStart() {
            if (nextAdPosition == null || !nextAdPosition.isValid()) {
                return -1L;
            }
            return nextAdPosition.startMs;
        }

        private long getNextAdEnd() {
            if (nextAdPosition == null || !nextAdPosition.isValid()) {
                return -1L;
            }
            return nextAdPosition.endMs;
        }

        void onAdCanceled(STRCSAIAd strcsaiAd) {
            setAdState(strcsaiAd, 5);
            currentAdOffsetType = -2;
        }

        void markAdReady(STRCSAIAd strcsaiAd) {
            setAdState(strcsaiAd, 2);
        }

        /**
         * Called on content completion. It plays a ready post-roll and fetches one that is free.
         * While the fetch is pending, calls do nothing.
         */
        public void execPostRoll() {
            if (postRollAd == null) {
                return;
            }
            if (adStates[2] == 2) {
                adStates[2] = 4;
                requestPlayAd(postRollAd, -1L, -1L);
                return;
            }
            if (adStates[2] != 0 && adStates[2] != 5) {
                return;
            }
            currentAdOffsetType = postRollAd.getOffsetType();
            adStates[2] = 1;
            requestFetchAd(postRollAd, -1L, -1L);
        }

        // 各広告の終了状態。-1は広告なし、1は未終了、2は状態4、3は状態5を表す。
        public int[] getAdFinishStatus() {
            int[] statuses = new int[3];
            statuses[0] = preRollAd == null ? -1 : adStates[0] == 4 ? 2 : adStates[0] == 5 ? 3 : 1;
            statuses[1] = midRollAd == null ? -1 : adStates[1] == 4 ? 2 : adStates[1] == 5 ? 3 : 1;
            statuses[2] = postRollAd == null ? -1 : adStates[2] == 4 ? 2 : adStates[2] == 5 ? 3 : 1;
            return statuses;
        }

        public long[][] getAdPositions() {
            return adPositionSpans == null ? new long[0][] : adPositionSpans;
        }

        /**
         * Builds the ad maps under the lock. An ad range is closed by the next range carrying
         * non-ad parameters with an id, and its end is taken from that range. An ad range that is
         * not closed gets an end of start plus planned duration through addAdSpan.
         */
        public void updateAdPositions(List<e.d> list, long windowStartMs, boolean playlistFlag, long initialContentMs) {
            synchronized (lock) {
                this.dateRangesByStartMs.clear();
                e.d pendingAdRange = null;
                final List<long[]> spans = new ArrayList<long[]>();
                for (int size = list.size(), i = 0; i < size; ++i) {
                    final e.d dateRange = list.get(i);
                    // Ranges without attributes or with a negative f are ignored.
                    if (dateRange != null && !dateRange.m.isEmpty()) {
                        if (dateRange.f < 0L) {
                            continue;
                        }
                        DateRangeParams contentParams = getNonAdInsertionParams(dateRange);
                        DateRangeParams adInsertionParamsWithId = getAdInsertionParamsWithId(dateRange);
                        if (contentParams != null) {
                            // A closing range with no open ad range is skipped.
                            if (pendingAdRange == null) {
                                continue;
                            }
                            // The start is f divided by 1000 and shifted. For example, an f of
                            // 1,030,000,000 with a window start of 1,000,000 gives a shifted start
                            // of 30,000.
                            long startTime = pendingAdRange.f / 1000L;
                            long shiftedStart = startTime - windowStartMs;
                            long plannedDurationMs = getPlannedDurationMs(pendingAdRange);
                            long endTime = com.google.android.exoplayer2.h.b(dateRange.f);
                            long shiftedEnd = endTime - windowStartMs;
                            // 再生開始位置より前に終わる広告はトリガー済みとして扱う
                            if (0L < initialContentMs && shiftedEnd < initialContentMs) {
                                triggeredStarts.add(Long.valueOf(shiftedStart));
                            }
                            this.dateRangesByStartMs.put(shiftedStart, pendingAdRange);
                            this.endMsByStartMs.put(shiftedStart, shiftedEnd);
                            spans.add(new long[]{startTime, endTime, plannedDurationMs});
                            pendingAdRange = null;
                        }
                        if (adInsertionParamsWithId != null) {
                            // A new ad range while another is still open closes the earlier one by
                            // planned duration. A range carrying both kinds of parameters first
                            // closes the open ad and then opens itself.
                            if (pendingAdRange != null && getAdInsertionParamsWithId(pendingAdRange) != null) {
                                addAdSpan(spans, pendingAdRange, windowStartMs, initialContentMs);
                            }
                            pendingAdRange = dateRange;
                        }
                    }
                }
                if (pendingAdRange != null) {
                    addAdSpan(spans, pendingAdRange, windowStartMs, initialContentMs);
                }
                this.adPositionSpans = new long[spans.size()][];
                for (int j = 0; j < this.adPositionSpans.length; ++j) {
                    this.adPositionSpans[j] = spans.get(j);
                }
            }
        }

        /**
         * Variant that maps every range by its planned duration, without closing ranges, and has
         * one span slot per list entry. Slots stay null for negative starts.
         */
        public void _updateAdPositions(List<e.d> list, long windowStartMs, boolean playlistFlag, long initialContentMs) {
            synchronized (lock) {
                this.dateRangesByStartMs.clear();
                int size = list.size();
                this.adPositionSpans = new long[size][];
                for (int i = 0; i < size; ++i) {
                    final e.d dateRange = list.get(i);
                    final long startValue = dateRange.f;
                    if (0L <= startValue) {
                        final long startTime = startValue / 1000L;
                        final long shiftedStart = startTime - windowStartMs;
                        final long plannedDurationMs = getPlannedDurationMs(dateRange);
                        long endTime = startTime + plannedDurationMs;
                        if (i + 1 < size) {
                            long nextStartTime = list.get(i + 1).f / 1000L;
                            // 次の広告と重なる場合は、その開始の500ms前で終了とする
                            if (nextStartTime < endTime) {
                                // For example, a start of 30,000 with 20,000 planned gives an end
                                // of 50,000. A next start of 40,000 cuts the end to 39,500.
                                endTime = nextStartTime - 500L;
                            }
                        }
                        final long shiftedEnd = endTime - windowStartMs;
                        if (0L < initialContentMs && shiftedEnd < initialContentMs) {
                            this.triggeredStarts.add(Long.valueOf(shiftedStart));
                        }
                        this.dateRangesByStartMs.put(shiftedStart, dateRange);
                        this.endMsByStartMs.put(shiftedStart, shiftedEnd);
                        this.adPositionSpans[i] = new long[]{startTime, endTime, plannedDurationMs};
                    }
                }
            }
        }

        private boolean isAdPassed(long positionMs) {
            // For example, an ad ending at 45,000 counts as passed from 45,251 onward.
            return nextAdPosition != null && nextAdPosition.isValid() && nextAdPosition.endMs + 250L < positionMs;
        }

        /**
         * True inside the range, at or after its end, or within 250 ms of its start. For a start
         * of 30,000, 29,800 counts, while 29,700 does not.
         */
        private boolean isInsideNextAd(long positionMs) {
            if (nextAdPosition == null || !nextAdPosition.isValid()) {
                return false;
            }
            if (nextAdPosition.startMs <= positionMs && positionMs < nextAdPosition.endMs) {
                return true;
            }
            long endMs = nextAdPosition.endMs;
            if (endMs <= positionMs) {
                return true;
            }
            long startMs = nextAdPosition.startMs;
            return Math.abs(startMs - positionMs) < 250L;
        }

        /**
         * Checks plain membership in the half-open range [start, end) of any mapped ad.
         */
        public boolean _isInAdRange(long positionMillis) {
            if (positionMillis < 0) {
                return false;
            }
            synchronized (lock) {
                final Iterator<Long> iterator = this.dateRangesByStartMs.keySet().iterator();
                while (iterator.hasNext()) {
                    final long startMs = iterator.next();
                    final long endMs = this.endMsByStartMs.get(startMs);
                    if (positionMillis < startMs || endMs <= positionMillis) {
                        continue;
                    }
                    return true;
                }
                return false;
            }
        }

        /**
         * The margin shortens each range's end. For example, with a margin of 500, a range of
         * 30,000-45,000 contains 44,499 but not 44,500.
         */
        public boolean isInAdRange(long positionMs, long marginMs) {
            if (positionMs < 0) {
                return false;
            }
            synchronized (lock) {
                final Iterator<Long> iterator = this.dateRangesByStartMs.keySet().iterator();
                while (iterator.hasNext()) {
                    final long startMs = iterator.next();
                    final long endMs = this.endMsByStartMs.get(startMs);
                    if (positionMs < startMs || endMs - marginMs <= positionMs) {
                        continue;
                    }
                    return true;
                }
                return false;
            }
        }

        public void setIgnoreLiveEdgeCue(boolean ignoreLiveEdgeCue) {
            this.ignoreLiveEdgeCue = ignoreLiveEdgeCue;
        }

        private long getPlannedDurationMs(e.d dateRange) {
            if (dateRange == null || dateRange.m == null) {
                return -1L;
            }
            DateRangeParams adInsertionParams = findAdInsertionParams(dateRange);
            if (adInsertionParams == null) {
                return -1L;
            }
            // The planned duration is given in seconds, so "15.5" becomes 15500 ms. A value that
            // cannot be parsed throws out of the caller.
            return (long) (Double.parseDouble(adInsertionParams.plannedDuration) * 1000.0);
        }

        /**
         * Copies the next ad's scte35Out onto the mid-roll before fetching. A missing position or
         * an empty value clears it. When ad-insertion parameters are missing, the ad keeps its old
         * value.
         */
        private void applyScte35(STRCSAIAd strcsaiAd) {
            if (strcsaiAd == null) {
                return;
            }
            if (nextAdPosition == null || !nextAdPosition.isValid()) {
                strcsaiAd.setScte35((String) null);
                return;
            }
            DateRangeParams adInsertionParams = findAdInsertionParams(nextAdPosition.dateRange);
            if (adInsertionParams == null) {
                return;
            }
            if (TextUtils.isEmpty(adInsertionParams.scte35Out)) {
                strcsaiAd.setScte35((String) null);
            } else {
                strcsaiAd.setScte35(adInsertionParams.scte35Out);
            }
        }

        /**
         * Plays a ready ad and skips an ad that failed early. Either way the state becomes 4, and
         * other states wait.
         */
        private void advanceAdState(int adIndex, STRCSAIAd strcsaiAd, long startMs, long endMs) {
            if (adStates[adIndex] == 2) {
                requestPlayAd(strcsaiAd, startMs, endMs);
                adStates[adIndex] = 4;
            } else if (adStates[adIndex] == 3) {
                disableAd(strcsaiAd, startMs, endMs);
                adStates[adIndex] = 4;
            }
        }

        /**
         * Types other than 0, 1 or -1 leave adStates unchanged.
         */
        private void setAdState(STRCSAIAd strcsaiAd, int state) {
            if (strcsaiAd == null) {
                return;
            }
            switch (strcsaiAd.getOffsetType()) {
                case 0:
                    adStates[0] = state;
                    break;
                case -1:
                    adStates[2] = state;
                    break;
                case 1:
                    adStates[1] = state;
                    break;
                default:
                    break;
            }
        }

        /**
         * True from the fetch request until the ad is canceled or finished, including after play
         * was requested.
         */
        private boolean isAdActive(STRCSAIAd strcsaiAd) {
            if (strcsaiAd == null) {
                return false;
            }
            int state;
            switch (strcsaiAd.getOffsetType()) {
                case 0:
                    state = adStates[0];
                    break;
                case -1:
                    state = adStates[2];
                    break;
                case 1:
                    state = adStates[1];
                    break;
                default:
                    return false;
            }
            return state != 0 && state != 5;
        }

        /**
         * True only between the fetch request and the play or skip request, that is, in states 1
         * to 3.
         */
        private boolean isAdPlaying(STRCSAIAd strcsaiAd) {
            if (strcsaiAd == null) {
                return false;
            }
            int state;
            switch (strcsaiAd.getOffsetType()) {
                case 0:
                    state = adStates[0];
                    break;
                case -1:
                    state = adStates[2];
                    break;
                case 1:
                    state = adStates[1];
                    break;
                default:
                    return false;
            }
            return state == 1 || state == 2 || state == 3;
        }

        private boolean isPositionInRange(NextAdPosition adPos, float nowMs, long prefetchMs) {
            // Covers [start - prefetch, end). For example, with a start of 30,000, an end of
            // 45,000 and a prefetch of 4000, 26,000 is in range and 45,000 is not.
            return adPos != null && adPos.isValid() && adPos.startMs - prefetchMs <= nowMs && nowMs < adPos.endMs;
        }

        public void removeCallback() {
            callback = null;
        }

        /**
         * Clears positions, marks and the mid-roll slot. The pre-roll and post-roll states and the
         * callback are kept.
         */
        public void reset() {
            currentAdOffsetType = -2;
            nextAdPosition = null;
            adStates[1] = 0;
            synchronized (lock) {
                dateRangesByStartMs.clear();
                triggeredStarts.clear();
                endMsByStartMs.clear();
            }
            adPositionSpans = null;
            firstUpdate = true;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        private DateRangeParams findAdInsertionParams(e.d dateRange) {
            if (dateRange == null || dateRange.m.isEmpty()) {
                return null;
            }
            for (DateRangeParams attrParams : dateRange.m) {
                if (attrParams.isAdInsertion()) {
                    return attrParams;
                }
            }
            return null;
        }

        /**
         * Both lookups require a non-empty id. The ad-insertion one opens an ad range and the
         * other closes it in updateAdPositions.
         */
        private DateRangeParams getAdInsertionParamsWithId(e.d dateRange) {
            if (dateRange == null) {
                return null;
            }
            for (int size = dateRange.m.size(), i = 0; i < size; ++i) {
                final DateRangeParams dateRangeAttrParams = dateRange.m.get(i);
                if (dateRangeAttrParams.isAdInsertion() && !TextUtils.isEmpty((CharSequence) dateRangeAttrParams.id)) {
                    return dateRangeAttrParams;
                }
            }
            return null;
        }

        private DateRangeParams getNonAdInsertionParams(e.d dateRange) {
            if (dateRange == null) {
                return null;
            }
            for (int size = dateRange.m.size(), i = 0; i < size; ++i) {
                final DateRangeParams dateRangeAttrParams = dateRange.m.get(i);
                if (!dateRangeAttrParams.isAdInsertion() && !TextUtils.isEmpty((CharSequence) dateRangeAttrParams.id)) {
                    return dateRangeAttrParams;
                }
            }
            return null;
        }

        /**
         * Picks the first mapped start at or after the position. If none exists the result has
         * start -1 and is invalid, so task never receives null from here.
         */
        private NextAdPosition findNextAdAfter(final float nowMs) {
            long startMs = -1L;
            e.d dateRange = null;
            long endMs = -1L;
            synchronized (lock) {
                final Iterator<Long> iterator = this.dateRangesByStartMs.keySet().iterator();
                while (iterator.hasNext()) {
                    final long key = iterator.next();
                    if (!(key < nowMs)) {
                        startMs = key;
                        dateRange = this.dateRangesByStartMs.get(key);
                        endMs = this.endMsByStartMs.get(key);
                        break;
                    }
                }
            }
            final NextAdPosition nextAdPosition = new NextAdPosition(startMs, endMs, dateRange);
            if (this.triggeredStarts.contains(startMs)) {
                nextAdPosition.triggered = true;
            }
            return nextAdPosition;
        }

        /**
         * On a forward jump, it picks an ad lying wholly between the two positions or one the jump
         * landed in with over 2 s left. On a backward jump it picks only the latter. When several
         * ads match, the last in start order wins.
         */
        private NextAdPosition findAdInRange(final float fromMs, final float toMs) {
            long startMs = -1L;
            long endMs = -1L;
            e.d dateRange = null;
            boolean seekedBackward;
            // Only a move to an earlier positive position counts as backward. A jump to 0 is
            // treated as forward.
            if (toMs <= fromMs && 0.0f < toMs) {
                seekedBackward = true;
            } else {
                seekedBackward = false;
            }
            synchronized (lock) {
                for (final long key : this.dateRangesByStartMs.keySet()) {
                    if (seekedBackward || key >= fromMs) {
                        if (toMs < key) {
                            break;
                        }
                        final long keyEndMs = this.endMsByStartMs.get(key);
                        // Forward from 10,000 to 60,000 over an ad at 30,000-45,000: 45,010 <
                        // 60,000, so it is picked. Landing at 35,000 in it: 37,000 < 45,000, so it
                        // is picked.
                        if ((!seekedBackward && fromMs < key && keyEndMs + 10L < toMs) || key <= toMs && toMs + 2000.0f < keyEndMs) {
                            startMs = key;
                            endMs = keyEndMs;
                            dateRange = this.dateRangesByStartMs.get(key);
                        }
                    }
                }
            }
            final NextAdPosition nextAdPosition = new NextAdPosition(startMs, endMs, dateRange);
            if (this.triggeredStarts.contains(startMs)) {
                nextAdPosition.triggered = true;
            }
            return nextAdPosition;
        }

        /**
         * The four request helpers ignore a null ad, so missing pre-roll or post-roll slots send
         * no callbacks.
         */
        private void requestFetchAd(STRCSAIAd strcsaiAd, long startMillis, long endMillis) {
            if (strcsaiAd == null) {
                return;
            }
            callback.fetchAd(strcsaiAd, startMillis, endMillis);
        }

        private void requestPlayAd(STRCSAIAd strcsaiAd, long startMillis, long endMillis) {
            if (strcsaiAd == null) {
                return;
            }
            callback.playAd(strcsaiAd, startMillis, endMillis);
        }

        private void requestCancelAd(STRCSAIAd strcsaiAd, long positionMillis) {
            if (strcsaiAd == null) {
                return;
            }
            callback.cancelAd(strcsaiAd, positionMillis);
        }

        private void disableAd(STRCSAIAd strcsaiAd, long startMillis, long endMillis) {
            if (strcsaiAd == null) {
                return;
            }
            callback.onDisableAd(strcsaiAd, startMillis, endMillis);
        }

        private void notifyNoAdAtDiscontinuity() {
            if (callback == null) {
                return;
            }
            callback.noAdAtPositionDiscontinuity();
        }

        /**
         * Sets state 1 before the fetch, so the callback's synchronous playLoadedAd sees the
         * mid-roll as fetching.
         */
        private void startMidRollAd() {
            adStates[1] = 1;
            applyScte35(midRollAd);
            requestFetchAd(midRollAd, getNextAdStart(), getNextAdEnd());
        }

        /**
         * Used for ad ranges without a closing range, so the end is the start plus the planned
         * duration. Maps hold shifted times, and the span keeps the unshifted ones.
         */
        private void addAdSpan(List<long[]> spans, e.d dateRange, long offsetMs, long skipCueBeforeMs) {
            if (getAdInsertionParamsWithId(dateRange) == null) {
                return;
            }
            long nextTime = dateRange.f / 1000L;
            long baseShiftedTime = nextTime - offsetMs;
            long plannedDurationMs = getPlannedDurationMs(dateRange);
            long endTime = nextTime + plannedDurationMs;
            long endShiftedTime = endTime - offsetMs;
            // 再生開始位置より前に終わる広告はトリガー済みとして扱う
            if (0 < skipCueBeforeMs && endShiftedTime < skipCueBeforeMs) {
                triggeredStarts.add(baseShiftedTime);
            }
            dateRangesByStartMs.put(baseShiftedTime, dateRange);
            endMsByStartMs.put(baseShiftedTime, endShiftedTime);
            spans.add(new long[]{nextTime, endTime, plannedDurationMs});
        }

        private static final class NextAdPosition {
            long startMs;
            long endMs;
            e.d dateRange;
            boolean triggered;

            public NextAdPosition(long startMs, long endMs, e.d dateRange) {
                this.triggered = false;
                this.startMs = startMs;
                this.endMs = endMs;
                this.dateRange = dateRange;
            }

            /**
             * A position is usable only with a non-negative start, a positive end and a date range
             * with attributes. The -1 result from a failed search fails this check.
             */
            boolean isValid() {
                return 0L <= startMs
                        && 0L < endMs
                        && dateRange != null
                        && dateRange.m != null;
            }
        }
    }

}
