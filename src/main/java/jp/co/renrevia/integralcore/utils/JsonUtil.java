/*
 * Reads typed values out of org.json objects, turning every failure into null. It also flattens an
 * array of objects into a list of one-level maps. The four typed readers call readJsonNode with a
 * class token and cast the result. The cast holds because readJsonNode only stores a value of the
 * requested type, or null. toMap is the private helper behind the array conversion.
 */
package jp.co.renrevia.integralcore.utils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON読み込み関連ユーティリティ
 */
public class JsonUtil {

    /**
     * JSONObjectオブジェクトの指定したキー名の値の取得(ノード未存在時は何も行わない)
     * @param jsonObject JSONObjectオブジェクト
     * @param nodeName キー名
     * @return String型
     */
    public static @Nullable
    String readJsonNodeAsString(final @Nullable JSONObject jsonObject, final @Nullable String nodeName) {
        final Object res = readJsonNode(jsonObject,nodeName,String.class);
        return res == null ? null : (String)res;
    }

    /**
     * JSONObjectオブジェクトの指定したキー名の値の取得(ノード未存在時は何も行わない)
     * @param jsonObject JSONObjectオブジェクト
     * @param nodeName キー名
     * @return Long型
     */
    public static @Nullable
    Long readJsonNodeAsLong(final @Nullable JSONObject jsonObject, final @Nullable String nodeName) {
        final Object res = readJsonNode(jsonObject,nodeName,Long.class);
        return res == null ? null : (Long)res;
    }

    /**
     * JSONObjectオブジェクトの指定したキー名の値の取得(ノード未存在時は何も行わない)
     * @param jsonObject JSONObjectオブジェクト
     * @param nodeName キー名
     * @return Boolean型
     */
    public static @Nullable
    Boolean readJsonNodeAsBoolean(final @Nullable JSONObject jsonObject, final @Nullable String nodeName) {
        final Object res = readJsonNode(jsonObject,nodeName,Boolean.class);
        return res == null ? null : (Boolean)res;
    }

    /**
     * JSONObjectオブジェクトの指定したキー名の値の取得(ノード未存在時は何も行わない)
     * @param jsonObject JSONObjectオブジェクト
     * @param nodeName キー名
     * @return Integer型
     */
    public static @Nullable
    Integer readJsonNodeAsInteger(final @Nullable JSONObject jsonObject, final @Nullable String nodeName) {
        final Object res = readJsonNode(jsonObject,nodeName,Integer.class);
        return res == null ? null : (Integer)res;
    }

    /**
     * JSONObjectオブジェクトの指定したキー名の値の取得(ノード未存在時は何も行わない)
     * @param jsonObject JSONObjectオブジェクト
     * @param nodeName キー名
     * @param classType 型
     * @return 指定型
     */
    public static @Nullable
    Object readJsonNode(final @Nullable JSONObject jsonObject, final @Nullable String nodeName, final @Nullable Class classType) {

        // Starts as null, so the early exit, an unsupported class and a caught exception all
        // return null.
        Object jsonObjectOutput = null;

        // Null時は処理しない。
        if(jsonObject==null || nodeName==null || classType==null) {
            return jsonObjectOutput;
        }

        // 例外発生時はノード未存在として、何もせず終了する。
        try {

            // Only String, Long, Integer, Double and Boolean are handled. Any other class skips
            // every branch and returns null without reading the node. A missing key, or a value
            // org.json cannot convert to the requested type, throws JSONException, and the catch
            // below turns that into null.
            if (classType.equals(String.class)) {
                jsonObjectOutput = jsonObject.getString(nodeName);
            } else if (classType.equals(Long.class)) {
                jsonObjectOutput = jsonObject.getLong(nodeName);
            } else if (classType.equals(Integer.class)) {
                jsonObjectOutput = jsonObject.getInt(nodeName);
            } else if (classType.equals(Double.class)) {
                jsonObjectOutput = jsonObject.getDouble(nodeName);
            } else if (classType.equals(Boolean.class)) {
                jsonObjectOutput = jsonObject.getBoolean(nodeName);
            }

        } catch (Exception e) {
            // Nop
        }

        return jsonObjectOutput;
    }


    /**
     * JSONArrayをArrayListに変換（top level のみ）
     * @param jsonArray jsonArray
     * @return ArrayList
     * @throws JSONException JSONException
     */
    public static ArrayList<HashMap<String, Object>> readJsonArrayAsJsonList(@Nullable JSONArray jsonArray) throws JSONException {
        // A null array returns null rather than an empty list, so callers must check for null.
        if(jsonArray==null) {
            return null;
        }
        final ArrayList<HashMap<String, Object>> listArray = new ArrayList<>();
        // The catch sits outside the loop, so the first element that is not a JSON object stops
        // the conversion and the maps built so far are returned. For example, [{"a":1}, 5,
        // {"b":2}] gives only the map for {"a":1}. The declared JSONException therefore never
        // reaches the caller.
        try {
            for (int i=0; i<jsonArray.length(); i++) {
                listArray.add(toMap(jsonArray.getJSONObject(i)));
            }
        } catch (Exception e) {
            // Nop
        }
        return listArray;
    }

    /**
     * JSONオブジェクトをHashMapに変換 (top level のみ)
     *
     * @param jsonobj JSON object
     * @return map
     * @throws JSONException JSONException
     */
    private static HashMap<String, Object> toMap(JSONObject jsonobj) throws JSONException {
        // Copies only the top level. Nested JSONObject or JSONArray values are stored as those
        // org.json objects, a JSON null is stored as JSONObject.NULL, and HashMap keeps no key
        // order.
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonobj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonobj.get(key);
            map.put(key, value);
        }
        return map;
    }
}
