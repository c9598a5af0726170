// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.analytics;

import android.os.SystemClock;

/**
 * An analytics listener that keeps the position of the player it listens to: a() gives a
 * snapshot (null before any event) whose a() is the position in ms now.
 */
public class h implements b {
  public static final class a {
    private final long positionMs;
    private final long realtimeMs;
    private final boolean playing;

    a(long positionMs, long realtimeMs, boolean playing) {
      this.positionMs = positionMs;
      this.realtimeMs = realtimeMs;
      this.playing = playing;
    }

    public long a() {
      return playing ? positionMs + (SystemClock.elapsedRealtime() - realtimeMs) : positionMs;
    }
  }

  private b.a last;
  private boolean playWhenReady;
  private int state = 1;

  public h(boolean keepHistory, Object callback) {
  }

  public a a() {
    return last == null ? null : new a(last.d, last.a, playWhenReady && state == 3);
  }

  @Override
  public void onTimelineChanged(b.a eventTime, int reason) {
    last = eventTime;
  }

  @Override
  public void onPlayWhenReadyChanged(b.a eventTime, boolean playWhenReady, int reason) {
    last = eventTime;
    this.playWhenReady = playWhenReady;
  }

  @Override
  public void onPlaybackStateChanged(b.a eventTime, int state) {
    last = eventTime;
    this.state = state;
  }

  @Override
  public void onPositionDiscontinuity(b.a eventTime, com.google.android.exoplayer2.f0.e oldPosition,
      com.google.android.exoplayer2.f0.e newPosition, int reason) {
    last = new b.a(eventTime.a, eventTime.b, eventTime.c, newPosition.positionMs);
  }
}
