/*
 * Parcelable with an empty payload: the Parcel constructor reads nothing and writeToParcel writes
 * nothing, so an instance always round-trips as an empty object. Any field added later must be
 * written and read in the same order in both places.
 */
package jp.co.calsazo.tver.basis.model.episode.epsode_content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "share" object of an EpisodeContent; it carries no fields of its own.
 */
public class Share implements Parcelable {

    protected Share(Parcel in) {
    }

    public static final Creator<Share> CREATOR = new Creator<Share>() {
        @Override
        public Share createFromParcel(Parcel in) {
            return new Share(in);
        }

        @Override
        public Share[] newArray(int size) {
            return new Share[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
