/*
 * Identifies a playable video by account, player, video and channel IDs plus a reference ID, and
 * moves them through a Parcel using CREATOR and writeToParcel.
 */
package jp.co.calsazo.tver.basis.model.episode.epsode_content;

import android.os.Parcel;
import android.os.Parcelable;

public class Video implements Parcelable {
    private String accountID;
    private String playerID;
    private String videoID;
    private String channelID;

    /**
     * Public and without accessors, yet still parcelled as the fifth and last string.
     */
    public String videoRefID;

    /**
     * Reads the five strings in writeToParcel's order; since all of them share one type, a
     * mismatched order silently swaps IDs rather than throwing.
     */
    protected Video(Parcel in) {
        accountID = in.readString();
        playerID = in.readString();
        videoID = in.readString();
        channelID = in.readString();
        videoRefID = in.readString();
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public String getAccountID() { return accountID; }
    public String getPlayerID() { return playerID; }
    public String getVideoID() { return videoID; }
    public String getChannelID() { return channelID; }

    public void setAccountID(String accountID) { this.accountID = accountID; }
    public void setPlayerID(String playerID) { this.playerID = playerID; }
    public void setVideoID(String videoID) { this.videoID = videoID; }
    public void setChannelID(String channelID) { this.channelID = channelID; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null ID is written as a null string and read back as null.
        dest.writeString(accountID);
        dest.writeString(playerID);
        dest.writeString(videoID);
        dest.writeString(channelID);
        dest.writeString(videoRefID);
    }
}
