// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.source.o;

import java.io.IOException;

/** LoadErrorHandlingPolicy under its obfuscated name: a(c) retry delay, a(int) min retry count. */
public interface q {
  /** LoadErrorInfo: a = load event, b = media load data, c = exception, d = error count. */
  class c {
    public final l a;
    public final o b;
    public final IOException c;
    public final int d;

    public c(l loadEventInfo, o mediaLoadData, IOException exception, int errorCount) {
      this.a = loadEventInfo;
      this.b = mediaLoadData;
      this.c = exception;
      this.d = errorCount;
    }
  }

  long a(c loadErrorInfo);

  int a(int dataType);
}
