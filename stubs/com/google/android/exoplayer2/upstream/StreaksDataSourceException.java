// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** DataSourceException: a(e) tells a position-out-of-range error. */
public class StreaksDataSourceException extends IOException {
  public final int reason;

  public StreaksDataSourceException(int reason) {
    this.reason = reason;
  }

  public static boolean a(IOException e) {
    for (Throwable t = e; t != null; t = t.getCause()) {
      if (t instanceof StreaksDataSourceException && ((StreaksDataSourceException) t).reason == 2008) return true;
    }
    return false;
  }
}
