// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

/** DataSource under its obfuscated name. */
public interface d extends DataSource {
}
