/*
 * Converts ad data from two sources into the player's STRAd model: IMA SDK ad events and ads, and
 * server-side inserted ads. IMA conversion copies the SDK's Ad fields one to one and nests
 * converted pod info and universal ad IDs. SSAI conversion builds a single-ad pod from start time
 * and duration and parses companion sizes from strings. Event types go through two separate switch
 * tables, one keyed by IMA enum values and one by SSAI tracking event names, and both return null
 * for anything they do not map.
 */
package jp.melrovio.streaksplayer.util;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.CompanionAd;
import com.google.ads.interactivemedia.v3.api.UniversalAdId;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType;
import jp.melrovio.streaksplayer.model.STRAd.STRAdRoll;
import jp.melrovio.streaksplayer.model.STRAdPodInfo;
import jp.melrovio.streaksplayer.model.STRCompanionAd;
import jp.melrovio.streaksplayer.model.STRUniversalAdId;
import jp.melrovio.streaksplayer.ssai.api.ad.AdCompanion;
import jp.melrovio.streaksplayer.ssai.api.ad.CompanionAttributes;
import jp.melrovio.streaksplayer.ssai.api.ad.SsaiAd;

public class STRAdUtil {
    public static final String TAG = "STRAdUtil";


    /**
     * Copies IMA pod info field by field into an STRAdPodInfo; a null input gives null, so the ad
     * simply has no pod info.
     */
    private static STRAdPodInfo convertAdPodInfo(AdPodInfo adPodInfo) {
        if (adPodInfo == null) {
            return null;
        }
        STRAdPodInfo info = new STRAdPodInfo();
        info.setTotalAds(adPodInfo.getTotalAds());
        info.setAdPosition(adPodInfo.getAdPosition());
        info.setBumper(adPodInfo.isBumper());
        info.setMaxDuration(adPodInfo.getMaxDuration());
        info.setPodIndex(adPodInfo.getPodIndex());
        info.setTimeOffset(adPodInfo.getTimeOffset());
        return info;
    }

    /**
     * Builds STRCompanionAd instances but returns them typed as the IMA CompanionAd interface.
     * Null or empty input gives null rather than an empty list, and null entries are skipped, so
     * the result can be shorter than the input.
     */
    private static List<CompanionAd> convertCompanionAd(List<CompanionAd> companionAd) {
        if (companionAd == null || companionAd.isEmpty()) {
            return null;
        }
        List<CompanionAd> list = new ArrayList<>();
        for (int i = 0, n = companionAd.size(); i < n; ++i) {
            CompanionAd ad = companionAd.get(i);
            if (ad == null) {
                continue;
            }
            STRCompanionAd strAd = new STRCompanionAd();
            strAd.setResourceValue(ad.getResourceValue());
            strAd.setApiFramework(ad.getApiFramework());
            strAd.setWidth(ad.getWidth());
            strAd.setHeight(ad.getHeight());
            list.add(strAd);
        }
        return list;
    }

    /**
     * An event with no attached ad still yields an STRAd, holding only the event type and role.
     */
    public static STRAd convertImaAd(AdEvent adEvent, STRAdRoll role) {
        if (adEvent == null) {
            return null;
        }
        STRAd strAd = null;
        // createSTRAdFromImaAd already sets the role; the setRole below repeats it and also covers
        // the bare STRAd built for an event with no ad.
        if (adEvent.getAd() == null) {
            strAd = new STRAd();
        } else {
            strAd = createSTRAdFromImaAd(adEvent.getAd(), role);
        }
        // An unmapped IMA event type leaves the event type null rather than failing.
        strAd.setEventType(convertImaEventType(adEvent.getType()));
        strAd.setRole(role);
        return strAd;
    }

