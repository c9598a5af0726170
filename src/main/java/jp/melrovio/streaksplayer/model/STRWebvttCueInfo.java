/*
 * Pairs a cue with its start and end times in microseconds and lists the whole seconds it covers.
 */
package jp.melrovio.streaksplayer.model;

import java.util.ArrayList;
import java.util.List;

public class STRWebvttCueInfo {
  public final STRCue cue;
  public final long startTimeUs;
  public final long endTimeUs;

  public STRWebvttCueInfo(STRCue cue, long startTimeUs, long endTimeUs) {
    this.cue = cue;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
  }

  /**
   * Start is rounded down and end rounded up to seconds, then every second in [start, end) is
   * listed: 1,500,000 to 3,200,000 microseconds gives [1, 2, 3]; an end at or before the start
   * gives an empty list.
   */
  public List<Integer> getTimeRange() {
    List<Integer> timeRange = new ArrayList<>();
    int startTime = (int) Math.floor((startTimeUs / 1000.0) / 1000.0);
    int endTime = (int) Math.ceil((endTimeUs / 1000.0) / 1000.0);
    for (int i = startTime; i < endTime; ++i) {
      timeRange.add(i);
    }
    return timeRange;
  }
}
