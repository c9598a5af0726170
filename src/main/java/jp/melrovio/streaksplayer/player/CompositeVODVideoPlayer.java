/*
 * Plays VOD content with ads scheduled from a VMAP response. init starts an AdLoadManager with a
 * VmapLoader, and the load listener builds cue points and an ad playback state from the result;
 * startAdsIfReady then creates a CuePointTracker once the content timeline is also known. The
 * tracker calls back through adEventListener: fetchAd stores a pending AdIndexes that is committed
 * at once or later by the content or secondary player listeners, and playNextAd walks that group's
 * ad URLs one at a time, requesting each through the parent class. IMA events and errors advance
 * the index, abort the group or switch back to content. Content paused around a seek is restored
 * by resumePlaybackAfterAd or by a timeout checked on each progress update, using adPauseStartMs
 * and wasPlayingBeforeAd.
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
import com.google.android.exoplayer2.util.j0;

import java.util.List;
import java.util.Objects;
import java.util.SortedMap;

import jp.melrovio.streaksplayer.imaad.AdErrorEventImpl;
import jp.melrovio.streaksplayer.imaad.AdEventListener;
import jp.melrovio.streaksplayer.imaad.AdEventListener.AdChangeInfo;
import jp.melrovio.streaksplayer.imaad.AdLoadManager;
import jp.melrovio.streaksplayer.imaad.AdLoadManager.AdLoadListener;
import jp.melrovio.streaksplayer.imaad.AdLoadManager.AdLoadResult;
import jp.melrovio.streaksplayer.imaad.ContentProgressTracker;
import jp.melrovio.streaksplayer.imaad.CuePointTracker;
import jp.melrovio.streaksplayer.imaad.CuePointTracker.CuePointListener;
import jp.melrovio.streaksplayer.imaad.VmapLoader;
import jp.melrovio.streaksplayer.imaad.model.vmap.AdBreak;
import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;
import jp.melrovio.streaksplayer.monitor.EventSender;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * IMAからVODを取得するときの専用CompositeVideoPlayer
 */
public class CompositeVODVideoPlayer extends CompositeVideoPlayer {
    public static final String TAG = "CompositeVODVideoPlayer";

    /**
     * Watches the content player; a group fetched while content was not playing is committed here
     * once the player wants to play and its state is 3 or 4.
     */
    private final f0.d playerListener = new f0.d() {
        public void handlePlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playWhenReady && (playbackState == 3 || playbackState == 4)) {
                commitPendingAdIndexes();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
            handlePlayerStateChanged(playWhenReady, contentPlayer.o());
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            handlePlayerStateChanged(contentPlayer.getPlayWhenReady(), playbackState);
        }

