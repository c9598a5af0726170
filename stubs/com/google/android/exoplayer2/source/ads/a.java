// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.ads;

/** AdPlaybackState: b(positionUs, durationUs) = index of the ad group at or before the position; a(i) = group (a = time in us). */
public class a {
  public static final class Group {
    public final long a;

    Group(long timeUs) {
      this.a = timeUs;
    }
  }

  public final Object adsId;
  /** Number of ad groups. */
  public final int b;
  private final long[] groupTimesUs;

  public a(Object adsId, long... adGroupTimesUs) {
    this.adsId = adsId;
    this.groupTimesUs = adGroupTimesUs;
    this.b = adGroupTimesUs.length;
  }

  public Group a(int index) {
    return new Group(groupTimesUs[index]);
  }

  /**
   * Played state and period duration are ignored, so a post-roll is never found and spent groups
   * still are, unlike ExoPlayer.
   */
  public int b(long positionUs, long periodDurationUs) {
    int index = groupTimesUs.length - 1;
    while (index >= 0 && (groupTimesUs[index] == Long.MIN_VALUE || groupTimesUs[index] > positionUs)) {
      index--;
    }
    return index;
  }
}
