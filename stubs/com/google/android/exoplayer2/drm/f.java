// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.drm;

/** DrmSessionManagerProvider. */
public interface f {
  StreaksDefaultDrmSessionManager a(com.google.android.exoplayer2.v mediaItem);
}
