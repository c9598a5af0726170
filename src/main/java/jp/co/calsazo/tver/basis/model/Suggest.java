/*
 * Suggestion model built from one JSON object plus a separate data string. The super constructor
 * calls parseJson, which copies the keyed values into fields. The constructor body then stores
 * data, so parseJson cannot see that string.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Suggest extends ApiDataModel {
    private static final String TAG = Suggest.class.getSimpleName();

    private static final String NAME = "name";

    private static final String I1 = "i1";
    private static final String O1 = "o1";
    private static final String T = "t";
    private static final String P = "p";
    private static final String ID = "id";

    /**
     * None of these fields has an initializer; an initializer would run after the super
     * constructor and overwrite what parseJson set.
     */
    private String name;

    private String i1;
    private int o1;
    private String data;
    private String t;
    private String p;
    private String id;

    /**
     * A null json skips parseJson, which leaves the string fields null and o1 at 0.
     */
    public Suggest(JSONObject json, String data) throws JSONException {
        super(json);
        this.data = data;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        this.name = json.optString(NAME);
        this.i1 = json.optString(I1);
        // optInt gives 0 when "o1" is missing or not numeric, so 0 cannot be told apart from an
        // absent value.
        this.o1 = json.optInt(O1);
        this.t = json.optString(T);
        this.p = json.optString(P);
        this.id = json.optString(ID);
    }

    public String getName() {
        return name;
    }

    public String getI1() {
        return i1;
    }

    /**
     * i1 is the only parsed field that can be replaced after construction.
     */
    public void setI1(String i1) {
        this.i1 = i1;
    }

    public int getO1() {
        return o1;
    }

    public String getData() {
        return data;
    }

    public String getT() {
        return t;
    }

    public String getP() {
        return p;
    }

    public String getId() {
        return id;
    }
}
