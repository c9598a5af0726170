/*
 * Holds an ordered set of track groups together with which tracks in each are selected, and moves
 * them across Android Parcels. Each Group wraps one STRTrackGroup, a per-track selection flag
 * array of the same length and an adaptive-selection flag. The outer array writes its count
 * followed by each Group, and each Group writes its own fields, so reading must follow exactly the
 * order of writing.
 */
package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.a;
import com.google.common.primitives.Booleans;

import java.util.Arrays;

public class STRTrackGroupArray implements Parcelable {

  public final int length;
  public final Group[] trackGroups;

  // Lazily initialized hashcode.
  private int hashCode;

  /**
   * Keeps the given array itself, not a copy; length is fixed from it here.
   */
  public STRTrackGroupArray(Group[] trackGroups) {
    this.trackGroups = trackGroups;
    this.length = trackGroups.length;
  }

  STRTrackGroupArray(Parcel in) {
    this.length = in.readInt();
    trackGroups = new Group[length];
    for (int i = 0; i < length; i++) {
      // Reads one parcelable per counted slot, in the same order writeToParcel wrote them.
      trackGroups[i] = in.readParcelable(STRTrackGroup.class.getClassLoader());
    }
  }

  public boolean isEmpty() {
    return length == 0;
  }

  @Override
  public int hashCode() {
    // Zero means "not yet computed", so if the combined hash really is zero it is recomputed on
    // every call.
    if (hashCode == 0) {
      hashCode = Arrays.hashCode(trackGroups);
    }
    return hashCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(length);
    for (int i = 0; i < length; i++) {
      dest.writeParcelable(trackGroups[i], 0);
    }
  }

  public static final Creator<STRTrackGroupArray> CREATOR =
      new Creator<STRTrackGroupArray>() {
        @Override
        public STRTrackGroupArray createFromParcel(Parcel in) {
          return new STRTrackGroupArray(in);
        }

        @Override
        public STRTrackGroupArray[] newArray(int size) {
          return new STRTrackGroupArray[size];
        }
      };

  public static class Group implements Parcelable {
    public final int length;
    public final STRTrackGroup trackGroup;
    public final boolean[] trackSelected;
    public final boolean enableAdaptiveSelections;

    /**
     * The selection array is cloned so later edits by the caller cannot change this group's flags;
     * its length must equal the number of tracks in trackGroup.
     */
    public Group(STRTrackGroup trackGroup, boolean[] trackSelected,
        boolean enableAdaptiveSelections) {
      length = trackGroup.length;
      a.a(length == trackSelected.length);
      this.trackGroup = trackGroup;
      this.trackSelected = trackSelected.clone();
      this.enableAdaptiveSelections = enableAdaptiveSelections;
    }

    public Group(Parcel in) {
      this.length = in.readInt();
      trackGroup = in.readParcelable(STRTrackGroup.class.getClassLoader());
      // Length is read first so the flag array can be sized before reading one byte per flag.
      this.trackSelected = new boolean[length];
      for (int i = 0; i < length; i++) {
        trackSelected[i] = in.readByte() != 0;
      }
      enableAdaptiveSelections = in.readByte() != 0;
    }

    /**
     * Gets the type of the group.
     *
     * @return The type of the group. One of the {@code STRTrackGroup.TRACK_TYPE_*}
     *     constants.
     */
    public int getType() {
      return trackGroup.type;
    }

    /** Returns whether at least one of the tracks in the group is selected. */
    public boolean isSelected() {
      // True if any flag is true; a group with no flags returns false.
      return Booleans.contains(trackSelected, true);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Field order here must match the Parcel constructor: length, track group, one byte per flag
      // (1 or 0), then the adaptive flag.
      dest.writeInt(length);
      dest.writeParcelable(trackGroup, 0);
      for (int i = 0; i < length; i++) {
        dest.writeByte((byte) (trackSelected[i] ? 1 : 0));
      }
      dest.writeByte((byte) (enableAdaptiveSelections ? 1 : 0));
    }

    public static Creator<Group> CREATOR = new Creator<Group>() {
      @Override
      public Group createFromParcel(Parcel source) {
        return new Group(source);
      }

      @Override
      public Group[] newArray(int size) {
        return new Group[size];
      }
    };
  }
}
