/*
 * Gson target for a watch-next response entry, with the same fields and the same constructor order
 * as EpisodeContentForWatchNext.
 */
package jp.co.calsazo.tver.basis.model.episode.epsode_content;

import com.google.gson.annotations.SerializedName;

public class EpisodeContentFromCallWatchNext {
    @SuppressWarnings("WeakerAccess") @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    public String description;

    @SerializedName("version")
    public float version;

    /**
     * The JSON keys episodeNo, lastViewPositionMS and contentDurationMS land in no,
     * lastPlaybackPositionMillis and duration, so renaming these fields does not change the wire
     * names.
     */
    @SerializedName("episodeNo")
    public int no;

    @SerializedName("lastViewPositionMS")
    public int lastPlaybackPositionMillis;

    @SerializedName("contentDurationMS")
    public int duration;

    @SerializedName("endAt")
    public long endAt;

    /**
     * Matches the argument order of EpisodeContentForWatchNext, so values move between the two
     * classes position by position.
     */
    public EpisodeContentFromCallWatchNext(String id, String title, String description, float version, int no, int lastPlaybackPositionMillis, int duration, long endAt) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.version = version;
        this.no = no;
        this.lastPlaybackPositionMillis = lastPlaybackPositionMillis;
        this.duration = duration;
        this.endAt = endAt;
    }
}
