/*
 * Gson-mapped response whose contents key fills a list of ContentListObject entries for favorite
 * talents, left null when the key is absent.
 */
package jp.co.calsazo.tver.basis.model.mylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;

public class FavoriteTalentResult {

    @SerializedName("contents")
    public List<ContentListObject> contents;

    public List<ContentListObject> getContents() {
        return contents;
    }

    public void setContents(List<ContentListObject> contents) {
        this.contents = contents;
    }
}
