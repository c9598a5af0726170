/*
 * Turns a keySystems JSON object into a list of KeySystems. The two license-based keys are checked
 * first, then a third key whose presence alone adds an empty entry.
 */
package jp.melrovio.streaksplayer.util;

import java.util.ArrayList;

import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.model.KeySystems;

import org.json.JSONObject;

/**
 * Parser for keySystems.
 */
public final class KeySystemParser {
    private KeySystemParser() {
    }

    /**
     * Parse from JSONObject.
     *
     * @param json The JSON document.
     * @return The representation.
     */
    public static ArrayList<KeySystems> parse(JSONObject json) {
        // A null document yields an empty list, never null.
        if (null == json) {
            return new ArrayList<>();
        }
        ArrayList<KeySystems> list = new ArrayList<>();
        KeySystems keySystems = null;
        keySystems = parseKeySystems(json.optJSONObject("com.widevine.alpha"), DrmType.WIDE_VINE);
        if (null != keySystems) {
            list.add(keySystems);
        }
        keySystems = parseKeySystems(json.optJSONObject("com.microsoft.playready"), DrmType.PLAY_READY);
        if (null != keySystems) {
            list.add(keySystems);
        }
        // Only the key's presence matters; its value is not read, and the entry carries no license
        // URL or DRM type.
        if (json.has("com.apple.fps.1_0")) {
            keySystems = new KeySystems.Builder().build();
            list.add(keySystems);
        }
        return list;
    }

    private static KeySystems parseKeySystems(JSONObject json, DrmType drmType) {
        if (null == json) {
            return null;
        }
        KeySystems.Builder builder = new KeySystems.Builder();
        // The DRM type is set only alongside a non-null license_url, so an object with just
        // hdcp_level produces an entry with no DRM type.
        if (json.has("license_url") && !json.isNull("license_url")) {
            builder.licenseUrl(STRJSONUtil.optString(json, "license_url"));
            builder.drmType(drmType);
        }
        builder.hdcpLevel(STRJSONUtil.optString(json, "hdcp_level"));
        return builder.build();
    }
}
