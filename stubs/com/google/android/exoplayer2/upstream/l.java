// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** DefaultBandwidthMeter and its builder. */
public class l {
  public static final class b {
    public b(Context context) {
    }

    public b a(long initialBitrateEstimate) {
      // Ignores the estimate, unlike the library's builder.
      return this;
    }

    public l a() {
      return new l();
    }
  }
}
