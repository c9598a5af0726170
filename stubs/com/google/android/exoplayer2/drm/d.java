// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.source.r;

/** DrmSessionEventListener. */
public interface d {
  default void onDrmKeysLoaded(int windowIndex, r.b mediaPeriodId, String url) {}

  default void onDrmKeyLoadFailed(int windowIndex, r.b mediaPeriodId, String url, Exception e) {}
}
