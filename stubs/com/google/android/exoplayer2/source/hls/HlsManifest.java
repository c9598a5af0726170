// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.hls.playlist.e;

/** HlsManifest (real name). */
public class HlsManifest {
  /**
   * No master playlist field, unlike ExoPlayer's HlsManifest.
   */
  public final e mediaPlaylist;

  public HlsManifest(e mediaPlaylist) {
    this.mediaPlaylist = mediaPlaylist;
  }
}
