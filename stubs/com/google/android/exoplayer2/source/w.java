// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source;

/** ProgressiveMediaSource and its factory b. */
public class w {
  public static final class b extends BaseFactory {
    public b(Object dataSourceFactory) {
      super(dataSourceFactory);
    }
  }
}