        @Override
        public void onPositionDiscontinuity(f0.e oldPosition, f0.e newPosition, int reason) {
            // Reason 1 while content plays and no ad is on screen starts a pause for the cue point
            // check; noAdAtPositionDiscontinuity or resumePlaybackAfterAdTimeout undoes it.
            if (reason == 1
                    && !playingAd
                    && isReadyAndPlaying()) {
                // Pause content after a seek until the ad check is done.
                pausePlaybackForAd();
            }
        }
    };
    /**
     * Watches the ad player; a pending group is committed when the player wants to play and its
     * state is 1.
     */
    private final f0.d secondaryPlayerListener = new f0.d() {
        private void handleSecondaryStateChanged(boolean playWhenReady, int playbackState) {
            if (playWhenReady && playbackState == 1) {
                // Secondary player has stopped.
                commitPendingAdIndexes();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
            handleSecondaryStateChanged(playWhenReady, adPlayer.o());
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            handleSecondaryStateChanged(adPlayer.getPlayWhenReady(), playbackState);
        }
    };

    private final AdLoadListener adsLoaderListener = new AdLoadListener() {

        @Override
        public void onSucceed(AdLoadResult adLoadResult) {
            // Load results are posted to mainHandler, so the ad fields below are written on that
            // handler rather than on the loader's thread.
            mainHandler.post(() -> {
                if (adListener != null) {
                    adListener.onAdLoadingChanged(false, 1);
                }

                final List<Float> showAdTimes = adLoadResult.getCuePointTimes();
                vmap = adLoadResult.getVmap();
                adCuePoints = adLoadResult.getCuePoints();
                // Built from both the cue point map and the times; updateAdGroupPosition later
                // reads group positions from it.
                adPlaybackState2 = createAdPlaybackState(adCuePoints, showAdTimes);
                // Does nothing yet if the content timeline is unknown; handleTimelineChanged calls
                // it again once the timeline arrives.
                startAdsIfReady();
            });
        }

        @Override
        public void onFailure(AdErrorEventImpl adErrorEvent) {
            // On failure the progress tracker is released, the ad state cleared and the error
            // reported, then content starts with the stored playbackEnabled flag so playback
            // continues without ads.
            mainHandler.post(() -> {
                if (adListener != null) {
                    adListener.onAdLoadingChanged(false, 1);
                }
                if (contentProgressTracker != null) {
                    contentProgressTracker.release();
                    contentProgressTracker = null;
                }
                adPlaybackState2 = null;
                AdError error = adErrorEvent.getError();
                pendingAdLoadError = StreaksAdsMediaSource.AdLoadException.b(error);
                takeAdLoadError();
                switchActivePlayer(false, playbackEnabled);
            });
        }
    };

    /**
     * Position within one ad group: cue time in seconds (-2 when unset, -1 for post-roll as
     * setAdStatus and playNextAd treat it), group index, and the index of the ad URL being played,
     * which starts at -1 so the first advance selects URL 0.
     */
    private static class AdIndexes {
        public static final String TAG = "AdIndexes";
        float timeSeconds = -2;
        int groupIndex = -1;
        int adIndex = -1;
        List<String> adUrls = null;

        /**
         * Returns null when there are no URLs or adIndex is past the end; with 2 URLs, adIndex 2
         * gives null.
         */
        String getCurrentAdUrl() {
            return adUrls == null ||
                    adUrls.isEmpty() ||
                    adUrls.size() <= adIndex ? null : adUrls.get(adIndex);
        }

        void setPosition(float timeSeconds, int groupIndex, List<String> adUrls) {
            this.timeSeconds = timeSeconds;
            this.groupIndex = groupIndex;
            this.adUrls = adUrls;
            this.adIndex = -1;
        }

        void advance() {
            this.adIndex++;
        }

        /**
         * True before the first advance (adIndex -1), with no URLs, or once adIndex reaches the
         * list size; with 3 URLs, indexes 0 to 2 are playable and 3 completes the group.
         */
        boolean isAdGroupComplete() {
            final boolean complete =
                    adUrls == null
                    || adUrls.isEmpty()
                    || adIndex < 0
                    || adUrls.size() <= adIndex;
            return complete;
        }

        void reset() {
            timeSeconds = -2;
            groupIndex = -1;
            adIndex = -1;
            adUrls = null;
        }
    }

    /**
     * Takes the required players, track selectors and data source provider in its constructor and
     * the optional view, surface, listeners and IMA settings through chained setters; build passes
     * any optional value never set as null.
     */
    public static final class Builder {
        private final Context context;
        private final n primaryPlayer;
        private final com.google.android.exoplayer2.trackselection.c primaryTrackSelector;
        private final PlayerDataSourceProvider dataSourceProvider;
        private final n secondaryPlayer;
        private final com.google.android.exoplayer2.trackselection.c secondaryTrackSelector;

        private View videoView;
        private Surface surface;
        private AdEventListener strAdListener;
        private EventSender monitorAdListener;
        private ImaSdkSettings imaSdkSettings;

        public Builder(Context context,
                       n primaryPlayer, com.google.android.exoplayer2.trackselection.c primaryTrackSelector,
                       PlayerDataSourceProvider dataSourceProvider,
                       n secondaryPlayer, com.google.android.exoplayer2.trackselection.c secondaryTrackSelector
        ) {
            com.google.android.exoplayer2.util.a.a(context);
            com.google.android.exoplayer2.util.a.a(primaryPlayer);
            com.google.android.exoplayer2.util.a.a(primaryTrackSelector);
            com.google.android.exoplayer2.util.a.a(dataSourceProvider);
            com.google.android.exoplayer2.util.a.a(secondaryPlayer);
            com.google.android.exoplayer2.util.a.a(secondaryTrackSelector);
            this.context = context;
            this.primaryPlayer = primaryPlayer;
            this.primaryTrackSelector = primaryTrackSelector;
            this.dataSourceProvider = dataSourceProvider;
            this.secondaryPlayer = secondaryPlayer;
            this.secondaryTrackSelector = secondaryTrackSelector;
        }

        public CompositeVODVideoPlayer build() {
            return new CompositeVODVideoPlayer(context,
                    videoView, surface,
                    primaryPlayer, primaryTrackSelector,
                    dataSourceProvider,
                    secondaryPlayer, secondaryTrackSelector,
                    strAdListener, monitorAdListener, imaSdkSettings);
        }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        public Builder setMonitorAdListener(EventSender monitorAdListener) {
            this.monitorAdListener = monitorAdListener;
            return this;
        }

        public Builder setStrAdListener(AdEventListener strAdListener) {
            this.strAdListener = strAdListener;
            return this;
        }

        public Builder setSurface(Surface surface) {
            this.surface = surface;
            return this;
        }

        public Builder setVideoView(View videoView) {
            this.videoView = videoView;
            return this;
        }
    }

    /**
     * Cue times in seconds mapped to the ad URLs of that break; set from the load result and
     * handed to CuePointTracker.
     */
    private SortedMap<Float, List<String>> adCuePoints;
    /** The VMAP response, if requested. */
    private VMAP vmap;
    /**
     * Null before the load completes and after a load failure, which makes updateAdGroupPosition
     * return early.
     */
    private com.google.android.exoplayer2.source.ads.a adPlaybackState2;
    /**
     * Position in seconds given to the tracker's playback mode; stays -1 until
     * updateAdGroupPosition computes it.
     */
    private double adGroupPositionSeconds;
    /**
     * Group currently being played; reset after it finishes or is aborted so its time returns to
     * -2.
     */
    private final AdIndexes currentIndexes = new AdIndexes();
    /**
     * Group fetched but not yet started; non-null only from fetchAd until commitPendingAdIndexes
     * takes it.
     */
    private AdIndexes pendingIndexes;
    /**
     * Group chosen by updateAdGroupPosition to play before content starts; -1 means none, and
     * fetchAd clears it once that group is fetched.
     */
    private int adGroupIndex;
    /**
     * Content position minus 5 seconds, floored at 0, given to the tracker; -1 until set.
     */
    private double contentSeekSeconds;

    private AdLoadManager adLoadManager;
    private ContentProgressTracker contentProgressTracker;
    private CuePointTracker cuePointTracker;

    public CompositeVODVideoPlayer(Context appContext,
                                   View videoView, Surface surface,
                                   n primaryPlayer, com.google.android.exoplayer2.trackselection.c primaryTrackSelector,
                                   PlayerDataSourceProvider dataSourceProvider,
                                   n secondaryPlayer, com.google.android.exoplayer2.trackselection.c secondaryTrackSelector,
                                   AdEventListener strAdListener, EventSender adMonitorListener,
                                   ImaSdkSettings imaSdkSettings
    ) {
        super(appContext,
                primaryPlayer, primaryTrackSelector,
                secondaryPlayer, secondaryTrackSelector,
                dataSourceProvider,
                videoView, surface,
                strAdListener, adMonitorListener,
                imaSdkSettings);

        this.adGroupPositionSeconds = -1;
        this.adGroupIndex = -1;
        this.contentSeekSeconds = -1;
        // Both listeners are removed again in release.
        primaryPlayer.a(playerListener);
        secondaryPlayer.a(secondaryPlayerListener);
        playingAd = false;
        // Starts in the non-ad state before any ad has been loaded.
        switchActivePlayer(true, false);
    }

    /**
     * Pauses only when a tracker exists, since without one nothing would later resume content
     * except the timeout.
     */
    private void pausePlaybackForAd() {
        if (cuePointTracker == null) {
            return;
        }
        // nanoTime divided twice by 1000 gives milliseconds on a monotonic clock, e.g.
        // 5_000_000_000 ns becomes 5000 ms.
        adPauseStartMs = System.nanoTime() / 1000L / 1000L;
        wasPlayingBeforeAd = contentPlayer.getPlayWhenReady();
        contentPlayer.setPlayWhenReady(false);
    }

    private com.google.android.exoplayer2.source.ads.a createAdPlaybackState(Object adCuePoints, List<Float> showAdTimes) {
        return new com.google.android.exoplayer2.source.ads.a(adCuePoints, com.google.android.exoplayer2.ext.ima.c.a(showAdTimes));
    }

    private void setAdStatus(float timeSeconds, String adUrl) {
        // Skipped until init has stored adParams.
        if (adParams == null) {
            return;
        }
        // 0: プリロール, -1: ポストロール, 1: ミッドロール
        final int fetchType = timeSeconds == 0 ? 0 : (timeSeconds == -1f
                ? -1 : 1);
        super.requestAds(fetchType, adUrl);
    }

    /**
     * Records a detailed error unless one is already pending, abandons the current group, then
     * returns to content: by switching players when an ad is on screen, or by undoing a seek pause
     * otherwise.
     */
    private void handleAdLoadError(Exception ex, String message, int adGroupIndex) {
        CuePointTracker tracker = cuePointTracker;
        if (tracker != null) {
            tracker.isNearAdTime(currentIndexes.timeSeconds);
        }

        // 保留中のエラーがないときだけ詳細なエラーを作る
        if (pendingAdLoadError == null) {
            // A group index of 0 or more is put into the exception; a negative index means the
            // group is unknown.
            if (adGroupIndex >= 0) {
                pendingAdLoadError = message != null
                        ? StreaksAdsMediaSource.AdLoadException.a(ex, message, adGroupIndex)
                        : StreaksAdsMediaSource.AdLoadException.a(ex, adGroupIndex);
            } else {
                pendingAdLoadError = message != null
                        ? StreaksAdsMediaSource.AdLoadException.a(ex, message)
                        : StreaksAdsMediaSource.AdLoadException.b(ex);
            }
        }
        abortCurrentAd();
        if (playingAd) {
            switchActivePlayer(false, true);
        } else {
            resumePlaybackAfterAd();
        }
    }

    /**
     * Last state passed to onAdChanged, kept so that identical repeats are dropped.
     */
    private AdChangeInfo lastAdState;

    private void notifyAdChanged(boolean enable, int adGroupIndex, int adIndex) {
        if (adListener == null) {
            return;
        }
        // 同じ状態なら何もしない
        final AdChangeInfo adChangeInfo = new AdChangeInfo(enable, adGroupIndex, adIndex);
        if (adChangeInfo.equals(lastAdState)) {
            return;
        }
        lastAdState = adChangeInfo;
        adListener.onAdChanged(enable, adGroupIndex, adIndex);
    }

    /**
     * Needs both the load result and the content timeline, and runs once: the tracker check stops
     * a second call from creating another tracker.
     */
    private void startAdsIfReady() {
        if (adCuePoints == null
                || contentTimeline == null
                || cuePointTracker != null) {
            return;
        }

        updateAdGroupPosition();

        // An empty cue point map leaves the tracker null, so no cue point callbacks arrive and
        // pausePlaybackForAd does nothing.
        if (!adCuePoints.isEmpty()) {
            this.cuePointTracker = new CuePointTracker(this.adCuePoints);
            cuePointTracker.setListener(adEventListener);
            cuePointTracker.setPrefetchAndTimeout(adParams.prefetchMillis, adParams.mediaLoadTimeoutMillis);
            cuePointTracker.setPlaybackMode(adParams.reuseMode, adGroupPositionSeconds, contentSeekSeconds, adParams.skipPreRoll);
        }
        // With no starting group, content starts now; otherwise it waits for fetchAd of that
        // group.
        if (adGroupIndex < 0) {
            switchActivePlayer(false, playbackEnabled);
        }
    }

    /**
     * Moves the pending group into currentIndexes and starts its first ad; it is a no-op when
     * nothing is pending, so the player listeners may call it on every state change.
     */
    private void commitPendingAdIndexes() {
        final AdIndexes nextIndexes = pendingIndexes;
        if (nextIndexes == null) {
            return;
        }
        currentIndexes.setPosition(nextIndexes.timeSeconds, nextIndexes.groupIndex, nextIndexes.adUrls);
        pendingIndexes = null;
        playNextAd();
    }
    /**
     * Advances to the next URL of the current group; when none remain the group is finished and
     * cleared, and when the first ad's position is not allowed the whole group is skipped and
     * content resumes.
     */
    private void playNextAd() {
        currentIndexes.advance();
        // 広告が全部終わったか
        if (currentIndexes.isAdGroupComplete()) {
            // 広告スキップのチェック
            if (this.cuePointTracker != null) {
                this.cuePointTracker.getCuePointState(currentIndexes.timeSeconds);
            }
            finishPostRollAds();
            currentIndexes.reset();
            return;
        }

        // カウントが0かつ広告をスキップ対象であるときは消化完了にする
        if (currentIndexes.adIndex == 0
                && !isPositionAllowed(
                        currentIndexes.timeSeconds == -1 ? contentDurationMs
                                : (long)currentIndexes.timeSeconds * 1000L)) {

            // 広告スキップのチェック
            if (this.cuePointTracker != null) {
                this.cuePointTracker.getCuePointState(currentIndexes.timeSeconds);
            }
            finishPostRollAds();
            currentIndexes.reset();
            switchActivePlayer(false, true);
            return;
        }

        // 広告のリクエストを送る
        final String currentAdUrls = currentIndexes.getCurrentAdUrl();
        if (currentAdUrls != null) {
            setAdStatus(currentIndexes.timeSeconds, currentAdUrls);
        }

        // 広告再生の通知
        cuePointTracker.onAdLoadStarted(currentIndexes.groupIndex);
    }

    /**
     * Releases the ads loader and display container only after the post-roll (time -1) and only
     * when adParams.resetAfterPostroll is set.
     */
    private void finishPostRollAds() {
        if (adParams != null
                && adParams.resetAfterPostroll
                && currentIndexes.timeSeconds == -1) {
            releaseAdsLoader();
            releaseAdDisplayContainer();
        }
    }

    /**
     * Ends the current group without playing the rest of its ads.
     */
    private void abortCurrentAd() {
        if (this.cuePointTracker != null) {
            this.cuePointTracker.getCuePointState(currentIndexes.timeSeconds);
        }
        finishPostRollAds();
        currentIndexes.reset();
    }

    /**
     * Receives the cue point tracker's callbacks, which drive when groups are fetched, played or
     * cancelled.
     */
    private final CuePointListener adEventListener = new CuePointListener() {
        @Override
        public void playAd(float timeSeconds, int adGroupIndex) {
            // Clears the pause marker so the timeout in resumePlaybackAfterAdTimeout cannot
            // restart content under the ad.
            adPauseStartMs = -1;
            // Switches only when the callback is for the group already committed.
            if (currentIndexes.timeSeconds == timeSeconds) {
                switchActivePlayer(true, true);
            }
        }

        @Override
        public void cancelAd(float timeSeconds, int adGroupIndex) {
            // Ignored when no group is current (-2) or the callback is for another cue time.
            if (currentIndexes.timeSeconds == -2 || currentIndexes.timeSeconds != timeSeconds) {
                return;
            }
            releaseAdsManager();
            releaseAdDisplayContainer();
            if (isPlayingAd()) {
                switchActivePlayer(false, true);
            }
        }

        @Override
        public void fetchAd(float timeSeconds, int adGroupIndex, List<String> adUrls) {
            // Each fetch replaces any earlier pending group.
            pendingIndexes = new AdIndexes();
            pendingIndexes.setPosition(timeSeconds, adGroupIndex, adUrls);
            // The starting group chosen by updateAdGroupPosition is consumed once and played only
            // if playback is enabled; other groups play at once only while content plays or during
            // a seek pause, and otherwise wait for the content player listener.
            if (CompositeVODVideoPlayer.this.adGroupIndex == adGroupIndex) {
                CompositeVODVideoPlayer.this.adGroupIndex = -1;
                if (!playbackEnabled) {
                    return;
                }
            } else if (!isReadyAndPlaying()
                    && adPauseStartMs == -1) {
                return;
            }
            commitPendingAdIndexes();
        }

        @Override
        public void noAdAtPositionDiscontinuity() {
            resumePlaybackAfterAd();
        }
    };

    /**
     * Finds the ad group at the current content position, decides adGroupIndex, the group to play
     * before content starts, and, when a later group exists, sets adGroupPositionSeconds and
     * contentSeekSeconds for the tracker.
     */
    private void updateAdGroupPosition() {
        if (adParams == null || adPlaybackState2 == null) {
            return;
        }
        final long contentPositionMs = PlayerWrapper.getContentPeriodPositionMs(
                com.google.android.exoplayer2.util.a.a(contentPlayer), contentTimeline, period);

        final int adGroupIndex = adPlaybackState2.b(j0.b(contentPositionMs), j0.b(contentDurationMs));

        if (adGroupIndex != -1) {
            boolean isAtPlaceholderAdGroup = true;
            // Unless ads before the start position are allowed, the found group counts only if its
            // time equals the content position.
            if (!adParams.playAdBeforeStartPosition
                    && adPlaybackState2.a(adGroupIndex).a != j0.b(contentPositionMs)) {
                isAtPlaceholderAdGroup = false;
            }

            // A pre-roll at time 0 is chosen whenever it is not skipped, even when content starts
            // later.
            if (adGroupIndex == 0
                    && adPlaybackState2.a(0).a == 0) {
                if (!adParams.skipPreRoll) {
                    this.adGroupIndex = adGroupIndex;
                } else {
                    this.adGroupIndex = -1;
                }
            } else if (adPlaybackState2.a(0).a == 0
                    && !adParams.skipPreRoll) {
                this.adGroupIndex = 0;
            } else if (isAtPlaceholderAdGroup) {
                this.adGroupIndex = adGroupIndex;
            } else {
                this.adGroupIndex = -1;
            }

            // When the found group lies behind the position, the following group is used.
            final int nextGroupIndex = isAtPlaceholderAdGroup ? adGroupIndex : adGroupIndex + 1;
            // Skipped for group 0, and when nextGroupIndex equals adPlaybackState2.b while
            // reuseMode is 0.
            if (nextGroupIndex > 0
                    && (nextGroupIndex != adPlaybackState2.b
                    || adParams.reuseMode != 0)) {

                final long groupTimeUs = nextGroupIndex < adPlaybackState2.b
                        ? adPlaybackState2.a(nextGroupIndex).a : Long.MIN_VALUE;
                final long start =
                        adPlaybackState2.a(nextGroupIndex - 1).a;
                // Previous time 60 000 000 and next 120 000 000 give (120 000 000 + 60 000 000) /
                // 2 / 1E6 = 90.0; with no next group, 60 000 000 gives 60.0 + 1 = 61.0.
                final double adGroupPositionSeconds =
                        (nextGroupIndex == adPlaybackState2.b || groupTimeUs == Long.MIN_VALUE)
                                ? start / 1E6 + 1 : (groupTimeUs + start) / 2.0 / 1E6;
                if (adGroupPositionSeconds != -1) {
                    // A content position of 12 345 ms gives 7.345; anything below 5 seconds floors
                    // at 0.
                    this.contentSeekSeconds = contentPositionMs / 1000.0 - 5.0;
                    if (contentSeekSeconds < 0) {
                        contentSeekSeconds = 0;
                    }
                }
                this.adGroupPositionSeconds = adGroupPositionSeconds;
            }
        }
    }

    /**
     * Time in milliseconds when content was paused for an ad check, or -1 when not paused; both
     * resume methods act only while it is set.
     */
    private long adPauseStartMs = -1;
    private boolean wasPlayingBeforeAd;
    private void resumePlaybackAfterAd() {
        if (adPauseStartMs == -1) {
            return;
        }
        adPauseStartMs = -1;

        contentPlayer.setPlayWhenReady(wasPlayingBeforeAd);
    }

    /**
     * Called on each progress update; restores the earlier play flag once 4000 ms have passed
     * since the pause without an ad starting.
     */
    private void resumePlaybackAfterAdTimeout() {
        if (adPauseStartMs == -1) {
            return;
        }

        long timeMs = System.nanoTime() / 1000L / 1000L;

        // 4秒経っても再開されなければ再生状態を戻す
        if (timeMs - adPauseStartMs < 8_000L / 2L) {
            return;
        }

        adPauseStartMs = -1;
        contentPlayer.setPlayWhenReady(wasPlayingBeforeAd);
    }

    @Override
    protected void createCurrentAdBreak() {
        // Picks the VMAP ad break for the current cue time, cast to whole seconds, at index
        // adIndex; currentAdBreak stays unchanged when the list is missing or the index is out of
        // range.
        if (adMonitor == null || vmap == null) {
            return;
        }

        final List<AdBreak> list = vmap.getAdBreaks((int) currentIndexes.timeSeconds);
        if (list == null || list.isEmpty()) {
            return;
        }

        if (list.size() > currentIndexes.adIndex && currentIndexes.adIndex >= 0) {
            currentAdBreak = list.get(currentIndexes.adIndex);
        }
    }

    // region 展開した内部クラスのオーバーライドメソッド

    @Override
    void notifyAdError(AdErrorEvent adErrorEvent) {
        // Empty VAST, linear asset mismatch and unknown errors go through handleAdLoadError, which
        // also returns to content; a media load timeout and all other codes only abort the group.
        // A generic exception is then recorded if none is pending and reported through
        // takeAdLoadError.
        final AdError error = adErrorEvent.getError();
        AdError.AdErrorCode errorCode = error.getErrorCode();
        if (errorCode == AdError.AdErrorCode.VAST_EMPTY_RESPONSE) {
            handleAdLoadError(error, "VASTが空で取得できませんでした。", currentIndexes.groupIndex);
        } else if (errorCode == AdError.AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT) {
            final int adGroupIndex = currentIndexes.groupIndex;
            abortCurrentAd();
        } else if (errorCode == AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH ||
                errorCode == AdError.AdErrorCode.UNKNOWN_ERROR ) {
            handleAdLoadError(error, null, currentIndexes.groupIndex);
        } else {
            Objects.toString(error.getErrorCode());
            abortCurrentAd();
        }

        if (pendingAdLoadError == null) {
            pendingAdLoadError = StreaksAdsMediaSource.AdLoadException.b(error);
        }
        takeAdLoadError();
    }

    @Override
    void notifyAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case AD_BREAK_FETCH_ERROR:
                // A time of 0 or more gets a message naming the time and group; post-roll (-1) and
                // unset (-2) get the generic one. The error is delivered here directly and then
                // cleared.
                final float timeSeconds = currentIndexes.timeSeconds;
                final Exception e = 0 <= timeSeconds
                        ? new RuntimeException(timeSeconds + "秒の広告取得に失敗しました。" +
                        "adGroupIndex:" + currentIndexes.groupIndex)
                        : new RuntimeException("広告取得に失敗しました。");
                handleAdLoadError(e,
                        null, currentIndexes.groupIndex);
                if (pendingAdLoadError != null) {
                    adListener.onAdError(pendingAdLoadError);
                    pendingAdLoadError = null;
                }
                break;

            case ALL_ADS_COMPLETED:
                // 次の広告を再生する
                playNextAd();
                if (!currentIndexes.isAdGroupComplete()) {
                    return;
                }

            case CONTENT_RESUME_REQUESTED:
                // 広告を消化し終えていればコンテンツに戻す
                if (!currentIndexes.isAdGroupComplete()) {
                    return;
                }
                switchActivePlayer(false, true);
                break;
            case CONTENT_PAUSE_REQUESTED:
                // paused for ad playback.
                adPlaybackState = 0;
                break;
        }
    }

    @Override
    void notifyAdPlay(AdMediaInfo adMediaInfo) {
        if (cuePointTracker != null) {
            cuePointTracker.findNextCuePoint(currentIndexes.timeSeconds);
        }
    }
    // endregion 展開した内部クラスのオーバーライドメソッド

    @Override
    void handleTimelineChanged(r0 timeline, int reason) {
        super.handleTimelineChanged(timeline, reason);
        // Only reason 1 retries startAdsIfReady, which needs the timeline set by the parent call.
        if (reason == 1) {
            startAdsIfReady();
        }
    }

    @Override
    void setContentReady(boolean ready) {
        // Reports the current group and ad when content is ready, else (false, -1, -1);
        // notifyAdChanged drops repeats.
        if (ready) {
            notifyAdChanged(true, currentIndexes.groupIndex, currentIndexes.adIndex);
        } else {
            notifyAdChanged(false, -1, -1);
        }
    }

    @Override
    StreaksAdsMediaSource.AdLoadException takeAdLoadError() {
        // Forwards a taken error to adMonitor with the current break and ad IDs, either of which
        // may be null.
        final StreaksAdsMediaSource.AdLoadException error = super.takeAdLoadError();
        if (error == null) {
            return null;
        }

        if (adMonitor != null) {
            adMonitor.sendEventWithParams(error.getMessage(),
                    currentAdBreak == null ? null : currentAdBreak.breakId,
                    currentStrAd == null ? null : currentStrAd.getAdId());
        }
        return error;
    }

    @Override
    void onContentCompletion() {
        if (cuePointTracker != null) {
            cuePointTracker.onContentEnded();
        }
    }

    /**
     * Converts the tracker's cue times to milliseconds: -1 (post-roll) becomes contentDurationMs
     * and others are truncated, so 30.5 becomes 30 000; returns null without a tracker or cue
     * points.
     */
    @Override
    public Pair<long[], boolean[]> getAdPlayingStatus() {
        final CuePointTracker tracker = cuePointTracker;
        if (tracker == null) {
            return null;
        }
        final Pair<float[], boolean[]> adPlaybackStates = tracker.getCuePointPlayed();
        if (adPlaybackStates == null || adPlaybackStates.first == null || adPlaybackStates.first.length == 0) {
            return null;
        }

        long[] showAdTimes = new long[adPlaybackStates.first.length];

        for (int i = 0; i < adPlaybackStates.first.length; i++) {
            float time = adPlaybackStates.first[i];
            if (time == -1) {
                showAdTimes[i] = contentDurationMs;
            } else {
                showAdTimes[i] = ((long) time) * 1000L;
            }
        }

        return Pair.create(showAdTimes, adPlaybackStates.second);
    }

    @Override
    public long[][] getAdPositions() {
        // Always empty for this player; ad positions come from getAdPlayingStatus instead.
        return new long[0][];
    }

    @Override
    void notifyProgressUpdate() {
        if (componentListener == null) {
            return;
        }
        // Feeds the tracker position and duration in seconds, e.g. 45 500 ms becomes 45.5, then
        // checks the seek pause timeout.
        VideoProgressUpdate progressUpdate = componentListener.getContentProgress();
        if (cuePointTracker != null && contentTimeline != null) {
            cuePointTracker.onPositionChanged(progressUpdate.getCurrentTimeMs() / 1000f,
                    progressUpdate.getDurationMs() / 1000f);
        }
        resumePlaybackAfterAdTimeout();
    }

    /**
     * A null adParams or empty ad tag URL starts content directly; otherwise ad components are set
     * up, the VMAP load starts with the WebView user agent, loading is reported and progress
     * updates begin, which later drive the tracker.
     */
    public void init(AdParams adParams, boolean playWhenReady) {
        if (adParams == null) {
            switchActivePlayer(false, playWhenReady);
            return;
        }
        playbackEnabled = playWhenReady;
        this.adParams = adParams;
        final String adTagUrl = adParams.adUri;

        if (TextUtils.isEmpty(adTagUrl)) {
            switchActivePlayer(false, playWhenReady);
            return;
        }

        initializeAdComponents();
        final String userAgent =
                STRUtil.getWebViewDefaultUserAgent(appContext.getApplicationContext());
        adLoadManager = new AdLoadManager();
        adLoadManager.addListener(adsLoaderListener);
        // Kept so onFailure and release can release it.
        contentProgressTracker = adLoadManager.getCuePointTracker();

        VmapLoader vmapLoader = new VmapLoader(userAgent);
        vmapLoader.setUrl(adTagUrl);
        adLoadManager.start(vmapLoader, componentListener);
        if (adListener != null) {
            adListener.onAdLoadingChanged(true, 1);
        }

        startProgressUpdates();
    }

    /**
     * Returns -1 with no tracker, no states, or when the last cue point is not the post-roll (-1);
     * otherwise the post-roll's state value.
     */
    @Override
    public int isPostRollFinished() {
        final CuePointTracker tracker = cuePointTracker;
        if (tracker == null) {
            // 広告はまだ呼び出されてない時
            return -1;
        }
        final Pair<float[], int[]> cuePointState = tracker.getCuePointStates();
        if (cuePointState != null
                && cuePointState.first != null && cuePointState.first.length != 0) {
            final int postRoll = cuePointState.first.length - 1;
            if (cuePointState.first[postRoll] != -1) {
                return -1;
            }
            return cuePointState.second[postRoll];
        }
        return -1;
    }

    @Override
    public void release() {
        // The tracker's listener is cleared before it is released so no callback reaches this
        // player afterwards.
        super.release();
        this.contentPlayer.b(playerListener);
        this.adPlayer.b(secondaryPlayerListener);

        if (adLoadManager != null) {
            adLoadManager.removeListener(adsLoaderListener);
            adLoadManager.stop();
            adLoadManager = null;
        }
        if (contentProgressTracker != null) {
            contentProgressTracker.release();
            contentProgressTracker = null;
        }
        adPlaybackState = 0;
        if (cuePointTracker != null) {
            cuePointTracker.setListener(null);
            cuePointTracker.release();
            cuePointTracker = null;
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        super.setPlayWhenReady(playWhenReady);
        // Stored so later fetches and load results start playback with the latest flag.
        playbackEnabled = playWhenReady;
    }
}
