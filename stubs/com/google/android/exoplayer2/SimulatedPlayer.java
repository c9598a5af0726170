// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SimulatedMediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player: it "plays" by advancing its position with the clock over the duration of the
 * source (read from its HLS/DASH manifest) and fires the listener events. Live sources slide
 * their window forward instead of ending.
 */
final class SimulatedPlayer implements ExoPlayer {
  private static final long TICK_MS = 200;

  private final Handler handler;
  private final CopyOnWriteArrayList<f0.d> listeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<Player.Listener> realListeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<com.google.android.exoplayer2.analytics.b> analytics = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<AnalyticsListener> realAnalytics = new CopyOnWriteArrayList<>();
  private final com.google.android.exoplayer2.trackselection.c trackSelector;

  private SimulatedMediaSource source;
  private long pendingStartMs = C.TIME_UNSET;
  private r0 timeline = r0.EMPTY;
  private int state = STATE_IDLE;
  private boolean playWhenReady;
  private e0 parameters = new e0(1f, 1f);
  private float volume = 1f;
  private long positionMs;
  private long lastTickRealtime;
  private boolean released;

  private final Runnable tick = this::tick;

  SimulatedPlayer(Looper looper, com.google.android.exoplayer2.trackselection.c trackSelector) {
    Looper l = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    this.handler = new Handler(l);
    this.trackSelector = trackSelector;
  }

  // ---- source and state

  @Override
  public void a(MediaSource mediaSource) {
    setMediaSource(mediaSource, C.TIME_UNSET);
  }

  @Override
  public void setMediaSource(MediaSource mediaSource, long startPositionMs) {
    this.source = (SimulatedMediaSource) mediaSource;
    this.pendingStartMs = startPositionMs;
  }

  @Override
  public void prepare() {
    if (source == null || released) {
      return;
    }
    setState(STATE_BUFFERING);
    try {
      source.load();
    } catch (Exception e) {
      // Load failures reach the listeners inside this call, before prepare() returns. ExoPlayer
      // instead reports them later, through its listeners on the application looper.
      StreaksPlaybackException error = new StreaksPlaybackException(e.toString(), e, 0);
      setState(STATE_IDLE);
      for (f0.d l : listeners) l.onPlayerError(error);
      for (Player.Listener l : realListeners) l.onPlayerError(error);
      for (com.google.android.exoplayer2.analytics.b l : analytics) l.onPlayerError(eventTime(), error);
      return;
    }
    timeline = source.timeline();
    if (pendingStartMs != C.TIME_UNSET) {
      positionMs = pendingStartMs;
    } else {
      positionMs = source.isLive() ? Math.max(0, source.durationMs() - source.liveOffsetMs()) : 0;
    }
    // As in the engine, the loaded timeline and tracks are reported from the playback loop, after
    // prepare() has returned (so listeners added right after prepare() receive them).
    handler.post(() -> {
      if (released || state != STATE_BUFFERING) return;
      for (f0.d l : listeners) l.onTimelineChanged(timeline, 1);
      for (Player.Listener l : realListeners) l.onTimelineChanged(timeline, 1);
      for (com.google.android.exoplayer2.analytics.b l : analytics) l.onTimelineChanged(eventTime(), 1);
      for (f0.d l : listeners) l.onTracksChanged(q());
      setState(STATE_READY);
      for (f0.d l : listeners) {
        // Every source reports a fixed 1280 by 720 size and a first frame, although nothing is
        // decoded. ExoPlayer reports the size of the video actually rendered.
        l.onVideoSizeChanged(new com.google.android.exoplayer2.video.k(1280, 720, 0, 1f));
        l.onRenderedFirstFrame();
      }
      updatePlaying();
    });
  }

  private void setState(int newState) {
    if (state == newState) return;
    state = newState;
    for (f0.d l : listeners) {
      l.onPlaybackStateChanged(newState);
      l.onPlayerStateChanged(playWhenReady, newState);
    }
    for (Player.Listener l : realListeners) l.onPlaybackStateChanged(newState);
    for (com.google.android.exoplayer2.analytics.b l : analytics) l.onPlaybackStateChanged(eventTime(), newState);
    for (AnalyticsListener l : realAnalytics) l.onPlaybackStateChanged(new AnalyticsListener.EventTime(), newState);
  }

