/*
 * Null-tolerant readers for org.json objects that trim string values and return a default or null
 * instead of throwing.
 */
package jp.melrovio.streaksplayer.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSONObject utils.
 */
public class STRJSONUtil {

    /**
     * Get string.
     */
    public static String optString(JSONObject json, String key) {
        return optString(json, key, null);
    }

    /**
     * Get string.
     */
    public static String optString(JSONObject json, String key, String def) {
        // A missing key, a JSON null, or a null object or key all return def untrimmed; only
        // values actually present are trimmed.
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return def;
        }
        // optString turns non-string values into text, so a number 5 becomes "5", and "  a "
        // becomes "a".
        String value = json.optString(key, def == null ? "" : def);
        return value.trim();
    }

    public static List<String> optStringList(JSONObject json, String key) {
        if (json == null || key == null || !json.has(key)) {
            return null;
        }
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        int length = array.length();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Object value = array.opt(i);
            // Non-string elements and blank strings are dropped, so ["a", " ", 3] gives ["a"]; a
            // missing or non-array key gives null instead.
            if (value instanceof String) {
                String canonical = ((String) value).trim();
                if (!TextUtils.isEmpty(canonical)) {
                    list.add(canonical.trim());
                }
            }
        }
        return list;
    }

    public static Map<String, String> optStringMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        // LinkedHashMap keeps the order json.keys() yields; non-string values such as numbers or
        // nested objects are skipped rather than converted to text.
        Map<String, String> map = new LinkedHashMap<>();
        for (Iterator i = json.keys(); i.hasNext();) {
            Object o1 = i.next();
            if (o1 == null) {
                continue;
            }
            String key = String.valueOf(o1);
            Object value = json.opt(key);
            if (!(value instanceof String)) {
                continue;
            }
            map.put(key, String.valueOf(value).trim());
        }
        return map;
    }

}
