// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

/**
 * Timeline under its obfuscated name: one window holding one period. c() = isEmpty, a(index, d) =
 * getWindow, a(index, b) = getPeriod.
 */
public class r0 extends Timeline {
  /** Window: d = manifest, f = windowStartTimeMs, h = isDynamic (live), n = durationUs. */
  public static class d extends Timeline.Window {
    public Object d;
    public long f = C.TIME_UNSET;
    public boolean h;
    public long n = C.TIME_UNSET;

    /** Default start position in ms (0; the live edge is handled by the player). */
    public long d() {
      return 0;
    }
  }

  /** Period: d = durationUs; e() = positionInWindowMs. */
  public static class b extends Timeline.Period {
    public long d = C.TIME_UNSET;
    long positionInWindowUs;

    public long e() {
      return positionInWindowUs / 1000;
    }
  }

  public static final r0 EMPTY = new r0(null, C.TIME_UNSET, false, C.TIME_UNSET);

  final Object manifest;
  final long durationUs;
  final boolean dynamic;
  final long windowStartTimeMs;

  public r0(Object manifest, long durationUs, boolean dynamic, long windowStartTimeMs) {
    this.manifest = manifest;
    this.durationUs = durationUs;
    this.dynamic = dynamic;
    this.windowStartTimeMs = windowStartTimeMs;
  }

  public int a() {
    return c() ? 0 : 1;
  }

  public boolean c() {
    // Only the EMPTY instance counts as empty, so an r0 built with a null manifest still reports
    // one window; ExoPlayer instead derives isEmpty from the window count.
    return this == EMPTY;
  }

  public d a(int windowIndex, d window) {
    window.d = manifest;
    window.f = windowStartTimeMs;
    window.h = dynamic;
    window.n = durationUs;
    window.durationUs = durationUs;
    window.manifest = manifest;
    window.windowStartTimeMs = windowStartTimeMs;
    return window;
  }

  public b a(int periodIndex, b period) {
    period.d = durationUs;
    period.durationUs = durationUs;
    period.positionInWindowUs = 0;
    return period;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period) {
    period.durationUs = durationUs;
    return period;
  }

  @Override
  public Window getWindow(int windowIndex, Window window) {
    window.durationUs = durationUs;
    window.manifest = manifest;
    window.windowStartTimeMs = windowStartTimeMs;
    return window;
  }
}
