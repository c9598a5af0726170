// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;

/** LoadErrorHandlingPolicy (real name). */
public interface LoadErrorHandlingPolicy extends q {
  final class LoadErrorInfo extends q.c {
    public LoadErrorInfo(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, int errorCount) {
      super(loadEventInfo, mediaLoadData, exception, errorCount);
    }
  }
}
