/*
 * Wrapper whose single field Gson fills from the JSON key "contents". The field is public and can
 * also be read and replaced through its getter and setter.
 */
package jp.co.calsazo.tver.basis.model.channel;

import com.google.gson.annotations.SerializedName;

public class ChannelResult {

    @SerializedName("contents")
    public ContentChannel contents;

    public ContentChannel getContents() {
        return contents;
    }

    public void setContents(ContentChannel contents) {
        this.contents = contents;
    }
}
