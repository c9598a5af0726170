// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source;

/** MediaLoadData under its obfuscated name: a = data type, b = track type. */
public class o {
  public final int a;
  public final int b;
  /** Media start and end time in ms. */
  public final long f;
  public final long g;

  public o(int dataType) {
    this(dataType, -1);
  }

  public o(int dataType, int trackType) {
    this.a = dataType;
    this.b = trackType;
    this.f = com.google.android.exoplayer2.C.TIME_UNSET;
    this.g = com.google.android.exoplayer2.C.TIME_UNSET;
  }
}
