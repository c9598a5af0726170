// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.ext.ima;

import java.util.List;

/** ImaUtil helpers: a(cue points in s) = ad group times in us. */
public final class c {
  public static long[] a(List<Float> cuePoints) {
    if (cuePoints == null) return new long[0];
    long[] times = new long[cuePoints.size()];
    for (int i = 0; i < times.length; i++) {
      float p = cuePoints.get(i);
      // Truncates, where ImaUtil rounds to the nearest microsecond.
      times[i] = p == -1f ? Long.MIN_VALUE : (long) (p * 1_000_000L);
    }
    java.util.Arrays.sort(times);
    return times;
  }
}
