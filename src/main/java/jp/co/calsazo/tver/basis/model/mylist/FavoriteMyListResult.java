/*
 * Gson-mapped favorites response that splits ContentListObject entries into three lists by the
 * keys series, talent and special; a missing key leaves its list null.
 */
package jp.co.calsazo.tver.basis.model.mylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;

public class FavoriteMyListResult {

    @SerializedName("series")
    public List<ContentListObject> series;

    @SerializedName("talent")
    public List<ContentListObject> talent;

    @SerializedName("special")
    public List<ContentListObject> special;

    public List<ContentListObject> getSeries() {
        return series;
    }

    public void setSeries(List<ContentListObject> series) {
        this.series = series;
    }

    public List<ContentListObject> getTalent() {
        return talent;
    }

    public void setTalent(List<ContentListObject> talent) {
        this.talent = talent;
    }

    public List<ContentListObject> getSpecial() {
        return special;
    }

    public void setSpecial(List<ContentListObject> special) {
        this.special = special;
    }
}
