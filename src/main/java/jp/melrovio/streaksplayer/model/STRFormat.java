/*
 * Parcelable snapshot of track format properties copied from a StreaksFormat, so a format can
 * travel inside an Android Parcel. One constructor copies every field from a StreaksFormat. The
 * other rebuilds an instance from a Parcel in exactly the order writeToParcel writes, and CREATOR
 * routes unmarshalling to that constructor. The public fields are final; the two tile counts are
 * private and surface only through toString and the parcel.
 */
package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.StreaksFormat;

public class STRFormat implements Parcelable {

    /**
     * Sentinel for an unset numeric property. Nothing in this class substitutes it; values pass
     * through unchanged from the source.
     */
    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final int selectionFlags;
    public final int roleFlags;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final String language;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;
    /**
     * Not final and not exposed by a getter; only toString and writeToParcel read it.
     */
    private int tileCountHorizontal;
    private int tileCountVertical;

    public STRFormat(StreaksFormat streaksFormat) {
        this.id = streaksFormat.id;
        this.label = streaksFormat.label;
        this.selectionFlags = streaksFormat.selectionFlags;
        this.roleFlags = streaksFormat.roleFlags;
        this.codecs = streaksFormat.codecs;
        this.bitrate = streaksFormat.bitrate;
        this.sampleMimeType = streaksFormat.sampleMimeType;
        this.language = streaksFormat.language;
        this.width = streaksFormat.width;
        this.height = streaksFormat.height;
        this.frameRate = streaksFormat.frameRate;
        this.channelCount = streaksFormat.channelCount;
        this.sampleRate = streaksFormat.sampleRate;
        this.tileCountHorizontal = streaksFormat.tileCountHorizontal;
        this.tileCountVertical = streaksFormat.tileCountVertical;
    }

    /**
     * Must read in the same sequence and with the same types that writeToParcel writes. codecs and
     * bitrate come before sampleMimeType, unlike the declaration order, so swapping any read
     * shifts every later value.
     */
    public STRFormat(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.selectionFlags = in.readInt();
        this.roleFlags = in.readInt();
        this.codecs = in.readString();
        this.bitrate = in.readInt();
        this.sampleMimeType = in.readString();
        this.language = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.frameRate = in.readFloat();
        this.channelCount = in.readInt();
        this.sampleRate = in.readInt();
        this.tileCountHorizontal = in.readInt();
        this.tileCountVertical = in.readInt();
    }

    /**
     * Required by Parcelable: Android calls it to rebuild single instances and arrays when reading
     * a Parcel.
     */
    public static final Creator<STRFormat> CREATOR = new Creator<STRFormat>() {
        public STRFormat createFromParcel(Parcel in) {
            return new STRFormat(in);
        }

        public STRFormat[] newArray(int size) {
            return new STRFormat[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public String toString() {
        return "STRFormat{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", selectionFlags=" + selectionFlags +
                ", roleFlags=" + roleFlags +
                ", sampleMimeType='" + sampleMimeType + '\'' +
                ", codecs='" + codecs + '\'' +
                ", bitrate=" + bitrate +
                ", language='" + language + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", frameRate=" + frameRate +
                ", channelCount=" + channelCount +
                ", sampleRate=" + sampleRate +
                ", tileCountHorizontal=" + tileCountHorizontal +
                ", tileCountVertical=" + tileCountVertical +
                '}';
    }

    /**
     * This write order defines the parcel layout. A new field must be written here and read at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeInt(this.selectionFlags);
        dest.writeInt(this.roleFlags);
        dest.writeString(this.codecs);
        dest.writeInt(this.bitrate);
        dest.writeString(this.sampleMimeType);
        dest.writeString(this.language);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeFloat(this.frameRate);
        dest.writeInt(this.channelCount);
        dest.writeInt(this.sampleRate);
        dest.writeInt(this.tileCountHorizontal);
        dest.writeInt(this.tileCountVertical);
    }
}
