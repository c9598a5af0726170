/*
 * Gson-mapped ranking response; contents maps to one ContentListObject, not a list, and stays null
 * when the JSON lacks that key.
 */
package jp.co.calsazo.tver.basis.model.ranking;

import com.google.gson.annotations.SerializedName;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;

public class RankingResult {

    @SerializedName("contents")
    public ContentListObject contents;

    public ContentListObject getContents() {
        return contents;
    }

    public void setContents(ContentListObject contents) {
        this.contents = contents;
    }
}
