// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** StatsDataSource under its obfuscated name: g() last opened uri, d() last headers, f() bytes read. */
public class u extends StatsDataSource {
  public u(DataSource upstream) {
    super(upstream);
  }

  public Uri g() {
    return getLastOpenedUri();
  }

  public Map<String, List<String>> d() {
    return getLastResponseHeaders();
  }

  public long f() {
    return getBytesRead();
  }
}
