/*
 * Base for models built from one JSON object: the JSON constructor keeps the object and, when it
 * is not null, passes it to the subclass's parseJson. The headers constructor leaves the stored
 * object null.
 */
package jp.co.calsazo.tver.basis.model;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiDataModel extends DataModel {
    private static final String TAG = ApiDataModel.class.getSimpleName();

    private JSONObject json;

    protected ApiDataModel(JSONObject json) throws JSONException {
        this.json = json;
        if (json == null) {
            return;
        }
        // parseJson runs inside this super constructor, before the subclass's field initializers
        // and constructor body run.
        parseJson(json);
    }

    protected ApiDataModel(Map<String, String> headers) {
    }

    protected abstract void parseJson(JSONObject json)
            throws JSONException;

    public JSONObject getJson() {
        return json;
    }
}