    /**
     * One-to-one mapping by name; any IMA type not listed falls to default and returns null, so
     * callers must accept a null event type.
     */
    public static STRAdEventType convertImaEventType(AdEventType eventType) {
        switch (eventType) {
            case ALL_ADS_COMPLETED:
                return STRAdEventType.ALL_ADS_COMPLETED;
            case AD_BREAK_FETCH_ERROR:
                return STRAdEventType.AD_BREAK_FETCH_ERROR;
            case CLICKED:
                return STRAdEventType.CLICKED;
            case COMPLETED:
                return STRAdEventType.COMPLETED;
            case CUEPOINTS_CHANGED:
                return STRAdEventType.CUEPOINTS_CHANGED;
            case CONTENT_PAUSE_REQUESTED:
                return STRAdEventType.CONTENT_PAUSE_REQUESTED;
            case CONTENT_RESUME_REQUESTED:
                return STRAdEventType.CONTENT_RESUME_REQUESTED;
            case FIRST_QUARTILE:
                return STRAdEventType.FIRST_QUARTILE;
            case LOG:
                return STRAdEventType.LOG;
            case AD_BREAK_READY:
                return STRAdEventType.AD_BREAK_READY;
            case MIDPOINT:
                return STRAdEventType.MIDPOINT;
            case PAUSED:
                return STRAdEventType.PAUSED;
            case RESUMED:
                return STRAdEventType.RESUMED;
            case SKIPPABLE_STATE_CHANGED:
                return STRAdEventType.SKIPPABLE_STATE_CHANGED;
            case SKIPPED:
                return STRAdEventType.SKIPPED;
            case STARTED:
                return STRAdEventType.STARTED;
            case TAPPED:
                return STRAdEventType.TAPPED;
            case ICON_TAPPED:
                return STRAdEventType.ICON_TAPPED;
            case THIRD_QUARTILE:
                return STRAdEventType.THIRD_QUARTILE;
            case LOADED:
                return STRAdEventType.LOADED;
            case AD_PROGRESS:
                return STRAdEventType.AD_PROGRESS;
            case AD_BUFFERING:
                return STRAdEventType.AD_BUFFERING;
            case AD_BREAK_STARTED:
                return STRAdEventType.AD_BREAK_STARTED;
            case AD_BREAK_ENDED:
                return STRAdEventType.AD_BREAK_ENDED;
            case AD_PERIOD_STARTED:
                return STRAdEventType.AD_PERIOD_STARTED;
            case AD_PERIOD_ENDED:
                return STRAdEventType.AD_PERIOD_ENDED;
            default:
                break;
        }
        return null;
    }

    /**
     * Builds an STRAd for a server-side inserted ad with the caller's event type and role; a null
     * ad gives null.
     */
    public static STRAd convertSSAIAd(STRAdEventType eventType, STRAdRoll role, SsaiAd ad) {
        if (ad == null) {
            return null;
        }
        STRAd strAd = new STRAd();
        strAd.setEventType(eventType);
        strAd.setRole(role);
        strAd.setAdId(ad.adId);
        strAd.setCreativeId(ad.creativeId);
        strAd.setAdSystem(ad.adSystem);
        strAd.setTitle(ad.adTitle);
        strAd.setDuration(ad.durationInSeconds);
        // SSAI ads are reported as a pod of exactly one ad, at position 1, whose maximum duration
        // is the ad's own duration.
        STRAdPodInfo info = new STRAdPodInfo();
        info.setTotalAds(1);
        info.setAdPosition(1);
        info.setMaxDuration(ad.durationInSeconds);
        // A start time of 0 marks the ad as the first pod (index 0); any other start, for example
        // 30 seconds, gives pod index 1 with time offset 30.
        if (ad.startTimeInSeconds == 0) {
            info.setPodIndex(0);
        } else {
            info.setPodIndex(1);
        }
        info.setTimeOffset(ad.startTimeInSeconds);
        strAd.setAdPodInfo(info);

        AdCompanion[] companions = ad.companionAds;
        // With a null or empty companion array, setCompanionsAds is never called; null entries
        // inside the array are skipped.
        if (companions != null && companions.length != 0) {
            List<STRCompanionAd> companionAds = new ArrayList<>();
            for (AdCompanion companion : companions) {
                if (companion == null) {
                    continue;
                }
                STRCompanionAd companionAd = new STRCompanionAd();
                CompanionAttributes attributes = companion.attributes;
                if (attributes != null) {
                    // Width and height arrive as strings, and only a positive parsed value is
                    // stored, so "300" sets 300 while "0", "abc" or null leave the field unset.
                    int width = convertString(attributes.width);
                    if (width > 0) {
                        companionAd.setWidth(width);
                    }
                    int height = convertString(attributes.height);
                    if (height > 0) {
                        companionAd.setHeight(height);
                    }
                }
                // Click-through and static resource are copied even when attributes are missing.
                companionAd.setCompanionClickThrough(companion.companionClickThrough);
                companionAd.setStaticResource(companion.staticResource);
                companionAds.add(companionAd);
            }
            strAd.setCompanionsAds(companionAds);
        }
        return strAd;
    }

