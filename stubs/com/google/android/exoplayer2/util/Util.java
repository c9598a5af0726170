// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;

/** Util: a(InputStream) toByteArray, a(byte[]) fromUtf8Bytes, d(String) getUtf8Bytes, c(us) usToMs, e() system languages. */
public final class Util {
  public static byte[] a(InputStream in) throws IOException {
    return toByteArray(in);
  }

  public static byte[] toByteArray(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    return out.toByteArray();
  }

  public static String a(byte[] bytes) {
    return fromUtf8Bytes(bytes);
  }

  public static String fromUtf8Bytes(byte[] bytes) {
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public static byte[] d(String value) {
    return value.getBytes(StandardCharsets.UTF_8);
  }

  public static long c(long timeUs) {
    return com.google.android.exoplayer2.h.b(timeUs);
  }

  public static String[] e() {
    // Only the default locale, where the library lists every system locale on newer Android
    // versions.
    return new String[] {Locale.getDefault().toLanguageTag()};
  }

  public static boolean areEqual(Object a, Object b) {
    return Objects.equals(a, b);
  }

  public static int compareLong(long left, long right) {
    return Long.compare(left, right);
  }

  public static void closeQuietly(Closeable closeable) {
    j0.a(closeable);
  }
}
