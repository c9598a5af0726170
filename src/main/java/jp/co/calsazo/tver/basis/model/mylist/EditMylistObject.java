/*
 * One item on an editable list: Gson fills the nested Content from the "content" key and any other
 * field whose name matches a JSON key, while rank, posItem, position, rowPosition, thumbnailType
 * and checked hold display or selection state set by code. The type string decides the item's kind
 * through isEpisode, isSpecial and isSpecialMain, compared against the TYPE_ constants.
 */
package jp.co.calsazo.tver.basis.model.mylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.Content;

public class EditMylistObject {
    /** Type episode */
    public static final String TYPE_EPISODE = "episode";

    /** Type series */
    public static final String TYPE_SERIES = "series";

    /** Type special */
    public static final String TYPE_SPECIAL = "special";

    /** Type specialMain */
    public static final String TYPE_SPECIAL_MAIN = "specialMain";

    /**
     * Plain ints, so both read 0 until set.
     */
    private int rank, posItem;
    private String thumbnailType;

    public int getRank() {
        return rank;
    }

    public void setRank(int _rank) {
        rank = _rank;
    }

    public int getPosItem() {
        return posItem;
    }

    public void setPosItem(int _postItem) {
        posItem = _postItem;
    }

    public String getThumbnailType() {
        return thumbnailType;
    }

    public void setThumbnailType(String _thumbnailType) {
        this.thumbnailType = _thumbnailType;
    }

    public List<EditMylistObject> getContents() {
        return contents;
    }

    public void setContents(List<EditMylistObject> contents) {
        this.contents = contents;
    }

    /**
     * Nested items of this same type, so one object can hold a list of child items.
     */
    private List<EditMylistObject> contents;

    /**
     * Package-private and mapped from the "content" key; getContent and setContent read and write
     * it.
     */
    @SerializedName("content")
    Content ContentObject;


    private boolean isLater;
    private float favoriteCount;
    private boolean isNew;
    private String type;
    private boolean checked;



    public int position;
    public int rowPosition;
    /**
     * Null unless the JSON has a matching object or code sets one.
     */
    public ResumeValue resume;


    /**
     * Non-static inner class, so creating one with new needs an enclosing EditMylistObject.
     */
    public class ResumeValue {
        public int contentDuration;
        public int lastViewedDuration;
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

    public float getFavoriteCount() {
        return favoriteCount;
    }

    public void setType(String s) {
        type = s;
    }

    public void setContent(Content content) {
        ContentObject = content;
    }

    public void setIsLater(boolean isLater) {
        this.isLater = isLater;
    }

    public void setFavoriteCount(float favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public static String getTypeEpisode() {
        return TYPE_EPISODE;
    }

    /**
     * type.equals throws NullPointerException when type was never set; "special" and "specialMain"
     * items return false here.
     */
    public boolean isEpisode() {
        return type.equals(TYPE_EPISODE);
    }

    /**
     * True for both "special" and "specialMain", so every item for which isSpecialMain is true is
     * also isSpecial.
     */
    public boolean isSpecial() {
        return type.equals(TYPE_SPECIAL) || type.equals(TYPE_SPECIAL_MAIN);
    }

    public boolean isSpecialMain() {
        return type.equals(TYPE_SPECIAL_MAIN);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }
}
