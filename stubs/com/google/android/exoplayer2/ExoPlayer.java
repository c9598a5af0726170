// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
// videoplayerlib uses this type too (setPlaybackParameters, declared in Player).
package com.google.android.exoplayer2;

/** ExoPlayer (real name); the same player as n. */
public interface ExoPlayer extends n {
}
