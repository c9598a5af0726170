// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** FrameworkMediaDrm: d = its provider. */
public final class l {
  public interface Provider {
    Object acquireExoMediaDrm(UUID uuid);
  }

  /**
   * Null here; ExoPlayer's returns an ExoMediaDrm.
   */
  public static final Provider d = uuid -> null;
}
