/*
 * Drives one playback session: it builds a player (plus a second ad player when adLibraryType is
 * 3, 4 or 5) from PlayerParams, wraps it in a PlayerWrapper, turns the current STRSource into a
 * media source for its delivery method with optional DRM and IMA ads, and starts it. Player,
 * analytics, DRM, ad and SSAI callbacks are translated into STRPlayerListener calls and
 * LifecycleEvent notifications. Errors feed a chain of delayed retries, live-window restarts and
 * fallback to the next source, all timed through one Handler. setMedia must precede startPlayer,
 * setupPlayer builds the wrapper, and releasePlayer tears it down either partially or fully. Most
 * methods expect the handler's looper.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.analytics.b;
import com.google.android.exoplayer2.analytics.h;
import com.google.android.exoplayer2.decoder.g;
import com.google.android.exoplayer2.drm.StreaksDefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.d;
import com.google.android.exoplayer2.drm.m;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.s0;
import com.google.android.exoplayer2.source.StreaksBehindLiveWindowException;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.source.o;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.source.w;
import com.google.android.exoplayer2.text.e;
import com.google.android.exoplayer2.util.j0;
import com.google.android.exoplayer2.v;
import com.google.android.exoplayer2.video.k;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.STRC;
import jp.melrovio.streaksplayer.dash.STRDefaultDashChunkSource;
import jp.melrovio.streaksplayer.download.db.STRKeyData;
import jp.melrovio.streaksplayer.download.db.STRMediaData;
import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.hls.DateRangeDetector;
import jp.melrovio.streaksplayer.hls.STRHlsTagSearcher;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.imaad.AdEventListener;
import jp.melrovio.streaksplayer.model.DashSkipOption;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STREPG;
import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.model.STRFormat;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRMeta;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.monitor.DefaultInfoAdapter;
import jp.melrovio.streaksplayer.monitor.MonitorLoader;
import jp.melrovio.streaksplayer.monitor.MonitorProxy;
import jp.melrovio.streaksplayer.monitor.PlaybackCallback;
import jp.melrovio.streaksplayer.player.inner.LiveEdgeChecker;
import jp.melrovio.streaksplayer.ssai.AdInfoLoader;
import jp.melrovio.streaksplayer.streaks_api.DefaultTracksChecker;
import jp.melrovio.streaksplayer.streaks_api.EPGCheckerImpl;
import jp.melrovio.streaksplayer.streaks_api.TracksChecker;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.util.STRPlayerUtil;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * 再生を管理するクラスです.
 * <p>
 * 再生するための契機・データ・設定などを保持する
 * </p>
 */
public class STRPlayBackSession implements Handler.Callback, PlayerDataSourceProvider.PlaybackParamAdapter {
    public static final String TAG = "STRPlayBackSession";

    /**
     * 有効化された広告のセットアップに必要なデータです.
     */
    private AdParams adParams;

    private final Context context;
    private final String userAgent;
    private final String piid;
    /**
     * Built on the constructor's looper. Retry and buffering-timeout messages run here,
     * cross-thread listener and lifecycle deliveries are posted here, and checkThread compares
     * callers against this looper.
     */
    private final Handler handler;
    /**
     * Copy-on-write, so each notify loop iterates a snapshot and a listener added or removed
     * during delivery does not disturb it. Cleared only by a full releasePlayer(true).
     */
    private final CopyOnWriteArrayList<STRPlayerListener> playerListeners;

    /**
     * Copied from PlayerParams each time buildPlayerWithSpeed runs; setRetry can change retryCount
     * and retryIntervalMs in between.
     */
    private int retryCount;
    private long retryIntervalMs;
    private long bufferingTimeoutMs;

    /**
     * media owns the source list and failure marks; currentSource is the entry being played,
     * normally media.getCurrentSource(), and advanced by retryWithNextSource.
     */
    private STRMedia media;
    private STRSource currentSource;

    /**
     * playerParams is kept so setupPlayer(null) can rebuild with the same settings; playbackParams
     * is created on demand by getPlaybackParams.
     */
    private PlayerParams playerParams;
    private PlaybackParams playbackParams;

    /**
     * Null before setupPlayer and after releasePlayer; almost every method checks for null and
     * returns a neutral value such as 0, false or null.
     */
    private PlayerWrapper playerWrapper;

    /**
     * Created only by createAdMediaSource for adLibraryType 1. releasePlayer hands it a null
     * player but keeps it; only releaseAdsLoader, called by release or by an ad URI change, drops
     * it.
     */
    private com.google.android.exoplayer2.source.ads.b adsLoader;
    /**
     * first is the play-when-ready flag and second the start position in ms. startPlayer prefers
     * it over the configured start; it is cleared when playback reaches state 3 and at the end of
     * releasePlayer.
     */
    private Pair<Boolean, Long> pendingPlayState;

    /**
     * Rebuilt by every startPlayer and released by releasePlayer; atLiveEdge and getSeekableEnd
     * fall back to -1 and 0 without it.
     */
    private LiveEdgeChecker liveEdgeChecker;
    /** 再生先コンテンツのPeriod情報を保持する変数です. */
    private final r0.b period;
    /** 再生先コンテンツのWindow情報を保持する変数です. */
    private final r0.d window;
    /**
     * Replaced on every HLS media source build; the other two are created on demand and destroyed
     * by releasePlayer.
     */
    private DateRangeDetector dateRangeDetector;
    private DefaultTracksChecker tracksChecker;
    private EPGCheckerImpl epgChecker;

    /**
     * playbackState holds the last value from the main player's onPlaybackStateChanged, and
     * checkBufferEmptyOnError reads it.
     */
    private boolean playWhenReady;
    private int playbackState;
    /**
     * Reset to 1.0 by setupPlayer and afterwards updated only by the analytics onVolumeChanged
     * callback, not by setVolume.
     */
    private float volume;

    // DFP広告の設定URL
    private String adUri = null;
    /**
     * Set by setupDrm and read lazily by the media source factories' provider lambdas.
     */
    private StreaksDefaultDrmSessionManager drmSessionManager;
    private jp.melrovio.streaksplayer.trackselection.TrackSelectionHelper trackSelectionHelper;

    /**
     * Built once by getLoadControl and handed to every player built afterwards, ad players
     * included.
     */
    private com.google.android.exoplayer2.upstream.l loadControl;
    // コンテンツポジションのタイムフレーム
    private long contentOffsetMs = 0L;

    // Data
    private r0 timeline;

    /**
     * Each fires its lifecycle event at most once until reset by a position discontinuity the
     * wrapper allows, or by a full release.
     */
    boolean contentCompleted = false;
    boolean allComplete = false;

    /**
     * Reset to 0 whenever playback reaches state 3; handleBehindLiveWindow restarts while it is at
     * most 3.
     */
    private int liveBehindRetryCount = 0;

    /**
     * Private message codes for the handler; handleMessage restarts playback for MSG_RETRY and
     * reports a timeout for MSG_BUFFERING.
     */
    private static final int MSG_RETRY = 452467001;
    private static final int MSG_BUFFERING = 452467002;
    /**
     * Retries scheduled since the last reset, compared with retryCount by scheduleRetry.
     */
    private int retryAttempt = 0;

    /**
     * Set after the first off-looper call detected by checkThread.
     */
    private boolean threadWarned = false;

    /**
     * Set by release and cleared by setupPlayer; while set, startPlayer does nothing and
     * retryWithNextSource returns false.
     */
    private boolean released = false;

    /**
     * Receives cues from the main player; setupPlayer only replaces it when the new params carry a
     * view.
     */
    private STRSubtitleView subtitleView;

    /**
     * Client EPG callbacks; startEpgCheckerIfNeeded only builds a checker while this list is not
     * empty.
     */
    private final CopyOnWriteArrayList<StreaksApiCallback.EPGCallback> epgCallbacks = new CopyOnWriteArrayList<>();

    /**
     * The single callback registered on each EPGCheckerImpl. It forwards every event to whatever
     * is in epgCallbacks at that moment, so callbacks added after the checker started still
     * receive events.
     */
    private final StreaksApiCallback.EPGCallback epgCallbackProxy = new StreaksApiCallback.EPGCallback() {
        @Override
        public void onGetModelFailed(Exception e) {
            for (final StreaksApiCallback.EPGCallback callback : epgCallbacks) {
                callback.onGetModelFailed(e);
            }
        }

        @Override
        public void onModelUpdated(STREPG epg) {
            for (final StreaksApiCallback.EPGCallback callback : epgCallbacks) {
                callback.onModelUpdated(epg);
            }
        }

        @Override
        public <T extends STREPGEvent> void onProgramChanged(T event) {
            for (final StreaksApiCallback.EPGCallback callback : epgCallbacks) {
                callback.onProgramChanged(event);
            }
        }

        @Override
        public <T extends STREPGEvent> void onProgramUpdated(T event) {
            for (final StreaksApiCallback.EPGCallback callback : epgCallbacks) {
                callback.onProgramUpdated(event);
            }
        }
    };

    /**
     * Present only when the session was constructed with monitoring on; releaseMonitor nulls it,
     * so after a full release no later player is monitored.
     */
    private MonitorProxy monitorProxy;
    /**
     * Shared by the content and ad player listeners, so READY is emitted once per full release
     * cycle whichever player renders first.
     */
    private boolean firstFrameRendered;

    /**
     * Gets wall-clock stamped play, pause, seek and rate calls; holds the monitor proxy and the
     * current LiveEdgeChecker.
     */
    private final List<PlaybackCallback> callbacks;

    /**
     * Receives this session as its PlaybackParamAdapter, so data sources read the current
     * PlaybackParams through getPlaybackParams.
     */
    private final PlayerDataSourceProvider dataSourceProvider;

    /**
     * Given to the main player in setupPlayer and taken back in releasePlayer; getPlaybackTime
     * reads its value.
     */
    private final h positionHolder = new h(false, null);

    /**
     * The handler is bound to the given looper, which becomes the session's working thread for
     * thread checks and posted work.
     */
    STRPlayBackSession(Context context, Looper looper, String userAgent, String piid, boolean monitorEnabled, MonitorLoader.MonitorInfoAdapter infoAdapter) {
        this.context = context;
        this.userAgent = userAgent;
        this.firstFrameRendered = false;
        this.playerListeners = new CopyOnWriteArrayList<>();
        this.callbacks = new CopyOnWriteArrayList<>();
        this.piid = piid;
        this.handler = new Handler(looper, this);
        this.period = new r0.b();
        this.window = new r0.d();
        if (monitorEnabled) {
            final MonitorLoader.MonitorInfoAdapter actualAdapter;
            // A null adapter falls back to DefaultInfoAdapter, so monitoring never runs without
            // one.
            if (infoAdapter == null) {
                actualAdapter = new DefaultInfoAdapter(context);
            } else {
                actualAdapter = infoAdapter;
            }
            monitorProxy = new MonitorProxy<>(context, actualAdapter, userAgent);
            // The monitor is both a listener and a PlaybackCallback, so it sees player events and
            // the user's play, pause, seek and rate calls.
            playerListeners.addIfAbsent(monitorProxy);
            callbacks.add(monitorProxy);
        }
        dataSourceProvider = new PlayerDataSourceProvider(userAgent, context, this);
    }

