// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import android.net.Uri;

/** MediaItem (real name) is the same as v. */
public class MediaItem extends v {
  MediaItem(Uri uri) {
    super(uri);
  }

  public static MediaItem fromUri(Uri uri) {
    return new MediaItem(uri);
  }
}
