// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.util;

import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Util under its obfuscated name: a = SDK_INT; a(Object, Object) areEqual, a(Closeable)
 * closeQuietly, a(InputStream) toByteArray, a(uri, mime) inferContentType, b(ms) msToUs, c(us)
 * usToMs, d() current or main looper, i(date) parseXsDateTime.
 */
public final class j0 {
  public static final int a = Build.VERSION.SDK_INT;

  public static boolean a(Object left, Object right) {
    return Objects.equals(left, right);
  }

  public static void a(Closeable closeable) {
    try {
      if (closeable != null) closeable.close();
    } catch (IOException ignored) {
    }
  }

  public static byte[] a(InputStream in) throws IOException {
    return Util.toByteArray(in);
  }

  /** 0 DASH, 1 SmoothStreaming, 2 HLS, 4 other. */
  public static int a(Uri uri, String mimeType) {
    String path = uri == null || uri.getPath() == null ? "" : uri.getPath().toLowerCase();
    if (path.endsWith(".mpd")) return 0;
    if (path.endsWith(".m3u8")) return 2;
    if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith("/manifest")) return 1;
    return 4;
  }

  public static long b(long timeMs) {
    return timeMs == com.google.android.exoplayer2.C.TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
  }

  public static long c(long timeUs) {
    return com.google.android.exoplayer2.h.b(timeUs);
  }

  public static Looper d() {
    Looper looper = Looper.myLooper();
    return looper != null ? looper : Looper.getMainLooper();
  }

  public static long i(String value) {
    return com.google.android.exoplayer2.source.hls.playlist.e.parseDateMs(value);
  }
}