  private boolean playing() {
    return playWhenReady && state == STATE_READY;
  }

  private void updatePlaying() {
    handler.removeCallbacks(tick);
    boolean p = playing();
    if (p) {
      lastTickRealtime = SystemClock.elapsedRealtime();
      handler.postDelayed(tick, TICK_MS);
    }
    for (f0.d l : listeners) l.onIsPlayingChanged(p);
    for (Player.Listener l : realListeners) l.onIsPlayingChanged(p);
  }

  private void tick() {
    if (!playing()) return;
    advance();
    if (state == STATE_READY) handler.postDelayed(tick, TICK_MS);
  }

  /** Moves the position on by the time played since the last tick. */
  private void advance() {
    if (!playing()) return;
    long now = SystemClock.elapsedRealtime();
    long played = (long) ((now - lastTickRealtime) * parameters.a);
    lastTickRealtime = now;
    positionMs += played;
    long duration = source.durationMs();
    if (source.isLive()) {
      if (positionMs > duration) {
        long slide = positionMs - duration;
        source.slideWindow(slide);
        positionMs = duration;
        timeline = source.timeline();
        for (f0.d l : listeners) l.onTimelineChanged(timeline, 1);
        for (Player.Listener l : realListeners) l.onTimelineChanged(timeline, 1);
        for (com.google.android.exoplayer2.analytics.b l : analytics) l.onTimelineChanged(eventTime(), 1);
      }
    } else if (duration != C.TIME_UNSET && positionMs >= duration) {
      positionMs = duration;
      setState(STATE_ENDED);
      updatePlaying();
    }
  }

  private com.google.android.exoplayer2.analytics.b.a eventTime() {
    return new com.google.android.exoplayer2.analytics.b.a(SystemClock.elapsedRealtime(), timeline, z(), positionMs);
  }

