// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/** Player (real names). */
public interface Player {
  int STATE_IDLE = 1;
  int STATE_BUFFERING = 2;
  int STATE_READY = 3;
  int STATE_ENDED = 4;

  interface Listener {
    default void onTimelineChanged(r0 timeline, int reason) {}

    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

    default void onPlayerError(StreaksPlaybackException error) {}

    default void onPlaybackStateChanged(int playbackState) {}

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    default void onIsPlayingChanged(boolean isPlaying) {}
  }

  class PositionInfo {
    public final long positionMs;
    public final long contentPositionMs;

    public PositionInfo(long positionMs, long contentPositionMs) {
      this.positionMs = positionMs;
      this.contentPositionMs = contentPositionMs;
    }
  }

  long getContentPosition();

  long getCurrentPosition();

  long getDuration();

  boolean getPlayWhenReady();

  void setPlayWhenReady(boolean playWhenReady);

  boolean isPlaying();

  boolean isPlayingAd();

  void prepare();

  void release();

  void seekTo(long positionMs);

  void seekToDefaultPosition();

  void setVolume(float volume);

  float getVolume();

  int getRendererType(int index);

  boolean isCommandAvailable(int command);

  void addListener(Listener listener);

  void removeListener(Listener listener);

  void setPlaybackParameters(PlaybackParameters parameters);

  void setMediaSource(MediaSource mediaSource, long startPositionMs);
}
