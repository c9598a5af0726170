// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.decoder;

/** DecoderReuseEvaluation under its obfuscated name. */
public class g {
}
