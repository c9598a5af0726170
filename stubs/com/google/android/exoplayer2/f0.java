// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.k;

/**
 * Player under its obfuscated name: o() = playbackState, d() = playbackParameters, n() = current
 * timeline, z()/v() = current window index, x() = current period index, w() = content duration,
 * t() = position, p() = application looper, q() = current track groups, b()/c() = video/audio
 * format, a(f0.d)/b(f0.d) = add/remove listener.
 */
public interface f0 extends Player {
  /** Player.Listener under its obfuscated name. */
  interface d {
    default void onTimelineChanged(r0 timeline, int reason) {}

    default void onPositionDiscontinuity(e oldPosition, e newPosition, int reason) {}

    default void onPlayerError(StreaksPlaybackException error) {}

    default void onPlaybackStateChanged(int playbackState) {}

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onIsLoadingChanged(boolean isLoading) {}

    default void onTracksChanged(s0 tracks) {}

    default void onVideoSizeChanged(k videoSize) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onRenderedFirstFrame() {}

    default void onSeekProcessed() {}

    default void onCues(com.google.android.exoplayer2.text.e cueGroup) {}
  }

  /** PositionInfo under its obfuscated name. */
  class e extends Player.PositionInfo {
    public e(long positionMs, long contentPositionMs) {
      super(positionMs, contentPositionMs);
    }
  }

  int o();

  e0 d();

  void a(e0 parameters);

  r0 n();

  int z();

  int v();

  int x();

  long w();

  long t();

  android.os.Looper p();

  s0 q();

  StreaksFormat b();

  StreaksFormat c();

  void a(d listener);

  void b(d listener);

  void a(MediaSource mediaSource);
}
