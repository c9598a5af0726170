/*
 * Error model holding one message, either given directly or read from the "message" key of a JSON
 * object; a null object leaves the message null.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

public class DataError extends DataModel {
    private static final String TAG = DataError.class.getSimpleName();

    private static final String MESSAGE = "message";

    private String message;

    public DataError(String message) {
        this.message = message;
    }

    public DataError(JSONObject json) throws JSONException {
        parseJson(json);
    }

    private void parseJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        // optString never returns null for a missing key; it gives the library's default string
        // instead.
        message = json.optString(MESSAGE);
    }

    public String getMessage() {
        return message;
    }
}
