// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.BaseFactory;

import java.util.List;

import jp.melrovio.streaksplayer.hls.STRHlsTagSearcher;

/** HlsMediaSource and its factory b (a(tag searchers) get the tags of each loaded playlist). */
public class l {
  public static final class b extends BaseFactory {
    public b(Object dataSourceFactory) {
      super(dataSourceFactory);
    }

    public b a(List<STRHlsTagSearcher> tagSearchers) {
      this.tagSearchers = tagSearchers;
      return this;
    }

    /**
     * The extractor factory is ignored; ExoPlayer's HLS factory uses it to read segments.
     */
    public b a(d extractorFactory) {
      return this;
    }

    public b a(boolean replaceHttps) {
      return this;
    }
  }
}
