// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

public final class C {
  public static final long TIME_UNSET = Long.MIN_VALUE + 1;
  public static final int LENGTH_UNSET = -1;
  public static final int PERCENTAGE_UNSET = -1;
}
