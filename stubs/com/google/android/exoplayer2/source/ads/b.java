// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.ads;

/** AdsLoader: a(player) setPlayer, a() finish/skip handlers. */
public interface b {
  void a(com.google.android.exoplayer2.f0 player);

  void release();

  void a();

  void b();
}
