// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.video;

/** VideoSize: a = width, b = height, c = rotation, d = pixel ratio. */
public class k {
  public final int a;
  public final int b;
  public final int c;
  public final float d;

  public k(int width, int height, int rotation, float ratio) {
    a = width;
    b = height;
    c = rotation;
    d = ratio;
  }
}
