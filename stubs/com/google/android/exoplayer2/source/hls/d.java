// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.hls;

/** DefaultHlsExtractorFactory. */
public class d {
  /**
   * Both arguments are ignored here.
   */
  public d(int flags, boolean exposeCea608WhenMissingDeclarations) {
  }
}
