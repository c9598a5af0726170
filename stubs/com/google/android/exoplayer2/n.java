// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * ExoPlayer under its obfuscated name: b(listener)/a(listener) add/remove an analytics listener
 * (either kind), u() clears the video surface, a(Surface|SurfaceView|TextureView) sets it.
 */
public interface n extends f0 {
  void b(com.google.android.exoplayer2.analytics.b listener);

  void a(com.google.android.exoplayer2.analytics.b listener);

  void a(AnalyticsListener listener);

  void b(AnalyticsListener listener);

  void u();

  void a(Surface surface);

  void a(SurfaceView view);

  void a(TextureView view);

  void a(com.google.android.exoplayer2.audio.d audioAttributes, boolean handleAudioFocus);

  /** ExoPlayer.Builder. */
  final class b {
    final Context context;
    com.google.android.exoplayer2.trackselection.c trackSelector;
    android.os.Looper looper;

    /**
     * The renderers factory is dropped; ExoPlayer.Builder keeps it to create the player's
     * renderers.
     */
    public b(Context context, l renderersFactory) {
      this.context = context;
    }

    public b b(com.google.android.exoplayer2.trackselection.c trackSelector) {
      this.trackSelector = trackSelector;
      return this;
    }

    public b b(com.google.android.exoplayer2.upstream.l loadControl) {
      return this;
    }

    /**
     * Load control is dropped here, while ExoPlayer.Builder passes it to the player.
     */
    public b b(j loadControl) {
      return this;
    }

    public b a(boolean useLazyPreparation) {
      return this;
    }

    public b a(android.os.Looper looper) {
      this.looper = looper;
      return this;
    }

    public n a() {
      return new SimulatedPlayer(looper, trackSelector);
    }
  }
}
