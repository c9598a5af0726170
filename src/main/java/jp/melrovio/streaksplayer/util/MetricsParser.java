/*
 * Builds an STRMetrics from a metrics JSON object and returns null for a null object; missing
 * integer fields become 0 via optInt, and string fields come back trimmed or null.
 */
package jp.melrovio.streaksplayer.util;

import jp.melrovio.streaksplayer.model.STRMetrics;

import org.json.JSONObject;

/**
 * Parser for metrics.
 */
public class MetricsParser {
    private MetricsParser() {
    }

    /**
     * Parses metrics.
     *
     * @param json The JSON document.
     * @return The representation.
     */
    public static STRMetrics parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new STRMetrics(
            STRJSONUtil.optString(json, "host"),
            STRJSONUtil.optString(json, "session"),
            json.optInt("session_expire"),
            json.optInt("ping_time"),
            json.optInt("session_max_age")
        );
    }
}
