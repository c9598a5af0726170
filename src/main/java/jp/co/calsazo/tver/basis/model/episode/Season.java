/*
 * Gson-mapped wrapper that pairs a type string with a Content read from the JSON key content.
 */
package jp.co.calsazo.tver.basis.model.episode;

import com.google.gson.annotations.SerializedName;

public class Season {    //TODO not parcelable

    @SuppressWarnings({"unused", "WeakerAccess"}) @SerializedName("content")
    Content ContentObject;

    private String type;

    public Content getContent() { return ContentObject; }
    public String getType() { return type; }
    public void setContent(Content contentObject) { ContentObject = contentObject; }
    public void setType(String type) { this.type = type; }
}
