/*
 * Plays content on a primary player, plays an optional client-side pre-roll through IMA on a
 * second player, and tracks server-side inserted ads from SSAI avails data. setup decides whether
 * a pre-roll is reserved and whether SSAI tracking starts. AdInfoLoader supplies the SSAI URL,
 * requestSsaiRefresh fetches avails on the player handler, and refreshCallback passes the ads to
 * AdPositionChecker, which returns the ad position table. pollProgress runs every 300 ms on the
 * main handler and feeds the content position, which is UTC position minus periodStartMs, into the
 * checker. The checker fires impression, quartile, completion, break and beacon events through
 * adEventListener, while checkSsaiExpiry measures how long a time-limited SSAI URL has been left
 * idle.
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
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.e;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.melrovio.streaksplayer.hls.STRHlsTagSearcher;
import jp.melrovio.streaksplayer.imaad.AdEventListener;
import jp.melrovio.streaksplayer.model.DateRangeParams;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRCSAIAd;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.monitor.EventSender;
import jp.melrovio.streaksplayer.ssai.AdInfoLoader;
import jp.melrovio.streaksplayer.ssai.api.ad.AdAvail;
import jp.melrovio.streaksplayer.ssai.api.ad.SsaiAd;
import jp.melrovio.streaksplayer.ssai.api.ad.AvailsResponse;
import jp.melrovio.streaksplayer.ssai.api.ad.TrackingEvent;
import jp.melrovio.streaksplayer.streaks_api.request.AdInfoRequest;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.TextRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;
import jp.melrovio.streaksplayer.util.STRAdUtil;
import jp.melrovio.streaksplayer.util.STRUtil;

/** 複合SSAIプレイヤー（IMA SDKによるプレロール広告とSSAI広告トラッキングの統合管理） */
public class CompositeSSAIPlayer extends CompositeVideoPlayer {

    /**
     * Collects the two players, their track selectors and the data source provider in the
     * constructor, and the optional view, surface, listeners and IMA settings through chained
     * setters; build hands all of them to the CompositeSSAIPlayer constructor.
     */
    public static class Builder {

        private final Context context;
        private final n primaryPlayer;
        private final com.google.android.exoplayer2.trackselection.c primaryTrackSelector;
        private final PlayerDataSourceProvider dataSourceProvider;
        private final n adPlayer;
        private final com.google.android.exoplayer2.trackselection.c adTrackSelector;
        private View videoView;
        private ImaSdkSettings imaSdkSettings;
        private Surface surface;
        private EventSender monitorAdListener;
        private AdEventListener strAdListener;

        public Builder(
                Context context, n primaryPlayer,
                com.google.android.exoplayer2.trackselection.c primaryTrackSelector, PlayerDataSourceProvider dataSourceProvider,
                n adPlayer, com.google.android.exoplayer2.trackselection.c adTrackSelector
        ) {
            // Each required constructor argument is passed through a.a before it is stored.
            com.google.android.exoplayer2.util.a.a(context);
            com.google.android.exoplayer2.util.a.a(primaryPlayer);
            com.google.android.exoplayer2.util.a.a(primaryTrackSelector);
            com.google.android.exoplayer2.util.a.a(dataSourceProvider);
            com.google.android.exoplayer2.util.a.a(adPlayer);
            com.google.android.exoplayer2.util.a.a(adTrackSelector);
            this.context = context;
            this.primaryPlayer = primaryPlayer;
            this.primaryTrackSelector = primaryTrackSelector;
            this.dataSourceProvider = dataSourceProvider;
            this.adPlayer = adPlayer;
            this.adTrackSelector = adTrackSelector;
        }

        /**
         * Optional fields that were never set reach the player constructor as null.
         */
        public CompositeSSAIPlayer build() {
            return new CompositeSSAIPlayer(
                    context, videoView, surface,
                    primaryPlayer, primaryTrackSelector, dataSourceProvider,
                    adPlayer, adTrackSelector,
                    strAdListener, monitorAdListener, imaSdkSettings
            );
        }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        /** 広告監視用イベント送信クラスを設定 */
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
     * onSetupFinish is posted to the main handler once setup resolves, whether or not avails were
     * loaded; onSsaiExpired is raised from checkSsaiExpiry at most once until resetAdState clears
     * expiryState.
     */
    public interface SsaiPlayerListener {
        void onSetupFinish(STRMedia media);
        void onSsaiExpired();
    }

    // メンバ変数
    public static final String TAG = "CompositeSSAIPlayer";

    /**
     * Application listener that receives SSAI ad events and ad-changed notifications; it is final
     * and may be null, so every use is null-checked.
     */
    private final AdEventListener adListener2;
    private SsaiPlayerListener ssaiListener;
    /**
     * Pre-roll reserved by setup; playPendingAd consumes it once the ad player listener sees
     * playWhenReady together with state 1.
     */
    private STRCSAIAd pendingAd;
    /**
     * Null whenever SSAI tracking is off or not yet loaded; pollProgress stops its loop and
     * requestSsaiRefresh only finishes setup while it is null.
     */
    private String ssaiUrl;
    private AdInfoLoader ssaiLoader;
    private STRMedia currentMedia;
    private String projectId;
    private String apiClient;
    /**
     * Guards notifySetupFinished so onSetupFinish is posted once per setup; resetSsaiState clears
     * it again.
     */
    private boolean setupFinished = false;
    /**
     * True when content should take over once the timeline is known: either no pre-roll exists,
     * the pre-roll has handed back to content, or an ad load error occurred.
     */
    private boolean needsSetupAfterAd = false;
    /**
     * Makes seekToContentStart act only on the first usable timeline after each setup.
     */
    private boolean adPositionChecked = false;
    /**
     * Rows of {startMs, endMs, durationMs} for SSAI ads, as returned by
     * AdPositionChecker.updateAds; null until the first successful avails response.
     */
    private long[][] adPositions = null;
    private final f0.d playerListener;
    private final Runnable progressPoller;
    private final STRHlsTagSearcher dateRangeSearcher;
    // SSAIの期限つきURL対応用変数
    private int ssaiExpirySec = -1;
    /**
     * Expiry measurement state: lastPositionMs is the position seen at the previous poll,
     * playStartMs the monotonic time of the last measurement point, and playedMs the idle time
     * accumulated over finished stalls.
     */
    private long lastPositionMs = -1;
    private long playStartMs = 0;
    private long playedMs = 0;
    /**
     * 0 while content is advancing, 1 while a stall is being timed, 2 once onSsaiExpired has been
     * raised, after which checking stops.
     */
    private int expiryState = 0;

    private final AdInfoRequest adRequester;
    private final TextRequest trackingRequester;
    /**
     * Handle of the one in-flight avails request; a new refresh cancels it, and both callbacks
     * clear it.
     */
    private ApiRequest.RequestHandle pendingRequest;
    private final AdPositionChecker adPositionChecker;
    /**
     * Window value captured in seekToContentStart and subtracted from the UTC position to give
     * content positions that line up with SSAI ad start times.
     */
    private long periodStartMs;


