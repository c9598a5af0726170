/*
 * Base for API requests: most constructors prefix the URI with the API server domain and add the
 * device parameter plus, when set, the pref code. The index constructor takes a complete URL and
 * adds neither. Typed setParam overloads store values as strings in the inherited params, and
 * setOlympicAuthent adds a Basic Authorization header.
 */
package jp.co.calsazo.tver.basis.tver_api;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.http.HttpRequest;

/**
 * APIリクエストクラス<br>
 * 共通する、もしくはヘッダー情報へのアクセスはすべてオーバーライドもしくはこのクラスに記述
 */
public abstract class ApiRequest extends HttpRequest {
    protected final static String TOKEN = "token";
    private final static String DEVICE = "device";
    private final static String DEVICE_TV = "tv0";
    private final static String PREF = "p";

    private final static String TAG = "ApiRequest";

    /**
     * Built per request by Base64-encoding a fixed credential string with NO_WRAP, so the header
     * value has no line break.
     */
    private final String basicAuth = "Basic " + Base64.encodeToString("YOUR_USER:YOUR_PASSWORD".getBytes(), Base64.NO_WRAP);
    protected String mPrefCode;


    protected ApiRequest(String uri, int method) {
        super(ServerInfo.TVER_API_SERVER_DOMAIN + uri, method);
        setDevice();
    }

    protected ApiRequest(String uri, int method, Map<String, String> params) {
        // Starts from an empty header map, since only parameters are given.
        super(ServerInfo.TVER_API_SERVER_DOMAIN + uri, method, new HashMap<String, String>(), params);
        setDevice();
    }

    protected ApiRequest(String uri, int method, Map<String, String> params, Map<String, String> headers) {
        super(ServerInfo.TVER_API_SERVER_DOMAIN + uri, method, headers, params);
        setDevice();
    }

    /**
     * The boolean is never read; it only selects this overload.
     */
    protected ApiRequest(String indexUrl, int method, boolean indexApi) {
        super(indexUrl, method);
        // デバイスとコードは設定しない
    }

    protected void setParam(String key,String value){
        this.params.put(key, value);
    }

    public void setOlympicAuthent(){
        this.headers.put("Authorization",basicAuth);
    }

    protected void setParam(String key, int value) {
        this.setParam(key, Integer.toString(value));
    }

    protected void setParam(String key, double value) {
        this.setParam(key, Double.toString(value));
    }

    protected void setParam(String key, boolean value) {
        this.setParam(key, Boolean.toString(value));
    }


    public void setToken(String token){
        this.setParam(TOKEN, token);
    }

    protected void removeParam(String key){
        this.params.remove(key);
    }

    // デバイスは全て同じ
    private void setDevice() {
        this.setParam(DEVICE, DEVICE_TV);
        // prefCode is read at construction, so a code set later does not reach requests already
        // built; null leaves the parameter out.
        if (ApplicationInfo.prefCode != null) {
            this.setParam(PREF, ApplicationInfo.prefCode);
        }
    }
}