    // プレイヤーインスタンス生成
    private Pair<n, com.google.android.exoplayer2.trackselection.c> buildPlayerPair(PlayerParams params) {
        // Builds a player and its track selector from params. Every limit is applied only when
        // positive, and size limits only when both width and height are positive, so zero leaves
        // the selector's default in place.
        checkThread();
        com.google.android.exoplayer2.trackselection.c trackSelector = new com.google.android.exoplayer2.trackselection.c(context, new com.google.android.exoplayer2.trackselection.a.b());
        com.google.android.exoplayer2.trackselection.c.d.a trackParam = trackSelector.b().B();

        if (params.maxAudioBitrate > 0) {
            trackParam.i(params.maxAudioBitrate);
        }
        if (params.maxBitrate > 0) {
            trackParam.j(params.maxBitrate);
        }
        if (params.maxVideoWidth > 0 && params.maxVideoHeight > 0) {
            trackParam.c(params.maxVideoWidth, params.maxVideoHeight);
        }
        if (params.minVideoWidth > 0 && params.minVideoHeight > 0) {
            trackParam.d(params.minVideoWidth, params.minVideoHeight);
        }
        if (params.audioQuality > 0) {
            trackParam.g(params.audioQuality);
        }
        if (!params.excludedCodecs.isEmpty()) {
            trackParam.b(params.excludedCodecs);
        }
        if (params.maxAudioChannelCount > 0) {
            trackParam.h(params.maxAudioChannelCount);
        }
        if (params.viewportWidth > 0 && params.viewportHeight > 0) {
            trackParam.a(params.viewportWidth, params.viewportHeight, params.viewportEnabled);
        }
        // notWithoutVideo is passed inverted, so true yields false on the builder and the reverse.
        trackParam.q(params.isTunnelModeEnabled);
        trackParam.o(params.forceHighestSupportedBitrate)
                .p(params.forceLowestBitrate)
                .n(!params.notWithoutVideo)
                .c(params.preferredAudioLanguage)
                .d(params.preferredTextLanguage);

        trackParam.a();
        trackSelector.a(trackParam);
        final com.google.android.exoplayer2.l rendererFactory = new com.google.android.exoplayer2.l(context);
        rendererFactory.a(params.rendererMode, params.rendererFallback);
        n.b builder = new n.b(context, rendererFactory).b(trackSelector).b(getLoadControl(params));
        // Setting either buffer bound builds a separate buffer configuration; unset values fall
        // back to 50000, 50000, 2500 and 5000 ms. Example: minBufferMs 20000 and the rest 0 gives
        // (20000, 50000, 2500, 5000).
        if (params.minBufferMs > 0 || params.maxBufferMs > 0) {
            final com.google.android.exoplayer2.j.a loadControlBuilder = new com.google.android.exoplayer2.j.a();
            final int minBufferMs = params.minBufferMs <= 0 ? 50000 : params.minBufferMs;
            final int maxBufferMs = params.maxBufferMs <= 0 ? 50000 : params.maxBufferMs;
            final int playForMs = params.bufferForPlaybackMs <= 0 ? 2500 : params.bufferForPlaybackMs;
            final int playAfterRebufferForMs = params.bufferForPlaybackAfterRebufferMs <= 0 ? 5000 : params.bufferForPlaybackAfterRebufferMs;
            loadControlBuilder.a(minBufferMs, maxBufferMs, playForMs, playAfterRebufferForMs);
            builder.b(loadControlBuilder.a());
        }
        builder.a(params.playerBuilderSetting);
        // The player is tied to the handler's looper, so its callbacks arrive on the session
        // thread.
        builder.a(observeLooper());

        n player = builder.a();

        final STRSubtitleView subtView = params.subtitleView;
        // A null view leaves an earlier subtitle view in place instead of clearing it.
        if (subtView != null) {
            this.subtitleView = subtView;
        }
        player.b(new com.google.android.exoplayer2.util.k());
        player.a(new com.google.android.exoplayer2.audio.d.e().e(1).b(3).a(), params.handleAudioFocus);

        // createAdPlayer uses this too, so ad players get the same track limits, buffers and audio
        // setup as content.
        return Pair.create(player, trackSelector);
    }

    /**
     * 再生速度・ピッチとリトライ設定を反映してセットアップします
     */
    private Pair<n, com.google.android.exoplayer2.trackselection.c> buildPlayerWithSpeed(PlayerParams playerParams) {
        // Used for the main player only: it also copies retry settings and creates
        // trackSelectionHelper, which ad players never touch.
        Pair<n, com.google.android.exoplayer2.trackselection.c> playerPair = buildPlayerPair(playerParams);
        n player = playerPair.first;

        final float playbackSpeed;
        // A rate or pitch of zero or less means normal speed: rate 0 gives 1.0, rate 1.5 stays
        // 1.5.
        if (playerParams.rate <= 0.0f) {
            playbackSpeed = 1.0f;
        } else {
            playbackSpeed = playerParams.rate;
        }
        final float playbackPitch;
        if (playerParams.pitch <= 0.0f) {
            playbackPitch = 1.0f;
        } else {
            playbackPitch = playerParams.pitch;
        }
        player.a(new e0(playbackSpeed, playbackPitch));

        // Overwrites any values set earlier through setRetry.
        this.retryCount = playerParams.retryCount;
        this.retryIntervalMs = playerParams.retryIntervalMillis;
        this.bufferingTimeoutMs = playerParams.bufferingTimeoutMillis;

        this.trackSelectionHelper = new jp.melrovio.streaksplayer.trackselection.TrackSelectionHelper(player, playerPair.second);

        return playerPair;
    }

    // SURFACE
    public void updateSurface(Surface surface) {
        // Before setupPlayer there are no params, so the call is ignored. A non-null surface
        // clears both views, so only one output target is kept; null clears the surface alone.
        checkThread();
        final PlayerParams currentPlayerParam = this.playerParams;
        if (currentPlayerParam == null) {
            return;
        }
        currentPlayerParam.surface(surface);

        if (surface != null) {
            currentPlayerParam.surfaceView(null);
            currentPlayerParam.textureView(null);
        }

        updatePlayerView(currentPlayerParam);
    }

    // SURFACE_VIEW
    public void updateSurfaceView(SurfaceView surfaceView) {
        // Same rule as updateSurface: a non-null SurfaceView clears the TextureView and raw
        // surface.
        checkThread();
        final PlayerParams currentPlayerParam = this.playerParams;
        if (currentPlayerParam == null) {
            return;
        }
        currentPlayerParam.surfaceView(surfaceView);

        if (surfaceView != null) {
            currentPlayerParam.textureView(null);
            currentPlayerParam.surface(null);
        }

        updatePlayerView(currentPlayerParam);
    }

    // TEXTURE_VIEW
    public void updateTextureView(TextureView textureView) {
        // Same rule as updateSurface: a non-null TextureView clears the SurfaceView and raw
        // surface.
        checkThread();
        final PlayerParams currentPlayerParam = this.playerParams;
        if (currentPlayerParam == null) {
            return;
        }
        currentPlayerParam.textureView(textureView);

        if (textureView != null) {
            currentPlayerParam.surfaceView(null);
            currentPlayerParam.surface(null);
        }

        updatePlayerView(currentPlayerParam);
    }

    private void updatePlayerView(PlayerParams params) {
        if (playerWrapper == null || params == null) {
            return;
        }
        // TextureView wins over SurfaceView; the raw surface is passed next to whichever view is
        // chosen.
        View playerView = params.textureView != null ? params.textureView : params.surfaceView;

        playerWrapper.updatePlayerView(playerView, params.surface);
    }

    /**
     * Wrapper position in ms, or 0 without a player.
     */
    long getCurrentPosition() {
        checkThread();
        long current = 0L;
        if (playerWrapper != null) {
            current = playerWrapper.getCurrentPosition();
        }
        return current;
    }

    /**
     * Reads the underlying video player directly rather than the wrapper; checkBufferEmptyOnError
     * compares the two.
     */
    long getVideoPlayerPosition() {
        if (playerWrapper == null || playerWrapper.getVideoPlayer() == null) {
            return 0L;
        }
        return playerWrapper.getVideoPlayer().t();
    }

    // 再生中に位置が進んでいなければバッファ切れとして通知する
    private void checkBufferEmptyOnError() {
        // Runs only when the last state was 3. If wrapper and video player positions differ by
        // under 1000 ms, BUFFER_EMPTY is sent: positions 10500 and 10200 differ by 300, so it
        // fires.
        if (this.playbackState != 3) {
            return;
        }
        long absDiff = Math.abs(getCurrentPosition() - getVideoPlayerPosition());

        if (absDiff < 1000L) {
            notifyLifecycleEvent(LifecycleEvent.BUFFER_EMPTY);
        }
    }

