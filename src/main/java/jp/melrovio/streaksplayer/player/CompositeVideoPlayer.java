/*
 * Plays content and ads through two separate player instances, switching the view, surface and
 * play state between them, and lets the IMA SDK drive ad playback. The inner ComponentListener
 * acts as IMA's video ad player, content progress provider and loader/manager listener: IMA calls
 * loadAd, playAd, pauseAd and stopAd, which prepare the ad player and move adPlaybackState, while
 * the two player listeners report buffering, ending and errors back to the registered IMA
 * callbacks. requestAds needs adParams set and initializeAdComponents already run, because it
 * relies on componentListener and mediaSourceFactory. Content timeline updates refresh the
 * duration and a UTC start time taken from the HLS or DASH manifest. Subclasses supply the notify
 * and status hooks, which a 100 ms progress loop on the main thread also feeds.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.source.hls.playlist.e;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.ima.ImaUtil;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.imaad.AdEventListener;
import jp.melrovio.streaksplayer.imaad.model.TimeOffset;
import jp.melrovio.streaksplayer.imaad.model.vmap.AdBreak;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.monitor.EventSender;
import jp.melrovio.streaksplayer.util.STRAdUtil;
import jp.melrovio.streaksplayer.util.STRPlayerUtil;
import jp.melrovio.streaksplayer.util.STRUtil;

public abstract class CompositeVideoPlayer implements PlayerWrapper {

    /**
     * Source-retention marker annotation with no members, so it is gone after compilation and has
     * no effect at run time.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface ImaAdState {}

    public static final String TAG;
    final AdEventListener adListener;
    final ImaUtil.ImaFactory imaFactory;
    final Context appContext;
    /**
     * Null adParams turns ad support off: requestAds returns at once, no rendering settings are
     * built, loadAd ignores requests and isPositionAllowed answers false.
     */
    AdParams adParams;
    final n adPlayer;
    final n contentPlayer;
    final PlayerDataSourceProvider dataSourceProvider;
    final Handler mainHandler;
    final Handler playerHandler;
    View playerView;
    Surface surface;
    r.a mediaSourceFactory;
    /**
     * Created in initializeAdComponents and null before that; updateAdProgress returns early while
     * it is null, and requestAds registers it as the listener for every loader, manager and
     * request.
     */
    ComponentListener componentListener;
    private final Player.Listener contentPlayerListener;
    private final Player.Listener adPlayerListener;
    /**
     * Scratch objects reused by every period and window lookup in this class, so whatever they
     * hold is valid only until the next lookup refills them.
     */
    final r0.b period = new r0.b();
    final r0.d window = new r0.d();
    /**
     * Filled by IMA through addCallback and removeCallback; every loop in this class walks it by
     * index and sends each event to every registered callback.
     */
    final List<VideoAdPlayer.VideoAdPlayerCallback> callbacks;
    private final Runnable progressUpdater;
    boolean playbackEnabled;
    /**
     * Only switchActivePlayer changes this flag; getCurrentPlayer reads it to route play/pause,
     * isPlaying and the video surface.
     */
    boolean playingAd;
    /**
     * Set to 0 by stopAd and release, 1 by playAd and 2 by pauseAd; pauseAd does nothing while it
     * is 0, and content ending while it is 1 hands playback to the ad player.
     */
    int adPlaybackState;
    private STRAd.STRAdRoll adRoll;
    private AdsLoader adsLoader;
    private AdDisplayContainer adDisplayContainer;
    AdsManager adsManager;
    AdMediaInfo adMediaInfo;
    /**
     * Handed out at most once: takeAdLoadError clears it as it returns it.
     */
    StreaksAdsMediaSource.AdLoadException pendingAdLoadError;
    /**
     * A fresh identity token is made for each request, so a manager that arrives for an older
     * request fails the equality check in onAdsManagerLoaded and is destroyed.
     */
    private Object adRequestContext;
    private AdEvent.AdEventListener imaAdEventListener;
    protected AdBreak currentAdBreak;
    protected STRAd currentStrAd;
    EventSender adMonitor;
    /**
     * Zero or below means no start time is known; getCurrentPositionAsUTC then returns 0 rather
     * than an offset.
     */
    protected long utcStartTimeUs;
    /**
     * Holds the last HLS playlist, copied with its computed start time; it is fed back into
     * getStartTimeUsFromHLSPlaylist on the next timeline update.
     */
    private e previousPlaylist;
    /**
     * True from requestAds until the first loaded or error callback, so the matching
     * onAdLoadingChanged(false, 1) is sent once per request.
     */
    private boolean adLoading;
    final com.google.android.exoplayer2.trackselection.c trackSelector;
    private ImaSdkSettings imaSdkSettings;
    final com.google.android.exoplayer2.trackselection.c adTrackSelector;
    /**
     * Only set by timeline changes with reason 1; while it is null, content completion checks are
     * skipped and IMA is told content time is not ready.
     */
    r0 contentTimeline;
    long contentDurationMs;
    /**
     * Despite the name it follows the ad player: ready sets it, idle or ended clears it, and
     * updateAdProgress sends ad progress to IMA only while it is true.
     */
    boolean contentReady;
    /**
     * Makes onContentComplete fire once per playthrough; a seek that lands more than 5 s before
     * the end clears it again.
     */
    private boolean contentCompleted;
    /**
     * Built once on first use and then reused by every later ads manager.
     */
    private AdsRenderingSettings adsRenderingSettings;
    /**
     * Checked by updateAdProgress after each tick; once true the tick does not post itself again.
     */
    private boolean progressStopped;

    static {
        TAG = "CompositeVideoPlayer";
    }

    /**
     * videoView, surface, adListener, adMonitor and imaSdkSettings may be null; the code below
     * null-checks the listener, monitor and settings before use, and requestAds builds IMA
     * settings lazily when none were given.
     */
    public CompositeVideoPlayer(final Context context, final n videoPlayer, final com.google.android.exoplayer2.trackselection.c videoTrackSelector, n adPlayer, com.google.android.exoplayer2.trackselection.c adTrackSelector, final PlayerDataSourceProvider dataSourceProvider, final View videoView, final Surface surface, final AdEventListener adListener, final EventSender adMonitor, final ImaSdkSettings imaSdkSettings) {
        this.adRoll = null;
        this.utcStartTimeUs = 0L;
        this.previousPlaylist = null;
        this.adLoading = false;
        this.contentCompleted = false;
        this.progressStopped = false;
        this.contentPlayerListener = new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(final boolean playWhenReady, final int playbackState) {
                // The state is read back from the player, so both callbacks pass a current pair of
                // values to the one handler.
                this.handlePlaybackState(playWhenReady, CompositeVideoPlayer.this.contentPlayer.o());
            }

            @Override
            public void onPlaybackStateChanged(final int playbackState) {
                this.handlePlaybackState(CompositeVideoPlayer.this.contentPlayer.getPlayWhenReady(), playbackState);
            }

            @Override
            public void onTimelineChanged(final r0 timeline, final int reason) {
                CompositeVideoPlayer.this.handleTimelineChanged(timeline, reason);
            }

            @Override
            public void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int reason) {
                // Without a timeline no position can be computed, so a discontinuity leaves the
                // completion flag alone.
                if (CompositeVideoPlayer.this.contentTimeline != null) {
                    final long position = PlayerWrapper.getContentPeriodPositionMs(CompositeVideoPlayer.this.contentPlayer, CompositeVideoPlayer.this.contentTimeline, CompositeVideoPlayer.this.period);
                    // With a 60000 ms duration, seeking to 54000 gives 59000 < 60000 and clears
                    // the flag; seeking to 56000 gives 61000, so the content still counts as
                    // completed.
                    if (CompositeVideoPlayer.this.contentCompleted && position + 5000L < CompositeVideoPlayer.this.contentDurationMs) {
                        CompositeVideoPlayer.this.contentCompleted = false;
                    }
                }
            }

            private void handlePlaybackState(final boolean playWhenReady, final int playbackState) {
                // State 4 is the player's ended state; it triggers the completion check and the
                // hand-over to a post-content ad.
                if (playbackState == 4) {
                    if (CompositeVideoPlayer.this.contentTimeline != null && !CompositeVideoPlayer.this.contentCompleted) {
                        final long position = PlayerWrapper.getContentPeriodPositionMs(CompositeVideoPlayer.this.contentPlayer, CompositeVideoPlayer.this.contentTimeline, CompositeVideoPlayer.this.period);
                        final long duration = CompositeVideoPlayer.this.contentDurationMs;
                        // Completion is accepted when duration or position is unknown or not
                        // positive, or the position is within 1 s of the end: with 60000 ms, 59500
                        // + 1000 passes but 30000 does not.
                        if (0L >= duration || 0L >= position || position + 1000L >= duration) {
                            for (int i = 0; i < CompositeVideoPlayer.this.callbacks.size(); ++i) {
                                CompositeVideoPlayer.this.callbacks.get(i).onContentComplete();
                            }
                            CompositeVideoPlayer.this.onContentCompletion();
                            // Set after the callbacks and the subclass hook run, so a repeated
                            // ended state does not report completion twice.
                            CompositeVideoPlayer.this.contentCompleted = true;
                        }
                    }
                    // IMA has already asked to play an ad (playAd set state 1), so the ended
                    // content hands the surface and play state to the ad player.
                    if (CompositeVideoPlayer.this.adPlaybackState == 1) {
                        CompositeVideoPlayer.this.switchActivePlayer(true, true);
                    }
                }
                else if (playbackState == 3 && !CompositeVideoPlayer.this.isPlayingAd() && playWhenReady) {
                    CompositeVideoPlayer.this.setContentReady(false);
                }
            }
        };
        this.adPlayerListener = new Player.Listener() {
            // Remembers the last buffering state so onAdLoadingChanged(…, 2) is sent only on
            // changes, not on every repeated callback.
            private boolean adLoadingActive = false;

            @Override
            public void onTimelineChanged(final r0 timeline, final int reason) {
            }

            @Override
            public void onPlayWhenReadyChanged(final boolean playWhenReady, final int playbackState) {
                this.handleAdPlaybackState(playWhenReady, CompositeVideoPlayer.this.adPlayer.o());
            }

            @Override
            public void onPlaybackStateChanged(final int playbackState) {
                this.handleAdPlaybackState(CompositeVideoPlayer.this.adPlayer.getPlayWhenReady(), playbackState);
            }

            @Override
            public void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int reason) {
            }

            // A playback failure of the ad player is reported to IMA as an error for the current
            // ad; with no ad media recorded, nothing is sent.
            @Override
            public void onPlayerError(final StreaksPlaybackException error) {
                final AdMediaInfo adMediaInfo = CompositeVideoPlayer.this.adMediaInfo;
                if (adMediaInfo != null) {
                    for (int i = 0; i < CompositeVideoPlayer.this.callbacks.size(); ++i) {
                        CompositeVideoPlayer.this.callbacks.get(i).onError(adMediaInfo);
                    }
                }
            }

            private void handleAdPlaybackState(final boolean playWhenReady, final int playbackState) {
                // State 3 is ready; the subclass hears true only when the ad player is also set to
                // play.
                if (playbackState == 3) {
                    CompositeVideoPlayer.this.contentReady = true;
                    if (playWhenReady) {
                        CompositeVideoPlayer.this.setContentReady(true);
                    }
                }
                else if (playbackState == 1 || playbackState == 4) {
                    CompositeVideoPlayer.this.contentReady = false;
                }
                // Read into a local once so every callback in the loops below gets the same ad
                // even if the field changes meanwhile.
                final AdMediaInfo adMediaInfo = CompositeVideoPlayer.this.adMediaInfo;
                if (adMediaInfo != null) {
                    if (playbackState == 2) {
                        for (int i = 0; i < CompositeVideoPlayer.this.callbacks.size(); ++i) {
                            CompositeVideoPlayer.this.callbacks.get(i).onBuffering(adMediaInfo);
                        }
                    }
                    else if (playbackState == 4) {
                        for (int i = 0; i < CompositeVideoPlayer.this.callbacks.size(); ++i) {
                            CompositeVideoPlayer.this.callbacks.get(i).onEnded(adMediaInfo);
                        }
                    }
                }
                // For states 2, 2, 3 the listener hears true on the first 2, nothing on the
                // second, then false on 3; a non-buffering state with no earlier buffering sends
                // nothing.
                final boolean wasAdLoadingActive = this.adLoadingActive;
                if (playbackState == 2) {
                    if (!wasAdLoadingActive) {
                        this.adLoadingActive = true;
                        if (CompositeVideoPlayer.this.adListener != null) {
                            CompositeVideoPlayer.this.adListener.onAdLoadingChanged(true, 2);
                        }
                    }
                }
                else {
                    if (wasAdLoadingActive && CompositeVideoPlayer.this.adListener != null) {
                        CompositeVideoPlayer.this.adListener.onAdLoadingChanged(false, 2);
                    }
                    this.adLoadingActive = false;
                }
            }
        };
        Assertions.a(context);
        Assertions.a(videoPlayer);
        Assertions.a(videoTrackSelector);
        Assertions.a(dataSourceProvider);
        Assertions.a(adPlayer);
        Assertions.a(adTrackSelector);
        this.appContext = context;
        this.contentPlayer = videoPlayer;
        this.trackSelector = videoTrackSelector;
        this.adPlayer = adPlayer;
        this.adTrackSelector = adTrackSelector;
        this.dataSourceProvider = dataSourceProvider;
        this.playerView = videoView;
        this.surface = surface;
        this.adListener = adListener;
        this.imaSdkSettings = imaSdkSettings;
        this.adMonitor = adMonitor;
        this.playbackEnabled = false;
        // IMA normally registers a single callback, so the list starts with room for one.
        this.callbacks = new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>(1);
        this.imaFactory = new DefaultImaFactory();
        // Starts as the unset-time sentinel until a timeline arrives;
        // getContentProgress reports it to IMA as -1.
        this.contentDurationMs = C.TIME_UNSET;
        // Both listeners are attached here for the life of the object and removed in release.
        videoPlayer.addListener(this.contentPlayerListener);
        adPlayer.addListener(this.adPlayerListener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Kept as one Runnable instance so removeCallbacks in start, stop and the tick itself
        // matches the posted entry.
        this.progressUpdater = this::updateAdProgress;
        this.playerHandler = new Handler(videoPlayer.p());
    }

    /**
     * Detaches this class's listeners and drops the loader; the next requestAds then builds a new
     * loader with the current settings and container.
     */
    void releaseAdsLoader() {
        if (this.adsLoader == null) {
            return;
        }
        this.adsLoader.removeAdsLoadedListener(this.componentListener);
        this.adsLoader.removeAdErrorListener(this.componentListener);
        this.adsLoader = null;
    }

    /**
     * Drops the container only; requestAds builds a new one the next time it has to create a
     * loader.
     */
    void releaseAdDisplayContainer() {
        if (this.adDisplayContainer == null) {
            return;
        }
        this.adDisplayContainer.unregisterAllFriendlyObstructions();
        this.adDisplayContainer = null;
    }

    /**
     * Resets the ad bookkeeping and UTC state, stops the progress loop, and tears down the manager
     * before the loader and the container.
     */
    @Override
    public void release() {
        this.contentPlayer.release();
        this.contentPlayer.removeListener(this.contentPlayerListener);
        this.adPlayer.release();
        this.adPlayer.removeListener(this.adPlayerListener);
        this.adPlaybackState = 0;
        this.stopProgressUpdates();
        this.releaseAdsManager();
        this.releaseAdsLoader();
        this.releaseAdDisplayContainer();
        this.adMediaInfo = null;
        this.adPlaybackState = 0;
        this.pendingAdLoadError = null;
        this.playerView = null;
        this.utcStartTimeUs = 0L;
        this.previousPlaylist = null;
        this.adMonitor = null;
    }

    /**
     * Builds IMA settings lazily only when ads are configured; a configured language overrides the
     * default, and the player type and version strings are always set on the settings.
     */
    private void applyImaSettings(final AdParams adParams) {
        if (adParams == null) {
            return;
        }
        if (this.imaSdkSettings == null) {
            this.imaSdkSettings = this.imaFactory.createImaSdkSettings();
        }
        if (adParams.language != null) {
            this.imaSdkSettings.setLanguage(adParams.language);
        }
        this.imaSdkSettings.setPlayerType("google/exo.ext.ima");
        this.imaSdkSettings.setPlayerVersion("2.18.6");
    }

    /**
     * Both players get the same volume so the level holds across switches between content and ads.
     */
    @Override
    public void setVolume(final float volume) {
        this.contentPlayer.setVolume(volume);
        this.adPlayer.setVolume(volume);
    }

    @Override
    public n getVideoPlayer() {
        return this.contentPlayer;
    }

    public n getAdPlayer() {
        return this.adPlayer;
    }

    /**
     * The routing point for play state, isPlaying and the surface, chosen by the flag that
     * switchActivePlayer maintains.
     */
    public n getCurrentPlayer() {
        return this.playingAd ? this.adPlayer : this.contentPlayer;
    }

    @Override
    public void updatePlayerView(final View videoPlayerView, final Surface videoSurface) {
        this.playerView = videoPlayerView;
        this.surface = videoSurface;
        this.setSurfaceView();
    }

    @Override
    public void setSurfaceView() {
        this.setVideoView(this.getCurrentPlayer(), this.playerView, this.surface);
    }

    @Override
    public void setSurfaceViewClear() {
        this.contentPlayer.u();
        this.adPlayer.u();
    }

    @Override
    public boolean isPlaying() {
        return this.getCurrentPlayer().isPlaying();
    }

    @Override
    public boolean isPlayingAd() {
        return this.playingAd;
    }

    @Override
    public long getContentPosition() {
        // Positions and duration always come from the content player, even while an ad is playing
        // on the other player.
        return this.contentPlayer.getContentPosition();
    }

    @Override
    public long getCurrentPosition() {
        return this.contentPlayer.getCurrentPosition();
    }

    @Override
    public long getCurrentPositionAsUTC() {
        // With a start of 1000 and a content position of 250 this returns 1250; any start of zero
        // or below returns 0.
        if (this.utcStartTimeUs <= 0L) {
            return 0L;
        }
        final long contentPosition = this.contentPlayer.getContentPosition();
        return this.utcStartTimeUs + contentPosition;
    }

    @Override
    public long getDuration() {
        return this.contentPlayer.getDuration();
    }

    public long getAdDuration() {
        return this.adPlayer.getDuration();
    }

    public long getAdCurrentPosition() {
        return this.adPlayer.getCurrentPosition();
    }

    @Override
    public void setPlayWhenReady(final boolean playWhenReady) {
        this.getCurrentPlayer().setPlayWhenReady(playWhenReady);
    }

    @Override
    public boolean getPlayWhenReady() {
        return this.getCurrentPlayer().getPlayWhenReady();
    }

    @Override
    public void prepare() {
        this.contentPlayer.prepare();
    }

    @Override
    public void setMediaSource(final r mediaSource, final long startPosition) {
        // A start of 0 or more is passed with the source; a negative start takes the other call,
        // which gets no position.
        if (0L <= startPosition) {
            this.contentPlayer.setMediaSource(mediaSource, startPosition);
        }
        else {
            this.contentPlayer.a(mediaSource);
        }
    }

    @Override
    public void seekTo(final long position) {
        // Delegates to the interface default instead of seeking the content player directly.
        PlayerWrapper.super.seekTo(position);
    }

    @Override
    public void seekToDefaultPosition() {
        this.contentPlayer.seekToDefaultPosition();
    }

    @Override
    public boolean seekToUtc(final long timeUs) {
        // Converts using the stored content timeline and the shared window; the result is accepted
        // only inside 0..duration, so a UTC time that maps to -1 or past the end returns false
        // without seeking.
        final long contentPosition = this.convertUtcToPosition(timeUs, this.contentTimeline, this.window);
        if (0L <= contentPosition && this.getVideoPlayer().getDuration() >= contentPosition) {
            this.seekTo(contentPosition);
            return true;
        }
        return false;
    }

    @Override
    public com.google.android.exoplayer2.trackselection.c getTrackSelector() {
        return this.trackSelector;
    }

    public com.google.android.exoplayer2.trackselection.c getAdTrackSelector() {
        return this.adTrackSelector;
    }

    @Override
    public STRTrackGroupArray getCurrentTrackGroupArray() {
        return STRUtil.convertTracks(this.contentPlayer.q());
    }

    @Override
    public int getRendererType(final int index) {
        return this.contentPlayer.getRendererType(index);
    }

    @Override
    public void setRate(final float rate) {
        // Replaces only the speed and keeps the current pitch; setPitch below does the reverse.
        this.contentPlayer.setPlaybackParameters(new PlaybackParameters(rate, this.contentPlayer.d().pitch));
    }

    @Override
    public void setPitch(final float pitch) {
        this.contentPlayer.setPlaybackParameters(new PlaybackParameters(this.contentPlayer.d().speed, pitch));
    }

    @Override
    public float getRate() {
        return this.contentPlayer.d().speed;
    }

    @Override
    public float getPitch() {
        return this.contentPlayer.d().pitch;
    }

    @Override
    public boolean isLive() {
        return STRPlayerUtil.isLive(this.contentPlayer);
    }

    public void finishAd() {
        // Does nothing without a manager or when no ad is playing.
        if (this.adsManager == null) {
            return;
        }
        final Ad currentAd = this.adsManager.getCurrentAd();
        if (currentAd != null && this.isPlayingAd()) {
            // IMA gives the ad duration in seconds; it is cut to whole seconds before scaling, so
            // 15.5 s seeks to 15000 ms, which is at or near the end of the ad.
            this.getAdPlayer().seekTo((long) currentAd.getDuration() * 1000L);
        }
    }

    public void skipAd() {
        if (this.adsManager != null) {
            this.adsManager.skip();
        }
    }

    /**
     * Called on every progress tick, whether or not an ad is playing.
     */
    abstract void notifyProgressUpdate();

    abstract void notifyAdEvent(final AdEvent adEvent);

    abstract void notifyAdError(final AdErrorEvent adErrorEvent);

    /**
     * Called after the IMA callbacks hear onContentComplete, at most once until a seek back clears
     * contentCompleted.
     */
    abstract void onContentCompletion();

    /**
     * Receives true when the ad player becomes ready while set to play, and false when content
     * becomes ready and plays with no ad on.
     */
    abstract void setContentReady(final boolean ready);

    public abstract Pair<long[], boolean[]> getAdPlayingStatus();

    public abstract long[][] getAdPositions();

    public abstract int isPostRollFinished();

    /**
     * Called at the start of playAd, before adPlaybackState changes, so the hook can still see the
     * earlier state.
     */
    abstract void notifyAdPlay(final AdMediaInfo adMediaInfo);

    void startProgressUpdates() {
        this.progressStopped = false;
        // Any pending tick is removed first so repeated starts never run two loops; the first tick
        // comes after 100 ms.
        this.mainHandler.removeCallbacks(this.progressUpdater);
        this.mainHandler.postDelayed(this.progressUpdater, 100L);
    }

    void stopProgressUpdates() {
        this.progressStopped = true;
        this.mainHandler.removeCallbacks(this.progressUpdater);
    }

    /**
     * Must run before requestAds and before rendering settings are built, since both use the
     * listener and media source factory set here.
     */
    void initializeAdComponents() {
        this.applyImaSettings(this.adParams);
        this.mediaSourceFactory = this.dataSourceProvider.createAdMediaSourceFactory();
        this.componentListener = new ComponentListener();
    }

    AdsRenderingSettings getAdsRenderingSettings() {
        // A null result from the builder is not cached, so a later call builds settings once
        // adParams is set.
        if (this.adsRenderingSettings != null) {
            return this.adsRenderingSettings;
        }
        return this.adsRenderingSettings = this.buildAdsRenderingSettings();
    }

    private AdsRenderingSettings buildAdsRenderingSettings() {
        if (this.adParams == null) {
            return null;
        }
        final AdsRenderingSettings adsRenderingSettings = this.imaFactory.createAdsRenderingSettings();
        // Offers IMA only the MIME types the ad media source factory supports.
        adsRenderingSettings.setMimeTypes(this.getSupportedContentTypes(this.mediaSourceFactory.getSupportedTypes()));
        // Timeouts of 0 or below and a bitrate of -1 leave IMA's own defaults in place.
        if (this.adParams.mediaLoadTimeoutMillis > 0) {
            adsRenderingSettings.setLoadVideoTimeout(this.adParams.mediaLoadTimeoutMillis);
        }
        if (this.adParams.maxBitrateKbps != -1) {
            adsRenderingSettings.setBitrateKbps(this.adParams.maxBitrateKbps);
        }
        adsRenderingSettings.setFocusSkipButtonWhenAvailable(this.adParams.focusSkipButtonWhenAvailable);
        if (this.adParams.adUiElements != null) {
            adsRenderingSettings.setUiElements(this.adParams.adUiElements);
        }
        return adsRenderingSettings;
    }

    // offset: 0 for a pre-roll, -1 for a post-roll, anything else for a mid-roll
    void requestAds(final int offset, final String adTagUrl) {
        if (this.adParams == null) {
            return;
        }
        // Loader and display container are made once and reused for later requests; without an ad
        // layout the container is the audio-only kind.
        if (this.adsLoader == null) {
            if (this.adDisplayContainer == null) {
                this.adDisplayContainer = ((this.adParams.adLayout != null) ? this.imaFactory.createAdDisplayContainer(this.adParams.adLayout.getAdViewGroup(), this.componentListener) : this.imaFactory.createAudioAdDisplayContainer(this.appContext, this.componentListener));
                if (this.adParams.companionAdContainer != null) {
                    this.adDisplayContainer.setCompanionSlots(this.adParams.getCompanionAdSlots());
                }
            }
            (this.adsLoader = this.imaFactory.createAdsLoader(this.appContext.getApplicationContext(), this.imaSdkSettings, this.adDisplayContainer)).addAdErrorListener(this.componentListener);
            this.adsLoader.addAdsLoadedListener(this.componentListener);
        }
        final AdsRequest adsRequest = this.imaFactory.createAdsRequest();
        adsRequest.setAdTagUrl(adTagUrl);
        // The roll decides which timeout applies: offset 0 uses the pre-roll timeout, -1 the
        // post-roll timeout, and any other value, say 30, the general VAST timeout with MID_ROLL.
        if (offset != 0) {
            if (offset != -1) {
                if (this.adParams.vastLoadTimeoutMillis > 0) {
                    adsRequest.setVastLoadTimeout(this.adParams.vastLoadTimeoutMillis);
                }
                this.adRoll = STRAd.STRAdRoll.MID_ROLL;
            }
            else {
                if (this.adParams.postrollTimeoutMillis > 0) {
                    adsRequest.setVastLoadTimeout(this.adParams.postrollTimeoutMillis);
                }
                this.adRoll = STRAd.STRAdRoll.POST_ROLL;
            }
        }
        else {
            if (this.adParams.prerollTimeoutMillis > 0) {
                adsRequest.setVastLoadTimeout(this.adParams.prerollTimeoutMillis);
            }
            this.adRoll = STRAd.STRAdRoll.PRE_ROLL;
        }
        // A new token replaces the old one, so only the manager for this latest request is kept.
        adsRequest.setUserRequestContext((this.adRequestContext = new Object()));
        adsRequest.setContentProgressProvider(this.componentListener);
        this.adsLoader.requestAds(adsRequest);
        // adLoading is set only when a listener exists, since it serves just to pair this event
        // with its false counterpart.
        if (this.adListener != null) {
            this.adLoading = true;
            this.adListener.onAdLoadingChanged(true, 1);
        }
    }

    /**
     * Returns at once if a break is already open, so later STARTED or RESUMED events in the same
     * break send no further break-start events.
     */
    private void startAdBreak() {
        if (this.currentAdBreak != null) {
            return;
        }
        this.createCurrentAdBreak();
        if (this.adMonitor != null && this.currentAdBreak != null) {
            // A break without a time offset is reported with -2.
            this.adMonitor.sendTimedEventWithValue(this.currentAdBreak.breakId, (this.currentAdBreak.timeOffset == null) ? -2.0f : this.currentAdBreak.timeOffset.getFloatOffset(), this.currentAdBreak.brakeTypeStr);
        }
    }

    private void endAdBreak() {
        if (this.adMonitor != null && this.currentAdBreak != null) {
            // The break and current ad are cleared only inside this check, so without a monitor
            // they keep their values after the break ends.
            this.adMonitor.sendEventWithValue(this.currentAdBreak.breakId, (this.currentAdBreak.timeOffset == null) ? -2.0f : this.currentAdBreak.timeOffset.getFloatOffset(), this.currentAdBreak.brakeTypeStr);
            this.currentAdBreak = null;
            this.currentStrAd = null;
        }
    }

    private void reportAdStart() {
        if (this.adMonitor == null) {
            return;
        }
        if (this.adsManager == null) {
            return;
        }
        if (this.currentAdBreak == null) {
            return;
        }
        // A missing offset counts as pre-roll; 0 maps to PRE_ROLL, -1 (IMA's post-roll offset) to
        // POST_ROLL and anything else to MID_ROLL.
        final float n = (this.currentAdBreak.timeOffset == null) ? 0.0f : this.currentAdBreak.timeOffset.getFloatOffset();
        STRAd.STRAdRoll adRoll;
        if (n == 0.0f) {
            adRoll = STRAd.STRAdRoll.PRE_ROLL;
        }
        else if (n == -1.0f) {
            adRoll = STRAd.STRAdRoll.POST_ROLL;
        }
        else {
            adRoll = STRAd.STRAdRoll.MID_ROLL;
        }
        // Returns quietly when no STRAd can be built from the current IMA ad.
        this.currentStrAd = STRAdUtil.createSTRAdFromImaAd(this.adsManager.getCurrentAd(), adRoll);
        if (this.currentStrAd == null) {
            return;
        }
        this.adMonitor.sendAdEvent(this.currentStrAd);
    }

    private void reportAdEnd() {
        if (this.adMonitor == null) {
            return;
        }
        if (this.adsManager == null) {
            return;
        }
        if (this.currentAdBreak == null) {
            return;
        }
        // Uses the same offset-to-roll mapping as reportAdStart, then sends the timed event for
        // the ad that is ending.
        final float n = (this.currentAdBreak.timeOffset == null) ? 0.0f : this.currentAdBreak.timeOffset.getFloatOffset();
        STRAd.STRAdRoll adRoll;
        if (n == 0.0f) {
            adRoll = STRAd.STRAdRoll.PRE_ROLL;
        }
        else if (n == -1.0f) {
            adRoll = STRAd.STRAdRoll.POST_ROLL;
        }
        else {
            adRoll = STRAd.STRAdRoll.MID_ROLL;
        }
        this.currentStrAd = STRAdUtil.createSTRAdFromImaAd(this.adsManager.getCurrentAd(), adRoll);
        if (this.currentStrAd == null) {
            return;
        }
        this.adMonitor.sendAdTimedEvent(this.currentStrAd);
    }

    void releaseAdsManager() {
        if (this.adsManager == null) {
            return;
        }
        // Removes every listener onAdsManagerLoaded added, including the optional IMA event
        // listener, before destroying the manager.
        this.adsManager.removeAdErrorListener(this.componentListener);
        this.adsManager.removeAdEventListener(this.componentListener);
        if (this.imaAdEventListener != null) {
            this.adsManager.removeAdEventListener(this.imaAdEventListener);
        }
        this.adsManager.destroy();
        this.adsManager = null;
    }

    /**
     * Only managers loaded after this call get the listener; one already running keeps whatever it
     * had.
     */
    public void setImaAdEventListener(final AdEvent.AdEventListener imaAdEventListener) {
        this.imaAdEventListener = imaAdEventListener;
    }

    protected void createCurrentAdBreak() {
        if (this.adsManager == null) {
            return;
        }
        final Ad currentAd = this.adsManager.getCurrentAd();
        if (currentAd == null) {
            return;
        }
        final AdBreak adBreak = new AdBreak();
        // The break gets an empty id and no type; only its offset comes from IMA.
        adBreak.breakId = "";
        adBreak.breakType = AdBreak.BreakType.None;
        final AdPodInfo adPodInfo = currentAd.getAdPodInfo();
        // The pod offset in seconds is floored: 30.7 becomes 30 (mid-roll), a post-roll -1 stays
        // -1, and no pod info counts as 0 (pre-roll).
        adBreak.timeOffset = new TimeOffset((adPodInfo == null) ? 0 : ((int)Math.floor(adPodInfo.getTimeOffset())));
        this.currentAdBreak = adBreak;
    }

    private void updateAdProgress() {
        if (this.componentListener == null) {
            return;
        }
        // Ad progress goes to IMA only while the ad player is ready; the subclass progress hook
        // below runs on every tick regardless.
        if (this.contentReady) {
            final VideoProgressUpdate adProgress = this.componentListener.getAdProgress();
            final AdMediaInfo adMediaInfo = this.adMediaInfo;
            if (adMediaInfo != null) {
                final AdMediaInfo adMediaInfo2 = Assertions.a(adMediaInfo);
                for (int i = 0; i < this.callbacks.size(); ++i) {
                    this.callbacks.get(i).onAdProgress(adMediaInfo2, adProgress);
                }
            }
        }
        this.notifyProgressUpdate();
        // The tick reposts itself only if no stop happened during it, so a stop from inside
        // notifyProgressUpdate ends the loop.
        this.mainHandler.removeCallbacks(this.progressUpdater);
        if (this.progressStopped) {
            return;
        }
        this.mainHandler.postDelayed(this.progressUpdater, 100L);
    }

    long getTimelineDurationMs(final r0 timeline) {
        // Uses the first period's duration, converted for the callers that expect milliseconds; a
        // null timeline or one that fails the c() check gives -1.
        if (timeline != null && !timeline.c()) {
            return Util.c(timeline.getPeriod(0, this.period).durationUs);
        }
        return -1L;
    }

    void handleTimelineChanged(final r0 contentTimeline, final int reason) {
        // Only reason 1 is handled; the UTC start is worked out before the new timeline and
        // duration are stored.
        if (reason == 1) {
            this.updateUtcStartTime(contentTimeline);
            this.contentTimeline = contentTimeline;
            this.contentDurationMs = this.getTimelineDurationMs(contentTimeline);
        }
    }

    private void updateUtcStartTime(final r0 timeline) {
        // Describes how the start time was derived
        final StringBuilder sb = new StringBuilder();
        // Stays 0 unless an HLS or DASH manifest yields a start time.
        long utcStartTimeUs = 0L;
        if (timeline != null && !timeline.c()) {
            timeline.getWindow(this.contentPlayer.z(), this.window);
            final Object manifest = this.window.manifest;
            if (manifest instanceof HlsManifest) {
                final HlsManifest hlsManifest = (HlsManifest)manifest;
                // Without an earlier playlist and without a program date time tag there is no base
                // for a start time, so it stays 0.
                if (this.previousPlaylist == null && hlsManifest.mediaPlaylist != null && !hlsManifest.mediaPlaylist.hasProgramDateTime) {
                    sb.append("\u65b0Playlist\u304c\u65e5\u4ed8\u30bf\u30b0\u3092\u6301\u305f\u306a\u3044\u305f\u3081\u5dee\u3057\u66ff\u3048\u4e0d\u53ef");
                }
                else {
                    long playlistStartTimeUs = 0L;
                    if (hlsManifest.mediaPlaylist != null) {
                        sb.append("\u3010\u65b0playlist\u3011\u65e5\u4ed8\u30bf\u30b0\u3092\u6301\u3064\u304b:");
                        sb.append(hlsManifest.mediaPlaylist.hasProgramDateTime);
                        sb.append(", \u9023\u756a:");
                        sb.append(hlsManifest.mediaPlaylist.mediaSequence);
                        sb.append(", \u958b\u59cb\u6642\u523b:");
                        sb.append(hlsManifest.mediaPlaylist.startTimeUs);
                        if (this.previousPlaylist != null) {
                            sb.append("\u3010\u53e4playlist\u3011\u65e5\u4ed8\u30bf\u30b0\u3092\u6301\u3064\u304b:");
                            sb.append(hlsManifest.mediaPlaylist.hasProgramDateTime);
                            sb.append(", \u9023\u756a:");
                            sb.append(this.previousPlaylist.mediaSequence);
                            sb.append(", \u958b\u59cb\u6642\u523b:");
                            sb.append(this.previousPlaylist.startTimeUs);
                        }
                        playlistStartTimeUs = hlsManifest.mediaPlaylist.startTimeUs;
                    }
                    // Derives the start from the earlier stored playlist and the new one, so
                    // successive live refreshes stay consistent.
                    final long startTimeUsFromHLSPlaylist = PlayerWrapper.getStartTimeUsFromHLSPlaylist(this.previousPlaylist, hlsManifest.mediaPlaylist);
                    long utcStartTimeUs2;
                    if (sb.length() != 0) {
                        sb.append(", ");
                        utcStartTimeUs2 = startTimeUsFromHLSPlaylist;
                        sb.append("\u8a08\u7b97\u3055\u308c\u305f\u6642\u523b:").append(utcStartTimeUs2);
                        if (0L < playlistStartTimeUs) {
                            sb.append(" \u5dee\u5206:")
                                    .append(playlistStartTimeUs - utcStartTimeUs2);
                        }
                        if (0L < utcStartTimeUs2) {
                            this.previousPlaylist = hlsManifest.mediaPlaylist.copyWith(utcStartTimeUs2, hlsManifest.mediaPlaylist.discontinuitySequence);
                        }
                    }
                    else {
                        sb.append("\u8a08\u7b97\u3055\u308c\u305f\u6642\u523b:").append(startTimeUsFromHLSPlaylist);
                        if (0L < playlistStartTimeUs) {
                            sb.append(" \u5dee\u5206:")
                                    .append(playlistStartTimeUs - startTimeUsFromHLSPlaylist);
                        }
                        if (0L < startTimeUsFromHLSPlaylist) {
                            this.previousPlaylist = hlsManifest.mediaPlaylist.copyWith(startTimeUsFromHLSPlaylist, hlsManifest.mediaPlaylist.discontinuitySequence);
                        }
                    }
                    // Both branches above use the same computed value: it becomes the start time
                    // here, and only a positive value is kept as the base playlist for the next
                    // update.
                    utcStartTimeUs = startTimeUsFromHLSPlaylist;
                }
            }
            else if (manifest instanceof DashManifest) {
                final long propertyValue = ((DashManifest)manifest).n;
                sb.append("SupplementalProperty\u306e\u5024\u30bb\u30c3\u30c8:").append(propertyValue);
                long startTimeMs;
                if (propertyValue < 0L) {
                    // A negative DASH value falls back to the window start time.
                    startTimeMs = this.window.windowStartTimeMs;
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append("window.windowStartTimeMs\u30bb\u30c3\u30c8:").append(startTimeMs);
                }
                else {
                    startTimeMs = propertyValue;
                }
                // A non-negative millisecond value is scaled by 1000, so 5000 becomes 5000000; a
                // negative value is passed through unscaled.
                utcStartTimeUs = (0L <= startTimeMs) ? startTimeMs * 1000L : startTimeMs;
            }
            else {
                sb.append("\u60f3\u5b9a\u5916\u306eManifest\u578b ").append(this.window.manifest);
            }
        }
        this.utcStartTimeUs = Util.c(utcStartTimeUs);
    }

    void switchActivePlayer(final boolean playingAd, final boolean playWhenReady) {
        // The surface moves only on a real change between players; the inactive player is always
        // set not to play, so two players never run at once.
        final boolean wasPlayingAd = this.playingAd;
        this.playingAd = playingAd;
        if (playingAd) {
            if (wasPlayingAd != playingAd) {
                // For example, going from content to an ad clears the content player's output,
                // attaches the ad player to the view and surface, then starts the ad with
                // playWhenReady.
                this.contentPlayer.u();
                this.setVideoView(this.adPlayer, this.playerView, this.surface);
            }
            this.adPlayer.setPlayWhenReady(playWhenReady);
            this.contentPlayer.setPlayWhenReady(false);
        }
        else {
            if (wasPlayingAd != playingAd) {
                this.adPlayer.u();
                this.setVideoView(this.contentPlayer, this.playerView, this.surface);
            }
            this.adPlayer.setPlayWhenReady(false);
            this.contentPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    boolean isPositionAllowed(final long i) {
        // Without adParams no position is allowed; with no filter, every position is allowed.
        return this.adParams != null && (this.adParams.execLoadCsaiFilter == null || this.adParams.execLoadCsaiFilter.apply(i));
    }

    boolean isReadyAndPlaying() {
        final boolean playWhenReady = this.contentPlayer.getPlayWhenReady();
        final int playbackState = this.contentPlayer.o();
        // Buffering (2) or ready (3) with playWhenReady set counts as playing; idle or ended does
        // not.
        return playWhenReady && (playbackState == 2 || playbackState == 3);
    }

    /**
     * Returns the pending error once and clears it, telling the ad listener as it is taken; later
     * calls return null until a new error is stored.
     */
    StreaksAdsMediaSource.AdLoadException takeAdLoadError() {
        if (this.pendingAdLoadError == null) {
            return null;
        }
        final StreaksAdsMediaSource.AdLoadException pendingAdLoadError = this.pendingAdLoadError;
        this.pendingAdLoadError = null;
        if (this.adListener != null) {
            this.adListener.onAdError(pendingAdLoadError);
        }
        return pendingAdLoadError;
    }

    /**
     * Thin wrappers over the ImaSdkFactory singleton; new IMA settings start with the first
     * language from Util.e().
     */
    private static final class DefaultImaFactory implements ImaUtil.ImaFactory {
        @Override
        public ImaSdkSettings createImaSdkSettings() {
            final ImaSdkSettings imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
            imaSdkSettings.setLanguage(Util.e()[0]);
            return imaSdkSettings;
        }

        @Override
        public AdsRenderingSettings createAdsRenderingSettings() {
            return ImaSdkFactory.getInstance().createAdsRenderingSettings();
        }

        @Override
        public AdsRequest createAdsRequest() {
            return ImaSdkFactory.getInstance().createAdsRequest();
        }

        public FriendlyObstruction createFriendlyObstruction(final View view, final FriendlyObstructionPurpose friendlyObstructionPurpose, final String s) {
            return ImaSdkFactory.getInstance().createFriendlyObstruction(view, friendlyObstructionPurpose, s);
        }

        @Override
        public AdsLoader createAdsLoader(final Context context, final ImaSdkSettings imaSdkSettings, final AdDisplayContainer adDisplayContainer) {
            return ImaSdkFactory.getInstance().createAdsLoader(context, imaSdkSettings, adDisplayContainer);
        }

        @Override
        public AdDisplayContainer createAdDisplayContainer(final ViewGroup viewGroup, final VideoAdPlayer videoAdPlayer) {
            return ImaSdkFactory.createAdDisplayContainer(viewGroup, videoAdPlayer);
        }

        @Override
        public AdDisplayContainer createAudioAdDisplayContainer(final Context context, final VideoAdPlayer videoAdPlayer) {
            return ImaSdkFactory.createAudioAdDisplayContainer(context, videoAdPlayer);
        }
    }

    /**
     * One object serves IMA as its video ad player and content progress provider and as the loader
     * and manager listener, so all IMA traffic passes through here.
     */
    final class ComponentListener implements VideoAdPlayer, ContentProgressProvider, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener {
        @Override
        public void release() {
        }

        @Override
        public void loadAd(final AdMediaInfo adMediaInfo, final AdPodInfo adPodInfo) {
            // Without a manager or ad parameters the request is ignored and the ad player is left
            // as it is.
            if (CompositeVideoPlayer.this.adsManager == null) {
                return;
            }
            if (CompositeVideoPlayer.this.adParams == null) {
                return;
            }
            final Uri uri = Uri.parse(adMediaInfo.getUrl());
            // Prepares the ad player from the ad URL but does not start it; playback begins when
            // switchActivePlayer sets the ad player to play.
            CompositeVideoPlayer.this.adPlayer.a(CompositeVideoPlayer.this.mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri)));
            CompositeVideoPlayer.this.adPlayer.prepare();
        }

        @Override
        public void pauseAd(final AdMediaInfo adMediaInfo) {
            // A pause before any play, or after stopAd, is ignored.
            if (CompositeVideoPlayer.this.adPlaybackState == 0) {
                return;
            }
            CompositeVideoPlayer.this.adPlaybackState = 2;
            for (int i = 0; i < CompositeVideoPlayer.this.callbacks.size(); ++i) {
                CompositeVideoPlayer.this.callbacks.get(i).onPause(adMediaInfo);
            }
        }

        @Override
        public void playAd(final AdMediaInfo adMediaInfo) {
            CompositeVideoPlayer.this.notifyAdPlay(adMediaInfo);
            final int adPlaybackState = CompositeVideoPlayer.this.adPlaybackState;
            CompositeVideoPlayer.this.adPlaybackState = 1;
            // Coming from state 0 this is a new ad: it is recorded and callbacks get onPlay; from
            // state 1 or 2 they get onResume.
            if (adPlaybackState == 0) {
                CompositeVideoPlayer.this.adMediaInfo = adMediaInfo;
                for (int i = 0; i < CompositeVideoPlayer.this.callbacks.size(); ++i) {
                    CompositeVideoPlayer.this.callbacks.get(i).onPlay(adMediaInfo);
                }
            }
            else {
                for (int j = 0; j < CompositeVideoPlayer.this.callbacks.size(); ++j) {
                    CompositeVideoPlayer.this.callbacks.get(j).onResume(adMediaInfo);
                }
            }
        }

        @Override
        public void addCallback(final VideoAdPlayerCallback videoAdPlayerCallback) {
            CompositeVideoPlayer.this.callbacks.add(videoAdPlayerCallback);
        }

        @Override
        public void removeCallback(final VideoAdPlayerCallback videoAdPlayerCallback) {
            CompositeVideoPlayer.this.callbacks.remove(videoAdPlayerCallback);
        }

        @Override
        public void stopAd(final AdMediaInfo adMediaInfo) {
            // Only resets the state; adMediaInfo keeps the last ad, so buffering, end and error
            // events still refer to it.
            CompositeVideoPlayer.this.adPlaybackState = 0;
        }

        @Override
        public VideoProgressUpdate getAdProgress() {
            final long duration = CompositeVideoPlayer.this.adPlayer.getDuration();
            // Until the ad player knows its duration, IMA is told the time is not ready rather
            // than given a bogus total.
            if (duration == C.TIME_UNSET) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(CompositeVideoPlayer.this.adPlayer.getCurrentPosition(), duration);
        }

        @Override
        public int getVolume() {
            final n contentPlayer = CompositeVideoPlayer.this.contentPlayer;
            if (contentPlayer == null) {
                return 0;
            }
            // When command 22 is available the volume is scaled to 0–100, so 0.5 gives 50;
            // otherwise the answer is 100 or 0 from the q() check.
            if (contentPlayer.isCommandAvailable(22)) {
                return (int)(contentPlayer.getVolume() * 100.0f);
            }
            return contentPlayer.q().a(1) ? 100 : 0;
        }

        @Override
        public VideoProgressUpdate getContentProgress() {
            if (CompositeVideoPlayer.this.contentTimeline == null) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            final long contentPeriodPositionMs = PlayerWrapper.getContentPeriodPositionMs(CompositeVideoPlayer.this.contentPlayer, CompositeVideoPlayer.this.contentTimeline, CompositeVideoPlayer.this.period);
            final long contentDurationMs = CompositeVideoPlayer.this.contentDurationMs;
            // An unknown duration is reported to IMA as -1.
            return new VideoProgressUpdate(contentPeriodPositionMs, (contentDurationMs == C.TIME_UNSET) ? -1L : contentDurationMs);
        }

        @Override
        public void onAdsManagerLoaded(final AdsManagerLoadedEvent adsManagerLoadedEvent) {
            final AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();
            // A manager for an older request is destroyed and never stored.
            if (!Util.areEqual(CompositeVideoPlayer.this.adRequestContext, adsManagerLoadedEvent.getUserRequestContext())) {
                adsManager.destroy();
                return;
            }
            // The loading flag is cleared before the settings check, so listeners hear that
            // loading ended even if the manager is then left unused.
            if (CompositeVideoPlayer.this.adListener != null && CompositeVideoPlayer.this.adLoading) {
                CompositeVideoPlayer.this.adLoading = false;
                CompositeVideoPlayer.this.adListener.onAdLoadingChanged(false, 1);
            }
            final AdsRenderingSettings adsRenderingSettings = CompositeVideoPlayer.this.getAdsRenderingSettings();
            // Null settings mean no adParams; the manager is then neither stored nor started.
            if (adsRenderingSettings == null) {
                return;
            }
            CompositeVideoPlayer.this.adsManager = adsManager;
            adsManager.addAdErrorListener(this);
            adsManager.addAdEventListener(this);
            if (CompositeVideoPlayer.this.imaAdEventListener != null) {
                adsManager.addAdEventListener(CompositeVideoPlayer.this.imaAdEventListener);
            }
            // Listeners are attached before init and start so the first events of the new manager
            // are not missed.
            adsManager.init(adsRenderingSettings);
            adsManager.start();
        }

        @Override
        public void onAdEvent(final AdEvent adEvent) {
            // Events are ignored while no manager is stored, for example after releaseAdsManager.
            if (CompositeVideoPlayer.this.adsManager == null) {
                return;
            }
            // Bookkeeping runs before the subclass hook, so notifyAdEvent already sees the opened
            // or closed break and the current STRAd.
            switch (adEvent.getType()) {
                case CONTENT_RESUME_REQUESTED: {
                    CompositeVideoPlayer.this.endAdBreak();
                    break;
                }
                case PAUSED:
                case COMPLETED: {
                    CompositeVideoPlayer.this.reportAdEnd();
                    break;
                }
                case STARTED:
                case RESUMED: {
                    CompositeVideoPlayer.this.startAdBreak();
                    CompositeVideoPlayer.this.reportAdStart();
                    break;
                }
                default:
                    break;
            }
            CompositeVideoPlayer.this.notifyAdEvent(adEvent);
            // The converted event reaches the ad listener only when ad parameters ask for event
            // callbacks; it is tagged with the roll of the latest request.
            if (CompositeVideoPlayer.this.adListener != null && CompositeVideoPlayer.this.adParams != null && CompositeVideoPlayer.this.adParams.needAdEventCallback) {
                CompositeVideoPlayer.this.adListener.onAdEvent(STRAdUtil.convertImaAd(adEvent, CompositeVideoPlayer.this.adRoll));
            }
        }

        @Override
        public void onAdError(final AdErrorEvent adErrorEvent) {
            // Clears the request-loading flag with its false event, as onAdsManagerLoaded does,
            // then leaves error handling to the subclass.
            if (CompositeVideoPlayer.this.adListener != null && CompositeVideoPlayer.this.adLoading) {
                CompositeVideoPlayer.this.adLoading = false;
                CompositeVideoPlayer.this.adListener.onAdLoadingChanged(false, 1);
            }
            CompositeVideoPlayer.this.notifyAdError(adErrorEvent);
        }
    }
}
