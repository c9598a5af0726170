// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import java.io.IOException;

/** ParserException. */
public class StreaksParserException extends IOException {
  public StreaksParserException(String message, Throwable cause) {
    super(message, cause);
  }
}
