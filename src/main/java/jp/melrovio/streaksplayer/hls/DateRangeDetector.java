/*
 * Turns EXT-X-DATERANGE tags found in HLS playlists into STRMeta events timed against the player's
 * timeline. The owned STRHlsTagSearcher reports each new tag string, and parseDateRangeTags keeps
 * the ones whose parsed DateRangeParams has an id as a pending batch. On each timeline change,
 * processTimeline matches that batch against the current playlist's date ranges, sends the matches
 * to the listener and clears the batch. Nothing is emitted until playlists are fed to
 * getTagSearcher() and setPlayer has been called; release unregisters the timeline listener and
 * drops the callback.
 */
package jp.melrovio.streaksplayer.hls;

import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.hls.h;
import com.google.android.exoplayer2.source.hls.playlist.e;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.DateRangeParams;
import jp.melrovio.streaksplayer.model.STRMeta;

public class DateRangeDetector {
  private final STRHlsTagSearcher tagSearcher;
  private final f0.d timelineListener;
  private final r0.d window;
  private DateRangeListener listener;
  /**
   * Runs parallel to pendingParams, so entry i is the raw tag text for params entry i;
   * processTimeline ignores the pair unless both are set and have equal lengths.
   */
  private String[] pendingTags;
  private DateRangeParams[] pendingParams;
  private n player;

  public interface DateRangeListener {
    public void onDateRangeDetect(final STRMeta dateRangeTagInfo);
  }

  public DateRangeDetector(DateRangeListener listener) {
    timelineListener = new f0.d() {
      @Override
      public void onTimelineChanged(r0 timeline, int reason) {
        processTimeline(timeline);
      }
    };
    window = new r0.d();

    this.listener = listener;
    // Seen-checking is on, so a tag string already reported is not parsed again while the searcher
    // still remembers it.
    this.tagSearcher = new STRHlsTagSearcher(new String[]{"#EXT-X-DATERANGE"}, true, new STRHlsTagSearcher.TagListener() {
      @Override
      public void onTagsFound(List<String> tagList) {
        if (tagList == null) {
          return;
        }

        parseDateRangeTags(tagList);
      }
    });
  }

  /**
   * Returns 0 for null or unparseable text such as "abc", so a bad duration makes endS equal
   * startS.
   */
  private float parseDuration(String duration) {
    if (duration == null) {
      return 0.f;
    }

    float result = 0.f;
    try {
      result = Float.parseFloat(duration);
    } catch (Exception ignore) {
    }

    return result;
  }

  /**
   * A batch waits until a timeline change yields a window with a playlist; once a playlist is
   * scanned, the batch is cleared whether or not anything matched.
   */
  private synchronized void processTimeline(r0 timeline) {
    if (listener == null || timeline.c() || player == null || pendingTags == null || pendingParams == null || pendingTags.length != pendingParams.length) {
      return;
    }

    final int size = pendingTags.length;

    if (size == 0) {
      return;
    }

    // Reads the window at the player's v() index, casts its d field to h and takes the playlist
    // from that object's c field.
    timeline.a(player.v(), window);
    h manifest = (h) window.d;
    e playlist = null;
    if (manifest != null) {
      playlist = manifest.c;
    }
    if (playlist == null) {
      return;
    }

    final List<e.d> dateRangeList = playlist.r;
    final List<STRMeta> infoList = new ArrayList<>();
    final int dateRangeSize = dateRangeList.size();

    for (int i = 0; i < size; i++) {
      final DateRangeParams param = pendingParams[i];
      if (param == null) {
        continue;
      }

      // Uses only the first date range whose attribute list holds a param equal to this one, so
      // each pending param yields at most one STRMeta.
      for (int idx = 0; idx < dateRangeSize; idx++) {
        e.d dateRangeTag = dateRangeList.get(idx);
        if (dateRangeTag == null || dateRangeTag.m == null) {
          continue;
        }

        boolean exist = false;
        for (DateRangeParams dateRange : dateRangeTag.m) {
          if (dateRange.equals(param)) {
            exist = true;
            break;
          }
        }

        if (!exist) {
          continue;
        }

        // Start time in microseconds converted to seconds
        final float startS = dateRangeTag.f < 0 ? -1 : dateRangeTag.f / 1000f / 1000f;
        // plannedDuration wins over duration when both are set; for example, a start of 5,000,000
        // with duration "30.5" gives startS 5.0 and endS 35.5.
        final String duration = param.plannedDuration != null ? param.plannedDuration : param.duration;
        float _durationS = parseDuration(duration);
        // A negative start marks both ends as -1, whatever the duration is.
        float endS = startS < 0 ? -1 : startS + _durationS;

        STRMeta dateRangeInfo = new STRMeta.Builder()
            .type("date-range")
            .timeS(startS)
            .metaData(new STRMeta.MetaData.Builder()
                .tag("EXT-X-DATERANGE")
                .content(pendingTags[i])
                .attributes(param)
                .startS(startS)
                .startDate(param.startDate)
                .endS(endS)
                .endDate(param.endDate)
                .duration(_durationS)
                .build()
            )
            .build();

        infoList.add(dateRangeInfo);
        break;
      }
    }


    // Listeners are called after all matching is done, in pending order, while this object's lock
    // is still held.
    for (STRMeta info : infoList) {
      listener.onDateRangeDetect(info);
    }

    // Unmatched params are dropped too, and the searcher will not report their tags again while
    // they stay in its seen set.
    this.pendingTags = null;
    this.pendingParams = null;
  }

  private synchronized void setPendingTags(String[] tags, DateRangeParams[] params) {
    this.pendingTags = tags;
    this.pendingParams = params;
  }

  /**
   * Replaces any pending batch, so tags from an earlier playlist that are still waiting for a
   * timeline change are discarded.
   */
  private void parseDateRangeTags(List<String> tagList) {
    int size = tagList.size();

    if (tagList.isEmpty()) {
      return;
    }
    int length = tagList.size();
    List<String> invalidTags = new ArrayList<>();
    List<DateRangeParams> params = new ArrayList<>();
    DateRangeParams param;

    for (int idx = 0; idx < length; idx++) {
      String tag = tagList.get(idx);
      param = new DateRangeParams(tag);

      // Tags whose parsed params have no id are skipped; the two lists grow together so their
      // indexes stay aligned.
      if (param.id != null) {
        invalidTags.add(tag);
        params.add(param);
      }
    }

    setPendingTags(invalidTags.toArray(new String[0]), params.toArray(new DateRangeParams[0]));
  }

  public STRHlsTagSearcher getTagSearcher() {
    return tagSearcher;
  }

  /**
   * Registers timelineListener on the given player; release() is what removes it.
   */
  public void setPlayer(n player) {
    this.player = player;
    if (player != null) {
      player.a(timelineListener);
    }
  }

  /**
   * Clears the pending batch first, so a late timeline callback finds nothing to emit, then
   * unregisters from the player and drops the listener.
   */
  public void release() {
    setPendingTags(null, null);

    if (player != null) {
      player.b(timelineListener);
      player = null;
    }

    listener = null;
  }
}
