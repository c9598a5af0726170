/*
 * Gson-mapped series entry that holds its Content under the JSON key content, along with a type, a
 * favorite flag and a favorite count.
 */
package jp.co.calsazo.tver.basis.model.episode;

import com.google.gson.annotations.SerializedName;

public class Series {     //TODO not parcelable
    @SuppressWarnings({"unused", "WeakerAccess"}) @SerializedName("content")
    Content ContentObject;

    private double favoriteCount;
    private boolean isFavorite;
    private String type;

    public Content getContent() { return ContentObject; }
    public String getType() { return type; }
    public boolean getIsFavorite() { return isFavorite; }

    public void setContent(Content contentObject) { ContentObject = contentObject; }
    public void setType(String type) { this.type = type; }
    public void setIsFavorite(boolean isFavorite) {this.isFavorite = isFavorite; }

    public double getFavoriteCount() { return favoriteCount; }

    /**
     * The setter takes a float that widens to the double field, so a count set here keeps only
     * float precision; for example, 16777217 is stored as 16777216.
     */
    public void setFavoriteCount(float count) { this.favoriteCount = count; }

}