    // 広告位置チェックアウトプット
    private final AdPositionChecker.AdEventListener adEventListener = new AdPositionChecker.AdEventListener() {

        // Monotonic milliseconds (nanoTime divided by one million) of the last event that
        // triggered a refresh; it starts at 0.
        long lastAdEventMs;

        // Reports the break start time in seconds as text: sendEvent when the break opens and
        // sendTimedEvent when it closes; nothing is sent without an adMonitor.
        @Override
        public void onFireAdBreakEvent(double breakStartSec, boolean start) {
            EventSender sender = CompositeSSAIPlayer.this.adMonitor;
            if (sender == null) {
                return;
            }
            String value = String.valueOf(breakStartSec);
            if (start) {
                sender.sendEvent(value);
            } else {
                sender.sendTimedEvent(value);
            }
        }

        @Override
        public void onFireAdEvent(STRAd.STRAdEventType eventType, STRAd ad) {
            boolean refresh = false;
            switch (eventType) {
                case IMPRESSION:
                    CompositeSSAIPlayer.this.reportAdImpression(ad);
                    break;
                case STARTED:
                    refresh = true;
                    break;
                case FIRST_QUARTILE:
                case MIDPOINT:
                case THIRD_QUARTILE:
                    if (30000 < System.nanoTime() / 1000 / 1000 - this.lastAdEventMs) {
                        refresh = true;
                    }
                    break;
                case COMPLETED:
                    CompositeSSAIPlayer.this.reportAdCompleted(ad);
                    refresh = true;
                    break;
                default:
                    break;
            }
            if (refresh) {
                this.lastAdEventMs = System.nanoTime() / 1000 / 1000;
                // 広告イベント発生時に広告情報を更新する（途中経過のイベントは30秒以上空いた場合のみ）
                CompositeSSAIPlayer.this.requestSsaiRefresh();
            }
            if (CompositeSSAIPlayer.this.adListener2 != null) {
                CompositeSSAIPlayer.this.adListener2.onAdEvent(ad);
            }
        }

        @Override
        public void onFireDiscontinuity(SsaiAd ad) {
            CompositeSSAIPlayer.this.requestSsaiRefresh();
        }

        @Override
        public void onFireTrackingEvent(TrackingEvent trackingEvent) {
            for (String url : trackingEvent.beaconUrls) {
                CompositeSSAIPlayer.this.trackingRequester.getModel(
                        new StreaksApiSettings(url, CompositeSSAIPlayer.this.projectId, null), null
                );
            }
        }

        @Override
        public void onVideoChanged(boolean playingAd) {
            if (CompositeSSAIPlayer.this.adListener2 == null) {
                return;
            }
            CompositeSSAIPlayer.this.adListener2.onAdChanged(playingAd, -1, -1);
        }
    };

    /**
     * Either outcome clears pendingRequest and finishes setup, so a failed avails call does not
     * leave onSetupFinish unsent.
     */
    private final ApiRequest.ResultCallback<AvailsResponse> refreshCallback = new ApiRequest.ResultCallback<AvailsResponse>() {
        @Override
        public void onFail(Exception exception) {
            CompositeSSAIPlayer.this.pendingRequest = null;
            CompositeSSAIPlayer.this.notifySetupFinished();
        }

        @Override
        public void onSuccess(AvailsResponse availsResponse) {
            CompositeSSAIPlayer.this.pendingRequest = null;
            List<SsaiAd> ads = new ArrayList<>();
            if (availsResponse != null && availsResponse.avails != null) {
                for (AdAvail adAvail : availsResponse.avails) {
                    ads.addAll(adAvail.ads);
                }
            }
            CompositeSSAIPlayer.this.adPositions = CompositeSSAIPlayer.this.adPositionChecker.updateAds(ads);
            CompositeSSAIPlayer.this.notifySetupFinished();
        }
    };

