/*
 * Tab model read from a JSON object with a title, an href and a numeric current marker. Parsing
 * happens inside the ApiDataModel constructor.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab extends ApiDataModel {
    private static final String TITLE = "title";
    private static final String HREF = "href";
    private static final String CURRENT = "current";

    private String title;
    private String href;
    private int current;

    public Tab(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        this.title = json.optString(TITLE);
        this.href = json.optString(HREF);

        String current = json.optString(CURRENT);

        // A missing or empty "current" leaves the field at 0.
        if(current != null && current.length() > 0) {
            // A non-numeric value such as "yes" makes parseInt throw NumberFormatException, which
            // ends the constructor with that exception instead of a JSONException.
            this.current = Integer.parseInt(current);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public int getCurrent() {
        return current;
    }
}
