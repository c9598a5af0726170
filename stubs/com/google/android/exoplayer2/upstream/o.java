// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.C;

/** DefaultLoadErrorHandlingPolicy: retry after min((count - 1) * 1000, 5000) ms. */
public class o implements LoadErrorHandlingPolicy {
  private final int minimumLoadableRetryCount;

  public o(int minimumLoadableRetryCount) {
    this.minimumLoadableRetryCount = minimumLoadableRetryCount;
  }

  @Override
  public long a(q.c loadErrorInfo) {
    // Bad response codes skip retry here, while the library skips parser, missing-file and
    // cleartext errors.
    return loadErrorInfo.c instanceof StreaksHttpDataSource.InvalidResponseCodeException
        ? C.TIME_UNSET : Math.min((loadErrorInfo.d - 1) * 1000, 5000);
  }

  @Override
  public int a(int dataType) {
    return minimumLoadableRetryCount;
  }
}
