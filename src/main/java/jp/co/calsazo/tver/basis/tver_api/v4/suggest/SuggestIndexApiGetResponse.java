/*
 * Reads suggestions from the body's contents array, building each Suggest from the element's JSON
 * object and its string form; headers are not parsed.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.suggest;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Suggest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestIndexApiGetResponse extends ApiResponse {
    private static final String TAG = "SuggestIndexApiGetResponse";

    private List<Suggest> suggests;

    public SuggestIndexApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {

    }

    @Override
    protected void parseBody() throws JSONException {
        JSONObject jsonObject = new JSONObject(textBody);
        JSONArray ja = jsonObject.optJSONArray("contents");

        // A missing contents array yields an empty list, but when the body holds an error
        // parseBody never runs and getSuggests returns null.
        this.suggests = new ArrayList<>();
        if(ja != null) {
            for(int i=0; i<ja.length(); i++){
                Suggest suggest = new Suggest(ja.optJSONObject(i), ja.optString(i));
                this.suggests.add(suggest);
            }
        }
    }

    public List<Suggest> getSuggests(){
        return this.suggests;
    }
}
