/*
 * Turns the "sources" array of a JSON response into STRSource objects. parse walks the items,
 * skips those without an object or a src, and drops those whose key systems the given platform
 * cannot play. It fills a builder from the item's fields and adds the nested metrics, advertising
 * and CSAI parts only when they are present. deliveryMethod chooses the delivery method first from
 * the type string and then from the URL path.
 */
package jp.melrovio.streaksplayer.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.model.KeySystems;
import jp.melrovio.streaksplayer.model.STRAdvertising;
import jp.melrovio.streaksplayer.model.STRCSAIAd;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.platform.STRPlatform;

/**
 * Playback API の応答の "sources" を読みます.
 * <p>
 * 各要素: src, type (MIME), cdn, id, key_systems, security_level, playback_policy, metrics,
 * ssai_tracking_type, advertising, csai_ads, epg. 配信方式は type から決め、分からないものは
 * 拡張子 (.m3u8, .mpd, .ism) から、それでもなければ MP4 です. platform があれば、その端末が
 * 対応しない DRM の鍵だけのソースは除きます.
 * </p>
 */
public final class STRSourceUtil {

    private STRSourceUtil() {
    }

    public static ArrayList<STRSource> parse(JSONObject json, STRPlatform platform) {
        ArrayList<STRSource> list = new ArrayList<>();
        // A null json or a missing "sources" array gives an empty list, never null.
        JSONArray sources = json == null ? null : json.optJSONArray("sources");
        if (sources == null) {
            return list;
        }
        for (int i = 0; i < sources.length(); i++) {
            JSONObject item = sources.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String src = STRJSONUtil.optString(item, "src");
            if (src == null || src.isEmpty()) {
                continue;
            }
            ArrayList<KeySystems> keySystems = KeySystemParser.parse(item.optJSONObject("key_systems"));
            // A source is dropped only when a platform is given, the source lists key systems, and
            // none of them is supported; sources without key systems are always kept.
            if (platform != null && !keySystems.isEmpty() && !anySupported(keySystems, platform)) {
                continue;
            }
            // Missing optional strings come back from STRJSONUtil.optString, and a missing
            // security_level becomes 0 through optInt.
            STRSource.Builder builder = new STRSource.Builder(src, deliveryMethod(STRJSONUtil.optString(item, "type"), src))
                    .id(STRJSONUtil.optString(item, "id"))
                    .cdn(STRJSONUtil.optString(item, "cdn"))
                    .keySystems(keySystems)
                    .securityLevel(item.optInt("security_level"))
                    .playbackPolicy(STRJSONUtil.optString(item, "playback_policy"))
                    .ssaiTrackingType(STRJSONUtil.optString(item, "ssai_tracking_type"))
                    .epg(STRJSONUtil.optString(item, "epg"));
            // has() is checked first, so the nested parsers are only called when the key exists.
            if (item.has("metrics")) {
                builder.metrics(MetricsParser.parse(item.optJSONObject("metrics")));
            }
            if (item.has("advertising")) {
                builder.advertising(STRAdvertising.parse(item.optJSONObject("advertising")));
            }
            JSONArray csaiAds = item.optJSONArray("csai_ads");
            if (csaiAds != null) {
                builder.csaiAds(STRCSAIAd.parse(csaiAds));
            }
            list.add(builder.build());
        }
        return list;
    }

    static DeliveryMethod deliveryMethod(String type, String src) {
        if (type != null) {
            // The type is compared case-insensitively with each method's name; the first match
            // wins.
            for (DeliveryMethod method : DeliveryMethod.values()) {
                if (method.getDeliveryMethodName().equalsIgnoreCase(type)) {
                    return method;
                }
            }
        }
        // The path is lowercased and the query removed before the extension test, so
        // "video/index.M3U8?t=1" gives HLS, and anything unmatched falls back to MP4.
        String path = src.toLowerCase();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".m3u8")) {
            return DeliveryMethod.HLS;
        } else if (path.endsWith(".mpd")) {
            return DeliveryMethod.MPEG_DASH;
        } else if (path.endsWith(".ism") || path.endsWith("/manifest")) {
            return DeliveryMethod.SMOOTH_STREAMING;
        }
        return DeliveryMethod.MP4;
    }

    private static boolean anySupported(ArrayList<KeySystems> keySystems, STRPlatform platform) {
        for (KeySystems system : keySystems) {
            // A key system with no DRM type counts as supported, so such a source is kept on every
            // platform.
            if (system.getDrmType() == null || platform.isSupportedDrm(system.getDrmType())) {
                return true;
            }
        }
        return false;
    }
}
