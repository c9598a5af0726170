/*
 * Turns SSAI avails JSON into the public-field model classes through static methods that nest
 * top-down: parseAvails, then parseAvailList, parseAvail, parseAds and parseAd, which uses the
 * companion, extension and tracking-event parsers. Each single-object parser returns null for a
 * null object. Each list parser returns null for a null array but drops null or non-object
 * entries, so a missing array (null) stays distinct from an empty one (empty list). Missing
 * numbers default to 0 and strings go through STRJSONUtil.optString. Only parseAvails catches
 * exceptions, turning any failure into null.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.util.STRJSONUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdParser {
    /**
     * Null or empty text gives null, and malformed JSON also gives null through the catch, so
     * callers cannot tell the two apart; {"avails":[]} gives an object with an empty avails list.
     */
    public static AvailsResponse parseAvails(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject value = new JSONObject(json);
            AvailsResponse avails = new AvailsResponse();
            avails.nextToken = STRJSONUtil.optString(value, "nextToken");
            avails.avails = parseAvailList(value.optJSONArray("avails"));
            return avails;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Entries that are not objects make optJSONObject return null and are dropped, so [{...}, 5]
     * yields a list with one ad.
     */
    public static List<SsaiAd> parseAds(JSONArray value) {
        if (value == null) {
            return null;
        }

        int len = value.length();
        List<SsaiAd> ads = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            SsaiAd ad = parseAd(value.optJSONObject(i));
            if (ad != null) {
                ads.add(ad);
            }
        }
        return ads;
    }

    public static SsaiAd parseAd(JSONObject value) {
        if (value == null) {
            return null;
        }
        SsaiAd ad = new SsaiAd();
        ad.adId = STRJSONUtil.optString(value, "adId");
        ad.adParameters = STRJSONUtil.optString(value, "adParameters");
        ad.adSystem = STRJSONUtil.optString(value, "adSystem");
        ad.adTitle = STRJSONUtil.optString(value, "adTitle");
        ad.companionAds = AdParser.parseCompanions(value.optJSONArray("companionAds"));
        ad.creativeId = STRJSONUtil.optString(value, "creativeId");
        ad.creativeSequence = STRJSONUtil.optString(value, "creativeSequence");
        ad.extensions = AdParser.parseExtensions(value.optJSONArray("extensions"));
        ad.vastAdId = STRJSONUtil.optString(value, "vastAdId");
        ad.startTime = STRJSONUtil.optString(value, "startTime");
        // A missing or non-numeric value becomes 0, so 0 does not show whether the key was absent.
        ad.startTimeInSeconds = value.optDouble("startTimeInSeconds", 0);
        // Kept as a list, while companion tracking events become an array through
        // parseTrackingEvents.
        ad.trackingEvents = AdParser.parseTrackingEventList(value.optJSONArray("trackingEvents"));
        ad.duration = STRJSONUtil.optString(value, "duration");
        ad.durationInSeconds = value.optDouble("durationInSeconds", 0);
        return ad;
    }

    /**
     * Array form of parseExtensionList: a null input stays null, and an empty JSON array gives a
     * zero-length array.
     */
    public static AdExtension[] parseExtensions(JSONArray value) {
        List<AdExtension> extensions = parseExtensionList(value);
        if (extensions != null) {
            return extensions.toArray(new AdExtension[0]);
        } else {
            return null;
        }
    }

    public static AdExtension parseExtension(JSONObject value) {
        if (value == null) {
            return null;
        }
        AdExtension extension = new AdExtension();
        extension.content = STRJSONUtil.optString(value, "content");
        extension.type = STRJSONUtil.optString(value, "type");
        return extension;
    }

    public static List<AdExtension> parseExtensionList(JSONArray value) {
        if (value == null) {
            return null;
        }
        List<AdExtension> extensions = new ArrayList<>();
        for (int i = 0, len = value.length(); i < len; i++) {
            AdExtension extension = parseExtension(value.optJSONObject(i));
            if (extension != null) {
                extensions.add(extension);
            }
        }
        return extensions;
    }

    public static AdAvail parseAvail(JSONObject value) {
        if (value == null) {
            return null;
        }
        AdAvail object = new AdAvail();
        object.ads = parseAds(value.optJSONArray("ads"));
        object.availId = STRJSONUtil.optString(value, "availId");
        object.duration = STRJSONUtil.optString(value, "duration");
        // Like startTimeInSeconds below, a missing value reads as 0.
        object.durationInSeconds = value.optDouble("durationInSeconds", 0);
        object.startTime = STRJSONUtil.optString(value, "startTime");
        object.startTimeInSeconds = value.optDouble("startTimeInSeconds", 0);
        return object;
    }

    public static List<AdAvail> parseAvailList(JSONArray value) {
        if (value == null) {
            return null;
        }
        int len = value.length();
        List<AdAvail> avails = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            AdAvail avail = parseAvail(value.optJSONObject(i));
            if (avail != null) {
                avails.add(avail);
            }
        }
        return avails;
    }

    public static AdCompanion parseCompanion(JSONObject value) {
        if (value == null) {
            return null;
        }
        AdCompanion ad = new AdCompanion();
        ad.attributes = parseCompanionAttributes(value.optJSONObject("attributes"));
        ad.companionClickThrough = STRJSONUtil.optString(value, "companionClickThrough");
        // An absent or non-numeric sequence defaults to 0.
        ad.sequence = value.optInt("sequence", 0);
        ad.staticResource = STRJSONUtil.optString(value, "staticResource");
        ad.trackingEvents = parseTrackingEvents(value.optJSONArray("trackingEvents"));
        return ad;
    }

    public static AdCompanion[] parseCompanions(JSONArray value) {
        List<AdCompanion> companionList = parseCompanionList(value);
        if (companionList != null) {
            return companionList.toArray(new AdCompanion[0]);
        } else {
            return null;
        }
    }

    /**
     * Id, height and width stay strings exactly as in the JSON, with no numeric conversion.
     */
    public static CompanionAttributes parseCompanionAttributes(JSONObject value) {
        if (value == null) {
            return null;
        }
        CompanionAttributes attributes = new CompanionAttributes();
        attributes.id = STRJSONUtil.optString(value, "id");
        attributes.height = STRJSONUtil.optString(value, "height");
        attributes.width = STRJSONUtil.optString(value, "width");
        return attributes;
    }

    public static List<AdCompanion> parseCompanionList(JSONArray value) {
        if (value == null) {
            return null;
        }
        List<AdCompanion> list = new ArrayList<>();
        for (int i = 0, len = value.length(); i < len; i++) {
            AdCompanion companion = parseCompanion(value.optJSONObject(i));
            if (companion != null) {
                list.add(companion);
            }
        }
        return list;
    }

    public static TrackingEvent parseTrackingEvent(JSONObject value) {
        if (value == null) {
            return null;
        }
        TrackingEvent event = new TrackingEvent();
        event.eventType = STRJSONUtil.optString(value, "eventType");
        event.startTimeInSeconds = value.optDouble("startTimeInSeconds", 0);
        event.beaconUrls = STRJSONUtil.optStringList(value, "beaconUrls");
        return event;
    }

    /**
     * A null input stays null; otherwise the list order is kept in the array.
     */
    public static TrackingEvent[] parseTrackingEvents(JSONArray value) {
        List<TrackingEvent> list = parseTrackingEventList(value);
        if (list == null) {
            return null;
        }
        return list.toArray(new TrackingEvent[0]);
    }

    public static List<TrackingEvent> parseTrackingEventList(JSONArray value) {
        if (value == null) {
            return null;
        }
        List<TrackingEvent> list = new ArrayList<>();
        for (int i = 0, len = value.length(); i < len; i++) {
            TrackingEvent event = parseTrackingEvent(value.optJSONObject(i));
            if (event != null) {
                list.add(event);
            }
        }
        return list;
    }

}