    private void notifyAdStatus() {
        // DVR and SSAI wrappers report their ad positions array directly, and an empty or null
        // array sends nothing.
        if (playerWrapper instanceof CompositeDVRVideoPlayer || playerWrapper instanceof CompositeSSAIPlayer) {
            final long[][] adPositions = ((CompositeVideoPlayer) playerWrapper).getAdPositions();
            if (adPositions == null || adPositions.length == 0) {
                return;
            }
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.notifyLiveAdStatus(adPositions);
            }
            return;
        }
        // Other wrappers derive ad groups from the timeline through the shared window and period
        // objects; nothing is sent when there are no groups.
        final STRPlayerUtil.AdStatus adStatus = STRPlayerUtil.updateAdStatus(playerWrapper, window, period);
        if (adStatus != null && adStatus.adGroupCount > 0) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.notifyAdStatus(adStatus.adGroupTimesMs, adStatus.playedAdGroups, adStatus.adGroupCount);
            }
        }
    }

    /**
     * Attached to each ad player by createAdPlayer. Most events go out under onAd* names, but
     * first frame and size events reuse the content callbacks, so READY can come from an ad frame.
     */
    private final f0.d adPlayerListener = new f0.d() {
        @Override
        public void onRenderedFirstFrame() {
            if (!firstFrameRendered) {
                notifyLifecycleEvent(LifecycleEvent.READY);
                firstFrameRendered = true;
            }
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onRenderedFirstFrame();
            }
        }

        @Override
        public void onVideoSizeChanged(k videoSize) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onVideoSizeChanged(videoSize.a, videoSize.b, videoSize.c, videoSize.d);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onAdPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            notifyAdStatus();
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onAdPlayWhenReadyChanged(playWhenReady, reason);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            notifyAdStatus();
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onAdPlaybackStateChanged(playbackState);
            }
        }

        @Override
        public void onPositionDiscontinuity(f0.e oldPosition, f0.e newPosition, int reason) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onAdPositionDiscontinuity(reason);
            }
        }

        @Override
        public void onPlayerError(StreaksPlaybackException error) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onAdPlayerError(error);
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onSurfaceSizeChanged(width, height);
            }
        }
    };

    /**
     * Registered on each media source with the session handler. Success is forwarded only with a
     * URL, and failure only with both URL and exception.
     */
    private final d drmEventListener = new d() {
        @Override
        public void onDrmKeysLoaded(int windowIndex, r.b mediaPeriodId, String url) {
            if (url != null) {
                for (STRPlayerListener playerListener : playerListeners) {
                    playerListener.onLoadSucceed(url);
                }
            }
        }

        @Override
        public void onDrmKeyLoadFailed(int windowIndex, r.b mediaPeriodId, String url, Exception e) {
            if (url != null && e != null) {
                for (STRPlayerListener playerListener : playerListeners) {
                    playerListener.onLoadFailed(url, e);
                }
            }
        }
    };

    /**
     * Writes the rate into playerParams as well, so a player rebuilt from the stored params keeps
     * it.
     */
    private void applyRate(float rate) {
        if (playerParams != null) {
            playerParams.rate = rate;
        }
        if (playerWrapper != null) {
            playerWrapper.setRate(rate);
        }
    }

    /**
     * Restarts the current media in place. It does nothing without a wrapper or media.
     */
    private void restartPlayback(Pair<Boolean, Long> pendingPlayState) {
        if (playerWrapper == null) {
            return;
        }
        if (media == null) {
            return;
        }

        // getPlaybackTime already includes the old offset, so offsets add up across restarts:
        // holder 4000 with offset 1000 gives a new offset of 5000.
        contentOffsetMs = getPlaybackTime();

        // With no requested state, the current play flag and position are captured so playback
        // resumes where it was.
        if (pendingPlayState == null) {
            pendingPlayState = Pair.create(playerWrapper.getPlayWhenReady(), playerWrapper.getCurrentPosition());
        }

        // Only SSAI wrappers are torn down and rebuilt. Each source goes back to its original URL,
        // the pre-roll is skipped and a partial release keeps listeners. Other wrappers reuse the
        // existing player.
        if (playerWrapper instanceof CompositeSSAIPlayer) {
            final ArrayList<STRSource> prevSources = media.getSources();
            final ArrayList<STRSource> replacedSources = new ArrayList<>();

            if (prevSources != null && !prevSources.isEmpty()) {
                for (STRSource prevSource : prevSources) {
                    final STRSource replaced = prevSource.buildUpon().videoUrl(prevSource.getOriginalUrl()).build();
                    replacedSources.add(replaced);
                }
            }

            setMedia(media.buildUpon().sources(replacedSources).build());
            releasePlayer(false);
            adParams.skipPreRoll(true);
            setupPlayer(playerParams);
        }

        // Assigned after the possible releasePlayer, which would otherwise null it.
        this.pendingPlayState = pendingPlayState;

        startPlayer();
    }

    /**
     * Partial release (false) drops the player, helpers and pending timers but keeps listeners,
     * params, ad params and offsets, ready for a rebuild. Full release (true) also drops the
     * monitor, all listeners, params and completion state.
     */
    private void releasePlayer(boolean prepareForNextReady) {
        if (prepareForNextReady) {
            releaseMonitor();
        }
        releaseLiveEdgeChecker();
        if (playerWrapper != null) {
            playerWrapper.release();
            final n singlePlayer = playerWrapper.getVideoPlayer();
            // Removes exactly the listeners and holder that setupPlayer attached, including the ad
            // player's listener for composite wrappers.
            singlePlayer.b(playerListener);
            singlePlayer.a(analyticsListener);
            singlePlayer.a(positionHolder);

            if (playerWrapper instanceof CompositeVideoPlayer) {
                ((CompositeVideoPlayer) playerWrapper).getAdPlayer().b(adPlayerListener);
            }
            playerWrapper = null;

            // Sent only when a player existed. On the handler's looper it reaches listeners before
            // a full release clears them.
            notifyLifecycleEvent(LifecycleEvent.TERMINATE);
        }
        if (subtitleView != null) {
            // Clears displayed cues so no stale subtitles stay on screen.
            subtitleView.setCues(null);
        }
        if (adsLoader != null) {
            adsLoader.a((f0) null);
        }

        if (epgChecker != null) {
            epgChecker.destroy();
            epgChecker = null;
        }
        if (tracksChecker != null) {
            tracksChecker.destroy();
            tracksChecker = null;
        }

        if (dateRangeDetector != null) {
            dateRangeDetector.release();
            dateRangeDetector = null;
        }

        // Pending retries and buffering timeouts belong to the old player and must not fire
        // against a new one.
        handler.removeMessages(MSG_RETRY);
        handler.removeMessages(MSG_BUFFERING);

        if (drmSessionManager != null) {
            drmSessionManager = null;
        }

        if (prepareForNextReady) {
            playerListeners.clear();
            playerParams = null;
            playbackParams = null;
            adParams = null;
            firstFrameRendered = false;
            epgCallbacks.clear();
            callbacks.clear();
            contentOffsetMs = 0L;
            contentCompleted = false;
            allComplete = false;
        }

        // Every release restarts the retry budget and forgets a pending start state.
        resetRetry();

        pendingPlayState = null;
        trackSelectionHelper = null;
    }

    /**
     * Listener on the main content player, attached in setupPlayer.
     */
    private final f0.d playerListener = new f0.d() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            isPlayingAd();

            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onCues(e cueGroup) {
            if (subtitleView != null) {
                subtitleView.setCues(cueGroup.a);
            }
        }

        // The previous state is kept so LIKELY_TO_KEEP_UP is sent only for a move from 2 to 3.
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            int oldPlaybackState = STRPlayBackSession.this.playbackState;
            STRPlayBackSession.this.playbackState = playbackState;

            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onPlaybackStateChanged(playbackState);
            }

            switch (playbackState) {
                // Buffering sends BUFFER_EMPTY then BUFFERING and arms the timeout;
                // startBufferingTimeout ignores a second arm.
                case 2:
                    notifyLifecycleEvent(LifecycleEvent.BUFFER_EMPTY);
                    notifyLifecycleEvent(LifecycleEvent.BUFFERING);
                    startBufferingTimeout();
                    break;
                // Reaching 3 ends recovery: timeout, live-behind count, pending state and retry
                // budget reset, and the configured start position drops to 0 so later restarts do
                // not jump back to it.
                case 3:
                    cancelBufferingTimeout();
                    liveBehindRetryCount = 0;
                    pendingPlayState = null;
                    getPlaybackParams().startPositionMs(0L); // 設定値を破棄
                    resetRetry();
                    if (oldPlaybackState == 2) {
                        notifyLifecycleEvent(LifecycleEvent.LIKELY_TO_KEEP_UP);
                    }
                    break;
                case 1:
                    notifyLifecycleEvent(LifecycleEvent.IDLE);
                    cancelBufferingTimeout();
                    break;
                // Completion checks run before END, so CONTENT_COMPLETE and ALL_COMPLETE come
                // first.
                case 4:
                    cancelBufferingTimeout();
                    checkContentComplete();
                    checkAllComplete();
                    notifyLifecycleEvent(LifecycleEvent.END);
                    break;
            }

            // PLAY or PAUSE follows the video player's own flag. Buffering while play is wanted
            // also runs the completion check.
            if (playerWrapper != null) {
                final boolean isReady = playerWrapper.getVideoPlayer().getPlayWhenReady();
                if (playbackState == 3) {
                    notifyLifecycleEvent(isReady ? LifecycleEvent.PLAY : LifecycleEvent.PAUSE);
                }
                if (playbackState == 2 && isReady) {
                    checkContentComplete();
                }
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onLoadingChanged(isLoading);
            }
        }

        // Ignored without a player. The timeout is re-armed when the video player still reports
        // the value 2 that the state handler treats as buffering.
        @Override
        public void onPositionDiscontinuity(f0.e oldPosition, f0.e newPosition, int reason) {
            if (playerWrapper == null) {
                return;
            }
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onPositionDiscontinuity(reason);
            }
            cancelBufferingTimeout();
            if (playerWrapper.getVideoPlayer().o() == 2) {
                startBufferingTimeout();
            }
            // The completion check runs before the resets, so a seek back can clear flags set
            // earlier and let the events fire again.
            checkContentComplete();

            resetContentCompleteFlag();
            resetAllCompleteFlag();

            notifyAdStatus();
        }

        // Only reason 1 is processed. The timeline is stored for completion checks, which run only
        // when newTimeline.a() is positive.
        @Override
        public void onTimelineChanged(r0 newTimeline, int reason) {
            if (reason == 1) {
                notifyLifecycleEvent(LifecycleEvent.TIMELINE_UPDATE);
                timeline = newTimeline;
                if (newTimeline.a() > 0) {
                    checkContentComplete();
                    notifyAdStatus();
                }
            }
        }

        // Keeps the session flag in step with the player. PLAY or PAUSE is sent only when the
        // player's state value is 3.
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            if (playerWrapper == null) {
                return;
            }
            STRPlayBackSession.this.playWhenReady = playWhenReady;

            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onPlayWhenReadyChanged(playWhenReady, reason);
            }
            int state = playerWrapper.getVideoPlayer().o();
            if (state == 3) {
                notifyLifecycleEvent(playWhenReady ? LifecycleEvent.PLAY : LifecycleEvent.PAUSE);
            }
            if (state == 2 && playWhenReady) {
                checkContentComplete();
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            if (!firstFrameRendered) {
                notifyLifecycleEvent(LifecycleEvent.READY);
                firstFrameRendered = true;
            }
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onRenderedFirstFrame();
            }
        }

        @Override
        public void onSeekProcessed() {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onSeekProcessed();
            }
        }

        // Converted once and the same array is shared with every listener.
        @Override
        public void onTracksChanged(s0 tracks) {
            if (tracks == null) {
                return;
            }
            final STRTrackGroupArray trackGroups = STRUtil.convertTracks(tracks);
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onTracksChanged(trackGroups);
            }
        }

        @Override
        public void onVideoSizeChanged(k videoSize) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onVideoSizeChanged(videoSize.a, videoSize.b, videoSize.c, videoSize.d);
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onSurfaceSizeChanged(width, height);
            }
        }

        // Recovery runs in order: behind-live restart, buffer-empty check, delayed retry, silence
        // during ads, then source fallback. Only when all of these decline is the error classified
        // and reported.
        @Override
        public void onPlayerError(StreaksPlaybackException error) {
            if (error.getCause() instanceof StreaksBehindLiveWindowException) {
                handleBehindLiveWindow();
                return;
            }
            checkBufferEmptyOnError();

            // リトライ可能なエラーはリトライを予約する
            if (STRUtil.isRetryableError(error) && scheduleRetry()) {
                return;
            }

            // Errors while an ad plays are dropped: no lifecycle event and no onPlayerError.
            if (isPlaying() && isPlayingAd()) {
                return;
            }

            // 次のソースへのフォールバックを試みる
            if (retryWithNextSource()) {
                return;
            }

            // Codes 6000 to 6007 give DRM_ERROR, 6008 and 1000001 give LICENSE_ERROR; other
            // exceptions go by their type, and anything left gives ERROR. Every listener then gets
            // onPlayerError.
            if (isDrmErrorCode(error.a)) {
                notifyLifecycleEvent(LifecycleEvent.DRM_ERROR);
            } else if (isLicenseErrorCode(error.a)) {
                notifyLifecycleEvent(LifecycleEvent.LICENSE_ERROR);
            } else if (!handleExoPlaybackError(error)) {
                notifyLifecycleEvent(LifecycleEvent.ERROR);
            }

            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onPlayerError(error);
            }

            cancelBufferingTimeout();
        }

        private boolean isDrmErrorCode(int errorCode) {
            switch (errorCode) {
                case 6000:
                case 6001:
                case 6002:
                case 6003:
                case 6004:
                case 6005:
                case 6006:
                case 6007:
                    return true;
                default:
                    return false;
            }
        }

        private boolean isLicenseErrorCode(int errorCode) {
            switch (errorCode) {
                case 1000001:
                case 6008:
                    return true;
            }
            return false;
        }

        // Returns false for other exception classes and for types besides 0 and 1, so the caller
        // falls back to the generic ERROR.
        private boolean handleExoPlaybackError(StreaksPlaybackException error) {
            if (!(error instanceof StreaksExoPlaybackException)) {
                return false;
            }
            final int type = ((StreaksExoPlaybackException) error).i;
            switch (type) {
                case 0:
                    notifyLifecycleEvent(LifecycleEvent.SOURCE_ERROR);
                    break;
                case 1:
                    notifyLifecycleEvent(LifecycleEvent.RENDERER_ERROR);
                    break;
                default:
                    return false;
            }
            return true;
        }
    };

    /**
     * Detections are always posted to the handler, so listeners get metadata on its looper after
     * the current message.
     */
    private final DateRangeDetector.DateRangeListener dateRangeListener = new DateRangeDetector.DateRangeListener() {
        @Override
        public void onDateRangeDetect(STRMeta meta) {
            handler.post(() -> {
                for (STRPlayerListener playerListener : playerListeners) {
                    playerListener.onDetectMetadata(meta);
                }
            });
        }
    };

    /**
     * Builds a fresh player, partially releasing the old one first, and clears released so
     * startPlayer works again. Null params reuse the stored ones or fall back to defaults.
     */
    void setupPlayer(PlayerParams newParams) {
        checkThread();
        released = false;

        releasePlayer(false);

        final PlayerParams fixedParams;

        if (newParams == null) {
            if (this.playerParams != null) {
                fixedParams = this.playerParams;
            } else {
                fixedParams = new PlayerParams();
            }
        } else {
            fixedParams = newParams;
        }

        final Pair<n, com.google.android.exoplayer2.trackselection.c> player = buildPlayerWithSpeed(fixedParams);

        n singlePlayer = player.first;

        // プレイヤーパラメータを次再生時のためにとっておく
        this.playerParams = fixedParams;

        final View playerView = fixedParams.textureView != null ? fixedParams.textureView : fixedParams.surfaceView;

        // Types 3, 4 and 5 give VOD, DVR and SSAI composite wrappers with a second ad player. Any
        // other value, including the IMA type 1, gives a SinglePlayer, and createAdMediaSource
        // adds IMA later.
        int adLibraryType = fixedParams.adLibraryType;
        if (adLibraryType == 3) {
            final Pair<n, com.google.android.exoplayer2.trackselection.c> adPlayerPair = createAdPlayer(fixedParams);
            final n adPlayer = adPlayerPair.first;
            playerWrapper = new CompositeVODVideoPlayer.Builder(context, singlePlayer, player.second, dataSourceProvider, adPlayer, adPlayerPair.second)
                    .setVideoView(playerView)
                    .setSurface(fixedParams.surface)
                    .setStrAdListener(adEventListener)
                    .setMonitorAdListener(monitorProxy)
                    .build();

        } else if (adLibraryType == 4) {

            final Pair<n, com.google.android.exoplayer2.trackselection.c> adPlayerPair = createAdPlayer(fixedParams);
            final n adPlayer = adPlayerPair.first;
            playerWrapper = new CompositeDVRVideoPlayer.Builder(context, singlePlayer, player.second, dataSourceProvider, adPlayer, adPlayerPair.second)
                    .setVideoView(playerView)
                    .setSurface(fixedParams.surface)
                    .setStrAdListener(adEventListener)
                    .setMonitorAdListener(monitorProxy)
                    .build();

        } else if (adLibraryType == 5) {

            final Pair<n, com.google.android.exoplayer2.trackselection.c> adPlayerPair = createAdPlayer(fixedParams);
            final n adPlayer = adPlayerPair.first;
            playerWrapper = new CompositeSSAIPlayer.Builder(context, singlePlayer, player.second, dataSourceProvider, adPlayer, adPlayerPair.second)
                    .setVideoView(playerView)
                    .setSurface(fixedParams.surface)
                    .setStrAdListener(adEventListener)
                    .setMonitorAdListener(monitorProxy)
                    .build();

        } else {
            playerWrapper = new SinglePlayer(singlePlayer, player.second, playerView, fixedParams.surface);
        }

        // Listeners go on the content player only; releasePlayer removes the same three objects.
        singlePlayer.a(playerListener);
        singlePlayer.b(analyticsListener);
        singlePlayer.b(positionHolder);

        // The monitor follows the new wrapper and view on every rebuild.
        if (monitorProxy != null) {
            monitorProxy.setPlayer(playerWrapper);
            monitorProxy.setPlayerView(playerView);
        }
        volume = 1.0f;
    }

    /**
     * Build対象のPlayerに渡すインスタンスを返します.
     */
    private com.google.android.exoplayer2.upstream.l getLoadControl(PlayerParams playerParams) {
        // 一度生成したものを共用する
        if (loadControl == null) {
            // Built only once: fastBandwidthEstimate is read on the first call and later params
            // changes are ignored, since loadControl is never reset.
            final com.google.android.exoplayer2.upstream.l.b lctrlBuilder = new com.google.android.exoplayer2.upstream.l.b(context);
            if (playerParams != null) {
                if (playerParams.fastBandwidthEstimate) {
                    lctrlBuilder.a(100L);
                }
            }
            loadControl = lctrlBuilder.a();
        }
        return loadControl;
    }

    /**
     * Only stores the media and picks its current source; nothing plays until startPlayer. A null
     * argument throws NullPointerException.
     */
    void setMedia(STRMedia newMedia) {
        checkThread();

        media = newMedia;
        currentSource = newMedia.getCurrentSource();
    }

    /**
     * Does nothing after release. media must be set, or the assertion fails with its message.
     */
    void startPlayer() {
        if (released) {
            return;
        }
        checkThread();
        final PlaybackParams params = getPlaybackParams();
        com.google.android.exoplayer2.util.a.a(media, "動画データがセットされていません。setMediaを使用してセットしてください。");
        boolean playWhenReady = getPlaybackParams().autoPlay;

        // An SSAI wrapper that still needs setup receives the media and returns early; its
        // onSetupFinish calls setMedia and startPlayer again.
        if (playerWrapper instanceof CompositeSSAIPlayer) {
            final CompositeSSAIPlayer ssaiPlayer = (CompositeSSAIPlayer) playerWrapper;
            ssaiPlayer.setListener(ssaiListener);
            if (ssaiPlayer.needSetUp()) {
                ssaiPlayer.setup(media, userAgent, adParams, playWhenReady);
                return;
            }
        }

        // A pending state overrides autoPlay and, if its position is zero or more, the start
        // position. For example, (true, -1) from handleBehindLiveWindow keeps startPositionMs but
        // forces play.
        long playbackPosition = getPlaybackParams().startPositionMs;
        if (pendingPlayState != null && pendingPlayState.first != null && pendingPlayState.second != null) {
            playWhenReady = pendingPlayState.first;
            final long pendingPosition = pendingPlayState.second;
            if (0L <= pendingPosition) {
                playbackPosition = pendingPosition;
            }
        }

        if (playerWrapper == null) {
            setupPlayer(null);
        }
        // No source means nothing plays and no event is sent.
        if (currentSource == null) return;
        notifyCurrentMediaSet(currentSource);

        String filePath;
        // Offline media plays a local manifest. With no saved download path, an HLS asset resolves
        // to the files dir, then STRMovieFileDir, then the asset ID, then index.m3u8. Other
        // delivery methods get an empty file name, so the directory itself is used.
        if (media.isOfflinePlay()) {
            String fileName = "";
            switch (currentSource.getDeliveryMethod()) {
                case HLS:
                    fileName = "index.m3u8";
                    break;
                case MPEG_DASH:
                    fileName = "index.mpd";
                    break;
            }
            String movieFileDir = STRMediaData.getInstance().getDownloadPath(context, media.getAssetId());
            if (TextUtils.isEmpty(movieFileDir)) {
                // 保存先が設定されていなければデフォルトパスを使用
                movieFileDir = context.getFilesDir() + "/" + "STRMovieFileDir" + "/" + media.getAssetId();
            } else {
                // 保存先が設定されていればそのパスを使用
                movieFileDir = movieFileDir + "/" + "STRMovieFileDir" + "/" + media.getAssetId();
            }
            final File file = new File(movieFileDir, fileName);
            filePath = file.getPath();
        } else {
            filePath = media.getCurrentSource().getVideoUrl();
        }

        r mediaSource = createMediaSource(Uri.parse(filePath), currentSource.getDeliveryMethod());
        // Null means setupDrm switched sources and fallback already restarted playback, so this
        // call stops.
        if (mediaSource == null) {
            return;
        }
        mediaSource.a(handler, drmEventListener);
        // Started here as well as in addEpgCallback, so whichever happens later starts the
        // checker.
        startEpgCheckerIfNeeded();
        // The content source is wrapped for IMA ads when possible, and the loader gets the player.
        // The play flag is set before the source.
        if (playerWrapper instanceof SinglePlayer) {
            final r adMediaSource = createAdMediaSource(mediaSource);
            if (adMediaSource != null) {
                mediaSource = adMediaSource;
            }
            if (adsLoader != null) {
                adsLoader.a(playerWrapper.getVideoPlayer());
            }
            playerWrapper.setPlayWhenReady(playWhenReady);
            playerWrapper.setMediaSource(mediaSource, playbackPosition);
            playerWrapper.prepare();
        } else if (playerWrapper instanceof CompositeVideoPlayer) {
            // VOD and DVR wrappers get the play flag through init after prepare instead of
            // setPlayWhenReady.
            if (playerWrapper instanceof CompositeVODVideoPlayer) {
                playerWrapper.setMediaSource(mediaSource, playbackPosition);
                playerWrapper.prepare();
                ((CompositeVODVideoPlayer) playerWrapper).init(adParams, playWhenReady);
            } else if (playerWrapper instanceof CompositeDVRVideoPlayer) {
                playerWrapper.setMediaSource(mediaSource, playbackPosition);
                // A position of zero or less starts DVR playback at the default position instead
                // of the start.
                if (playbackPosition <= 0L) {
                    playerWrapper.getVideoPlayer().seekToDefaultPosition();
                }
                playerWrapper.prepare();
                ((CompositeDVRVideoPlayer) playerWrapper).init(adParams, playWhenReady);

            } else {
                if (playerWrapper instanceof CompositeSSAIPlayer) {
                    // SSAI sources always start at -1; the play flag was already given to setup.
                    playerWrapper.setMediaSource(mediaSource, -1L);
                } else {
                    playerWrapper.setPlayWhenReady(playWhenReady);
                    playerWrapper.setMediaSource(mediaSource, playbackPosition);
                    if (playbackPosition <= 0L) {
                        playerWrapper.getVideoPlayer().seekToDefaultPosition();
                    }
                }
                playerWrapper.prepare();
            }
        }
        // A new live edge checker is made on every start. The previous one is released first.
        startLiveEdgeChecker(params);
    }

    /**
     * Rebuilds the media through refreshBuild and reselects its current source; playback is not
     * restarted.
     */
    void refreshMedia() {
        com.google.android.exoplayer2.util.a.a(media, "動画データがセットされていません。setMediaを使用してセットしてください。");
        setMedia(media.refreshBuild());
    }

    /**
     * StreaksAdsMediaSourceを生成します.<br>
     *
     * @param contentMediaSource コンテンツ再生に使うMediaSource
     * @return StreaksAdsMediaSource, 生成できない場合はnull
     */
    private r createAdMediaSource(r contentMediaSource) {
        // Returns null unless adLibraryType is 1 and ad params carry both a non-empty URI and a
        // layout; the caller then plays content alone.
        final PlayerParams pp = this.playerParams;

        if (pp == null || pp.adLibraryType != 1) {
            return null;
        }
        if (contentMediaSource == null) {
            return null;
        }

        if (adParams == null || TextUtils.isEmpty(adParams.adUri) || adParams.adLayout == null) {
            return null;
        }

        // A changed ad URI releases the old loader, so the next lines build one for the new URI.
        if (!adParams.adUri.equals(adUri)) {
            releaseAdsLoader();
            adUri = adParams.adUri;
        }

        if (adsLoader == null && this.playerParams.adLibraryType == 1) {
            // IMAライブラリ設定
            final ImaSdkSettings sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();

            if (adParams.language != null) {
                sdkSettings.setLanguage(adParams.language);
            }

            // Using LoaderBuilder
            com.google.android.exoplayer2.ext.ima.b.c builder = new com.google.android.exoplayer2.ext.ima.b.c(context)
                    .a(sdkSettings)
                    .a(adEventListener)
                    .a(monitorProxy)
                    .c(adParams.mediaLoadTimeoutMillis)
                    .a((long) adParams.preloadTimeoutMillis)
                    .b(adParams.maxBitrateKbps)
                    .a(adParams.focusSkipButtonWhenAvailable)
                    .c(adParams.playAdBeforeStartPosition)
                    .b(adParams.debugModeEnabled)
                    .a(adParams.getCompanionAdSlots());
            // BuilderのOptionSetter群
            if (adParams.vastLoadTimeoutMillis > 0) {
                // Zero or less keeps the loader's default.
                builder.a(adParams.vastLoadTimeoutMillis);
            }
            // Null leaves the loader's default UI elements.
            final Set<UiElement> supportedUIElements = adParams.adUiElements;
            if (supportedUIElements != null) {
                builder.a(supportedUIElements);
            }
            adsLoader = builder.a();
        }
        if (adsLoader == null) {
            return null;
        }

        // The ads source wraps the content source and loads ads from the ad URI with the
        // provider's factory.
        final r.a adMediaSourceFactory = dataSourceProvider.createAdMediaSourceFactory();
        return new StreaksAdsMediaSource(contentMediaSource,
                new com.google.android.exoplayer2.upstream.j(Uri.parse(adParams.adUri)),
                adParams.adUri,
                adMediaSourceFactory,
                adsLoader,
                adParams.adLayout);
    }

    /**
     * MediaSourceを配信方式に対応して生成します.<br>
     *
     * @param uri         URI of the media
     * @param contentType 配信方式(HLS, MPEG_DASH, SMOOTH_STREAMING, その他)
     * @return 配信方式に対応したMediaSource
     */
    private r createMediaSource(Uri uri, DeliveryMethod contentType) {
        // setupDrm may fall back to the next source and restart playback itself. A changed
        // currentSource shows that happened, so null tells startPlayer to stop.
        final STRSource drmSource = currentSource;
        setupDrm();
        if (currentSource != drmSource) {
            return null;
        }

        final PlaybackParams params = getPlaybackParams();
        final boolean replaceHttps = params.replaceHttps;
        final boolean effectToAudio = params.effectToAudio;
        final boolean isAllowCrossProtocolRunding = params.allowCrossProtocolRedirects;
        final DashSkipOption dashSkipOption = params.dashSkipOption;
        r mediaSource;
        switch (contentType) {
            // Offline HLS reads through the default factory keyed by asset ID, online through
            // HTTP. SSAI adds its date-range searcher before this session's own detector.
            case HLS:
                final List<STRHlsTagSearcher> tagSearchers = new ArrayList<>();
                final com.google.android.exoplayer2.source.hls.l.b hlsFactory;
                if (media.isOfflinePlay()) {
                    hlsFactory = new com.google.android.exoplayer2.source.hls.l.b(dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId()));
                } else {
                    hlsFactory = new com.google.android.exoplayer2.source.hls.l.b(dataSourceProvider.buildHttpDataSourceFactory());
                    if (playerWrapper instanceof CompositeSSAIPlayer) {
                        final CompositeSSAIPlayer player = (CompositeSSAIPlayer) playerWrapper;
                        tagSearchers.add(player.getDateRangeTagSearcher());
                    }
                }
                // Each build gets a new detector and releases the previous one, so only one
                // reports date ranges.
                if (dateRangeDetector != null) {
                    dateRangeDetector.release();
                }
                dateRangeDetector = new DateRangeDetector(dateRangeListener);
                if (playerWrapper != null) {
                    dateRangeDetector.setPlayer(playerWrapper.getVideoPlayer());
                }
                tagSearchers.add(dateRangeDetector.getTagSearcher());

                hlsFactory.a(tagSearchers);
                hlsFactory.a(new com.google.android.exoplayer2.source.hls.d(0, isAllowCrossProtocolRunding));
                hlsFactory.a(replaceHttps);
                // The lambda reads the field when the factory calls it, not when it is registered.
                if (drmSessionManager != null) {
                    hlsFactory.setDrmSessionManagerProvider(e -> drmSessionManager);
                }
                mediaSource = hlsFactory.createMediaSource(v.a(uri));
                break;
            // DASH chunks always use the default factory; only the manifest loader differs, HTTP
            // online and default offline. The skip option is passed to the chunk source.
            case MPEG_DASH:
                final com.google.android.exoplayer2.source.dash.d.Factory dashFactory;
                if (media.isOfflinePlay()) {
                    dashFactory = new com.google.android.exoplayer2.source.dash.d.Factory(new STRDefaultDashChunkSource.Factory(dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId()))
                            .setDashSkipOption(dashSkipOption), dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId()));
                } else {
                    dashFactory = new com.google.android.exoplayer2.source.dash.d.Factory(new STRDefaultDashChunkSource.Factory(dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId()))
                            .setDashSkipOption(dashSkipOption), dataSourceProvider.buildHttpDataSourceFactory());
                }
                dashFactory.a(replaceHttps).b(effectToAudio);
                if (drmSessionManager != null) {
                    dashFactory.setDrmSessionManagerProvider(e -> drmSessionManager);
                }
                mediaSource = dashFactory.createMediaSource(v.a(uri));
                break;
            // Smooth Streaming always uses HTTP, even for offline media.
            case SMOOTH_STREAMING:
                final com.google.android.exoplayer2.source.smoothstreaming.d.b smoothFactory = new com.google.android.exoplayer2.source.smoothstreaming.d.b(dataSourceProvider.buildHttpDataSourceFactory());
                if (drmSessionManager != null) {
                    smoothFactory.setDrmSessionManagerProvider(e -> drmSessionManager);
                }
                mediaSource = smoothFactory.createMediaSource(v.a(uri));
                break;
            // Other delivery methods use the default factory, which handles offline asset IDs.
            default:
                final w.b defaultFactory = new w.b(dataSourceProvider.buildDefaultDataSourceFactory(media.isOfflinePlay(), media.getAssetId()));
                if (drmSessionManager != null) {
                    defaultFactory.setDrmSessionManagerProvider(e -> drmSessionManager);
                }
                mediaSource = defaultFactory.createMediaSource(v.a(uri));
                break;
        }
        return mediaSource;
    }

    /**
     * Returns with no manager for non-DRM sources and for DRM types other than WIDE_VINE and
     * PLAY_READY. The whole setup also needs j0.a above 18.
     */
    private void setupDrm() {

        if (currentSource == null || !currentSource.isDrm()) {
            return;
        }

        final DrmType drmType = currentSource.getDrmType();
        final String drmServer = currentSource.getLicenseUrl();
        final int securityLevel = currentSource.getSecurityLevel();
        final Map<String, String> drmRequestProperties = currentSource.getLicenseRequestProperties();

        if (drmType == null) {
            return;

        }
        final UUID drmScheme;
        switch (drmType) {
            case WIDE_VINE:
                drmScheme = com.google.android.exoplayer2.h.d;
                break;
            case PLAY_READY:
                drmScheme = com.google.android.exoplayer2.h.e;
                break;
            default:
                drmScheme = null;
        }
        if (drmScheme == null) {
            return;
        }
        if (j0.a > 18) {
            // The session's piid is appended to the license URL as a query parameter.
            String url = Uri.parse(drmServer).buildUpon().appendQueryParameter("piid", piid).build().toString();
            // Offline: stored keys that pass the expiry check are loaded into the manager. Stored
            // keys that fail it give LICENSE_ERROR, but the manager stays. No keys means the
            // manager relies on the callback.
            if (media.isOfflinePlay()) {
                final jp.melrovio.streaksplayer.drm.OfflineDrmCallback drmCallback = new jp.melrovio.streaksplayer.drm.OfflineDrmCallback(dataSourceProvider.buildDefaultHttpDataSourceFactory(), url);
                try {
                    drmSessionManager = new StreaksDefaultDrmSessionManager.b()
                            .a(drmScheme, com.google.android.exoplayer2.drm.l.d)
                            .a(getPlaybackParams().isKeyRotation)
                            .a(drmCallback);
                    drmSessionManager.a(securityLevel);
                    final String assetId = media.getAssetId();
                    final Map offlineLicenseKeys = STRKeyData.getInstance().getOfflineLicenseKeys(context, assetId);
                    if (offlineLicenseKeys.size() != 0) {
                        if (STRMediaData.getInstance().checkExpirationOfflineLicenseKey(context, assetId)) {
                            drmSessionManager.a(1, offlineLicenseKeys);
                            return;
                        }
                        notifyLifecycleEvent(LifecycleEvent.LICENSE_ERROR);
                    }
                    return;
                } catch (Exception e) {
                    final boolean retryable = retryWithNextSource();
                    if (retryable) {
                        return;
                    }
                    notifyLifecycleEvent(LifecycleEvent.DRM_UNSUPPORTED_ERROR);
                    return;
                }
            } else {
                final m drmCallback = new m(url, getPlaybackParams().isForceLicenseUrl, dataSourceProvider.buildHttpDataSourceFactory());
                // License request headers are copied from the source, skipping null or empty keys.
                if (drmRequestProperties != null) {
                    for (String key : drmRequestProperties.keySet()) {
                        if (TextUtils.isEmpty(key)) {
                            continue;
                        }
                        drmCallback.a(key, drmRequestProperties.get(key));
                    }
                }
                try {
                    drmSessionManager = new StreaksDefaultDrmSessionManager.b()
                            .a(drmScheme, com.google.android.exoplayer2.drm.l.d)
                            .a(getPlaybackParams().isKeyRotation)
                            .a(drmCallback);
                    drmSessionManager.a(securityLevel);
                } catch (Exception e) {
                    final boolean retryable = retryWithNextSource();
                    if (retryable) {
                        return;
                    }
                    notifyLifecycleEvent(LifecycleEvent.DRM_UNSUPPORTED_ERROR);
                    return;
                }
            }
        }
    }

    /**
     * 再生状態のコントロールはせず、AdMediaSourceを剥がします.<br>
     */
    private void releaseAdsLoader() {
        // Clearing adUri forces createAdMediaSource to build a new loader next time.
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
        adUri = null;
    }

    /**
     * Full teardown. released blocks startPlayer until the next setupPlayer.
     */
    void release() {
        checkThread();
        released = true;
        releasePlayer(true);

        releaseAdsLoader();
    }

    /**
     * Without a player, the wish is stored as autoPlay for the next startPlayer; callbacks hear
     * about it only when a player exists.
     */
    void play() {
        checkThread();
        if (playerWrapper != null) {
            for (PlaybackCallback callback : callbacks) {
                callback.callPlay(System.currentTimeMillis());
            }
            playerWrapper.setPlayWhenReady(true);
        } else {
            obtainPlaybackParams().autoPlay(true);
        }
    }

    void pause() {
        checkThread();
        if (playerWrapper != null) {
            for (PlaybackCallback callback : callbacks) {
                callback.callPause(System.currentTimeMillis());
            }
            playerWrapper.setPlayWhenReady(false);
        } else {
            obtainPlaybackParams().autoPlay(false);
        }
    }

    /**
     * Ignored without a player.
     */
    void seekToDefaultPosition() {
        checkThread();
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.seekToDefaultPosition();
    }

    void suspendMonitor() {
        if (monitorProxy == null) {
            return;
        }
        // Pauses the monitor without releasing it; resumeMonitor starts it again.
        monitorProxy.stop();
    }

    void resumeMonitor() {
        if (monitorProxy == null) {
            return;
        }
        monitorProxy.start();
    }

    private void releaseMonitor() {
        if (monitorProxy == null) {
            return;
        }
        monitorProxy.release();
        monitorProxy = null;

    }

    @Deprecated
    boolean fallbackToNextSource() {
        checkThread();
        return retryWithNextSource();
    }

    /**
     * Callbacks get the wall-clock time even with no player; applyRate also stores the rate for
     * rebuilt players.
     */
    void setRate(float rate) {
        checkThread();
        for (PlaybackCallback callback : callbacks) {
            callback.callSetRate(rate, System.currentTimeMillis());
        }
        applyRate(rate);
    }

    /**
     * A waiting retry then runs at once. With no pending state it captures the position just
     * sought to.
     */
    void seekTo(long positionMs) {
        checkThread();
        if (playerWrapper != null) {
            for (PlaybackCallback callback : callbacks) {
                callback.callSeekTo(positionMs, System.currentTimeMillis());
            }
            playerWrapper.seekTo(positionMs);
        }

        // リトライが発生していたらケアする
        flushPendingRetry();
    }

    /**
     * At most one timeout is queued. A zero bufferingTimeoutMs sends it on the next message loop.
     */
    private void startBufferingTimeout() {
        if (handler.hasMessages(MSG_BUFFERING)) {
            return;
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_BUFFERING), this.bufferingTimeoutMs);
    }

    private void cancelBufferingTimeout() {
        if (handler.hasMessages(MSG_BUFFERING)) {
            handler.removeMessages(MSG_BUFFERING);
        }
    }

    /**
     * Returns the wrapper's result, or false without a player.
     */
    boolean seekToUtc(long positionMs) {
        checkThread();
        if (playerWrapper == null) {
            return false;
        }
        boolean result = playerWrapper.seekToUtc(positionMs);
        return result;
    }

    /**
     * An IMA loader takes precedence; otherwise only composite wrappers act.
     */
    void finishAd() {
        if (adsLoader != null) {
            adsLoader.a();
        } else {
            if (playerWrapper instanceof CompositeVideoPlayer) {
                ((CompositeVideoPlayer) playerWrapper).finishAd();
            }
        }
    }

    void skipAd() {
        if (adsLoader != null) {
            adsLoader.b();
        } else {
            if (playerWrapper instanceof CompositeVideoPlayer) {
                ((CompositeVideoPlayer) playerWrapper).skipAd();
            }
        }
    }

    /**
     * -1 means no live edge checker exists; other values come from LiveEdgeChecker.
     */
    int atLiveEdge() {
        return liveEdgeChecker == null ? -1 : liveEdgeChecker.atLiveEdge();
    }

    // 音量を設定
    void setVolume(float level) {
        // The volume field is not changed here; getVolume changes only after onVolumeChanged
        // arrives.
        checkThread();
        if (playerWrapper != null) {
            this.playerWrapper.setVolume(level);
        }
    }

    /**
     * Composite wrappers report the ad player's duration; a SinglePlayer reports its whole
     * duration.
     */
    long getAdDuration() {
        checkThread();
        if (playerWrapper == null) {
            return 0L;
        } else if (playerWrapper instanceof CompositeVideoPlayer) {
            return ((CompositeVideoPlayer) playerWrapper).getAdDuration();
        } else {
            return playerWrapper.getDuration();
        }
    }

    /**
     * Same split as getAdDuration, for position.
     */
    long getAdCurrentPosition() {
        checkThread();
        if (playerWrapper == null) {
            return 0L;
        } else if (playerWrapper instanceof CompositeVideoPlayer) {
            return ((CompositeVideoPlayer) playerWrapper).getAdCurrentPosition();
        } else {
            return playerWrapper.getCurrentPosition();
        }
    }

    /**
     * Stored in playerParams so rebuilt players keep it, then applied to the live track selector
     * if one exists.
     */
    void setPreferredAudioLanguage(String language) {
        checkThread();
        if (playerParams != null) {
            playerParams.preferredAudioLanguage = language;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().c(language));
    }

    long getContentPosition() {
        checkThread();
        long current = 0L;
        if (playerWrapper != null) {
            current = playerWrapper.getContentPosition();
        }
        return current;
    }

    float getVolume() {
        checkThread();
        return volume;
    }

    boolean isPlaying() {
        checkThread();
        // False without a player.
        return playerWrapper == null ? false : playerWrapper.isPlaying();
    }

    boolean isPlayingAd() {
        if (playerWrapper == null) {
            return false;
        } else {
            return playerWrapper.isPlayingAd();
        }
    }

    /**
     * 0 without a player.
     */
    long getDuration() {
        checkThread();
        long duration = 0L;
        if (playerWrapper != null) {
            duration = playerWrapper.getDuration();
        }
        return duration;
    }

    /**
     * 0 without a player.
     */
    long getCurrentPositionAsUTC() {
        checkThread();
        long utc = 0L;
        if (playerWrapper != null) {
            utc = playerWrapper.getCurrentPositionAsUTC();
        }
        return utc;
    }

    void setAdParams(AdParams adParams) {
        checkThread();
        this.adParams = adParams;
    }

    /**
     * Can be null before setMedia or when the media has no source.
     */
    STRSource getCurrentSource() {
        return currentSource;
    }

    /**
     * @param subtitleView SubtitleView
     */
    @Deprecated
    void setSubtitleView(STRSubtitleView subtitleView) {
        checkThread();
        this.subtitleView = subtitleView;
    }

    /**
     * 再生に失敗したソースのリストを返します
     *
     * @return ソースリスト
     */
    List<STRSource> getFailedSources() {
        // Throws NullPointerException if no media has been set.
        return media.getFailedSources();
    }

    /**
     * Builds new media with only the sources set; other media fields come from the builder's
     * defaults.
     */
    void setSources(ArrayList<STRSource> arrayList) {
        final STRMedia newMedia = new STRMedia.Builder().sources(arrayList).build();

        setMedia(newMedia);
    }

    /**
     * Wraps one source in a list and builds media the same way as setSources.
     */
    void setSource(STRSource source) {
        final ArrayList<STRSource> arrayList = new ArrayList<>();
        arrayList.add(source);
        final STRMedia newMedia = new STRMedia.Builder().sources(arrayList).build();

        setMedia(newMedia);
    }

    // ライブウィンドウから外れた場合、設定に応じて再生をやり直す
    private void handleBehindLiveWindow() {
        // With isLiveBehindRetry on, the media restarts at its default position while the count is
        // 0 to 3, so up to four restarts in a row. After that, LIVE_BEHIND_ERROR is sent.
        if (playerWrapper == null) {
            return;
        }
        if (getPlaybackParams().isLiveBehindRetry && 3 >= liveBehindRetryCount) {
            restartPlayback(Pair.create(playerWrapper.getPlayWhenReady(), -1L));
            liveBehindRetryCount++;
        } else {
            notifyLifecycleEvent(LifecycleEvent.LIVE_BEHIND_ERROR);
        }
    }

    /**
     * Marks the current source failed and takes media's new current source as the next candidate.
     * The mark is kept even if the session has been released.
     */
    private boolean retryWithNextSource() {
        final STRSource failedSource = currentSource;
        final String failedUrl = failedSource.getVideoUrl();
        media.setError(currentSource);
        final STRSource nextSource = media.getCurrentSource();
        if (released) {
            return false;
        }
        // No further source or no player: listeners get the failed URL with null and the caller
        // reports the error.
        if (nextSource == null || playerWrapper == null) {
            notifyFallback(failedUrl, null);
            return false;
        }
        currentSource = nextSource;

        // 再生位置を更新する
        contentOffsetMs = getPlaybackTime();
        // 再生状態の取得とクリア
        final boolean playWhenReady = playerWrapper.getPlayWhenReady();
        final long startPosition = getCurrentPosition();
        releasePlayer(false);

        // After the release this is always null, so the captured play flag and position are used.
        if (pendingPlayState == null) {
            pendingPlayState = Pair.create(playWhenReady, startPosition);
        }
        notifyFallback(failedUrl, currentSource.getVideoUrl());

        startPlayer();

        return true;
    }

    // ---------- Minor setter ----------

    void setRetry(int retryCount, long retryIntervalMs) {
        // A retry already waiting runs at once instead of waiting out the old interval.
        this.retryCount = retryCount;
        this.retryIntervalMs = retryIntervalMs;
        flushPendingRetry();
    }

    // 再試行の回数を戻す
    private void resetRetry() {
        // Called on state 3 and on every releasePlayer.
        retryAttempt = 0;
    }

    /**
     * With retryCount 3, attempts 1 to 3 are queued and the fourth call returns false. A new call
     * replaces any queued retry, so at most one waits.
     */
    private boolean scheduleRetry() {
        if (retryCount <= retryAttempt) {
            return false;
        }
        if (handler.hasMessages(MSG_RETRY)) {
            handler.removeMessages(MSG_RETRY);
        }
        retryAttempt++;
        handler.sendMessageDelayed(handler.obtainMessage(MSG_RETRY), retryIntervalMs);
        return true;
    }

    // 予約済みのリトライがあれば即時に実行する
    private void flushPendingRetry() {
        // Only acts when a retry is queued, moving it to the front of the message queue.
        if (!handler.hasMessages(MSG_RETRY)) {
            return;
        }
        handler.removeMessages(MSG_RETRY);
        handler.sendEmptyMessage(MSG_RETRY);
    }

    // 最大Bitrate設定
    void setMaxAudioBitrate(int maxAudioBitrate) {
        // Each setter stores the value in playerParams so rebuilt players keep it, then applies it
        // to the live track selector if a player exists.
        checkThread();
        if (playerParams != null) {
            playerParams.maxAudioBitrate = maxAudioBitrate;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().i(maxAudioBitrate));
    }

    // 最大Bitrate設定
    void setMaxVideoBitrate(int maxVideoBitrate) {
        // Stored as playerParams.maxBitrate, which buildPlayerPair applies only when positive.
        checkThread();
        if (playerParams != null) {
            playerParams.maxBitrate = maxVideoBitrate;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().j(maxVideoBitrate));
    }

    // 最小WxH設定
    void setMinVideoSize(int width, int height) {
        // buildPlayerPair applies a stored size only when both sides are positive.
        checkThread();
        if (playerParams != null) {
            playerParams.minVideoWidth = width;
            playerParams.minVideoHeight = height;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().d(width, height));
    }

    // 最大WxH設定
    void setMaxVideoSize(int width, int height) {
        // buildPlayerPair applies a stored size only when both sides are positive.
        checkThread();
        if (playerParams != null) {
            playerParams.maxVideoWidth = width;
            playerParams.maxVideoHeight = height;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().c(width, height));
    }

    // 最大チャンネル設定
    void setMaxAudioChannelCount(int maxChannel) {
        // buildPlayerPair applies a stored count only when positive.
        checkThread();
        if (playerParams != null) {
            playerParams.maxAudioChannelCount = maxChannel;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().h(maxChannel));
    }

    // Viewport設定
    void setViewportSize(int toViewportWidth, int toViewportHeight, boolean isNeedSet) {
        // buildPlayerPair applies the stored viewport only when both sides are positive.
        checkThread();
        if (playerParams != null) {
            playerParams.viewportWidth = toViewportWidth;
            playerParams.viewportHeight = toViewportHeight;
            playerParams.viewportEnabled = isNeedSet;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().a(toViewportWidth, toViewportHeight, isNeedSet));
    }

    // 除外codec設定
    void setExcludedCodecs(List<String> codecs) {
        // buildPlayerPair applies a stored list only when it is not empty.
        checkThread();
        if (playerParams != null) {
            playerParams.excludedCodecs = codecs;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().b(codecs));
    }

    // 最高画質に即座に変更するかのフラグ設定
    void setForceHighestSelected(boolean isForceHighestSelected) {
        checkThread();
        if (playerParams != null) {
            playerParams.forceHighestSupportedBitrate = isForceHighestSelected;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().o(isForceHighestSelected));
    }

    // 最低画質に即座に変更するかのフラグ設定
    void setForceLowestSelected(boolean isForceLowestSelected) {
        checkThread();
        if (playerParams != null) {
            playerParams.forceLowestBitrate = isForceLowestSelected;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().p(isForceLowestSelected));
    }

    // withoutVideoTrackの設定
    void setNotWithoutVideo(boolean notWithoutVideo) {
        checkThread();
        if (playerParams != null) {
            playerParams.notWithoutVideo = notWithoutVideo;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        // Inverted before it reaches the selector, matching buildPlayerPair.
        trackSelector.a(trackSelector.h().n(!notWithoutVideo));
    }

    // 字幕設定
    void setPreferredTextLanguage(String subtitle) {
        checkThread();
        if (playerParams != null) {
            playerParams.preferredTextLanguage = subtitle;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().d(subtitle));
    }

    // ピッチ設定
    void setPitch(float pitch) {
        // Stored even without a player; buildPlayerWithSpeed treats zero or less as 1.0.
        checkThread();

        if (playerParams != null) {
            playerParams.pitch = pitch;
        }
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.setPitch(pitch);
    }

    /**
     * buildPlayerPair applies a stored quality only when positive.
     */
    void setAudioQuality(int quality) {
        checkThread();
        if (playerParams != null) {
            playerParams.audioQuality = quality;
        }
        if (playerWrapper == null || playerWrapper.getTrackSelector() == null) {
            return;
        }
        com.google.android.exoplayer2.trackselection.c trackSelector = playerWrapper.getTrackSelector();
        trackSelector.a(trackSelector.h().g(quality));
    }

    // ---------- 取得系 ----------

    // プレイバックパラメータ取得
    PlaybackParams obtainPlaybackParams() {
        return getPlaybackParams();
    }

    /**
     * Holder value plus contentOffsetMs, for example 4000 plus 1000 gives 5000. 0 when the holder
     * has nothing.
     */
    long getPlaybackTime() {
        checkThread();
        long current = 0L;
        if (positionHolder.a() != null) {
            current = positionHolder.a().a() + contentOffsetMs;
        }
        return current;
    }

    // データソースゲッター
    STRMedia getMedia() {
        checkThread();
        return media;
    }

    // シーク可能な終端位置
    long getSeekableEnd() {
        // 0 when no live edge checker exists.
        checkThread();
        long duration = 0L;
        if (liveEdgeChecker != null) {
            duration = liveEdgeChecker.getSeekableEnd();
        }
        return duration;
    }

    /**
     * Starts one repeating EPG fetch, at most one at a time. It needs callbacks, a player, and
     * linear media with a project ID and an EPG ID on the current source. Fetches repeat every
     * 30000 ms.
     */
    private void startEpgCheckerIfNeeded() {
        if (epgCallbacks.isEmpty()) {
            return;
        }
        // 取得済み、取得中の場合は何もしない
        if (epgChecker != null) {
            return;
        }

        final STRMedia stMedia = getMedia();
        if (playerWrapper == null || stMedia == null) {
            return;
        }
        final String type = stMedia.getType();
        if (!TextUtils.equals(type, "linear")) {
            return;
        }

        final String projectId = stMedia.getProjectId();
        if (TextUtils.isEmpty(projectId)) {
            return;
        }
        final String epgId = getCurrentSource().getEpg();
        if (TextUtils.isEmpty(epgId)) {
            return;
        }

        epgChecker = new EPGCheckerImpl();
        epgChecker.setVideoPlayer(playerWrapper);
        epgChecker.addCallback(epgCallbackProxy);
        final EPGSettings epgSettings = new EPGSettings.Builder(context)
                .userAgent(userAgent)
                .projectId(projectId)
                .epgId(epgId)
                .build();

        epgChecker.getRepeatedly(epgSettings, 30000L);
    }

    /**
     * Duplicates are ignored; adding may start the checker if playback is already set up.
     */
    void addEpgCallback(StreaksApiCallback.EPGCallback callback) {
        epgCallbacks.addIfAbsent(callback);

        startEpgCheckerIfNeeded();
    }

    /**
     * The checker keeps running even when no callbacks remain.
     */
    void removeEpgCallback(StreaksApiCallback.EPGCallback callback) {
        epgCallbacks.remove(callback);
    }

    /**
     * Off the session looper, the change is posted so the list changes on the session thread.
     */
    void addPlayerListener(STRPlayerListener listener) {
        if (Looper.myLooper() == observeLooper()) {
            playerListeners.addIfAbsent(listener);
        } else {
            handler.post(() -> playerListeners.addIfAbsent(listener));
        }
    }

    void removePlayerListener(STRPlayerListener listener) {
        if (Looper.myLooper() == observeLooper()) {
            playerListeners.remove(listener);
        } else {
            handler.post(() -> playerListeners.remove(listener));
        }
    }

    /**
     * Null until buildPlayerWithSpeed has run, and again after releasePlayer.
     */
    STRSwitchableTrackGroup[] getSwitchableTrackGroups() {
        if (trackSelectionHelper == null) {
            return null;
        }
        return trackSelectionHelper.getSwitchableTrackGroups();
    }

    void setSwitchableTrackGroups(STRSwitchableTrackGroup[] overrides) {
        if (trackSelectionHelper == null) {
            return;
        }
        trackSelectionHelper.setSwitchableTrackGroups(overrides);
    }

    /**
     * Created on demand; releasePlayer destroys it and the next call creates a new one.
     */
    TracksChecker getTracksChecker() {
        checkThread();
        if (tracksChecker == null) {
            tracksChecker = new DefaultTracksChecker();
        }
        return tracksChecker;
    }

    String getUserAgent() {
        checkThread();
        return userAgent;
    }

    boolean isLive() {
        checkThread();
        if (playerWrapper == null) {
            return false;
        }
        return playerWrapper.isLive();
    }

    STRTrackGroupArray getCurrentTrackGroupArray() {
        checkThread();
        if (playerWrapper == null) {
            return null;
        }
        return playerWrapper.getCurrentTrackGroupArray();
    }

    float getPitch() {
        checkThread();
        if (playerWrapper == null) {
            // 0.0 without a player, unlike the 1.0 default used when building.
            return 0.0f;
        }
        return playerWrapper.getPitch();
    }

    float getRate() {
        checkThread();
        if (playerWrapper == null) {
            return 0.0f;
        }
        return playerWrapper.getRate();
    }

    /**
     * Ignored without a player.
     */
    void setSurfaceView() {
        checkThread();
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.setSurfaceView();
    }

    void clearSurfaceView() {
        checkThread();
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.setSurfaceViewClear();
    }

    void removeMonitorEventListener(MonitorLoader.MonitorEventListener eventListener) {
        if (monitorProxy == null || eventListener == null) {
            return;
        }

        monitorProxy.removeEventListener(eventListener);
    }

    /**
     * Ignored without a monitor, which is always the case after a full release.
     */
    void addMonitorEventListener(MonitorLoader.MonitorEventListener eventListener) {
        if (monitorProxy == null || eventListener == null) {
            return;
        }

        monitorProxy.addEventListener(eventListener);
    }

    Looper observeLooper() {
        return handler.getLooper();
    }

    // アプリケーションスレッド以外からの呼び出しを検出する
    private void checkThread() {
        // Compares the calling thread's looper with the handler's looper and records a mismatch in
        // threadWarned.
        if (Looper.myLooper() != observeLooper()) {
            if (!threadWarned) {
                new IllegalStateException();
            }
            threadWarned = true;
        }
    }

    /**
     * Replaces the params that getPlaybackParams and the data source provider read.
     */
    void setPlaybackParams(PlaybackParams params) {
        checkThread();
        playbackParams = params;
    }

    @Override
    public PlaybackParams getPlaybackParams() {
        // Creates and keeps defaults on first use, so changes made through the returned object,
        // such as play setting autoPlay, persist.
        PlaybackParams params = playbackParams;
        if (params == null) {
            params = new PlaybackParams();
        }
        playbackParams = params;
        return params;
    }

    /**
     * Handed to the main player in setupPlayer; it feeds load, format, parameter and volume events
     * to listeners.
     */
    private final b analyticsListener = new b() {

        @Override
        public void onLoadCompleted(b.a eventTime, l loadEventInfo, o mediaLoadData) {
            // Loads whose c is null are not reported.
            if (loadEventInfo.c == null) return;

            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onLoadSucceed(loadEventInfo.c.toString());
            }
        }

        @Override
        public void onLoadError(b.a eventTime, l loadEventInfo, o mediaLoadData, IOException error, boolean wasCanceled) {
            if (loadEventInfo.c == null) return;
            if (error == null) return;
            IOException exception;
            // Ad load failures are wrapped as STRAdLoadException before reaching listeners.
            if (error instanceof StreaksAdsMediaSource.AdLoadException) {
                exception = new STRAdLoadException((StreaksAdsMediaSource.AdLoadException) error);
            } else {
                exception = error;
            }
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onLoadFailed(loadEventInfo.c.toString(), exception);
            }
        }

        @Override
        public void onPlaybackParametersChanged(b.a eventTime, e0 playbackParameters) {
            notifyLifecycleEvent(LifecycleEvent.PLAYBACK_PARAMETER_CHANGE);
        }

        @Override
        public void onAudioInputFormatChanged(b.a eventTime, StreaksFormat format, g decoderReuseEvaluation) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onAudioInputFormatChanged(new STRFormat(format));
            }
        }

        @Override
        public void onVideoInputFormatChanged(b.a eventTime, StreaksFormat format, g decoderReuseEvaluation) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onVideoInputFormatChanged(new STRFormat(format));
            }
        }

        @Override
        public void onVolumeChanged(b.a eventTime, float volume) {
            // The only place the volume field follows the player after setup.
            STRPlayBackSession.this.volume = volume;
            notifyLifecycleEvent(LifecycleEvent.VOLUME_CHANGE);
        }
    };

    /**
     * Given to composite wrappers and the IMA loader, so ad events from any ad path arrive here.
     */
    private final AdEventListener adEventListener = new AdEventListener() {

        @Override
        public void onAdError(StreaksAdsMediaSource.AdLoadException error) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onAdError(new STRAdLoadException(error));
            }
            checkAllComplete();
        }

        @Override
        public void onAdEvent(STRAd strAd) {
            // ALL_ADS_COMPLETED runs the final completion check before listeners see the event.
            if (strAd != null && strAd.getEventType() == STRAd.STRAdEventType.ALL_ADS_COMPLETED) {
                checkAllComplete();
            }
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onAdEvent(strAd);
            }
        }

        @Override
        public void onAdLoadingChanged(boolean isLoading, int errorCount) {
            // Posted to the handler, so delivery runs on the session looper.
            notifyCsaiLoadingChanged(isLoading, errorCount);
        }

        @Override
        public void onAdChanged(boolean isInline, int contentPosition, int adCount) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onAdModeChanged(isInline, contentPosition, adCount);
            }
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RETRY:
                if (playerWrapper != null) {
                    getCurrentPosition();
                    restartPlayback(pendingPlayState);
                }
                return true;
            case MSG_BUFFERING:
                notifyLifecycleEvent(LifecycleEvent.BUFFERING_TIMEOUT);
                return true;
            default:
        }
        return false;
    }

    /**
     * Attached by startPlayer to SSAI wrappers.
     */
    private final CompositeSSAIPlayer.SsaiPlayerListener ssaiListener = new CompositeSSAIPlayer.SsaiPlayerListener() {

        @Override
        public void onSetupFinish(STRMedia media) {
            // During a restart, a source that needs a tracking session is retried later while the
            // budget lasts; otherwise the prepared media starts.
            if (pendingPlayState != null && media != null) {
                final STRSource currentSource = media.getCurrentSource();
                if (currentSource != null) {
                    if (currentSource.isSsaiTrackingEnabled() && AdInfoLoader.needsSession(currentSource)) {
                        if (scheduleRetry()) {
                            return;
                        }
                    }
                }
            }
            setMedia(media);
            startPlayer();
        }

        @Override
        public void onSsaiExpired() {
            // Reports an expired SSAI session; playback is not stopped here.
            notifyLifecycleEvent(LifecycleEvent.SSAI_SESSION_INVALID);
        }
    };

    // コンテンツが完了したかを判定
    private void checkContentComplete() {
        // Sends CONTENT_COMPLETE once, when the wrapper judges the stored timeline finished.
        if (playerWrapper == null) {
            return;
        }

        if (!contentCompleted && playerWrapper.isContentComplete(timeline, period)) {
            contentCompleted = true;
            notifyLifecycleEvent(LifecycleEvent.CONTENT_COMPLETE);
        }
    }

    /**
     * Needs the value 4 that the state handler treats as ended. Composite wrappers also need a
     * post-roll result of -1 or 3; any other result defers until a later ad event or error calls
     * again.
     */
    private void checkAllComplete() {
        if (playerWrapper == null || allComplete) {
            return;
        }
        if (playerWrapper.getVideoPlayer().o() != 4) {
            return;
        }
        if (playerWrapper instanceof CompositeVideoPlayer) {
            int postRollFinished = ((CompositeVideoPlayer) playerWrapper).isPostRollFinished();
            if (postRollFinished != -1 && postRollFinished != 3) {
                return;
            }
        }
        allComplete = true;

        notifyLifecycleEvent(LifecycleEvent.ALL_COMPLETE);
    }

    // コンテンツが完了したかのフラグをリセット
    private void resetContentCompleteFlag() {
        // The wrapper decides from timeline and period whether completion may be reported again.
        if (contentCompleted) {
            if (playerWrapper == null) return;
            if (playerWrapper.canResetCompleteFlag(timeline, period)) {
                contentCompleted = false;
            }
        }
    }

    // 終了したかのフラグをリセット
    private void resetAllCompleteFlag() {
        if (allComplete) {
            if (playerWrapper == null) return;
            if (playerWrapper.canResetCompleteFlag(timeline, period)) {
                allComplete = false;
            }
        }
    }

    /**
     * A null newUrl tells listeners no further source was available.
     */
    private void notifyFallback(String canceled, String newUrl) {

        for (STRPlayerListener playerListener : playerListeners) {
            playerListener.onFallBackExecuted(canceled, newUrl);
        }
    }

    private void notifyCurrentMediaSet(STRSource source) {
        for (STRPlayerListener playerListener : playerListeners) {
            playerListener.onCurrentMediaSet(source);
        }
    }

    private void notifyCsaiLoadingChanged(boolean isLoading, int errorCount) {
        handler.post(() -> {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onCSAILoadingChanged(isLoading, errorCount);
            }
        });
    }

    private void notifyLifecycleEvent(LifecycleEvent lifecycleEvent) {
        // On the session looper, listeners are called at once; from other threads the call is
        // posted.
        if (Looper.myLooper() == handler.getLooper()) {
            for (STRPlayerListener playerListener : playerListeners) {
                playerListener.onReceiveLifecycleEvent(lifecycleEvent);
            }
        } else {
            handler.post(() -> {
                for (STRPlayerListener playerListener : playerListeners) {
                    playerListener.onReceiveLifecycleEvent(lifecycleEvent);
                }
            });
        }
    }

    /**
     * The ad player shares the content's PlayerParams and gets adPlayerListener; releasePlayer
     * removes it through the wrapper.
     */
    private Pair<n, com.google.android.exoplayer2.trackselection.c> createAdPlayer(final PlayerParams params) {
        final Pair<n, com.google.android.exoplayer2.trackselection.c> adPlayerPair = buildPlayerPair(params);
        adPlayerPair.first.a(adPlayerListener);
        return adPlayerPair;
    }

    /**
     * ライブエッジの監視を開始します.<br>
     *
     * @param params playbackParams
     */
    private void startLiveEdgeChecker(PlaybackParams params) {
        // Releases any previous checker so only one monitors the live edge. Its threshold is the
        // reachLiveEdgeThresholdMs value, or TIME_UNSET for null params.
        if (playerWrapper == null) {
            return;
        }

        releaseLiveEdgeChecker();
        liveEdgeChecker = new LiveEdgeChecker(params == null ? STRC.TIME_UNSET : params.reachLiveEdgeThresholdMs, playerWrapper, handler);
        callbacks.add(liveEdgeChecker);
        // Reaching the edge notifies listeners; a speed-down request forces rate 1.0; a reset
        // request applies the rate the checker supplies.
        liveEdgeChecker.setOnReachLiveEdgeListener(this::notifyReachLiveEdge);
        liveEdgeChecker.setNeedSpeedDownListener(() -> applyRate(1.0f));
        liveEdgeChecker.setCanResetRateListener(this::applyRate);
    }

    /**
     * Also removes it from callbacks so it stops receiving play, pause, seek and rate calls.
     */
    private void releaseLiveEdgeChecker() {
        if (liveEdgeChecker != null) {
            liveEdgeChecker.release();
            callbacks.remove(liveEdgeChecker);
            liveEdgeChecker = null;
        }
    }

    /**
     * availablePosition comes straight from the live edge checker.
     */
    private void notifyReachLiveEdge(long availablePosition) {
        for (STRPlayerListener playerListener : playerListeners) {
            playerListener.onReachToLiveEdge(availablePosition);
        }
    }

}
