// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

/** DefaultLoadControl and its builder (buffer sizes are not simulated). */
public class j {
  public static final class a {
    public a a(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
      return this;
    }

    public j a() {
      return new j();
    }
  }
}
