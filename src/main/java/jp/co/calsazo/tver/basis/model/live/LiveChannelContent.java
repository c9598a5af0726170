/*
 * Gson-mapped holder for one live channel entry: a type string plus a LiveContent and a LiveVideo,
 * each filled from the JSON key of the same name and left null when that key is absent.
 */
package jp.co.calsazo.tver.basis.model.live;

import com.google.gson.annotations.SerializedName;

public class LiveChannelContent {
    @SerializedName("type")
    private String type;

    @SerializedName("content")
    private LiveContent content;

    @SerializedName("video")
    private LiveVideo video;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LiveContent getContent() {
        return content;
    }

    public void setContent(LiveContent content) {
        this.content = content;
    }

    public LiveVideo getVideo() {
        return video;
    }

    public void setVideo(LiveVideo video) {
        this.video = video;
    }

}
