// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.dash.manifest.c;
import com.google.android.exoplayer2.source.hls.h;
import com.google.android.exoplayer2.source.hls.playlist.e;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.melrovio.streaksplayer.hls.STRHlsTagSearcher;

/**
 * A media source that reads only the manifest: an HLS media playlist (a master playlist leads to
 * its first variant) or a DASH MPD. Its duration and whether it is live come from there; any other
 * file counts as a 60 s VOD. A live window slides forward as time passes.
 */
public final class SimulatedMediaSource implements r {
  static final long DEFAULT_DURATION_MS = 60_000;

  private final Uri uri;
  private final List<STRHlsTagSearcher> tagSearchers;
  private Object manifest;
  private long durationMs = DEFAULT_DURATION_MS;
  private boolean live;
  private long windowStartMs = C.TIME_UNSET;
  private long liveOffsetMs;

  public SimulatedMediaSource(Uri uri, List<STRHlsTagSearcher> tagSearchers) {
    this.uri = uri;
    this.tagSearchers = tagSearchers;
  }

  public Uri getUri() {
    return uri;
  }

  public void load() throws IOException {
    String text = read(uri.toString());
    if (text.startsWith("#EXTM3U") && text.contains("#EXT-X-STREAM-INF")) {
      String[] lines = text.split("\n");
      for (int i = 0; i < lines.length; i++) {
        if (lines[i].startsWith("#EXT-X-STREAM-INF") && i + 1 < lines.length) {
          text = read(new URL(new URL(uri.toString()), lines[i + 1].trim()).toString());
          break;
        }
      }
    }
    if (text.startsWith("#EXTM3U")) {
      e playlist = e.parse(text);
      manifest = new h(playlist);
      durationMs = playlist.durationUs / 1000;
      live = !playlist.o;
      windowStartMs = playlist.p ? playlist.h / 1000 : C.TIME_UNSET;
      // This is always three target durations, while ExoPlayer's HLS source first uses HOLD-BACK
      // or PART-HOLD-BACK from EXT-X-SERVER-CONTROL when the playlist gives them; a 6 s target
      // gives 3 * 6000000 / 1000 = 18000 ms here.
      liveOffsetMs = playlist.targetDurationUs == C.TIME_UNSET ? 0 : 3 * playlist.targetDurationUs / 1000;
      if (tagSearchers != null) {
        for (STRHlsTagSearcher searcher : tagSearchers) searcher.parsePlaylist(playlist);
      }
    } else if (text.contains("<MPD")) {
      c dash = new c();
      live = text.contains("type=\"dynamic\"");
      dash.d = live;
      Matcher m = Pattern.compile(live ? "timeShiftBufferDepth=\"([^\"]+)\"" : "mediaPresentationDuration=\"([^\"]+)\"").matcher(text);
      durationMs = m.find() ? parseIsoDurationMs(m.group(1)) : DEFAULT_DURATION_MS;
      dash.b = durationMs;
      manifest = dash;
    }
  }

  public r0 timeline() {
    return new r0(manifest, durationMs * 1000, live, windowStartMs);
  }

  public long durationMs() {
    return durationMs;
  }

  public boolean isLive() {
    return live;
  }

  public long liveOffsetMs() {
    return liveOffsetMs;
  }

  /** Moves a live window on by the given time. */
  public void slideWindow(long ms) {
    if (windowStartMs != C.TIME_UNSET) windowStartMs += ms;
    if (manifest instanceof h && ((h) manifest).c.p) {
      e playlist = ((h) manifest).c;
      manifest = new h(playlist.a(playlist.h + ms * 1000, playlist.j));
    }
  }

  static long parseIsoDurationMs(String value) {
    Matcher m = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?").matcher(value);
    // Days, years or a leading minus fail this match and give the 60 s default, whereas
    // ExoPlayer's xs:duration parser accepts them; PT1M30.5S gives (60 + 30.5) * 1000 = 90500 ms.
    if (!m.matches()) return DEFAULT_DURATION_MS;
    double s = 0;
    if (m.group(1) != null) s += Integer.parseInt(m.group(1)) * 3600;
    if (m.group(2) != null) s += Integer.parseInt(m.group(2)) * 60;
    if (m.group(3) != null) s += Double.parseDouble(m.group(3));
    return (long) (s * 1000);
  }

  private static String read(String url) throws IOException {
    InputStream in = url.startsWith("/") ? new FileInputStream(url) : new URL(url).openStream();
    try (InputStream input = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
      return out.toString(StandardCharsets.UTF_8.name()).replace("\r", "");
    }
  }
}
