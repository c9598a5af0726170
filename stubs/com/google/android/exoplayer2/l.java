// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import android.content.Context;

/** DefaultRenderersFactory. */
public class l {
  public l(Context context) {
  }

  /** Extension renderer mode and decoder fallback. */
  public l a(int extensionRendererMode, boolean enableDecoderFallback) {
    return this;
  }
}
