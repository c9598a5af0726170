/*
 * Carries the apiKey, projectID and mediaID strings of a live video, read by Gson from JSON and
 * passed between Android components as a Parcelable. writeToParcel writes the three strings in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package jp.co.calsazo.tver.basis.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveVideo implements Parcelable {

    @SerializedName("apiKey")
    private String apiKey;

    @SerializedName("projectID")
    private String projectID;

    @SerializedName("mediaID")
    private String mediaID;

    /**
     * Reads must follow writeToParcel's order exactly (apiKey, projectID, mediaID); a new field
     * has to be added at the same position in both, or values shift into the wrong fields.
     */
    protected LiveVideo(Parcel in) {
        apiKey = in.readString();
        projectID = in.readString();
        mediaID = in.readString();
    }

    public static final Creator<LiveVideo> CREATOR = new Creator<LiveVideo>() {
        @Override
        public LiveVideo createFromParcel(Parcel in) {
            return new LiveVideo(in);
        }

        @Override
        public LiveVideo[] newArray(int size) {
            return new LiveVideo[size];
        }
    };

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getMediaID() {
        return mediaID;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiKey);
        dest.writeString(projectID);
        dest.writeString(mediaID);
    }
}