    /**
     * Builds the parent player first, then attaches the ad player listener, the DATERANGE tag
     * searcher, the progress poller and the AdPositionChecker wired to adEventListener, before
     * setting the initial player choice.
     */
    public CompositeSSAIPlayer(
            Context context, View videoView, Surface surface,
            n primaryPlayer, com.google.android.exoplayer2.trackselection.c primaryTrackSelector,
            PlayerDataSourceProvider dataSourceProvider,
            n adPlayer, com.google.android.exoplayer2.trackselection.c adTrackSelector,
            AdEventListener adEventListener,
            EventSender eventSender,
            ImaSdkSettings imaSdkSettings
    ) {
        super(
                context, primaryPlayer, primaryTrackSelector,
                adPlayer, adTrackSelector,
                dataSourceProvider,
                videoView, surface,
                adEventListener, eventSender,
                imaSdkSettings
        );
        // Both callbacks funnel into handleStateChange, each reading the other value from
        // adPlayer, so a reserved pre-roll starts on whichever of the two changes completes the
        // condition.
        this.playerListener = new f0.d() {
            private void handleStateChange(boolean playWhenReady, int playbackState) {
                // 再生要求中でプレイヤーが待機状態(1)なら予約された広告を再生する
                if (playWhenReady && playbackState == 1) {
                    playPendingAd();
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                handleStateChange(playWhenReady, CompositeSSAIPlayer.this.adPlayer.o());
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                handleStateChange(CompositeSSAIPlayer.this.adPlayer.getPlayWhenReady(), playbackState);
            }
        };
        this.adListener2 = adEventListener;
        // Tags found by this searcher go to handleDateRangeTags, which refreshes avails when an ad
        // insertion range appears; the searcher is exposed through getDateRangeTagSearcher.
        this.dateRangeSearcher = new STRHlsTagSearcher(
                new String[]{"#EXT-X-DATERANGE"},
                true,
                new STRHlsTagSearcher.TagListener() {
                    public void onTagsFound(List<String> list) {
                        CompositeSSAIPlayer.this.handleDateRangeTags(list);
                    }
                }
        );
        // Kept as a single Runnable instance so removeCallbacks in pollProgress and resetSsaiState
        // can cancel the pending poll.
        this.progressPoller = new Runnable() {
            @Override
            public void run() {
                CompositeSSAIPlayer.this.pollProgress();
            }
        };
        this.adPositionChecker = new AdPositionChecker();
        this.adPositionChecker.setListener(this.adEventListener);
        // Both requesters run on the main handler's looper, which is the thread of the poller and
        // the listener notifications.
        this.adRequester = new AdInfoRequest(this.mainHandler.getLooper());
        this.trackingRequester = new TextRequest(this.mainHandler.getLooper());
        // Registered here and removed with the same object through adPlayer.b in release.
        adPlayer.a(this.playerListener);
        // Content duration starts unset and getTimelineDurationMs supplies it later.
        this.contentDurationMs = C.TIME_UNSET;
        switchActivePlayer(true, false);
    }

    /** 広告再生予約があれば再生する */
    private void playPendingAd() {
        STRCSAIAd ad = this.pendingAd;
        if (ad == null) {
            return;
        }
        this.pendingAd = null;
        requestAds(ad.getOffsetType(), ad.getSrc());
    }

    /** 広告位置チェック定期処理 */
    private void pollProgress() {
        if (this.ssaiUrl == null) {
            return;
        }
        this.mainHandler.removeCallbacks(this.progressPoller);
        long positionMs = getContentPositionMs();
        // The checker only sees positions while content is actually playing and the position is
        // known; getContentPositionMs returns -1 without a timeline.
        if (this.contentPlayer.isPlaying() && 0 <= positionMs) {
            this.adPositionChecker.onProgress(positionMs);
        }
        // SSAIの期限つきURL対応
        checkSsaiExpiry(positionMs);
        this.mainHandler.postDelayed(this.progressPoller, 300);
    }

    /** 広告初期設定中なら広告変更を通知 */
    private void notifyAdChangedIfWaiting() {
        if (isWaitingForAds()) {
            AdEventListener listener = this.adListener2;
            if (listener != null) {
                listener.onAdChanged(false, -1, -1);
            }
        }
    }

    /** 広告初期設定完了を通知 */
    private void notifySetupFinished() {
        if (this.setupFinished) {
            return;
        }
        this.setupFinished = true;
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SsaiPlayerListener listener = CompositeSSAIPlayer.this.ssaiListener;
                if (listener != null) {
                    listener.onSetupFinish(CompositeSSAIPlayer.this.currentMedia);
                }
            }
        });
    }

    /** SSAI有効期限の計測状態をリセット */
    private void resetAdState() {
        this.lastPositionMs = -1;
        this.playStartMs = 0;
        this.playedMs = 0;
        this.expiryState = 0;
    }

    /** 初回のタイムライン更新時にコンテンツの開始位置へシークする */
    private void seekToContentStart() {
        r0 timeline;
        long startPositionMs;
        if (this.adPositionChecked || (timeline = this.contentTimeline) == null || timeline.c()) {
            return;
        }
        this.adPositionChecked = true;
        // Offset used to step back from the default position when no start DATERANGE exists; 15000
        // ms when there are no adParams.
        long offsetMs = (this.adParams == null) ? 15000L : this.adParams.ssaiStartPositionOffsetMs;
        getCurrentPositionAsUTC();
        timeline.a(this.contentPlayer.z(), this.window);
        long defaultPositionMs = 0;
        r0.d window = this.window;
        // Captured here so getContentPositionMs and isSsaiDataFresh measure positions from this
        // window value.
        this.periodStartMs = window.f;
        Object manifest = window.d;
        if (manifest instanceof com.google.android.exoplayer2.source.hls.h) {
            com.google.android.exoplayer2.source.hls.h hlsManifest = (com.google.android.exoplayer2.source.hls.h) manifest;
            defaultPositionMs = window.d();
            startPositionMs = 0L;
            // 開始DATERANGEを持つ最初のセグメントの位置、なければデフォルト位置からオフセット分戻した位置
            labeled:
            {
                // Searches segments in order for the first DATERANGE marked as start and uses that
                // segment's value divided by 1000; a negative value leaves 0 but still ends the
                // search.
                List<e.d> segments = hlsManifest.c.r;
                if (!segments.isEmpty()) {
                    Iterator<e.d> it = segments.iterator();
                    while (it.hasNext()) {
                        e.d segment = it.next();
                        Iterator<DateRangeParams> paramsIterator = segment.m.iterator();
                        while (paramsIterator.hasNext()) {
                            DateRangeParams params = paramsIterator.next();
                            if (params != null && params.isStart()) {
                                if (0 <= segment.f) {
                                    startPositionMs = segment.f / 1000;
                                }
                                break labeled;
                            }
                        }
                    }
                    // Fallback when no start tag exists: for example a default position of 60000
                    // ms with the 15000 ms offset gives 45000 ms, clamped at 0; an empty segment
                    // list keeps 0.
                    if (0 < defaultPositionMs) {
                        startPositionMs = Math.max(0L, defaultPositionMs - offsetMs);
                    }
                }
            }
        } else {
            // Manifests that are not HLS start at 0 and leave defaultPositionMs 0, so no expiry is
            // derived.
            startPositionMs = 0L;
        }
        // Only when the loader gave no expiry: the distance from start to default position minus a
        // 2000 ms margin, in whole seconds; 60000 minus 45000 minus 2000 gives 13 s.
        if (this.ssaiExpirySec <= 0 && 0 < defaultPositionMs && 0 < (defaultPositionMs - startPositionMs) - 2000) {
            this.ssaiExpirySec = (int) (((defaultPositionMs - startPositionMs) - 2000) / 1000);
        }
        seekTo(startPositionMs);
        // If content should already be active, switch to the content player now using the stored
        // playback flag.
        if (this.needsSetupAfterAd) {
            switchActivePlayer(false, this.playbackEnabled);
        }
    }

    /** SSAIの読み込み監視を開始する */
    private void startSsaiTracking() {
        AdInfoLoader loader = new AdInfoLoader();
        this.ssaiLoader = loader;
        loader.setListener(new AdInfoLoader.AdInfoListener() {
            public void onAdInfo(STRMedia media, String url, int expirySec) {
                CompositeSSAIPlayer.this.ssaiUrl = url;
                if (expirySec > 0) {
                    CompositeSSAIPlayer.this.ssaiExpirySec = expirySec;
                }
                if (media != null) {
                    CompositeSSAIPlayer.this.currentMedia = media;
                }
                CompositeSSAIPlayer.this.requestSsaiRefresh();
                // After the pre-roll has ended or when none existed, tell the listener content is
                // showing if setup already finished without a URL.
                if (CompositeSSAIPlayer.this.needsSetupAfterAd) {
                    CompositeSSAIPlayer.this.notifyAdChangedIfWaiting();
                }
                CompositeSSAIPlayer.this.pollProgress();
            }
        });
        // Cleared before loading so content positions are raw UTC values until seekToContentStart
        // captures the window value.
        this.periodStartMs = 0;
        AdInfoLoader ssaiLoader = this.ssaiLoader;
        STRMedia media = this.currentMedia;
        String projectId = this.projectId;
        AdParams adParams = this.adParams;
        ssaiLoader.load(media, projectId, (adParams == null) ? null : adParams.ssaiAdBaseUrl, this.apiClient);
    }

    /** 広告読み込みエラーを設定 */
    private void setAdLoadError(Exception exception, String message) {
        // The exception is only built when no error is pending, so the first error is kept.
        if (this.pendingAdLoadError == null) {
            this.pendingAdLoadError = StreaksAdsMediaSource.AdLoadException.a(exception, message, 0);
        }
        // If setup has already finished, content takes over at once; otherwise needsSetupAfterAd
        // makes seekToContentStart switch when the timeline arrives.
        if (this.setupFinished) {
            switchActivePlayer(false, this.playbackEnabled);
        }
        this.needsSetupAfterAd = true;
    }

    /**
     * Parses each non-empty tag and requests a single avails refresh as soon as one tag has an id
     * and is an ad insertion; empty or null lists do nothing.
     */
    private void handleDateRangeTags(List<String> list) {

        boolean refreshNeeded = false;
        if (list == null || list.isEmpty()) {
            return;
        }
        Iterator<String> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                String next = it.next();
                if (!TextUtils.isEmpty(next)) {
                    DateRangeParams params = new DateRangeParams(next);
                    if (params.id != null && params.isAdInsertion()) {
                        refreshNeeded = true;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        if (refreshNeeded) {
            requestSsaiRefresh();
        }

    }

    /** 広告完了イベントを送信 */
    private void reportAdCompleted(STRAd ad) {
        EventSender sender = this.adMonitor;
        if (sender != null && ad != null) {
            sender.sendAdTimedEvent(ad);
        }
    }

    /** SSAIの有効期限を監視する */
    private void checkSsaiExpiry(long contentPositionMs) {
        if (this.expiryState == 2) {
            return;
        }
        if (isPlayingAd()) {
            return;
        }
        if (0 <= contentPositionMs) {
            if (0 < this.ssaiExpirySec) {
                int playbackState = this.contentPlayer.o();
                boolean playWhenReady = this.contentPlayer.getPlayWhenReady();
                long prevPositionMs = this.lastPositionMs;
                this.lastPositionMs = contentPositionMs;
                // Content counts as advancing only with state 3, playWhenReady and a position
                // changed since the last poll; an unchanged position while playing counts as idle.
                if (playbackState == 3 && playWhenReady && prevPositionMs != contentPositionMs) {
                    long nowMs = System.nanoTime() / 1000 / 1000;
                    // On resuming, the idle span that just ended is added to playedMs and the
                    // measurement point moves to now.
                    if (this.expiryState == 1) {
                        this.playedMs += nowMs - this.playStartMs;
                    }
                    this.playStartMs = nowMs;
                    this.expiryState = 0;
                    return;
                }
                this.expiryState = 1;
                long nowMs = System.nanoTime() / 1000 / 1000;
                if (this.playStartMs <= 0) {
                    this.playStartMs = nowMs;
                }
                // For example, with an expiry of 13 s, pausing 8 s, resuming and then pausing 5 s
                // gives 8 plus 5, which reaches 13 and fires; the check only runs during idle
                // polls.
                if (this.ssaiExpirySec <= (this.playedMs + (nowMs - this.playStartMs)) / 1000) {
                    this.expiryState = 2;
                    SsaiPlayerListener listener = this.ssaiListener;
                    if (listener != null) {
                        listener.onSsaiExpired();
                    }
                }
            }
        }
    }

    /** 広告インプレッションイベントを送信 */
    private void reportAdImpression(STRAd ad) {
        EventSender sender = this.adMonitor;
        if (sender != null && ad != null) {
            sender.sendAdEvent(ad);
        }
    }

    /** 広告データを再取得すべきか */
    private boolean isSsaiDataFresh() {

        if (this.contentTimeline == null || this.contentTimeline.c() || this.adPositionChecker == null) {
            return true;
        }
        long latestEventMs = this.adPositionChecker.getLatestEventMs();
        if (latestEventMs <= 0) {
            return true;
        }
        this.contentTimeline.a(this.contentPlayer.z(), this.window);
        long windowDurationUs = this.window.n;
        if (windowDurationUs <= 0) {
            return true;
        }
        // For example, a window of 120000 ms and a zero offset give 180000; a latest event at
        // 150000 refreshes, one at 200000 does not.
        return latestEventMs < (windowDurationUs / 1000) + (this.utcStartTimeUs - this.periodStartMs) + 60000L;
    }

    /** 広告状態をリセット */
    private void resetSsaiState() {

        this.ssaiUrl = null;
        if (this.ssaiLoader != null) {
            this.ssaiLoader.release();
            this.ssaiLoader = null;
        }
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
            this.pendingRequest = null;
        }
        this.setupFinished = false;
        this.adPositionChecked = false;
        this.mainHandler.removeCallbacks(this.progressPoller);
    }

    /** 広告待機中か */
    private boolean isWaitingForAds() {
        return this.setupFinished && this.ssaiUrl == null;
    }

    /** 広告データ更新要求 */
    private void requestSsaiRefresh() {
        this.playerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (CompositeSSAIPlayer.this.ssaiUrl == null) {
                    CompositeSSAIPlayer.this.notifySetupFinished();
                } else if (CompositeSSAIPlayer.this.isSsaiDataFresh()) {
                    if (CompositeSSAIPlayer.this.pendingRequest != null) {
                        CompositeSSAIPlayer.this.pendingRequest.cancel();
                    }
                    CompositeSSAIPlayer.this.pendingRequest = CompositeSSAIPlayer.this.adRequester.getModel(
                            new StreaksApiSettings(
                                    CompositeSSAIPlayer.this.ssaiUrl,
                                    CompositeSSAIPlayer.this.projectId,
                                    CompositeSSAIPlayer.this.apiClient
                            ),
                            CompositeSSAIPlayer.this.refreshCallback
                    );
                }
            }
        });
    }

    /** コンテンツの再生位置を取得 */
    private long getContentPositionMs() {
        r0 timeline = this.contentTimeline;
        if (timeline == null || timeline.c()) {
            return -1;
        }
        long currentPositionAsUTC = getCurrentPositionAsUTC();
        long position = currentPositionAsUTC - this.periodStartMs;
        if (position >= 0) {
            return position;
        }
        return 0;
    }


    /** プレロール広告を探す */
    private STRCSAIAd findPreRollAd() {
        if (this.adParams == null || this.adParams.csaiAds == null || this.adParams.skipPreRoll) {
            return null;
        }
        List<STRCSAIAd> ads = this.adParams.csaiAds;
        int size = ads.size();
        for (int i = 0; i < size; i++) {
            STRCSAIAd csaiAd = ads.get(i);
            if (csaiAd.getOffsetType() == 0) {
                return csaiAd;
            }
        }
        return null;
    }

    // SSAIで使用しないAbstractメソッド
    @Override
    public void finishAd() {
    }

    @Override
    public void skipAd() {
    }

    /**
     * The timeline argument is not read; live content reports an unset duration, other content the
     * content player's duration.
     */
    @Override
    long getTimelineDurationMs(r0 timeline) {
        return isLive() ? C.TIME_UNSET : this.contentPlayer.getDuration();
    }

    // 親クラスの広告処理とリソース管理
    @Override
    void notifyProgressUpdate() {
    }

    /**
     * Content completion needs no post-roll handling here.
     */
    @Override
    void onContentCompletion() {
    }

    /**
     * Expiry measurement is reset before the parent prepares, so time idle before a re-prepare
     * does not count.
     */
    @Override
    public void prepare() {
        resetAdState();
        super.prepare();
    }

    /**
     * Releases the parent first, then SSAI state; the checker release is posted to the main
     * handler, the thread its poller runs on, and the SSAI listener is dropped.
     */
    @Override
    public void release() {
        super.release();
        resetSsaiState();
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CompositeSSAIPlayer.this.adPositionChecker.release();
            }
        });
        this.ssaiListener = null;
        this.adPlayer.b(this.playerListener);
    }

    /**
     * Only a true ready value is forwarded, reported as an ad change with -1 indices.
     */
    @Override
    void setContentReady(boolean ready) {
        if (!ready || this.adListener2 == null) {
            return;
        }
        this.adListener2.onAdChanged(ready, -1, -1);
    }

    /**
     * Picks a Japanese detail for empty VAST and media load timeout, null for other codes, then
     * records the error through setAdLoadError and takes it.
     */
    @Override
    void notifyAdError(AdErrorEvent adErrorEvent) {
        String firstDetail;
        AdError error = adErrorEvent.getError();
        AdError.AdErrorCode errorCode = error.getErrorCode();
        if (errorCode == AdError.AdErrorCode.VAST_EMPTY_RESPONSE) {
            firstDetail = "VASTが空で取得できませんでした。";
        } else if (errorCode == AdError.AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT) {
            firstDetail = "VAST取得にタイムアウトしました。";
        } else {
            firstDetail = null;
        }
        setAdLoadError(error, firstDetail);
        if (this.pendingAdLoadError == null) {
            this.pendingAdLoadError = StreaksAdsMediaSource.AdLoadException.b(error);
        }
        takeAdLoadError();
    }

    /**
     * Maps the IMA events that matter: fetch failure becomes an ad load error, pause clears the
     * parent ad playback state, and resume hands playback to content.
     */
    @Override
    void notifyAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case AD_BREAK_FETCH_ERROR:
                setAdLoadError(new RuntimeException("pre-rollのAdBreak取得に失敗しました。"), "pre-rollのAdBreak取得に失敗しました。");
                takeAdLoadError();
                return;
            case CONTENT_PAUSE_REQUESTED:
                this.adPlaybackState = 0;
                return;
            case CONTENT_RESUME_REQUESTED:
                // On resume, progress updates stop and content plays; the waiting notice is only
                // sent the first time, since needsSetupAfterAd is set afterwards.
                stopProgressUpdates();
                switchActivePlayer(false, true);
                if (!this.needsSetupAfterAd) {
                    notifyAdChangedIfWaiting();
                }
                this.needsSetupAfterAd = true;
                return;
            default:
                return;
        }
    }

    @Override
    void notifyAdPlay(AdMediaInfo adMediaInfo) {
    }

    @Override
    void handleTimelineChanged(r0 timeline, int reason) {
        // The parent handles the timeline first so contentTimeline is current before
        // seekToContentStart reads it.
        super.handleTimelineChanged(timeline, reason);
        // ソース更新(1)によるタイムライン変更時
        if (reason == 1) {
            seekToContentStart();
        }
    }

    /**
     * While the IMA pre-roll plays, the parent's position is used; otherwise the offset into the
     * current SSAI ad, or -1 outside one.
     */
    @Override
    public long getAdCurrentPosition() {
        if (this.playingAd) {
            return super.getAdCurrentPosition();
        }
        return this.adPositionChecker.getAdCurrentPosition();
    }

    @Override
    public long getAdDuration() {
        if (this.playingAd) {
            return super.getAdDuration();
        }
        return this.adPositionChecker.getAdDuration();
    }

    @Override
    StreaksAdsMediaSource.AdLoadException takeAdLoadError() {
        StreaksAdsMediaSource.AdLoadException takeAdLoadError = super.takeAdLoadError();
        if (takeAdLoadError == null) {
            return null;
        }
        return takeAdLoadError;
    }

    /**
     * SSAI playback reports no per-ad playing status, so callers get null.
     */
    @Override
    public Pair<long[], boolean[]> getAdPlayingStatus() {
        return null;
    }

    /**
     * Last table returned by updateAds, or null before any avails response.
     */
    @Override
    public long[][] getAdPositions() {
        return this.adPositions;
    }

    public STRHlsTagSearcher getDateRangeTagSearcher() {
        return this.dateRangeSearcher;
    }

    /**
     * True during the IMA pre-roll or while an SSAI ad sits between STARTED and COMPLETED.
     */
    @Override
    public boolean isPlayingAd() {
        return this.playingAd || this.adPositionChecker.isPlayingAd();
    }

    @Override
    public int isPostRollFinished() {
        return -1;
    }

    /**
     * True until setup has been resolved, either through avails, a failed request, or a source
     * without SSAI tracking.
     */
    public boolean needSetUp() {
        return !this.setupFinished;
    }

    public void setListener(SsaiPlayerListener ssaiPlayerListener) {
        this.ssaiListener = ssaiPlayerListener;
    }

    /** 広告情報をセットアップする */
    public void setup(STRMedia media, String projectId, AdParams adParams, boolean playbackEnabled) {

        this.currentMedia = media;
        this.projectId = projectId;
        // The API client value comes from the application context and is sent with each avails
        // request.
        this.apiClient = STRUtil.getStreaksApiStreaksClient(this.appContext);
        this.adParams = adParams;
        this.playbackEnabled = playbackEnabled;

        // A pre-roll is reserved and played at once when playback is enabled; otherwise content is
        // marked to take over when the timeline arrives.
        STRCSAIAd preRollAd = findPreRollAd();
        if (preRollAd != null) {
            this.needsSetupAfterAd = false;
            initializeAdComponents();
            startProgressUpdates();
            this.pendingAd = preRollAd;
            if (playbackEnabled) {
                playPendingAd();
            }
            switchActivePlayer(true, playbackEnabled);
        } else {
            this.needsSetupAfterAd = true;
        }

        // SSAI tracking starts only when the current source enables it.
        if (media != null && media.getCurrentSource() != null && media.getCurrentSource().isSsaiTrackingEnabled()) {
            startSsaiTracking();
        } else {
            // Without SSAI tracking, earlier SSAI work is stopped and setup is declared finished
            // directly, posting the media passed to this call.
            resetSsaiState();
            this.setupFinished = true;
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SsaiPlayerListener listener = CompositeSSAIPlayer.this.ssaiListener;
                    if (listener != null) {
                        listener.onSetupFinish(media);
                    }
                }
            });
        }
    }

    /** 広告位置チェッククラス */
    private static class AdPositionChecker {

        /** 広告情報 */
        private static class InternalAd {

            /**
             * ad is the SSAI ad behind this entry; its start and end in milliseconds bound the
             * whole ad.
             */
            private final SsaiAd ad;
            private final long startMs;
            private final long endMs;
            private final long firstQuartileMs;
            private final long midpointMs;
            private final long thirdQuartileMs;
            /**
             * Ten seconds before the end, never before the start; crossing it fires the
             * discontinuity event.
             */
            private final long completeCheckMs;
            /**
             * -1 before the start event, 0 after STARTED, 25, 50 and 75 after each quartile, 100
             * after COMPLETED.
             */
            int adState;
            boolean discontinuityFired;

            /**
             * Quartile marks split the span into fourths: start 10000 and end 40000 give 17500,
             * 25000 and 32500, with the completion check at 30000. The initial state follows the
             * tracking cursor, so with the cursor at 20000 the state is 25 and MIDPOINT is the
             * next event fired.
             */
            public InternalAd(long startMs, long endMs, SsaiAd ad, long trackingCursorMs) {
                this.adState = -1;
                this.discontinuityFired = false;
                this.startMs = startMs;
                this.endMs = endMs;
                this.ad = ad;
                long quarterMs = (endMs - startMs) / 4;
                this.firstQuartileMs = startMs + quarterMs;
                this.midpointMs = (2 * quarterMs) + startMs;
                this.thirdQuartileMs = (quarterMs * 3) + startMs;
                this.completeCheckMs = Math.max(startMs, endMs - 10000);
                if (trackingCursorMs < startMs) {
                    this.adState = -1;
                } else if (trackingCursorMs < this.firstQuartileMs) {
                    this.adState = 0;
                } else if (trackingCursorMs < this.midpointMs) {
                    this.adState = 25;
                } else if (trackingCursorMs < this.thirdQuartileMs) {
                    this.adState = 50;
                } else if (trackingCursorMs < endMs) {
                    this.adState = 75;
                }
            }

            /**
             * Shows the span and ad id, or "使用不可" when the entry is not usable.
             */
            String describe() {
                if (!isEnable()) {
                    return "使用不可";
                }
                return "[" + this.startMs + "-" + this.endMs + "](id:" + this.ad.adId + ")";
            }

            /**
             * True when the end is positive and the target is before it.
             */
            public boolean endAfterTarget(long targetMs) {
                return 0 < this.endMs && targetMs < this.endMs;
            }

            /**
             * Usable only with an ad, a start of 0 or more and a positive end.
             */
            public boolean isEnable() {
                return this.ad != null && 0 <= this.startMs && 0 < this.endMs;
            }

            /**
             * True when the start is valid and at or before the target.
             */
            public boolean startBeforeTarget(long targetMs) {
                return 0 <= this.startMs && this.startMs <= targetMs;
            }

            @Override
            public String toString() {
                return describe();
            }
        }

        /**
         * Callbacks through which the checker reports ad breaks, ad events, discontinuities,
         * beacons and changes between ad and content.
         */
        public interface AdEventListener {
            void onFireAdBreakEvent(double breakStartSec, boolean start);
            void onFireAdEvent(STRAd.STRAdEventType eventType, STRAd ad);
            void onFireDiscontinuity(SsaiAd ad);
            void onFireTrackingEvent(TrackingEvent trackingEvent);
            void onVideoChanged(boolean playingAd);
        }

        /**
         * adBreakStartsMs and adBreaks are parallel arrays sorted by start, rebuilt by each
         * updateAds.
         */
        private long[] adBreakStartsMs;
        /**
         * trackingTimesMs and trackingEvents are parallel arrays sorted by time; fired entries are
         * trimmed from the front.
         */
        private long[] trackingTimesMs;
        /**
         * Accumulates every ad seen across updates, keyed and ordered by start time; only release
         * clears it.
         */
        private final Map<Long, InternalAd> adsByStart;
        /**
         * Time of the last fired tracking group; updateAds excludes events at or before it.
         */
        private long lastTrackingMs;
        private InternalAd[] adBreaks;
        private List<TrackingEvent>[] trackingEvents;
        /**
         * Start of the last promoted ad; findAdAt only looks at ads starting after it.
         */
        private long adBreakCursorMs;
        private InternalAd currentAd;
        private InternalAd pendingAd;
        private AdEventListener eventListener;
        private long lastProgressMs;
        private long latestEventMs;
        private boolean videoChangedSent;
        /**
         * Despite its name it holds the open break's start time in seconds; -1 means no break is
         * open.
         */
        private double lastBreakDuration;
        /**
         * 1 between an ad's STARTED and COMPLETED, otherwise 0.
         */
        private int adPlaybackState;

        public AdPositionChecker() {
            this.adsByStart = new TreeMap<>();
            this.lastTrackingMs = -1;
            this.adBreakCursorMs = -1;
            this.lastProgressMs = -1;
            this.latestEventMs = -1;
            this.videoChangedSent = false;
            this.lastBreakDuration = -1.0d;
            this.adPlaybackState = 0;
        }

        /**
         * Returns -1 when the ad is not in the expected state, 1 when the position has reached the
         * threshold, and -2 while still waiting.
         */
        private int checkAdProgress(long positionMs, long thresholdMs, InternalAd internalAd, int expectedState) {
            if (internalAd.adState != expectedState) {
                return -1;
            }
            if (positionMs >= thresholdMs) {
                return 1;
            }
            return -2;
        }

        /**
         * Returns ads whose end lies after the position, in start order.
         */
        private List<SsaiAd> collectAdsAfter(long positionMs) {
            ArrayList arrayList = new ArrayList();
            for (Long l : this.adsByStart.keySet()) {
                InternalAd internalAd = this.adsByStart.get(l);
                if (!(internalAd == null || internalAd.ad == null || internalAd.endMs <= positionMs)) {
                    arrayList.add(internalAd.ad);
                }
            }
            return arrayList;
        }

        private void fireAdBreak(double breakStartSec, boolean start) {
            AdEventListener listener = this.eventListener;
            if (listener != null) {
                listener.onFireAdBreakEvent(breakStartSec, start);
            }
        }

        /**
         * Writes one "time(count)" entry, separated by ", ", such as "1000(2), 5000(1)".
         */
        private void appendTrackingEntry(long timeMs, List<TrackingEvent> list, StringBuilder sb) {
            if (sb.length() != 0) {
                sb.append(", ");
            }
            sb.append(timeMs);
            sb.append("(");
            sb.append(list == null ? null : Integer.valueOf(list.size()));
            sb.append(")");
        }

        /**
         * Each event is converted as a mid-roll ad and sent; the new state is set only after all
         * of them are sent.
         */
        private void fireAdEvents(InternalAd internalAd, int newState, STRAd.STRAdEventType[] eventTypes) {
            for (STRAd.STRAdEventType type : eventTypes) {
                AdEventListener listener = this.eventListener;
                if (listener != null) {
                    listener.onFireAdEvent(type, STRAdUtil.convertSSAIAd(type, STRAd.STRAdRoll.MID_ROLL, internalAd.ad));
                }
            }
            internalAd.adState = newState;
        }

        /**
         * Only these event types are scheduled as beacons; other types still move latestEventMs.
         */
        private boolean isTrackingEvent(String eventType) {
            return "start".equals(eventType) || "firstQuartile".equals(eventType) || "midpoint".equals(eventType) || "thirdQuartile".equals(eventType) || "complete".equals(eventType) || "impression".equals(eventType) || "createView".equals(eventType) || "creativeView".equals(eventType);
        }

        /**
         * An ad counts as active when usable and starting less than 3 s after the position; start
         * 60000 at position 57500 is active since 60000 is below 60500.
         */
        private boolean isAdActive(InternalAd internalAd, long positionMs) {
            return internalAd != null && internalAd.isEnable() && internalAd.startMs < 3000 + positionMs;
        }

        /**
         * Builds one row per stored ad in ascending start order: start, end and duration.
         */
        private long[][] buildAdPositions() {
            long[][] positions = new long[this.adsByStart.size()][3];
            int i = 0;
            for (Long l : this.adsByStart.keySet()) {
                long longValue = l.longValue();
                InternalAd internalAd = this.adsByStart.get(longValue);
                if (internalAd != null) {
                    positions[i] = new long[]{internalAd.startMs, internalAd.endMs, internalAd.endMs - internalAd.startMs};
                    i++;
                }
            }
            return positions;
        }

        /**
         * Returns the first ad starting after the cursor that is either still ahead of the
         * position or contains it; ads already finished are passed over.
         */
        private InternalAd findAdAt(long positionMs) {
            if (this.adBreakStartsMs == null) {
                return null;
            }
            for (int i = 0; i < this.adBreakStartsMs.length; i++) {
                if (this.adBreakStartsMs[i] > this.adBreakCursorMs) {
                    InternalAd internalAd = this.adBreaks[i];
                    if (internalAd != null) {
                        boolean startBeforeTarget = internalAd.startBeforeTarget(positionMs);
                        if ((startBeforeTarget && internalAd.endAfterTarget(positionMs)) || !startBeforeTarget) {
                            return internalAd;
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Clears the schedule and current ads but keeps adsByStart, lastTrackingMs and
         * lastProgressMs, so a rebuild does not refire beacons already sent.
         */
        private void reset() {
            this.trackingTimesMs = null;
            this.trackingEvents = null;
            this.adBreakStartsMs = null;
            this.adBreaks = null;
            this.currentAd = null;
            this.pendingAd = null;
            this.adBreakCursorMs = -1;
            this.latestEventMs = -1;
            this.lastBreakDuration = -1.0d;
        }

        /**
         * Reports an ad when the current ad is usable; content is only reported when no pending ad
         * begins within 3 s.
         */
        private void notifyVideoChanged(long positionMs) {
            boolean playingAd = false;
            if (this.eventListener != null) {
                if (this.currentAd != null && this.currentAd.isEnable()) {
                    playingAd = true;
                } else if (isAdActive(this.pendingAd, positionMs)) {
                    return;
                }
                this.eventListener.onVideoChanged(playingAd);
            }
        }

        /**
         * Keeps the maximum event time seen so far.
         */
        private void updateLatestEvent(long eventMs) {
            if (eventMs <= this.latestEventMs) {
                return;
            }
            this.latestEventMs = eventMs;
        }

        /**
         * Moves the pending ad to current once it is within the 3 s window and advances the cursor
         * so findAdAt skips it.
         */
        private void promoteNextAd(long positionMs) {
            if (this.pendingAd != null && this.pendingAd.isEnable() && isAdActive(this.pendingAd, positionMs)) {
                this.currentAd = this.pendingAd;
                this.pendingAd = null;
                this.adBreakCursorMs = this.currentAd.startMs;
            }
        }

        /**
         * Uses the last polled position; start 60000 and last position 72000 give 12000, and -1
         * outside a started ad.
         */
        public long getAdCurrentPosition() {
            long positionMs = this.lastProgressMs;
            if (this.currentAd == null || !this.currentAd.isEnable() || !this.currentAd.startBeforeTarget(positionMs)) {
                return -1;
            }
            return positionMs - this.currentAd.startMs;
        }

        /**
         * The duration in seconds is cast to long before multiplying, so 15.5 s becomes 15000 ms.
         */
        public long getAdDuration() {
            long positionMs = this.lastProgressMs;
            if (this.currentAd == null || !this.currentAd.isEnable() || !this.currentAd.startBeforeTarget(positionMs)) {
                return -1;
            }
            return ((long) this.currentAd.ad.durationInSeconds) * 1000;
        }

        public long getLatestEventMs() {
            return this.latestEventMs;
        }

        public boolean isPlayingAd() {
            return this.adPlaybackState == 1;
        }

        public void onProgress(long positionMs) {
            List<SsaiAd> adsAfter;
            // 3秒を超えて位置が飛んだら、以降の広告で位置情報を作り直す
            if (!(positionMs == -1 || 3000 >= Math.abs(positionMs - this.lastProgressMs) || (adsAfter = collectAdsAfter(positionMs)).isEmpty())) {
                reset();
                updateAds(adsAfter);
            }
            // A new pending ad is only looked up when none is usable.
            if (this.pendingAd == null || !this.pendingAd.isEnable()) {
                this.pendingAd = findAdAt(positionMs);
            }
            if (this.currentAd == null || !this.currentAd.isEnable()) {
                promoteNextAd(positionMs);
            } else {
                adProgress:
                {
                    // Fired once per ad, when the position passes its completion check point.
                    if (!this.currentAd.discontinuityFired && this.currentAd.completeCheckMs < positionMs) {
                        this.currentAd.discontinuityFired = true;
                        if (this.eventListener != null) {
                            this.eventListener.onFireDiscontinuity(this.currentAd.ad);
                        }
                    }
                    // The steps run in order and stop at the first threshold not yet reached, so a
                    // jump to the midpoint fires impression and start, first quartile and midpoint
                    // in one call.
                    int checkAdProgress = checkAdProgress(positionMs, this.currentAd.startMs, this.currentAd, -1);
                    if (checkAdProgress == 1) {
                        // Only the first ad of a run of back-to-back ads opens a break, recording
                        // its start in seconds.
                        if (this.lastBreakDuration == -1.0d) {
                            this.lastBreakDuration = this.currentAd.ad.startTimeInSeconds;
                            fireAdBreak(this.lastBreakDuration, true);
                        }
                        fireAdEvents(this.currentAd, 0, new STRAd.STRAdEventType[]{STRAd.STRAdEventType.IMPRESSION, STRAd.STRAdEventType.STARTED});
                        this.adPlaybackState = 1;
                        notifyVideoChanged(positionMs);
                    } else if (checkAdProgress == -2) {
                        break adProgress;
                    }
                    int firstQuartileProgress = checkAdProgress(positionMs, this.currentAd.firstQuartileMs, this.currentAd, 0);
                    if (firstQuartileProgress == 1) {
                        fireAdEvents(this.currentAd, 25, new STRAd.STRAdEventType[]{STRAd.STRAdEventType.FIRST_QUARTILE});
                    } else if (firstQuartileProgress == -2) {
                        break adProgress;
                    }
                    int midpointProgress = checkAdProgress(positionMs, this.currentAd.midpointMs, this.currentAd, 25);
                    if (midpointProgress == 1) {
                        fireAdEvents(this.currentAd, 50, new STRAd.STRAdEventType[]{STRAd.STRAdEventType.MIDPOINT});
                    } else if (midpointProgress == -2) {
                        break adProgress;
                    }
                    int thirdQuartileProgress = checkAdProgress(positionMs, this.currentAd.thirdQuartileMs, this.currentAd, 50);
                    if (thirdQuartileProgress == 1) {
                        fireAdEvents(this.currentAd, 75, new STRAd.STRAdEventType[]{STRAd.STRAdEventType.THIRD_QUARTILE});
                    } else if (thirdQuartileProgress == -2) {
                        break adProgress;
                    }
                    // On completion the current ad is cleared and content reported; if no next ad
                    // can be promoted at once, the break closes with the same start value.
                    if (checkAdProgress(positionMs, this.currentAd.endMs, this.currentAd, 75) == 1) {
                        fireAdEvents(this.currentAd, 100, new STRAd.STRAdEventType[]{STRAd.STRAdEventType.COMPLETED});
                        this.currentAd = null;
                        this.adPlaybackState = 0;
                        notifyVideoChanged(positionMs);
                        promoteNextAd(positionMs);
                        if (this.currentAd == null) {
                            fireAdBreak(this.lastBreakDuration, false);
                            this.lastBreakDuration = -1.0d;
                        }
                    }
                }
            }
            // Skips entries before lastTrackingMs, fires every group at or before the position and
            // stops at the first later one; times 5000, 10000 and 20000 at position 12000 fire the
            // first two.
            if (!(this.trackingTimesMs == null || this.trackingEvents == null)) {
                int length = this.trackingTimesMs.length;
                int i = 0;
                while (i < length) {
                    long trackingMs = this.trackingTimesMs[i];
                    if (trackingMs < this.lastTrackingMs) {
                        i++;
                    } else if (positionMs < trackingMs) {
                        break;
                    } else {
                        for (TrackingEvent trackingEvent : this.trackingEvents[i]) {
                            if (this.eventListener != null) {
                                this.eventListener.onFireTrackingEvent(trackingEvent);
                            }
                        }
                        this.lastTrackingMs = trackingMs;
                        i++;
                    }
                }
                // 処理済みのトラッキング情報を取り除く
                if (i != 0) {
                    // In that example the arrays shrink to the single entry at 20000.
                    int remaining = this.trackingTimesMs.length - i;
                    long[] times = new long[remaining];
                    List[] lists = new List[remaining];
                    System.arraycopy(this.trackingTimesMs, i, times, 0, remaining);
                    System.arraycopy(this.trackingEvents, i, lists, 0, remaining);
                    this.trackingTimesMs = times;
                    this.trackingEvents = lists;
                }
            }
            // Sends one initial ad-or-content notice on the first progress call.
            if (!this.videoChangedSent) {
                this.videoChangedSent = true;
                if (this.eventListener != null) {
                    this.eventListener.onVideoChanged(this.currentAd != null && this.currentAd.startBeforeTarget(positionMs));
                }
            }
            // Stored for jump detection and for getAdCurrentPosition and getAdDuration.
            this.lastProgressMs = positionMs;
        }

        /**
         * Drops all schedule data and the listener, so events after release reach nobody;
         * lastTrackingMs is kept.
         */
        public void release() {
            this.trackingTimesMs = null;
            this.trackingEvents = null;
            this.adBreakStartsMs = null;
            this.adBreaks = null;
            this.currentAd = null;
            this.pendingAd = null;
            this.eventListener = null;
            this.adsByStart.clear();
            this.lastBreakDuration = -1.0d;
        }

        public void setListener(AdEventListener adEventListener) {
            this.eventListener = adEventListener;
        }

        /**
         * Returns null for a null list. Ads with a negative start or duration are skipped, ads
         * sharing a start time keep the later one, and tracking events are grouped by time. The
         * schedule arrays are replaced, but ads merge into adsByStart, so the returned table
         * covers all ads seen.
         */
        public long[][] updateAds(List<SsaiAd> list) {
            if (list == null) {
                return null;
            }
            int size = list.size();
            TreeMap treeMap = new TreeMap();
            TreeMap treeMap2 = new TreeMap();
            for (int i2 = 0; i2 < size; i2++) {
                SsaiAd ad = list.get(i2);
                if (!(ad == null || ad.startTimeInSeconds < 0.0d || ad.durationInSeconds < 0.0d)) {
                    long startTimeMs = (long) ad.getStartTimeMs();
                    treeMap2.put(Long.valueOf(startTimeMs), new InternalAd(startTimeMs, ((long) ad.getDurationMs()) + startTimeMs, ad, this.lastTrackingMs));
                    for (TrackingEvent trackingEvent : ad.trackingEvents) {
                        long eventTimeMs = (long) trackingEvent.getStartTimeMs();
                        updateLatestEvent(eventTimeMs);
                        // Only recognised types later than the last fired tracking time are
                        // scheduled, so a refresh never resends a beacon already sent.
                        if (isTrackingEvent(trackingEvent.eventType) && eventTimeMs > this.lastTrackingMs) {
                            List eventList = (List) treeMap.get(Long.valueOf(eventTimeMs));
                            if (eventList == null) {
                                eventList = new ArrayList();
                                treeMap.put(Long.valueOf(eventTimeMs), eventList);
                            }
                            eventList.add(trackingEvent);
                        }
                    }
                }
            }
            this.trackingTimesMs = new long[treeMap.size()];
            this.trackingEvents = new List[treeMap.size()];
            StringBuilder sb = new StringBuilder();
            int i3 = 0;
            for (Long l : (Set<Long>) treeMap.keySet()) {
                this.trackingTimesMs[i3] = l.longValue();
                this.trackingEvents[i3] = (List) treeMap.get(l);
                appendTrackingEntry(this.trackingTimesMs[i3], this.trackingEvents[i3], sb);
                i3++;
            }
            this.adBreakStartsMs = new long[treeMap2.size()];
            this.adBreaks = new InternalAd[treeMap2.size()];
            int i4 = 0;
            for (Long l2 : (Set<Long>) treeMap2.keySet()) {
                this.adBreakStartsMs[i4] = l2.longValue();
                this.adBreaks[i4] = (InternalAd) treeMap2.get(l2);
                i4++;
            }
            this.adsByStart.putAll(treeMap2);
            return buildAdPositions();
        }
    }
}
