/*
 * Builds a list of default interests from a JSON string whose "interests" array is walked in
 * order. Each array element becomes one DefaultInterest.
 */
package jp.co.calsazo.tver.basis.model.config;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.DataModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class TutorialRecomment extends DataModel {
    /**
     * The initializer runs before the constructor body, so the list already exists when elements
     * are added.
     */
    private List<DefaultInterest> interests = new ArrayList<DefaultInterest>();

    public TutorialRecomment(String jsonString) throws Exception {
        // Malformed text makes this throw, and the constructor ends with that exception.
        JSONObject jo = new JSONObject(jsonString);
        JSONArray jArray = jo.optJSONArray("interests");

        // A missing "interests" key, or one that is not an array, leaves the list empty.
        if (jArray != null) {
            DefaultInterest defaultInterest;
            for (int i = 0; i < jArray.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and that null
                // goes to DefaultInterest as is.
                JSONObject jsonObject = jArray.optJSONObject(i);
                defaultInterest = new DefaultInterest(jsonObject);
                interests.add(defaultInterest);
            }
        }
    }

    public List<DefaultInterest> getInterests() {
        return interests;
    }

    /**
     * Replaces the whole list reference; the parsed entries are not kept.
     */
    public void setInterests(List<DefaultInterest> interests) {
        this.interests = interests;
    }

}
