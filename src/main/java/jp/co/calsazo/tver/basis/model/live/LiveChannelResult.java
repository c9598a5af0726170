/*
 * Gson-mapped top level of a live channel response, whose contents key fills the list of
 * LiveChannelContent entries, null if the key is missing.
 */
package jp.co.calsazo.tver.basis.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveChannelResult {
    @SerializedName("contents")
    private List<LiveChannelContent> contents;

    public List<LiveChannelContent> getContents() {
        return contents;
    }

    public void setContents(List<LiveChannelContent> contents) {
        this.contents = contents;
    }
}
