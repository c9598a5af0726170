// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.v;

/** MediaSource (real name). */
public interface MediaSource {
  interface Factory {
    MediaSource createMediaSource(v mediaItem);
  }
}
