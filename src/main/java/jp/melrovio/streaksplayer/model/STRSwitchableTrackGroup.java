/*
 * Describes one renderer's tracks for parceling: its renderer type, a disabled flag, its track
 * group array and an optional array of selection overrides. The Parcel constructor reads fields in
 * the order writeToParcel writes them: type, flag as one byte, override count, each override, then
 * the group array. Only setSelection keeps selectionLength in step with the selection array; the
 * public constructor leaves the count at zero and selection null.
 */
package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class STRSwitchableTrackGroup implements Parcelable {

    public final int rendererType;

    public boolean disable;

    public STRTrackGroupArray trackGroupArray;

    /**
     * Number of overrides written to and read from the parcel; it is 0 when selection is null.
     */
    private int selectionLength;

    private STRSelectionOverride[] selection;

    public STRSwitchableTrackGroup(int rendererType, boolean disable, STRTrackGroupArray trackGroupArray) {
        this.rendererType = rendererType;
        this.disable = disable;
        this.trackGroupArray = trackGroupArray;
    }

    /* package */ STRSwitchableTrackGroup(Parcel in) {
        rendererType = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        disable = in.readByte() != 0;
        selectionLength = in.readInt();
        // A count of 0 gives an empty array rather than null, so a null selection comes back from
        // a round trip as an empty one.
        selection = new STRSelectionOverride[selectionLength];
        for (int i = 0; i < selectionLength; i++) {
            selection[i] = in.readParcelable(STRSelectionOverride.class.getClassLoader());
        }
        trackGroupArray = in.readParcelable(STRTrackGroupArray.class.getClassLoader());
    }

    public static final Creator<STRSwitchableTrackGroup> CREATOR =
            new Creator<STRSwitchableTrackGroup>() {

                @Override
                public STRSwitchableTrackGroup createFromParcel(Parcel in) {
                    return new STRSwitchableTrackGroup(in);
                }

                @Override
                public STRSwitchableTrackGroup[] newArray(int size) {
                    return new STRSwitchableTrackGroup[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public STRSelectionOverride[] getSelection() {
        return selection;
    }

    /**
     * Setting null resets the count to 0, so writeToParcel then writes no overrides.
     */
    public void setSelection(STRSelectionOverride[] selection) {
        this.selection = selection;
        this.selectionLength = selection != null ? selection.length : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rendererType);
        dest.writeByte((byte) (disable ? 1 : 0));
        dest.writeInt(selectionLength);
        for (int i = 0; i < selectionLength; i++) {
            if (selection != null) {
                dest.writeParcelable(selection[i], 0);
            }
        }
        dest.writeParcelable(trackGroupArray, 0);
    }
}
