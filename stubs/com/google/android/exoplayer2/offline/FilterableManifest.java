// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.offline;

import java.util.List;

/** FilterableManifest. */
public interface FilterableManifest<T> {
  T copy(List<StreamKey> streamKeys);
}
