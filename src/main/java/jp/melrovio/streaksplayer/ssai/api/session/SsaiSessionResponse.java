/*
 * Holds one SSAI session entry and turns a JSON array response into a list of them, copying four
 * fields from each array element into a new instance.
 */
package jp.melrovio.streaksplayer.ssai.api.session;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.util.STRJSONUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SSAIのセッション開始結果を保持するモデルクラスです。
 */
public class SsaiSessionResponse implements Serializable {
    public static final String TAG = SsaiSessionResponse.class.getSimpleName();

    /** 広告セッションID */
    public String id;

    /** 有効期限 */
    public int expiresIn;

    /** クエリ文字列 */
    public String query;

    /** セッション管理用URL */
    public String trackingUrl;

    /**
     * JSON文字列をパースして[List]に変換する
     *
     * @return SsaiSessionResponseモデルリスト
     */
    public static List<SsaiSessionResponse> parseList(String responseString) {
        // Null or empty input gives null, not an empty list, so callers must check for null; the
        // text "[]" gives an empty list.
        if (TextUtils.isEmpty(responseString)) {
            return null;
        }
        try {
            JSONArray sessionArray = new JSONArray(responseString);
            int count = sessionArray.length();
            List<SsaiSessionResponse> list = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                JSONObject sessionJson = sessionArray.getJSONObject(i);
                SsaiSessionResponse response = new SsaiSessionResponse();
                response.id = STRJSONUtil.optString(sessionJson, "id");
                response.query = STRJSONUtil.optString(sessionJson, "query");
                response.trackingUrl = STRJSONUtil.optString(sessionJson, "trackingUrl");
                // Unlike the other keys this one is snake_case; if the key is missing or optInt
                // cannot convert it, expiresIn is 0.
                response.expiresIn = sessionJson.optInt("expires_in", 0);
                list.add(response);
            }
            return list;
        } catch (Exception ignore) {
            return null;
        }
    }
}
