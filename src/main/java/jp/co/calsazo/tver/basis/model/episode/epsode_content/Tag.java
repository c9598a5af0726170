/*
 * Parcelable with an empty payload: nothing is written or read, so unparcelling always yields an
 * empty Tag. A field added later must be written and read in the same order in both methods.
 */
package jp.co.calsazo.tver.basis.model.episode.epsode_content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "tags" object of an EpisodeContent; it carries no fields of its own.
 */
public class Tag implements Parcelable {

    protected Tag(Parcel in) {
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
