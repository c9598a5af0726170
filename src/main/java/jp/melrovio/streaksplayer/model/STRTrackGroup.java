package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.a;

import java.util.Arrays;

/**
 * Group of formats that share one track type. Two groups are equal by their formats alone, so
 * groups of different type or orgHashCode can still be equal.
 */
public class STRTrackGroup implements Parcelable {

  /**
   * Value for {@link #type} indicating a video track group.
   */
  public static final int TRACK_TYPE_VIDEO = 1;

  /**
   * Value for {@link #type} indicating an audio track group.
   */
  public static final int TRACK_TYPE_AUDIO = 2;

  /**
   * Value for {@link #type} indicating a text track group.
   */
  public static final int TRACK_TYPE_TEXT = 3;

  public @interface TrackType {}

  public final int length;
  public final int type;
  private final STRFormat[] formats;
  public final int orgHashCode;

  // lazily initialized hashCode.
  private int hashCode;

  /**
   * The formats array is stored as passed, without a copy, so later changes the caller makes to it
   * show through this group.
   */
  public STRTrackGroup(int type, int orgHashCode, STRFormat... formats) {
    a.b(formats.length > 0);
    this.type = type;
    this.formats = formats;
    this.length = formats.length;
    this.orgHashCode = orgHashCode;
  }

  /**
   * Fields are read in exactly the order writeToParcel writes them: type, length, each format,
   * then orgHashCode. The cached hashCode is not parcelled.
   */
  STRTrackGroup(Parcel in) {
    this.type = in.readInt();
    this.length = in.readInt();
    this.formats = new STRFormat[length];
    for (int i = 0; i < length; i++) {
      formats[i] = in.readParcelable(STRFormat.class.getClassLoader());
    }
    this.orgHashCode  = in.readInt();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    STRTrackGroup other = (STRTrackGroup) obj;
    // Only length and formats are compared, the same data hashCode uses, so equal groups always
    // hash equally.
    return length == other.length && Arrays.equals(formats, other.formats);
  }

  /**
   * Returns the format at the specified index in the group.
   *
   * @param index The index of the format.
   * @return The format.
   */
  public STRFormat getFormat(int index) {
    return formats[index];
  }

  /**
   * Returns the index of the format within the group.
   *
   * @param format The format.
   * @return The index of the format.
   */
  public int indexOf(STRFormat format) {
    // Matches by identity, so an equal but distinct STRFormat gives -1.
    for (int i = 0; i < formats.length; i++) {
      if (format == formats[i]) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a group whose hash comes out as zero recomputes it on every
    // call.
    if (hashCode == 0) {
      hashCode = 527 + Arrays.hashCode(formats);
    }
    return hashCode;
  }

  @Override
  public String toString() {
    // The hashCode field shown here reads 0 until hashCode() has been called at least once.
    return "STRTrackGroup{" +
        "length=" + length +
        ", type=" + type +
        ", formats=" + Arrays.toString(formats) +
        ", hashCode=" + hashCode +
        ", orgHashCode=" + orgHashCode +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the Parcel constructor, which reads these values back in
    // sequence.
    dest.writeInt(type);
    dest.writeInt(length);
    for (int i = 0; i < length; i++) {
      dest.writeParcelable(formats[i], 0);
    }
    dest.writeInt(orgHashCode);
  }

  public static final Creator<STRTrackGroup> CREATOR = new Creator<STRTrackGroup>() {
    @Override
    public STRTrackGroup createFromParcel(Parcel in) {
      return new STRTrackGroup(in);
    }

    @Override
    public STRTrackGroup[] newArray(int size) {
      return new STRTrackGroup[size];
    }
  };
}
