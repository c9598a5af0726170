// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

/** Timeline (real names). */
public abstract class Timeline {
  public static class Window {
    public long durationUs = C.TIME_UNSET;
    public Object manifest;
    public long windowStartTimeMs = C.TIME_UNSET;
  }

  public static class Period {
    public long durationUs = C.TIME_UNSET;
  }

  public abstract Period getPeriod(int periodIndex, Period period);

  public abstract Window getWindow(int windowIndex, Window window);
}
