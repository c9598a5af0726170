// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** DefaultDataSource: files locally, the rest over HTTP. */
public class DefaultDataSource implements d {
  private final DataSource http;
  private DataSource current;

  public DefaultDataSource(Context context, String userAgent, boolean allowCrossProtocolRedirects) {
    this.http = new n.b().a(userAgent).a();
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    String scheme = dataSpec.uri.getScheme();
    // Only file or schemeless URIs are read locally and every other scheme goes to HTTP, where the
    // library also serves asset, content and data URIs.
    current = scheme == null || "file".equals(scheme) ? new StreaksFileDataSource() : http;
    return current.open(dataSpec);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    return current.read(buffer, offset, length);
  }

  @Override
  public Uri getUri() {
    return current == null ? null : current.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return current == null ? java.util.Collections.emptyMap() : current.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    if (current != null) current.close();
  }
}
