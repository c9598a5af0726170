/*
 * Carries the details of one programme: ids, titles, broadcaster labels, image and link addresses,
 * time bounds, live type, an optional LiveDVR window and a list of allowed platforms. Gson fills
 * the unannotated fields by their field names. The time methods compare a caller-supplied nowTime
 * with startAt, endAt and the LiveDVR end time to place the item as planned, live or DVR.
 * setDeviceLimit stores the result of isCheckDeviceLimit, and that result travels with the rest of
 * the object through writeToParcel and the Parcel constructor.
 */
package jp.co.calsazo.tver.basis.model.episode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Content implements Parcelable{

	private String id;
	private boolean isAvailable;
	private String seriesTitle;
	private String title;
	private int version;
	private String name;
	private boolean existsThumbnail;

	public String label;
	public String specialMainID;
	public String specialMainTitle;

	public String broadcasterName;
	public String broadcastDateLabel;
	public String productionProviderName;
	/**
	 * Unlike the fields above, these three flags have no setter path from the Parcel other than
	 * the constructor, and isDeviceLimit changes only through setDeviceLimit.
	 */
	private boolean isNHKContent;
	private boolean isSubtitle;

	private String seriesID;
	private String thumbnailURL;
	private int ribbonID;
	private long endAt;
	private long startAt;
	private long onairStartAt;
	private long onairEndAt;
	private int liveType;
	private LiveDVR dvr;
	private List<String> allowPlatforms;
	private boolean isDeviceLimit;

	private String imageURL;
	private String targetURL;
	private String aspectRatio;

    public List<ContentListObject> contents;

	public Content() {}

	/**
	 * Each boolean arrives as a byte where any non-zero value means true, and dvr is null when
	 * none was written. The read order must match writeToParcel field for field.
	 */
	protected Content(Parcel in) {
		id = in.readString();
		isAvailable = in.readByte() != 0;
		seriesTitle = in.readString();
		title = in.readString();
		version = in.readInt();
		name = in.readString();
		existsThumbnail = in.readByte() != 0;
		label = in.readString();
		specialMainID = in.readString();
		specialMainTitle = in.readString();
		broadcasterName = in.readString();
		broadcastDateLabel = in.readString();
		productionProviderName = in.readString();
		isNHKContent = in.readByte() != 0;
		isSubtitle = in.readByte() != 0;
		seriesID = in.readString();
		thumbnailURL = in.readString();
		ribbonID = in.readInt();
		endAt = in.readLong();
		startAt = in.readLong();
		onairStartAt = in.readLong();
		onairEndAt = in.readLong();
		liveType = in.readInt();
		dvr = in.readParcelable(LiveDVR.class.getClassLoader());
		allowPlatforms = in.createStringArrayList();
		isDeviceLimit = in.readByte() != 0;
		imageURL = in.readString();
		targetURL = in.readString();
		aspectRatio = in.readString();
		contents = in.createTypedArrayList(ContentListObject.CREATOR);
	}

	public static final Creator<Content> CREATOR = new Creator<Content>() {
		@Override
		public Content createFromParcel(Parcel in) {
			return new Content(in);
		}

		@Override
		public Content[] newArray(int size) {
			return new Content[size];
		}
	};

	public String getId() {
		return id;
	}

	public boolean getIsAvailable() {
		return isAvailable;
	}

	public String getSeriesTitle() {
		return seriesTitle;
	}
	public long getStartAt() {
		return startAt;
	}

	public String getTitle() {
		return title;
	}

	public int getVersion() {
		return version;
	}

	public boolean getExistsThumbnail() {
		return existsThumbnail;
	}

	public void setExistsThumbnail(boolean existsThumbnail) {
		this.existsThumbnail = existsThumbnail;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	public void setSeriesTitle(String seriesTitle) {
		this.seriesTitle = seriesTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getBroadcasterName() {
		return broadcasterName;
	}

	public void setBroadcasterName(String broadcasterName) {
		this.broadcasterName = broadcasterName;
	}

	public String getBroadcastDateLabel() {
		return broadcastDateLabel;
	}

	public void setBroadcastDateLabel(String broadcastDateLabel) {
		this.broadcastDateLabel = broadcastDateLabel;
	}

	public String getProductionProviderName() {
		return productionProviderName;
	}

	public void setProductionProviderName(String productionProviderName) {
		this.productionProviderName = productionProviderName;
	}

	public boolean isNHKContent() {
		return isNHKContent;
	}

	public void setNHKContent(boolean NHKContent) {
		isNHKContent = NHKContent;
	}

	public boolean isSubtitle() {
		return isSubtitle;
	}

	public void setSubtitle(boolean subtitle) {
		isSubtitle = subtitle;
	}

	public String getSeriesID() {
		return seriesID;
	}

	public void setSeriesID(String seriesID) {
		this.seriesID = seriesID;
	}

	public String getThumbnailURL() {
		return thumbnailURL;
	}

	public void setThumbnailURL(String thumbnailURL) {
		this.thumbnailURL = thumbnailURL;
	}

	public int getRibbonID() {
		return ribbonID;
	}

	public void setRibbonID(int ribbonID) {
		this.ribbonID = ribbonID;
	}

	public long getEndAt() {
		return endAt;
	}

	public void setEndAt(long endAt) {
		this.endAt = endAt;
	}

	public long getOnairStartAt() {
		return onairStartAt;
	}

	public void setOnairStartAt(long onairStartAt) {
		this.onairStartAt = onairStartAt;
	}

	public long getOnairEndAt() {
		return onairEndAt;
	}

	public void setOnairEndAt(long onairEndAt) {
		this.onairEndAt = onairEndAt;
	}

	public int getLiveType() {
		return liveType;
	}

	public void setLiveType(int liveType) { this.liveType = liveType; }

	public LiveDVR getDvr() {
		return dvr;
	}

	public List<String> getAllowPlatforms() {
		return allowPlatforms;
	}

	/**
	 * With isDvr true the platform list comes from dvr, so dvr must be non-null or the call throws
	 * NullPointerException. Otherwise the list on this object is used, and the outcome is cached
	 * in isDeviceLimit rather than recomputed on each read.
	 */
	public void setDeviceLimit(boolean isDvr, boolean isFireTv) {
		if(isDvr) {
			this.isDeviceLimit = isCheckDeviceLimit(dvr.getAllowPlatforms(), isFireTv);
		} else {
			this.isDeviceLimit = isCheckDeviceLimit(allowPlatforms, isFireTv);
		}
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imgURL) {
		this.imageURL = imgURL;
	}

	public String getTargetURL() {
		return targetURL;
	}

	public void setTargetURL(String target) {
		this.targetURL = target;
	}

	public String getAspectRatio() {
		return aspectRatio;
	}

	public void setAspectRatio(String aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	/**
	 * Only liveType 1 counts as real time; every other value, including the default 0, gives
	 * false.
	 */
	public boolean isRealTime() {
		return (liveType == 1);
	}

	/**
	 * True only after the programme has ended (endAt <= nowTime), while the DVR window is still
	 * open (nowTime < dvr.getEndAt()), and when dvr has its flag set. For example, with endAt 200
	 * and a DVR end of 300, nowTime 250 gives true and nowTime 300 gives false. The null check
	 * comes before any dvr call, so a missing dvr gives false.
	 */
	public boolean isDVR(long nowTime) {
		if ((endAt <= nowTime && dvr != null && (nowTime < dvr.getEndAt())) && dvr.isDVR()) {
			return true;
		}
		return false;
	}

	/**
	 * The window is half-open, so with startAt 100 and endAt 200, nowTime 100 and 150 are live but
	 * 200 is not.
	 */
	public boolean isContentsLive(long nowTime) {
		if (startAt <= nowTime && nowTime < endAt) {
			return true;
		}
		return false;
	}

	/**
	 * Applies the same test as isDVR, so the two always agree for the same nowTime.
	 */
	public boolean isContentsDVR(long nowTime) {
		if (endAt <= nowTime && dvr != null && (nowTime < dvr.getEndAt()) && dvr.isDVR()) {
			return true;
		}
		return false;
	}

	/**
	 * Strictly before startAt; at nowTime equal to startAt this is false and isContentsLive takes
	 * over.
	 */
	public boolean isContentsPlan(long nowTime) {
		if (nowTime < startAt) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true, meaning limited, only when the list has entries and none of them matches the
	 * tag for the current device: "firetv" when isFireTv is true, otherwise "androidtv". For
	 * example, the list ["firetv"] with isFireTv false runs the loop without a match and returns
	 * true. A null or empty list returns false, so no list means no limit.
	 */
	public boolean isCheckDeviceLimit(List<String> list, boolean isFireTv) {
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				String device = list.get(i);
				if (isFireTv && device.equals("firetv")) {
					return false;
				} else if (!isFireTv && device.equals("androidtv")) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public boolean isDeviceLimit() {
		return isDeviceLimit;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as 1 or 0 bytes. The sequence here is the wire format the Parcel
		// constructor expects.
		dest.writeString(id);
		dest.writeByte((byte) (isAvailable ? 1 : 0));
		dest.writeString(seriesTitle);
		dest.writeString(title);
		dest.writeInt(version);
		dest.writeString(name);
		dest.writeByte((byte) (existsThumbnail ? 1 : 0));
		dest.writeString(label);
		dest.writeString(specialMainID);
		dest.writeString(specialMainTitle);
		dest.writeString(broadcasterName);
		dest.writeString(broadcastDateLabel);
		dest.writeString(productionProviderName);
		dest.writeByte((byte) (isNHKContent ? 1 : 0));
		dest.writeByte((byte) (isSubtitle ? 1 : 0));
		dest.writeString(seriesID);
		dest.writeString(thumbnailURL);
		dest.writeInt(ribbonID);
		dest.writeLong(endAt);
		dest.writeLong(startAt);
		dest.writeLong(onairStartAt);
		dest.writeLong(onairEndAt);
		dest.writeInt(liveType);
		dest.writeParcelable(dvr, flags);
		dest.writeStringList(allowPlatforms);
		dest.writeByte((byte) (isDeviceLimit ? 1 : 0));
		dest.writeString(imageURL);
		dest.writeString(targetURL);
		dest.writeString(aspectRatio);
		dest.writeTypedList(contents);
	}
}
