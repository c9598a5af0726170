// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.ui;

import android.view.ViewGroup;

/** AdViewProvider. */
public interface b {
  ViewGroup getAdViewGroup();
}
