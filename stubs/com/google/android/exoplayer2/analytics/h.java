// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.analytics;

import android.os.SystemClock;

/**
 * An analytics listener that keeps the playback stats of the player it listens to: a() gives a
 * snapshot (null before any event) whose a() is the time played so far in ms (its total play
 * time: it grows while the player plays, whatever the position does, as at a live edge).
 */
public class h implements b {
  public static final class a {
    private final long playedMs;
    private final long playingSinceMs;

    a(long playedMs, long playingSinceMs) {
      this.playedMs = playedMs;
      this.playingSinceMs = playingSinceMs;
    }

    public long a() {
      return playingSinceMs < 0 ? playedMs : playedMs + (SystemClock.elapsedRealtime() - playingSinceMs);
    }
  }

  private boolean seen;
  private long playedMs;
  private long playingSinceMs = -1;
  private boolean playWhenReady;
  private int state = 1;

  /**
   * Both arguments are ignored here; ExoPlayer's PlaybackStatsListener keeps event history only
   * when asked and hands each finished session's stats to the callback.
   */
  public h(boolean keepHistory, Object callback) {
  }

  public a a() {
    return seen ? new a(playedMs, playingSinceMs) : null;
  }

  /** Adds the time played up to the event, then takes the player's state after it. */
  private void at(b.a eventTime, boolean playWhenReady, int state) {
    seen = true;
    if (playingSinceMs >= 0) {
      playedMs += eventTime.a - playingSinceMs;
    }
    this.playWhenReady = playWhenReady;
    this.state = state;
    playingSinceMs = playWhenReady && state == 3 ? eventTime.a : -1;
  }

  @Override
  public void onTimelineChanged(b.a eventTime, int reason) {
    at(eventTime, playWhenReady, state);
  }

  @Override
  public void onPlayWhenReadyChanged(b.a eventTime, boolean playWhenReady, int reason) {
    at(eventTime, playWhenReady, state);
  }

  @Override
  public void onPlaybackStateChanged(b.a eventTime, int state) {
    at(eventTime, playWhenReady, state);
  }

  @Override
  public void onPositionDiscontinuity(b.a eventTime, com.google.android.exoplayer2.f0.e oldPosition,
      com.google.android.exoplayer2.f0.e newPosition, int reason) {
    at(eventTime, playWhenReady, state);
  }
}
