// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** MediaDrmCallback: a() last request url, a(uuid, provision request), a(uuid, key request). */
public interface n {
  String a();

  byte[] a(UUID uuid, j.d request) throws StreaksMediaDrmCallbackException;

  byte[] a(UUID uuid, j.a request) throws StreaksMediaDrmCallbackException;
}
