/*
 * Describes one ad entry from a JSON ad list: its type, a source address, an unchanging copy of
 * the first source given, and a time offset word. That word is turned into an integer offset type
 * whenever it is set. parse builds a list of these from a JSONArray. getSrc can add a scte35 query
 * parameter to the source when it is read, leaving the stored value as it is.
 */
package jp.melrovio.streaksplayer.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.util.STRJSONUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class STRCSAIAd implements Serializable {

    public static final String TAG = "STRCSAIAd";

    /**
     * POST_ROLL and MID_ROLL are each derived by adding one to the constant above them.
     */
    public static final int OFFSET_NO_VALUE = -2;
    public static final int OFFSET_POST_ROLL = OFFSET_NO_VALUE + 1;
    public static final int OFFSET_PRE_ROLL = 0;
    public static final int OFFSET_MID_ROLL = OFFSET_PRE_ROLL + 1;

    /**
     * Marker annotation with no members, placed on the return type of getOffsetType.
     */
    public @interface DVR_OFFSET_TYPE {}

    private String type;
    private String src;
    /**
     * Final and set only by the constructors, so setSrc never changes it, and getOrgSrc returns
     * the first source even after src is replaced.
     */
    private final String orgSrc;
    private String timeOffset;
    // -2: no value / unknown, -1: end, 0: start, 1: oncue
    private int offsetType = OFFSET_NO_VALUE;

    private String scte35;

    /**
     * Uses the one source for both src and orgSrc. timeOffset must be assigned before
     * setOffsetType runs, because that method reads the field.
     */
    public STRCSAIAd(String type, String orgSrc, String timeOffset) {
        this.type = type;
        this.src = orgSrc;
        this.orgSrc = orgSrc;
        this.timeOffset = timeOffset;
        offsetType = setOffsetType();
    }

    public STRCSAIAd(String type, String orgSrc, String src, String timeOffset) {
        this.type = type;
        this.src = src;
        this.orgSrc = orgSrc;
        this.timeOffset = timeOffset;
        offsetType = setOffsetType();
    }

    /**
     * Returns null for a null or empty array, and also returns null if anything throws while
     * reading. Entries that are not JSON objects are skipped, so three entries with one plain
     * number among them yield a two-element list.
     */
    public static List<STRCSAIAd> parse(JSONArray array) {
        if (array == null) {
            return null;
        } else {
            try {
                int count = array.length();
                if (count == 0)
                    return null;
                List<STRCSAIAd> adList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    JSONObject adObject = array.optJSONObject(i);
                    if (adObject != null) {
                        adList.add(new STRCSAIAd(
                                STRJSONUtil.optString(adObject, "type"),
                                STRJSONUtil.optString(adObject, "src"),
                                STRJSONUtil.optString(adObject, "time_offset")
                        ));
                    }
                }
                return adList;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Matches exact, case-sensitive words: "start" gives 0, "end" gives -1 and "oncue" gives 1. An
     * empty or null value, or any other word such as "End", gives -2.
     */
    private int setOffsetType() {
        if (TextUtils.isEmpty(timeOffset)) {
            return OFFSET_NO_VALUE;
        }
        switch (timeOffset){
            case "start":
                return OFFSET_PRE_ROLL;
            case "end":
                return OFFSET_POST_ROLL;
            case "oncue":
                return OFFSET_MID_ROLL;
        }
        return OFFSET_NO_VALUE;
    }

    public @DVR_OFFSET_TYPE
    int getOffsetType() {
        return offsetType;
    }

    public String getOrgSrc() {
        return orgSrc;
    }

    public String getSrc() {
        // Adds scte35 as a query parameter only when both src and scte35 are non-empty; otherwise
        // src is returned unchanged, even when it is null.
        if (TextUtils.isEmpty(src) == false && TextUtils.isEmpty(scte35) == false) {
            return Uri.parse(src).buildUpon().appendQueryParameter("scte35", scte35).build().toString();
        } else {
            return src;
        }
    }

    public String getTimeOffset() {
        return timeOffset;
    }

    public String getType() {
        return type;
    }

    /**
     * Checks the stored src, not the result of getSrc. Any src starting with "http" passes, so
     * both http and https sources count.
     */
    public boolean isEnable() {
        if (TextUtils.isEmpty(src)) {
            return false;
        } else {
            return src.startsWith("http");
        }
    }

    public void setScte35(String scte35) {
        this.scte35 = scte35;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * Recomputes offsetType at once, so getOffsetType always matches the latest offset word.
     */
    public void setTimeOffset(String timeOffset) {
        this.timeOffset = timeOffset;
        offsetType = setOffsetType();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "STRCSAIAd{" +
                "type='" + type + '\'' +
                ", src='" + src + '\'' +
                ", timeOffset='" + timeOffset + '\'' +
                ", offsetType=" + offsetType +
                '}';
    }
}
