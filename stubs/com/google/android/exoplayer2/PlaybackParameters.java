// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
// videoplayerlib uses this type too.
package com.google.android.exoplayer2;

/** Speed and pitch (real names). */
public class PlaybackParameters {
  public final float speed;
  public final float pitch;

  /**
   * Any values are accepted here; ExoPlayer rejects a speed or pitch that is not above zero.
   */
  public PlaybackParameters(float speed, float pitch) {
    this.speed = speed;
    this.pitch = pitch;
  }
}
