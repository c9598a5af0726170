// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.text;

import java.util.List;

/** CueGroup: a = cues. */
public class e {
  public final List<jp.melrovio.streaksplayer.model.STRCue> a;

  public e(List<jp.melrovio.streaksplayer.model.STRCue> cues) {
    this.a = cues;
  }
}
