// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** LoadEventInfo under its obfuscated name: a = task id, b = data spec, c = uri, d = headers, f/g = times, h = bytes. */
public class l {
  private static final AtomicLong ids = new AtomicLong();

  public final long a;
  public final DataSpec b;
  public final Uri c;
  public final Map<String, List<String>> d;
  public final long e;
  public final long f;
  public final long g;

  public l(long loadTaskId, DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders,
      long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
    a = loadTaskId;
    b = dataSpec;
    c = uri;
    d = responseHeaders;
    e = elapsedRealtimeMs;
    f = loadDurationMs;
    g = bytesLoaded;
  }

  public static long getNewId() {
    return ids.getAndIncrement();
  }
}
