// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.drm;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** MediaDrmCallbackException. */
public class StreaksMediaDrmCallbackException extends IOException {
  public final DataSpec dataSpec;
  public final Uri uriAfterRedirects;
  public final Map<String, List<String>> responseHeaders;
  public final long bytesLoaded;

  public StreaksMediaDrmCallbackException(DataSpec dataSpec, Uri uriAfterRedirects,
      Map<String, List<String>> responseHeaders, long bytesLoaded, Throwable cause) {
    super(cause);
    this.dataSpec = dataSpec;
    this.uriAfterRedirects = uriAfterRedirects;
    this.responseHeaders = responseHeaders;
    this.bytesLoaded = bytesLoaded;
  }
}
