// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.util;

/** Assertions (real name): a(ref) = checkNotNull. */
public final class Assertions {
  public static <T> T a(T reference) {
    return com.google.android.exoplayer2.util.a.a(reference);
  }
}
