/*
 * Holds a title and text pair taken from a JSONObject; the object is handed to the ApiDataModel
 * superclass constructor, and this class's parseJson override reads the two keys into fields that
 * the getters return unchanged.
 */
package jp.co.calsazo.tver.basis.model.top;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class Note extends ApiDataModel{
    private static final String TITLE = "title";
    private static final String TEXT = "text";

    private String title;
    private String text;

    public Note(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    @Override
    protected void parseJson(JSONObject jsonObject) throws JSONException {
        // optString returns an empty string for a missing key instead of throwing, so neither
        // field depends on both keys being present.
        title = jsonObject.optString(TITLE);
        text = jsonObject.optString(TEXT);
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