    /**
     * Maps tracking event names, matched case-sensitively, to STRAdEventType; "Start", any
     * unlisted name, or null all yield null.
     */
    public static STRAdEventType convertSsaiEventType(String sName) {
        if (sName == null) {
            return null;
        }
        switch (sName) {
            case "start":
                return STRAdEventType.STARTED;
            case "firstQuartile":
                return STRAdEventType.FIRST_QUARTILE;
            case "midpoint":
                return STRAdEventType.MIDPOINT;
            case "thirdQuartile":
                return STRAdEventType.THIRD_QUARTILE;
            case "complete":
                return STRAdEventType.COMPLETED;
            case "impression":
                return STRAdEventType.IMPRESSION;
            default:
                return null;
        }
    }

    /**
     * Returns -1 for text that is not a valid int, and also for null, since Integer.parseInt
     * throws NumberFormatException on null; callers treat any value of 0 or below as absent.
     */
    private static int convertString(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return -1;
    }

    /**
     * Keeps the input's length and positions: a null entry stays null at the same index instead of
     * being removed.
     */
    private static STRUniversalAdId[] convertUniversalAdId(UniversalAdId[] universalAdIds) {
        if (universalAdIds == null) {
            return null;
        }
        STRUniversalAdId[] adIds = new STRUniversalAdId[universalAdIds.length];
        for (int i = 0, n = adIds.length; i < n; ++i) {
            UniversalAdId universalAdId = universalAdIds[i];
            if (universalAdId == null) {
                continue;
            }
            STRUniversalAdId adId = new STRUniversalAdId();
            adId.setAdIdRegistry(universalAdId.getAdIdRegistry());
            adId.setAdIdValue(universalAdId.getAdIdValue());
            adIds[i] = adId;
        }
        return adIds;
    }

    /**
     * Copies every IMA Ad getter into a new STRAd. Pod info and universal ad IDs are converted to
     * player types, while wrapper ID arrays and the trafficking string go to the setters as
     * returned.
     */
    public static STRAd createSTRAdFromImaAd(Ad ad, STRAdRoll role) {
        if (ad == null) {
            return null;
        }
        STRAd strAd = new STRAd();
        strAd.setRole(role);
        strAd.setAdId(ad.getAdId());
        strAd.setCreativeId(ad.getCreativeId());
        strAd.setCreativeAdId(ad.getCreativeAdId());
        strAd.setUniversalAdIds(convertUniversalAdId(ad.getUniversalAdIds()));
        strAd.setUniversalAdIdValue(ad.getUniversalAdIdValue());
        strAd.setUniversalAdIdRegistry(ad.getUniversalAdIdRegistry());
        strAd.setAdSystem(ad.getAdSystem());
        strAd.setAdWrapperIds(ad.getAdWrapperIds());
        strAd.setAdWrapperSystems(ad.getAdWrapperSystems());
        strAd.setAdWrapperCreativeIds(ad.getAdWrapperCreativeIds());
        strAd.setLinear(ad.isLinear());
        strAd.setSkippable(ad.isSkippable());
        strAd.setSkipTimeOffset(ad.getSkipTimeOffset());
        strAd.setUiDisabled(ad.isUiDisabled());
        strAd.setDescription(ad.getDescription());
        strAd.setTitle(ad.getTitle());
        strAd.setContentType(ad.getContentType());
        strAd.setAdvertiserName(ad.getAdvertiserName());
        strAd.setSurveyUrl(ad.getSurveyUrl());
        strAd.setDealId(ad.getDealId());
        strAd.setWidth(ad.getWidth());
        strAd.setHeight(ad.getHeight());
        strAd.setVastMediaWidth(ad.getVastMediaWidth());
        strAd.setVastMediaHeight(ad.getVastMediaHeight());
        strAd.setVastMediaBitrate(ad.getVastMediaBitrate());
        strAd.setTraffickingParameters(ad.getTraffickingParameters());
        strAd.setDuration(ad.getDuration());
        strAd.setAdPodInfo(convertAdPodInfo(ad.getAdPodInfo()));
        // Stores the SDK ad's toString text, whose format is defined by the IMA SDK, not by this
        // code.
        strAd.setAdString(ad.toString());
        return strAd;
    }
}
