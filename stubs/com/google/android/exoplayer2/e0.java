// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

/** PlaybackParameters under its obfuscated name: a = speed, b = pitch. */
public class e0 extends PlaybackParameters {
  public final float a;
  public final float b;

  public e0(float speed, float pitch) {
    super(speed, pitch);
    this.a = speed;
    this.b = pitch;
  }
}
