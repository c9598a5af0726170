/*
 * Holds one track group plus the indices of the tracks chosen within it, and carries both across
 * an Android Parcel. The public constructor checks every index against the group's length before
 * copying the list into an immutable one. The Parcel constructor and writeToParcel must use the
 * same field order: the group, then the count, then the index array.
 */
package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;

/**
 * A track selection override.
 */
public class STRSelectionOverride implements Parcelable {

    public final STRTrackGroup trackGroup;
    public final ImmutableList<Integer> tracks;
    /**
     * Number of selected indices. The parcel relies on it to size the int array before reading
     * into it.
     */
    public final int length;

    /**
     * @param trackGroup The track group whose tracks are overridden.
     * @param tracks The indices of the selected tracks within the track group.
     */
    public STRSelectionOverride(STRTrackGroup trackGroup, List<Integer> tracks) {
        // An empty list skips the check, since Collections.min and max throw on an empty
        // collection. Otherwise, a group of length 3 accepts indices 0 to 2 and rejects [1, 3].
        if (!tracks.isEmpty() && (Collections.min(tracks) < 0 || Collections.max(tracks) >= trackGroup.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.trackGroup = trackGroup;
        this.tracks = ImmutableList.copyOf(tracks);
        this.length = this.tracks.size();
    }

    /* package */ STRSelectionOverride(Parcel in) {
        trackGroup = in.readParcelable(STRTrackGroup.class.getClassLoader());
        // The count is read before the array because readIntArray fills an array that must already
        // be allocated at the written length.
        length = in.readInt();
        int[] tracksArray = new int[length];
        in.readIntArray(tracksArray);
        tracks = ImmutableList.copyOf(Ints.asList(tracksArray));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(trackGroup, 0);
        dest.writeInt(length);
        dest.writeIntArray(Ints.toArray(tracks));
    }

    public static final Creator<STRSelectionOverride> CREATOR =
            new Creator<STRSelectionOverride>() {

                @Override
                public STRSelectionOverride createFromParcel(Parcel in) {
                    return new STRSelectionOverride(in);
                }

                @Override
                public STRSelectionOverride[] newArray(int size) {
                    return new STRSelectionOverride[size];
                }
            };
}
