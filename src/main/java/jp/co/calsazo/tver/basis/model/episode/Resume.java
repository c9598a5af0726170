/*
 * Holds playback progress (a total duration, a last-viewed duration and a completed flag) and
 * moves it through a Parcel; CREATOR calls the protected constructor, which reads the three values
 * in the exact order writeToParcel writes them.
 */
package jp.co.calsazo.tver.basis.model.episode;

import android.os.Parcel;
import android.os.Parcelable;

public class Resume implements Parcelable {

    private int contentDuration;
    private int lastViewedDuration;
    private boolean completed;
    protected Resume(Parcel parcel) {
        // Last-viewed comes before content duration here and in writeToParcel; swapping one side
        // without the other would exchange the two values on every round trip.
        lastViewedDuration = parcel.readInt();
        contentDuration = parcel.readInt();
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        completed = parcel.readByte() != 0;
    }

    public static final Creator<Resume> CREATOR = new Creator<Resume>() {
        @Override
        public Resume createFromParcel(Parcel in) {
            return new Resume(in);
        }

        @Override
        public Resume[] newArray(int size) {
            return new Resume[size];
        }
    };

    public int getContentDuration() { return contentDuration; }
    public int getLastViewedDuration() {return lastViewedDuration;}
    public boolean getCompleted() {return completed;}

    public void setContentDuration(int dur) {this.contentDuration = dur;}
    public void setLastViewedDuration(int dur) { this.lastViewedDuration = dur; }
    public void setCompleted(boolean c) {this.completed = c;}

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(lastViewedDuration);
        parcel.writeInt(contentDuration);
        parcel.writeByte((byte) (completed ? 1 : 0));
    }

    public int describeContents() {
        return 0;
    }
}
