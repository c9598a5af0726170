// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import java.util.UUID;

/** C (constants and conversions) under its obfuscated name. */
public final class h {
  public static final UUID d = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
  public static final UUID e = new UUID(0x9A04F07998404286L, 0xAB92E65BE0885F95L);

  /** usToMs. */
  public static long b(long timeUs) {
    return timeUs == C.TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
  }
}
