// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.text;

/** SubtitleDecoderException. */
public class StreaksSubtitleDecoderException extends Exception {
  public StreaksSubtitleDecoderException(String message) {
    super(message);
  }

  public StreaksSubtitleDecoderException(String message, Throwable cause) {
    super(message, cause);
  }
}