  // ---- playback control

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    advance();
    if (this.playWhenReady == playWhenReady) return;
    this.playWhenReady = playWhenReady;
    for (f0.d l : listeners) {
      l.onPlayWhenReadyChanged(playWhenReady, 1);
      l.onPlayerStateChanged(playWhenReady, state);
    }
    for (Player.Listener l : realListeners) l.onPlayWhenReadyChanged(playWhenReady, 1);
    for (com.google.android.exoplayer2.analytics.b l : analytics) l.onPlayWhenReadyChanged(eventTime(), playWhenReady, 1);
    for (AnalyticsListener l : realAnalytics) l.onPlayWhenReadyChanged(new AnalyticsListener.EventTime(), playWhenReady, state);
    updatePlaying();
  }

  @Override
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  @Override
  public boolean isPlaying() {
    return playing();
  }

  @Override
  public boolean isPlayingAd() {
    // This is always false because the simulated timeline carries no ads. ExoPlayer returns true
    // while an ad in the timeline is playing.
    return false;
  }

  @Override
  public void seekTo(long seekPositionMs) {
    advance();
    long duration = source == null ? C.TIME_UNSET : source.durationMs();
    long target = Math.max(0, seekPositionMs);
    if (duration != C.TIME_UNSET) target = Math.min(target, duration);
    f0.e oldPosition = new f0.e(positionMs, positionMs);
    positionMs = target;
    f0.e newPosition = new f0.e(positionMs, positionMs);
    for (f0.d l : listeners) l.onPositionDiscontinuity(oldPosition, newPosition, 1);
    for (Player.Listener l : realListeners) l.onPositionDiscontinuity(oldPosition, newPosition, 1);
    for (com.google.android.exoplayer2.analytics.b l : analytics) l.onPositionDiscontinuity(eventTime(), oldPosition, newPosition, 1);
    if (state == STATE_READY || state == STATE_ENDED) {
      setState(STATE_BUFFERING);
      handler.post(() -> {
        if (released || state != STATE_BUFFERING) return;
        for (f0.d l : listeners) l.onSeekProcessed();
        setState(STATE_READY);
        updatePlaying();
      });
    }
  }

  @Override
  public void seekToDefaultPosition() {
    if (source == null) return;
    seekTo(source.isLive() ? Math.max(0, source.durationMs() - source.liveOffsetMs()) : 0);
  }

  @Override
  public void release() {
    released = true;
    handler.removeCallbacksAndMessages(null);
    state = STATE_IDLE;
  }

  // ---- positions and properties

  @Override
  public long getCurrentPosition() {
    advance();
    return positionMs;
  }

  @Override
  public long getContentPosition() {
    return getCurrentPosition();
  }

  @Override
  public long t() {
    return getCurrentPosition();
  }

  @Override
  public long getDuration() {
    return source == null || timeline.c() ? C.TIME_UNSET : source.durationMs();
  }

  @Override
  public long w() {
    return getDuration();
  }

  @Override
  public int o() {
    return state;
  }

  @Override
  public e0 d() {
    return parameters;
  }

  @Override
  public void a(e0 parameters) {
    advance();
    this.parameters = parameters;
    for (com.google.android.exoplayer2.analytics.b l : analytics) l.onPlaybackParametersChanged(eventTime(), parameters);
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters parameters) {
    a(new e0(parameters.speed, parameters.pitch));
  }

  @Override
  public r0 n() {
    return timeline;
  }

  @Override
  public int z() {
    return 0;
  }

  @Override
  public int v() {
    return 0;
  }

  @Override
  public int x() {
    return 0;
  }

  @Override
  public Looper p() {
    return handler.getLooper();
  }

  @Override
  public s0 q() {
    return source == null ? s0.EMPTY : s0.of(b(), c());
  }

  @Override
  public StreaksFormat b() {
    // The video and audio formats are fixed values that are the same for every source. ExoPlayer
    // reports the formats of the tracks it has selected.
    return source == null ? null : StreaksFormat.video(1280, 720, 2_000_000);
  }

  @Override
  public StreaksFormat c() {
    return source == null ? null : StreaksFormat.audio(2, 48000, 128_000);
  }

  @Override
  public void setVolume(float volume) {
    this.volume = volume;
    for (com.google.android.exoplayer2.analytics.b l : analytics) l.onVolumeChanged(eventTime(), volume);
  }

  @Override
  public float getVolume() {
    return volume;
  }

  @Override
  public int getRendererType(int index) {
    // The answer is fixed by index alone, whatever the source holds. ExoPlayer reports the type of
    // the renderer it built at that index.
    return index == 0 ? 2 : index == 1 ? 1 : 3;
  }

  @Override
  public boolean isCommandAvailable(int command) {
    // Every command is reported as available, even before a source is prepared. ExoPlayer reports
    // only the commands that the current state allows.
    return true;
  }

  // ---- listeners

  @Override
  public void a(f0.d listener) {
    listeners.addIfAbsent(listener);
  }

  @Override
  public void b(f0.d listener) {
    listeners.remove(listener);
  }

  @Override
  public void addListener(Player.Listener listener) {
    realListeners.addIfAbsent(listener);
  }

  @Override
  public void removeListener(Player.Listener listener) {
    realListeners.remove(listener);
  }

  @Override
  public void b(com.google.android.exoplayer2.analytics.b listener) {
    analytics.addIfAbsent(listener);
  }

  @Override
  public void a(com.google.android.exoplayer2.analytics.b listener) {
    analytics.remove(listener);
  }

  @Override
  public void b(AnalyticsListener listener) {
    realAnalytics.addIfAbsent(listener);
  }

  @Override
  public void a(AnalyticsListener listener) {
    realAnalytics.remove(listener);
  }

  // ---- output (nothing is drawn)

  @Override
  public void u() {
  }

  /**
   * The surface is ignored and nothing is drawn. ExoPlayer renders video onto the surface it is
   * given.
   */
  @Override
  public void a(Surface surface) {
  }

  @Override
  public void a(SurfaceView view) {
  }

  @Override
  public void a(TextureView view) {
  }

  /**
   * The attributes are ignored and no audio focus is requested, whatever handleAudioFocus says.
   * ExoPlayer manages audio focus when asked to.
   */
  @Override
  public void a(com.google.android.exoplayer2.audio.d audioAttributes, boolean handleAudioFocus) {
  }
}
