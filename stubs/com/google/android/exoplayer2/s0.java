// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Tracks: the track groups (type 1 audio, 2 video, 3 text) and a(type) = a track of the type is selected. */
public class s0 {
  public static final s0 EMPTY = new s0(Collections.emptyList());

  public static final class Group {
    public final int type;
    public final StreaksFormat[] formats;
    public final boolean[] selected;

    public Group(int type, StreaksFormat[] formats, boolean[] selected) {
      this.type = type;
      this.formats = formats;
      this.selected = selected;
    }
  }

  public final List<Group> groups;

  public s0(List<Group> groups) {
    this.groups = groups;
  }

  static s0 of(StreaksFormat video, StreaksFormat audio) {
    return new s0(Arrays.asList(new Group(2, new StreaksFormat[] {video}, new boolean[] {true}),
        new Group(1, new StreaksFormat[] {audio}, new boolean[] {true})));
  }

  public boolean a(int trackType) {
    for (Group g : groups) {
      if (g.type != trackType) continue;
      for (boolean s : g.selected) if (s) return true;
    }
    return false;
  }
}
