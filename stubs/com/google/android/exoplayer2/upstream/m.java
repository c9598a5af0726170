// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** DefaultDataSource.Factory under its obfuscated name (a(cacheKey) names the offline cache). */
public class m {
  public static final class a {
    final StreaksHttpDataSource.a upstream;

    public a(Context context, StreaksHttpDataSource.a upstream) {
      this.upstream = upstream;
    }

    public a a(String cacheKey) {
      return this;
    }
  }
}
