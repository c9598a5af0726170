// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

/** ExoPlaybackException: i = type (0 source, 1 renderer, 2 unexpected, 3 remote). */
public class StreaksExoPlaybackException extends StreaksPlaybackException {
  public final int i;

  public StreaksExoPlaybackException(int type, Throwable cause, int errorCode) {
    super(cause == null ? null : cause.toString(), cause, errorCode);
    this.i = type;
  }
}
