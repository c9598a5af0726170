// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** StatsDataSource: counts the bytes read. */
public class StatsDataSource implements d {
  private final DataSource upstream;
  private long bytesRead;
  private Uri lastOpenedUri = Uri.EMPTY;
  private Map<String, List<String>> lastResponseHeaders = Collections.emptyMap();

  public StatsDataSource(DataSource upstream) {
    this.upstream = upstream;
  }

  public void resetBytesRead() {
    bytesRead = 0;
  }

  /** The bytes read so far (the size of a finished download). */
  public long download() {
    return bytesRead;
  }

  public long getBytesRead() {
    return bytesRead;
  }

  public Uri getLastOpenedUri() {
    return lastOpenedUri;
  }

  public Map<String, List<String>> getLastResponseHeaders() {
    return lastResponseHeaders;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    // Stays the spec URI, unlike the library, which after open replaces it with the source's
    // getUri(), for example a redirect target.
    lastOpenedUri = dataSpec.uri;
    try {
      return upstream.open(dataSpec);
    } finally {
      lastResponseHeaders = upstream.getResponseHeaders();
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    int n = upstream.read(buffer, offset, length);
    if (n > 0) bytesRead += n;
    return n;
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    upstream.close();
  }
}
