// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

/** HlsMediaPlaylist (real names). */
public class HlsMediaPlaylist {
  public final boolean hasProgramDateTime;
  public final long mediaSequence;
  public final long startTimeUs;
  public final int discontinuitySequence;

  protected HlsMediaPlaylist(boolean hasProgramDateTime, long mediaSequence, long startTimeUs, int discontinuitySequence) {
    this.hasProgramDateTime = hasProgramDateTime;
    this.mediaSequence = mediaSequence;
    this.startTimeUs = startTimeUs;
    this.discontinuitySequence = discontinuitySequence;
  }

  public e copyWith(long startTimeUs, int discontinuitySequence) {
    return ((e) this).a(startTimeUs, discontinuitySequence);
  }
}
