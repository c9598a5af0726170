// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.offline;

/** StreamKey: period, group and track index. */
public final class StreamKey {
  public final int periodIndex;
  public final int groupIndex;
  public final int streamIndex;

  /**
   * No equals or hashCode here, unlike ExoPlayer's StreamKey, so keys compare by identity.
   */
  public StreamKey(int periodIndex, int groupIndex, int streamIndex) {
    this.periodIndex = periodIndex;
    this.groupIndex = groupIndex;
    this.streamIndex = streamIndex;
  }
}
