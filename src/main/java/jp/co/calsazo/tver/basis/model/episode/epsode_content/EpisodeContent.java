/*
 * Describes one episode as received from JSON and passes it between Android components as a
 * Parcel. Gson fills the fields and binds the annotated ones to keys such as video, viewStatus,
 * share, broadcastProvider, mrss, liveVideo and dvrVideo, while the nested objects are parcelled
 * recursively. writeToParcel and the protected constructor form one wire format: scalar values
 * first, then the eight nested objects, each read back in exactly the write order. Callers use the
 * getters and setters, except for no and endAt, which are public fields accessed directly.
 */
package jp.co.calsazo.tver.basis.model.episode.epsode_content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import jp.co.calsazo.tver.basis.model.live.LiveVideo;

public class EpisodeContent implements Parcelable {
    private String id;
    private float version;
    /**
     * Read from the JSON key video; in the parcel it comes after the two live-video fields, not
     * where it sits in the field list.
     */
    @SuppressWarnings("unused") @SerializedName("video")
    Video VideoObject;
    private String seriesID;
    private String seasonID;
    private String title;
    private String seriesTitle;
    private String vrAccountID;
    private String description;
    private String broadcastProviderLabel;
    private String productionProviderLabel;
    private String broadcastDateLabel;
    private String broadcastProviderID;
    private boolean isSubtitle;
    private String copyright;
    @SuppressWarnings("unused") @SerializedName("viewStatus")
    ViewStatus ViewStatusObject;
    private boolean isAllowCast;
    @SuppressWarnings("unused") @SerializedName("share")
    Share ShareObject;
    @SerializedName("broadcastProvider")
    BroadcastProvider broadcastProviderObject;
    private boolean isFavorite;
    @SerializedName("mrss")
    Mrss mrss;

    @SuppressWarnings("unused") @SerializedName("tags")
    private transient Tag TagsObject;

    /**
     * liveVideo and dvrVideo share the LiveVideo type but are kept apart by their JSON keys and by
     * their fixed positions in the parcel.
     */
    @SuppressWarnings("unused") @SerializedName("liveVideo")
    LiveVideo liveVideo;

    @SuppressWarnings("unused") @SerializedName("dvrVideo")
    LiveVideo dvrVideo;

    /**
     * Public and without accessors; both are still parcelled, between isAllowCast and isFavorite.
     */
    public int no;
    public long endAt;

    /**
     * Defaults to false and is not part of the parcel, so a copy rebuilt through CREATOR always
     * reports false whatever the sender held.
     */
    private boolean isGood = false;

    /**
     * Each read must line up with the write at the same position in writeToParcel; adding or
     * moving a field on one side only shifts every later value, for example a string being read
     * where a byte was written.
     */
    protected EpisodeContent(Parcel in) {
        id = in.readString();
        version = in.readFloat();
        seriesID = in.readString();
        seasonID = in.readString();
        title = in.readString();
        seriesTitle = in.readString();
        vrAccountID = in.readString();
        description = in.readString();
        broadcastProviderLabel = in.readString();
        productionProviderLabel = in.readString();
        broadcastDateLabel = in.readString();
        broadcastProviderID = in.readString();
        // Booleans come back from single bytes: 1 is written for true, and any non-zero byte is
        // read as true.
        isSubtitle = in.readByte() != 0;
        copyright = in.readString();
        isAllowCast = in.readByte() != 0;
        no = in.readInt();
        endAt = in.readLong();
        isFavorite = in.readByte() != 0;
        // Each nested object is read with its own class's loader so the parcel can instantiate it;
        // a null written by writeParcelable returns as null, so absent nested objects survive the
        // round trip.
        mrss = in.readParcelable(Mrss.class.getClassLoader());
        liveVideo = in.readParcelable(LiveVideo.class.getClassLoader());
        dvrVideo = in.readParcelable(LiveVideo.class.getClassLoader());
        VideoObject = in.readParcelable(Video.class.getClassLoader());
        ViewStatusObject = in.readParcelable(ViewStatus.class.getClassLoader());
        ShareObject = in.readParcelable(Share.class.getClassLoader());
        broadcastProviderObject = in.readParcelable(BroadcastProvider.class.getClassLoader());
        TagsObject = in.readParcelable(Tag.class.getClassLoader());
    }

    public static final Creator<EpisodeContent> CREATOR = new Creator<EpisodeContent>() {
        @Override
        public EpisodeContent createFromParcel(Parcel in) {
            return new EpisodeContent(in);
        }

        @Override
        public EpisodeContent[] newArray(int size) {
            return new EpisodeContent[size];
        }
    };

