// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

/** PlaybackException: a = error code. */
public class StreaksPlaybackException extends Exception {
  public final int a;

  public StreaksPlaybackException(String message, Throwable cause, int errorCode) {
    super(message, cause);
    this.a = errorCode;
  }
}
