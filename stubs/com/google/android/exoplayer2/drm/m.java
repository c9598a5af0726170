// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** HttpMediaDrmCallback: a(name, value) adds a request header. */
public class m implements n {
  private final String licenseUrl;
  private final Map<String, String> headers = new HashMap<>();

  public m(String licenseUrl, boolean forceDefaultLicenseUrl, StreaksHttpDataSource.a dataSourceFactory) {
    this.licenseUrl = licenseUrl;
  }

  public void a(String name, String value) {
    headers.put(name, value);
  }

  @Override
  public String a() {
    return licenseUrl;
  }

  /**
   * Both requests always fail here; ExoPlayer's HttpMediaDrmCallback posts them over HTTP and
   * returns the response body.
   */
  @Override
  public byte[] a(UUID uuid, j.d request) throws StreaksMediaDrmCallbackException {
    throw new StreaksMediaDrmCallbackException(null, null, null, 0, new UnsupportedOperationException("no DRM in this engine"));
  }

  @Override
  public byte[] a(UUID uuid, j.a request) throws StreaksMediaDrmCallbackException {
    throw new StreaksMediaDrmCallbackException(null, null, null, 0, new UnsupportedOperationException("no DRM in this engine"));
  }
}
