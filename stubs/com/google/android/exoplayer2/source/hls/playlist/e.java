// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.C;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import jp.melrovio.streaksplayer.model.DateRangeParams;

/**
 * HlsMediaPlaylist under its obfuscated name: b = tag lines, h = startTimeUs, j = discontinuity
 * sequence, k = media sequence, o = hasEndTag, p = hasProgramDateTime, r = segments; b() = end
 * time (start + duration) in us; a(startTimeUs, discontinuitySequence) = copyWith.
 */
public class e extends HlsMediaPlaylist {
  /** SegmentBase: c = durationUs, f = relative start time in us. */
  public static class SegmentBase {
    public final long c;
    public final long f;

    SegmentBase(long durationUs, long relativeStartTimeUs) {
      this.c = durationUs;
      this.f = relativeStartTimeUs;
    }
  }

  /** Segment: a = uri, m = the EXT-X-DATERANGE tags before it. */
  public static final class d extends SegmentBase {
    public final String a;
    public final List<DateRangeParams> m;

    d(String uri, long durationUs, long relativeStartTimeUs, List<DateRangeParams> dateRanges) {
      super(durationUs, relativeStartTimeUs);
      this.a = uri;
      this.m = dateRanges;
    }
  }

  public final List<String> b;
  public final long h;
  public final int j;
  public final long k;
  public final boolean o;
  public final boolean p;
  public final List<d> r;
  public final long durationUs;
  public final long targetDurationUs;

  e(List<String> tags, long startTimeUs, int discontinuitySequence, long mediaSequence, boolean hasEndTag,
      boolean hasProgramDateTime, List<d> segments, long targetDurationUs) {
    super(hasProgramDateTime, mediaSequence, startTimeUs, discontinuitySequence);
    this.b = tags;
    this.h = startTimeUs;
    this.j = discontinuitySequence;
    this.k = mediaSequence;
    this.o = hasEndTag;
    this.p = hasProgramDateTime;
    this.r = segments;
    this.targetDurationUs = targetDurationUs;
    long d = 0;
    if (!segments.isEmpty()) {
      d last = segments.get(segments.size() - 1);
      d = last.f + last.c;
    }
    this.durationUs = d;
  }

  public long b() {
    return h + durationUs;
  }

  public e a(long startTimeUs, int discontinuitySequence) {
    return new e(b, startTimeUs, discontinuitySequence, k, o, p, r, targetDurationUs);
  }

  /** Parses a media playlist. */
  public static e parse(String text) {
    List<String> tags = new ArrayList<>();
    List<d> segments = new ArrayList<>();
    List<DateRangeParams> pendingRanges = new ArrayList<>();
    long mediaSequence = 0;
    long targetDurationUs = C.TIME_UNSET;
    boolean endTag = false;
    long programDateTimeUs = C.TIME_UNSET;
    long segmentDurationUs = 0;
    long startUs = 0;
    int discontinuitySequence = 0;
    for (String raw : text.split("\n")) {
      String line = raw.trim();
      if (line.isEmpty()) continue;
      // EXT-X-DISCONTINUITY, EXT-X-KEY, EXT-X-BYTERANGE and partial segments are kept only as
      // plain tags, unlike ExoPlayer's parser, which applies them to segments.
      if (line.startsWith("#")) {
        tags.add(line);
        if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
          mediaSequence = Long.parseLong(line.substring(22).trim());
        } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
          targetDurationUs = Long.parseLong(line.substring(22).trim()) * 1_000_000L;
        } else if (line.startsWith("#EXT-X-DISCONTINUITY-SEQUENCE:")) {
          discontinuitySequence = Integer.parseInt(line.substring(30).trim());
        } else if (line.startsWith("#EXT-X-ENDLIST")) {
          endTag = true;
        } else if (line.startsWith("#EXTINF:")) {
          String v = line.substring(8);
          int comma = v.indexOf(',');
          segmentDurationUs = (long) (Double.parseDouble(comma >= 0 ? v.substring(0, comma) : v) * 1_000_000L);
        } else if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME:") && programDateTimeUs == C.TIME_UNSET) {
          // Without this tag the start time stays C.TIME_UNSET here, whereas ExoPlayer's parser
          // leaves it at 0.
          programDateTimeUs = parseDateMs(line.substring(25).trim()) * 1000L - startUs;
        } else if (line.startsWith("#EXT-X-DATERANGE:")) {
          pendingRanges.add(new DateRangeParams(line));
        }
      } else {
        segments.add(new d(line, segmentDurationUs, startUs, pendingRanges.isEmpty()
            ? Collections.emptyList() : new ArrayList<>(pendingRanges)));
        pendingRanges.clear();
        startUs += segmentDurationUs;
      }
    }
    return new e(tags, programDateTimeUs, discontinuitySequence, mediaSequence, endTag,
        programDateTimeUs != C.TIME_UNSET, segments, targetDurationUs);
  }

  public static long parseDateMs(String value) {
    String v = value.replace("Z", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
    for (String pattern : new String[] {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ"}) {
      try {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.parse(v).getTime();
      } catch (ParseException ignored) {
      }
    }
    // An unparsable date gives 0 here, whereas ExoPlayer's parser throws a ParserException.
    return 0;
  }
}
