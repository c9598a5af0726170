// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.hls.playlist.e;

/** HlsManifest under its obfuscated name: c = media playlist. */
public class h extends HlsManifest {
  public final e c;

  public h(e mediaPlaylist) {
    super(mediaPlaylist);
    this.c = mediaPlaylist;
  }
}
