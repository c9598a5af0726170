// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.List;
import java.util.Map;

/** LoadEventInfo (real name). */
public class LoadEventInfo extends l {
  public LoadEventInfo(long loadTaskId, DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders,
      long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
    super(loadTaskId, dataSpec, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
  }
}
