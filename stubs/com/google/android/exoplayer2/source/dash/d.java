// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.BaseFactory;

/** DashMediaSource and its Factory (a(replaceHttps), b(effectToAudio)). */
public class d {
  public static final class Factory extends BaseFactory {
    public Factory(Object dataSourceFactory) {
      super(dataSourceFactory);
    }

    /**
     * The chunk source factory is dropped here; ExoPlayer's DashMediaSource.Factory uses it to
     * load segments.
     */
    public Factory(Object chunkSourceFactory, Object manifestDataSourceFactory) {
      super(manifestDataSourceFactory);
    }

    public Factory a(boolean replaceHttps) {
      return this;
    }

    public Factory b(boolean effectToAudio) {
      return this;
    }
  }
}
