/*
 * Wraps one entry of a content list: a type string that picks its kind, the Content it shows, and
 * per-user state such as later, new, favourite, rank, check mark and resume point. Items can nest,
 * through a child list and a favourite entry, and both are parcelled recursively with the same
 * CREATOR. The type predicates compare against the TYPE_ constants and are combined by
 * isAvailableForTV.
 */
package jp.co.calsazo.tver.basis.model.episode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentListObject implements Parcelable {

	public static final String TYPE_EPISODE = "episode";
	public static final String TYPE_SERIES = "series";
	public static final String TYPE_LIVE = "live";
	public static final String TYPE_SPECIAL_MAIN = "specialMain";
	public static final String TYPE_SPECIAL = "special";
	public static final String TYPE_BANNER = "banner";

	private String type;

	@SerializedName("content")
	Content ContentObject;

	private boolean isLater;
	private boolean isNew;

	private String thumbnailType;
	private List<ContentListObject> contents;
	private ContentListObject favorite;
	private int favoriteCount;
	/**
	 * Boxed so that it can also be null (unknown); the Parcel format encodes this as a third
	 * state.
	 */
	private Boolean isFavorite;
	private int rank;
	private int posItem;
	/**
	 * Starts as false for new objects, but can become null after a Parcel round trip when a null
	 * was written.
	 */
	private Boolean isChecked = false;
	private String componentTypeLive;
	public int rowPosition;
	public int position;
	public Resume resume;
	private String seasonTitle;
	private Boolean isGood;

	public ContentListObject() {
	}

	protected ContentListObject(Parcel in) {
		type = in.readString();
		ContentObject = in.readParcelable(Content.class.getClassLoader());
		isLater = in.readByte() != 0;
		isNew = in.readByte() != 0;
		thumbnailType = in.readString();
		// Child items reuse this class's CREATOR, so nesting has no fixed depth limit.
		contents = in.createTypedArrayList(CREATOR);
		favorite = in.readParcelable(ContentListObject.class.getClassLoader());
		favoriteCount = in.readInt();
		// Tri-state byte: 0 restores null, 1 restores true, and any other value restores false,
		// matching the 0, 1 or 2 written by writeToParcel.
		byte tmpIsFavorite = in.readByte();
		isFavorite = tmpIsFavorite ==0 ? null : tmpIsFavorite == 1;
		rank  = in.readInt();
		posItem  = in.readInt();
		byte tmpIsChecked = in.readByte();
		isChecked = tmpIsChecked == 0 ? null : tmpIsChecked == 1;
		rowPosition = in.readInt();
		position = in.readInt();
		resume = in.readParcelable(Resume.class.getClassLoader());
		seasonTitle = in.readString();
	}

	public Boolean isChecked() {
		return isChecked;
	}

	public void setChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}

	public static final Creator<ContentListObject> CREATOR = new Creator<ContentListObject>() {
		@Override
		public ContentListObject createFromParcel(Parcel in) {
			return new ContentListObject(in);
		}

		@Override
		public ContentListObject[] newArray(int size) {
			return new ContentListObject[size];
		}
	};

	/**
	 * Only the fields written here survive a Parcel round trip. isGood and componentTypeLive are
	 * not written, so a copy rebuilt from a Parcel has them null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeParcelable(ContentObject, flags);
		dest.writeByte((byte) (isLater ? 1 : 0));
		dest.writeByte((byte) (isNew ? 1 : 0));
		dest.writeString(thumbnailType);
		dest.writeTypedList(contents);
		dest.writeParcelable(favorite, flags);
		dest.writeInt(favoriteCount);
		// Encodes the boxed Boolean as 0 for null, 1 for true and 2 for false. A plain 0/1 byte
		// would lose the null case.
		dest.writeByte((byte) (isFavorite == null ? 0 : isFavorite ? 1 : 2));
		dest.writeInt(rank);
		dest.writeInt(posItem);
		dest.writeByte((byte) (isChecked == null ? 0 : isChecked ? 1: 2));
		dest.writeInt(rowPosition);
		dest.writeInt(position);
		dest.writeParcelable(resume, flags);
		dest.writeString(seasonTitle);
	}

	public Boolean getFavorite() {
		return isFavorite;
	}

	public void setFavorite(Boolean favorite) {
		isFavorite = favorite;
	}

	public Boolean getGood() {
		return isGood;
	}

	public void setGood(Boolean good) {
		isGood = good;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getPosItem() {
		return posItem;
	}

	public void setPosItem(int position) {
		this.posItem = position;
	}

	public String getThumbnailType() {
		return thumbnailType;
	}

	public void setThumbnailType(String thumbnailType) {
		this.thumbnailType = thumbnailType;
	}

	public List<ContentListObject> getContents() {
		return contents;
	}

	public void setContents(List<ContentListObject> contentArray) {
		this.contents = contentArray;
	}

	public String getType() {
		return type;
	}

	public Content getContent() {
		return ContentObject;
	}

	public boolean getIsLater() {
		return isLater;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public ContentListObject getFavoriteObject(){
		return favorite;
	}

	public String getSeasonTitle() { return seasonTitle;}

	public void setType(String type) {
		this.type = type;
	}

	public void setContent(Content ContentObject) {
		this.ContentObject = ContentObject;
	}

	public void setIsLater(boolean isLater) {
		this.isLater = isLater;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean aNew) {
		isNew = aNew;
	}

	/**
	 * Each type predicate calls equals on type, so type must be non-null, or these calls throw
	 * NullPointerException.
	 */
	public boolean isEpisode() { return type.equals(TYPE_EPISODE); }

	public boolean isSeries() { return type.equals(TYPE_SERIES); }

	public boolean isLive() { return type.equals(TYPE_LIVE);}

	public boolean isBanner() { return type.equals(TYPE_BANNER); }

	/**
	 * A specialMain item counts as special too, so for type "specialMain" both isSpecial and
	 * isSpecialMain return true, while for "special" only isSpecial does.
	 */
	public boolean isSpecial() {
		return (type.equals(TYPE_SPECIAL) || type.equals(TYPE_SPECIAL_MAIN));
	}

	public boolean isSpecialMain() {
		return (type.equals(TYPE_SPECIAL_MAIN));
	}

	/**
	 * True for any of the six TYPE_ constants and false for any other non-null type string.
	 */
	public boolean isAvailableForTV() {
		return (isEpisode() || isSeries() || isSpecial() || isSpecialMain() || isLive() || isBanner());
	}

	public static String getTypeEpisode() {
		return TYPE_EPISODE;
	}

	public void setFavoriteObject(ContentListObject favorite) {
		this.favorite = favorite;
	}

	public Resume getResume() {
		return resume;
	}

	public void setResume(Resume resume) {
		this.resume = resume;
	}

	public void setSeasonTitle(String seasonTitle) { this.seasonTitle = seasonTitle; }

	public String getComponentTypeLive() {
		return componentTypeLive;
	}

	public void setComponentTypeLive(String componentTypeLive) {
		this.componentTypeLive = componentTypeLive;
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
