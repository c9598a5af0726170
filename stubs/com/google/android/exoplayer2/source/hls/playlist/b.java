// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

/** Playlist helper: a(old, new) = the old playlist's segment at the new playlist's first media sequence, or null. */
public final class b {
  public static e.SegmentBase a(e oldPlaylist, e newPlaylist) {
    long index = newPlaylist.k - oldPlaylist.k;
    if (index < 0 || index >= oldPlaylist.r.size()) return null;
    return oldPlaylist.r.get((int) index);
  }
}
