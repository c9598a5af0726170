/*
 * Holds a start value and an end value as longs and carries them through a Parcel, with startAt
 * first and endAt second on both the write side and the read side.
 */
package jp.co.calsazo.tver.basis.model.episode.epsode_content;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewStatus implements Parcelable {
    private long startAt;
    private long endAt;

    /**
     * The values are taken as read, with no check that endAt follows startAt.
     */
    protected ViewStatus(Parcel in) {
        startAt = in.readLong();
        endAt = in.readLong();
    }

    public static final Creator<ViewStatus> CREATOR = new Creator<ViewStatus>() {
        @Override
        public ViewStatus createFromParcel(Parcel in) {
            return new ViewStatus(in);
        }

        @Override
        public ViewStatus[] newArray(int size) {
            return new ViewStatus[size];
        }
    };

    public long getStartAt() { return startAt; }
    public long getEndAt() { return endAt; }

    /**
     * The setters also store their values without any range or ordering check.
     */
    public void setStartAt(long startAt) { this.startAt = startAt; }
    public void setEndAt(long endAt) { this.endAt = endAt; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startAt);
        dest.writeLong(endAt);
    }
}
