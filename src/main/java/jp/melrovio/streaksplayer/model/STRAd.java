/*
 * Mutable data holder for one ad and the event it belongs to. Every field is filled through a
 * plain setter and read back through its getter with no validation, conversion or copying, so
 * callers build it up piece by piece and then pass it on. It nests an STRAdPodInfo for the ad's
 * place in its pod and a list of STRCompanionAd values, and uses the IMA SDK's UiElement type in
 * one getter. toString flattens all of these, including the two enums declared here, into a single
 * line for logging.
 */
package jp.melrovio.streaksplayer.model;

import com.google.ads.interactivemedia.v3.api.UiElement;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class STRAd {

    /**
     * Kinds of ad event an STRAd can be tagged with; this class only stores and prints the value,
     * so adding constants changes nothing here except the toString output.
     */
    public enum STRAdEventType {
        ALL_ADS_COMPLETED,
        AD_BREAK_FETCH_ERROR,
        CLICKED,
        COMPLETED,
        CUEPOINTS_CHANGED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        FIRST_QUARTILE,
        LOG,
        AD_BREAK_READY,
        MIDPOINT,
        PAUSED,
        RESUMED,
        SKIPPABLE_STATE_CHANGED,
        SKIPPED,
        STARTED,
        TAPPED,
        ICON_TAPPED,
        ICON_FALLBACK_IMAGE_CLOSED,
        THIRD_QUARTILE,
        LOADED,
        AD_PROGRESS,
        AD_BUFFERING,
        AD_BREAK_STARTED,
        AD_BREAK_ENDED,
        AD_PERIOD_STARTED,
        AD_PERIOD_ENDED,
        IMPRESSION,
    }

    /**
     * Position of the ad relative to the content, held in the role field through setRole; it is
     * null until set.
     */
    public enum STRAdRoll {
        PRE_ROLL,
        MID_ROLL,
        POST_ROLL,
    }

    private STRAdEventType eventType;
    private STRAdRoll role;
    private String adString;
    private String adId;
    private String creativeId;
    private String creativeAdId;
    private String adSystem;
    private boolean linear;
    private boolean skippable;
    /**
     * The only field with a non-zero default: an ad whose offset is never set reads -1 rather than
     * 0.
     */
    private double skipTimeOffset = -1d;
    private String title;
    private String description;
    private String contentType;
    private String advertiserName;
    private String surveyUrl;
    private String dealId;
    private int width;
    private int height;
    private int vastMediaBitrate;
    private int vastMediaHeight;
    private int vastMediaWidth;
    private String traffickingParameters;
    private STRAdPodInfo adPodInfo;
    /**
     * Stored by reference from setCompanionsAds and returned as the same list by getCompanionAds,
     * so changes made on either side are seen by the other.
     */
    private List<STRCompanionAd> companions;
    /**
     * The three wrapper arrays, like universalAdIds, are kept and returned as the caller's own
     * array objects, and nothing here ties their lengths to one another.
     */
    private String[] adWrapperIds;
    private String[] adWrapperSystems;
    private String[] adWrapperCreativeIds;
    /**
     * Single-value universal ad id with deprecated accessors; universalAdIds holds the array form,
     * and the two are stored independently, with neither filled from the other.
     */
    private String universalAdIdValue;
    private String universalAdIdRegistry;
    private STRUniversalAdId[] universalAdIds;
    private double duration;
    /**
     * Package-private, so classes in this package can also read or write it without going through
     * the accessors.
     */
    boolean isUiDisabled;

    public String getAdId() {
        return adId;
    }

    public STRAdPodInfo getAdPodInfo() {
        return adPodInfo;
    }

    public String getAdString() {
        return adString;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public String[] getAdWrapperCreativeIds() {
        return adWrapperCreativeIds;
    }

    public String[] getAdWrapperIds() {
        return adWrapperIds;
    }

    public String[] getAdWrapperSystems() {
        return adWrapperSystems;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public List<STRCompanionAd> getCompanionAds() {
        return companions;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCreativeAdId() {
        return creativeAdId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDescription() {
        return description;
    }

    public double getDuration() {
        return duration;
    }

    public STRAdEventType getEventType() {
        return eventType;
    }

    public int getHeight() {
        return height;
    }

    public STRAdRoll getRole() {
        return role;
    }

    /**
     * Returned as stored: because of the field default, a caller sees -1 unless setSkipTimeOffset
     * was called, whatever isSkippable reports.
     */
    public double getSkipTimeOffset() {
        return skipTimeOffset;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTraffickingParameters() {
        return traffickingParameters;
    }

    public Set<UiElement> getUiElements() {
        return null;
    }

    /**
     * Deprecated accessor pair for the single universal ad id; the array form is read through
     * getUniversalAdIds.
     */
    @Deprecated
    public String getUniversalAdIdRegistry() {
        return universalAdIdRegistry;
    }

    @Deprecated
    public String getUniversalAdIdValue() {
        return universalAdIdValue;
    }

    public STRUniversalAdId[] getUniversalAdIds() {
        return universalAdIds;
    }

    public int getVastMediaBitrate() {
        return vastMediaBitrate;
    }

    public int getVastMediaHeight() {
        return vastMediaHeight;
    }

    public int getVastMediaWidth() {
        return vastMediaWidth;
    }

    public int getWidth() {
        return width;
    }

    public boolean isLinear() {
        return linear;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public boolean isUiDisabled() {
        return isUiDisabled;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdPodInfo(STRAdPodInfo adPodInfo) {
        this.adPodInfo = adPodInfo;
    }

    public void setAdString(String adString) {
        this.adString = adString;
    }

    public void setAdSystem(String adSystem) {
        this.adSystem = adSystem;
    }

    public void setAdWrapperCreativeIds(String[] adWrapperCreativeIds) {
        this.adWrapperCreativeIds = adWrapperCreativeIds;
    }

    public void setAdWrapperIds(String[] adWrapperIds) {
        this.adWrapperIds = adWrapperIds;
    }

    public void setAdWrapperSystems(String[] adWrapperSystems) {
        this.adWrapperSystems = adWrapperSystems;
    }

    public void setAdvertiserName(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    /**
     * The setter name differs from the getter getCompanionAds, so tooling that pairs accessors by
     * name will not match these two.
     */
    public void setCompanionsAds(List<STRCompanionAd> companions) {
        this.companions = companions;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreativeAdId(String creativeAdId) {
        this.creativeAdId = creativeAdId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEventType(STRAdEventType eventType) {
        this.eventType = eventType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLinear(boolean linear) {
        this.linear = linear;
    }

    public void setRole(STRAdRoll role) {
        this.role = role;
    }

    /**
     * Any double is accepted, and nothing checks it against duration or skippable.
     */
    public void setSkipTimeOffset(double skipTimeOffset) {
        this.skipTimeOffset = skipTimeOffset;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTraffickingParameters(String traffickingParameters) {
        this.traffickingParameters = traffickingParameters;
    }

    public void setUiDisabled(boolean uiDisabled) {
        isUiDisabled = uiDisabled;
    }

    @Deprecated
    public void setUniversalAdIdRegistry(String universalAdIdRegistry) {
        this.universalAdIdRegistry = universalAdIdRegistry;
    }

    @Deprecated
    public void setUniversalAdIdValue(String universalAdIdValue) {
        this.universalAdIdValue = universalAdIdValue;
    }

    public void setUniversalAdIds(STRUniversalAdId[] universalAdIds) {
        this.universalAdIds = universalAdIds;
    }

    public void setVastMediaBitrate(int vastMediaBitrate) {
        this.vastMediaBitrate = vastMediaBitrate;
    }

    public void setVastMediaHeight(int vastMediaHeight) {
        this.vastMediaHeight = vastMediaHeight;
    }

    public void setVastMediaWidth(int vastMediaWidth) {
        this.vastMediaWidth = vastMediaWidth;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and enums print their constant names or null.
        // Arrays go through Arrays.toString, so their contents appear and a null array prints
        // null. adPodInfo and companions use their own toString methods. For example, adId "a1"
        // with skippable true appears as adId='a1' and skippable=true.
        return "STRAd{" +
                "eventType='" + eventType + '\'' +
                ", role='" + role + '\'' +
                ", adString='" + adString + '\'' +
                ", adId='" + adId + '\'' +
                ", creativeId='" + creativeId + '\'' +
                ", creativeAdId='" + creativeAdId + '\'' +
                ", universalAdIdValue='" + universalAdIdValue + '\'' +
                ", universalAdIdRegistry='" + universalAdIdRegistry + '\'' +
                ", adSystem='" + adSystem + '\'' +
                ", linear=" + linear +
                ", skippable=" + skippable +
                ", skipTimeOffset=" + skipTimeOffset +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", contentType='" + contentType + '\'' +
                ", advertiserName='" + advertiserName + '\'' +
                ", surveyUrl='" + surveyUrl + '\'' +
                ", dealId='" + dealId + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", vastMediaBitrate=" + vastMediaBitrate +
                ", vastMediaHeight=" + vastMediaHeight +
                ", vastMediaWidth=" + vastMediaWidth +
                ", traffickingParameters='" + traffickingParameters + '\'' +
                ", duration=" + duration +
                ", adPodInfo=" + adPodInfo +
                ", companions=" + companions +
                ", adWrapperIds=" + Arrays.toString(adWrapperIds) +
                ", adWrapperSystems=" + Arrays.toString(adWrapperSystems) +
                ", adWrapperCreativeIds=" + Arrays.toString(adWrapperCreativeIds) +
                ", universalAdIds=" + Arrays.toString(universalAdIds) +
                ", isUiDisabled=" + isUiDisabled +
                '}';
    }
}
