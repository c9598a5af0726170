// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.drm.f;
import com.google.android.exoplayer2.upstream.q;
import com.google.android.exoplayer2.v;

/** MediaSource under its obfuscated name: a = Factory, b = MediaPeriodId. */
public interface r extends MediaSource {
  /** addDrmEventListener. */
  default void a(android.os.Handler handler, com.google.android.exoplayer2.drm.d listener) {
  }

  interface a extends MediaSource.Factory {
    a setDrmSessionManagerProvider(f drmSessionManagerProvider);

    a setLoadErrorHandlingPolicy(q loadErrorHandlingPolicy);

    int[] getSupportedTypes();

    @Override
    r createMediaSource(v mediaItem);
  }

  final class b {
    public final Object a;

    public b(Object periodUid) {
      this.a = periodUid;
    }
  }
}
