/*
 * Gson-mapped response wrapper whose contents key fills a list of EditMylistObject items; the
 * field is public, so it can also be assigned directly.
 */
package jp.co.calsazo.tver.basis.model.mylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditMyListResult {

    @SerializedName("contents")
    public List<EditMylistObject> contents;

    public List<EditMylistObject> getContents() {
        return contents;
    }

    public void setContents(List<EditMylistObject> contents) {
        this.contents = contents;
    }
}
