// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source;

import java.io.IOException;

/** BehindLiveWindowException. */
public class StreaksBehindLiveWindowException extends IOException {
}
