// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.util;

/** Assertions under its obfuscated name: a(ref) checkNotNull, a(ref, msg), a(bool)/b(bool) checkArgument/checkState. */
public final class a {
  public static <T> T a(T reference) {
    if (reference == null) throw new NullPointerException();
    return reference;
  }

  public static <T> T a(T reference, Object message) {
    if (reference == null) throw new NullPointerException(String.valueOf(message));
    return reference;
  }

  public static void a(boolean expression) {
    if (!expression) throw new IllegalArgumentException();
  }

  public static void b(boolean expression) {
    if (!expression) throw new IllegalStateException();
  }
}
