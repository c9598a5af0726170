// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.audio;

/** AudioAttributes and its builder (e = usage, b = content type). */
public class d {
  public static final class e {
    /**
     * Ignored here; ExoPlayer's builder stores the usage.
     */
    public e e(int usage) {
      return this;
    }

    public e b(int contentType) {
      return this;
    }

    public d a() {
      return new d();
    }
  }
}