    public String getId() { return id; }
    public float getVersion() { return version; }
    public Video getVideo() { return VideoObject; }
    public String getSeriesID() { return seriesID; }
    public String getSeasonID() { return seasonID; }
    public String getTitle() { return title; }
    public String getSeriesTitle() { return seriesTitle; }
    public String getVrAccountID() { return vrAccountID; }
    public String getDescription() { return description; }
    public String getBroadcastProviderLabel() { return broadcastProviderLabel; }
    public String getProductionProviderLabel() { return productionProviderLabel; }
    public String getBroadcastDateLabel() { return broadcastDateLabel; }
    public String getBroadcastProviderID() { return broadcastProviderID; }
    public boolean getIsSubtitle() { return isSubtitle; }
    public String getCopyright() { return copyright; }
    public ViewStatus getViewStatus() { return ViewStatusObject; }
    public boolean getIsAllowCast() { return isAllowCast; }
    public Share getShare() { return ShareObject; }
    public BroadcastProvider getBroadcastProviderObject() { return broadcastProviderObject; }
    /**
     * Returns whatever setTags or the parcel supplied, since default Gson parsing skips this
     * transient field.
     */
    public Tag getTags() { return TagsObject; }
    public boolean getIsFavorite() { return isFavorite; }
    public boolean isGood() { return isGood; }

    public void setGood(boolean good) { isGood = good; }
    public void setId(String id) { this.id = id; }
    public void setVersion(float version) { this.version = version; }
    public void setVideo(Video videoObject) { VideoObject = videoObject; }
    public void setSeriesID(String seriesID) { this.seriesID = seriesID; }
    public void setSeasonID(String seasonID) { this.seasonID = seasonID; }
    public void setTitle(String title) { this.title = title; }
    public void setSeriesTitle(String seriesTitle) { this.seriesTitle = seriesTitle; }
    public void setVrAccountID(String vrAccountID) { this.vrAccountID = vrAccountID; }
    public void setDescription(String description) { this.description = description; }
    /**
     * The parameter names differ from the field names, but the value is stored unchanged in the
     * label field.
     */
    public void setBroadcastProviderLabel(String broadcastProviderName) { this.broadcastProviderLabel = broadcastProviderName; }
    public void setProductionProviderLabel(String networkName) { this.productionProviderLabel = networkName; }
    public void setBroadcastDateLabel(String broadcastDate) { this.broadcastDateLabel = broadcastDate; }
    public void setBroadcastProviderID(String broadcastProviderID) { this.broadcastProviderID = broadcastProviderID; }
    public void setIsSubtitle(boolean isSubtitle) { this.isSubtitle = isSubtitle; }
    public void setCopyright(String copyright) { this.copyright = copyright; }
    public void setViewStatus(ViewStatus viewStatus) {ViewStatusObject = viewStatus; }
    public void setIsAllowCast(boolean isAllowCast) { this.isAllowCast = isAllowCast; }
    public void setShare(Share shareObject) { ShareObject = shareObject; }
    public void setBroadcastProviderObject(BroadcastProvider broadcastProviderObject) { this.broadcastProviderObject = broadcastProviderObject; }
    public void setIsFavorite(boolean isFavorite) {this.isFavorite = isFavorite; }
    public void setTags(Tag tags) { TagsObject = tags; }

    public LiveVideo getLiveVideo() { return liveVideo; }
    public void setLiveVideo(LiveVideo liveVideo) { this.liveVideo = liveVideo; }

    public LiveVideo getDvrVideo() { return dvrVideo; }
    public void setDvrVideo(LiveVideo dvrVideo) { this.dvrVideo = dvrVideo; }

    public Mrss getMrss() { return mrss; }
    public void setMrss(Mrss mrss) { this.mrss = mrss; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the protected constructor reads: eighteen scalar values (twelve strings,
     * a float, three flag bytes, an int and a long), then mrss, liveVideo, dvrVideo, VideoObject,
     * ViewStatusObject, ShareObject, broadcastProviderObject and TagsObject.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeFloat(version);
        dest.writeString(seriesID);
        dest.writeString(seasonID);
        dest.writeString(title);
        dest.writeString(seriesTitle);
        dest.writeString(vrAccountID);
        dest.writeString(description);
        dest.writeString(broadcastProviderLabel);
        dest.writeString(productionProviderLabel);
        dest.writeString(broadcastDateLabel);
        dest.writeString(broadcastProviderID);
        dest.writeByte((byte) (isSubtitle ? 1 : 0));
        dest.writeString(copyright);
        dest.writeByte((byte) (isAllowCast ? 1 : 0));
        dest.writeInt(no);
        dest.writeLong(endAt);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        // The caller's flags are forwarded unchanged to every nested writeParcelable call.
        dest.writeParcelable(mrss, flags);
        dest.writeParcelable(liveVideo, flags);
        dest.writeParcelable(dvrVideo, flags);
        dest.writeParcelable(VideoObject, flags);
        dest.writeParcelable(ViewStatusObject, flags);
        dest.writeParcelable(ShareObject, flags);
        dest.writeParcelable(broadcastProviderObject, flags);
        dest.writeParcelable(TagsObject, flags);
    }
}
