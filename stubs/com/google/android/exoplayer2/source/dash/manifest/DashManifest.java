// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.dash.manifest;

/** DashManifest: n = availabilityStartTimeMs, d = dynamic, b = durationMs. */
public class DashManifest {
  public long n = -1;
  public boolean d;
  public long b = -1;
}
