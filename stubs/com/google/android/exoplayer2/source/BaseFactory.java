// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.drm.f;
import com.google.android.exoplayer2.upstream.q;
import com.google.android.exoplayer2.v;

/** Shared body of the media source factories: each makes a SimulatedMediaSource. */
public abstract class BaseFactory implements r.a {
  protected final Object dataSourceFactory;
  protected java.util.List<jp.melrovio.streaksplayer.hls.STRHlsTagSearcher> tagSearchers;

  protected BaseFactory(Object dataSourceFactory) {
    this.dataSourceFactory = dataSourceFactory;
  }

  @Override
  public r.a setDrmSessionManagerProvider(f drmSessionManagerProvider) {
    return this;
  }

  @Override
  public r.a setLoadErrorHandlingPolicy(q loadErrorHandlingPolicy) {
    return this;
  }

  /**
   * Every factory returns this same array; each ExoPlayer factory lists only its own content type.
   */
  @Override
  public int[] getSupportedTypes() {
    return new int[] {0, 1, 2, 4};
  }

  @Override
  public r createMediaSource(v mediaItem) {
    return new SimulatedMediaSource(mediaItem.b.a, tagSearchers);
  }
}
