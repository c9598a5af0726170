/*
 * Per-app player settings covering ads, VMAP and SpotX request URIs, VR beacon options, bitrate
 * caps and a resume limit. A static registry maps an app id to its configuration: setInstance
 * stores a config under an id, getInstance looks it up, and set copies another config's values
 * into this one field by field. The registry is static, so it is shared across the process and is
 * not part of the serialized form.
 */
package jp.co.zenneno.videoplayerlib.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * アプリごとに設定可能な情報
 */
public class AppConfig implements Serializable {

    /**
     * Created lazily by the first setInstance; until then getInstance returns null for every id.
     */
    private static Map<String, AppConfig> sharedAppConfigs;

    /**
     * Declared explicitly so the serialized form does not depend on a compiler-computed id.
     */
    private static final long serialVersionUID = 1L;

    // アプリ設定取得URL
    private String appInfoUrl;

    // 広告タイプ
    private AdType adType = AdType.UNKNOWN;

    // 広告有効フラグ
    private boolean adEnabled;
    // クリックスルー設定フラグ
    private boolean adShowClickThrough;
    // 広告をタッチスルーフラグ
    private boolean adIgnoreTouch;

    // 広告リクエストURI
    private String adBaseUri;
    // SpotX広告リクエストURIを取得
    private String spotXAdBaseUri;
    // SpotX広告リクエスト時のPodNumを取得
    private int spotxDefaultPodNum;
    // 広告カウントダウン表記
    private String adCountdownText;
    // VAST再生で利用する VMAPのURI
    private String vmapBaseUri;
    // VAST再生利用の広告が SpotX広告の場合の  VMAPのURI
    private String vmapBaseUriSpotX;

    // 広告再生回数
    private int adPreCount = -1;
    /**
     * Like adPreCount above, these counts start at -1 and stay there until a setter or set()
     * replaces them.
     */
    private int adMidCount = -1;
    private int adPostCount = -1;

    // VR連携の有効フラグ
    private boolean vrBeaconEnable = false;
    // VRのURI
    private String vrBaseUri;
    // VRから渡される tagId2
    private String vrTagid2 = "";

    // 固定画質再生の上限ビットレート
    private int maxLowBitrate = -1;
    // 自動画質再生の上限ビットレート
    private int maxAutoBitrate = -1;
    // 再生途中チェック の上限件数
    private int maxResumeInfo;

    // 広告サイトID
    private String adSiteId = "";
    // 広告用の推奨配信の repositoryId
    private String deliveryConfigId = "";

    // VMAPフラグ
    private boolean isVmap = false;

    // ミッドロールの途中で一時 off になる時間
    private int midRollAdHoliday = 0;

    /**
     * Returns null both when nothing was ever registered and when appId has no entry. A null appId
     * is a valid HashMap key, so setInstance(null, c) followed by getInstance(null) returns c.
     */
    public static synchronized AppConfig getInstance(String appId) {
		
        AppConfig appConfig = null;
        // The early return lets a lookup made before any registration avoid touching the null map.
        if (sharedAppConfigs == null) return null;

		appConfig = sharedAppConfigs.get(appId);
			
		return appConfig;
    }
	
    /**
     * Replaces any config already stored under the same id. The map holds the given object itself,
     * so later setter calls on it are seen by every getInstance caller.
     */
    public static synchronized void setInstance(String appId, AppConfig appConfig) {
        if (sharedAppConfigs == null) {
            sharedAppConfigs = new HashMap<>();
        }
		
        sharedAppConfigs.put(appId, appConfig);
    }

    /**
     * Copies all 24 instance fields from the argument and leaves the static registry untouched.
     * Strings and the enum are immutable, so sharing them links nothing between the two objects. A
     * null argument throws NullPointerException on the first field read.
     */
    public void set(AppConfig appConfig) {
        appInfoUrl = appConfig.appInfoUrl;
        adType = appConfig.adType;
        adShowClickThrough = appConfig.adShowClickThrough;
        adBaseUri = appConfig.adBaseUri;
        spotXAdBaseUri = appConfig.spotXAdBaseUri;
        spotxDefaultPodNum = appConfig.spotxDefaultPodNum;
        vmapBaseUri = appConfig.vmapBaseUri;
        vmapBaseUriSpotX = appConfig.vmapBaseUriSpotX;
        adEnabled = appConfig.adEnabled;
        adIgnoreTouch = appConfig.adIgnoreTouch;
        adCountdownText = appConfig.adCountdownText;
        adPreCount = appConfig.adPreCount;
        adMidCount = appConfig.adMidCount;
        adPostCount = appConfig.adPostCount;
        vrBeaconEnable = appConfig.vrBeaconEnable;
        vrBaseUri = appConfig.vrBaseUri;
        vrTagid2 = appConfig.vrTagid2;
        maxLowBitrate = appConfig.maxLowBitrate;
        maxAutoBitrate = appConfig.maxAutoBitrate;
        maxResumeInfo = appConfig.maxResumeInfo;
        adSiteId = appConfig.adSiteId;
        deliveryConfigId = appConfig.deliveryConfigId;
        isVmap = appConfig.isVmap;
        midRollAdHoliday = appConfig.midRollAdHoliday;
    }

    public String getAppInfoUrl() {
        return appInfoUrl;
    }

    public void setAppInfoUrl(String appInfoUrl) {
        this.appInfoUrl = appInfoUrl;
    }

    /**
     * The field starts at UNKNOWN and becomes null only through setAdType(null) or a set() from a
     * config holding null.
     */
    public AdType getAdType() {
        return adType;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public boolean isAdShowClickThrough() {
        return adShowClickThrough;
    }

    public void setAdShowClickThrough(boolean adShowClickThrough) {
        this.adShowClickThrough = adShowClickThrough;
    }

    public String getAdBaseUri() {
        return adBaseUri;
    }

    public void setAdBaseUri(String adBaseUri) {
        this.adBaseUri = adBaseUri;
    }

    public String getSpotXAdBaseUri() {
        return spotXAdBaseUri;
    }

    public void setSpotXAdBaseUri(String spotXAdBaseUri) {
        this.spotXAdBaseUri = spotXAdBaseUri;
    }

    public int getSpotxDefaultPodNum() {
        return spotxDefaultPodNum;
    }

    public void setSpotxDefaultPodNum(int spotxDefaultPodNum) {
        this.spotxDefaultPodNum = spotxDefaultPodNum;
    }

    public String getVmapBaseUri() {
        return vmapBaseUri;
    }

    public void setVmapBaseUri(String vmapBaseUri) {
        this.vmapBaseUri = vmapBaseUri;
    }

    /**
     * Accessor pair for the vmapBaseUriSpotX field; the method names spell Spotx while the field
     * spells SpotX.
     */
    public String getSpotxVmapBaseUri() {
        return vmapBaseUriSpotX;
    }

    public void setSpotxVmapBaseUri(String vmapBaseUriSpotX) {
        this.vmapBaseUriSpotX = vmapBaseUriSpotX;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public boolean isAdIgnoreTouch() {
        return adIgnoreTouch;
    }

    public void setAdIgnoreTouch(boolean adIgnoreTouch) {
        this.adIgnoreTouch = adIgnoreTouch;
    }

    public String getAdCountdownText() {
        return adCountdownText;
    }

    public void setAdCountdownText(String adCountdownText) {
        this.adCountdownText = adCountdownText;
    }

    public int getAdPreCount() {
        return adPreCount;
    }

    public void setAdPreCount(int adPreCount) {
        this.adPreCount = adPreCount;
    }

    public int getAdMidCount() {
        return adMidCount;
    }

    public void setAdMidCount(int adMidCount) {
        this.adMidCount = adMidCount;
    }

    public int getAdPostCount() {
        return adPostCount;
    }

    public void setAdPostCount(int adPostCount) {
        this.adPostCount = adPostCount;
    }

    public boolean isVrBeaconEnable() {
        return vrBeaconEnable;
    }

    public void setVrBeaconEnable(boolean vrBeaconEnable) {
        this.vrBeaconEnable = vrBeaconEnable;
    }

    public String getVrBaseUri() {
        return vrBaseUri;
    }

    public void setVrBaseUri(String vrBaseUri) {
        this.vrBaseUri = vrBaseUri;
    }

    /**
     * vrTagid2, adSiteId and deliveryConfigId start non-null, so they need no null check until a
     * setter stores null.
     */
    public String getVrTagid2() {
        return vrTagid2;
    }

    public void setVrTagid2(String vrTagid2) {
        this.vrTagid2 = vrTagid2;
    }

    public int getMaxLowBitrate() {
        return maxLowBitrate;
    }

    public void setMaxLowBitrate(int maxLowBitrate) {
        this.maxLowBitrate = maxLowBitrate;
    }

    public int getMaxAutoBitrate() {
        return maxAutoBitrate;
    }

    public void setMaxAutoBitrate(int maxAutoBitrate) {
        this.maxAutoBitrate = maxAutoBitrate;
    }

    /**
     * Defaults to 0 because the field has no initializer, unlike the -1 defaults of the bitrate
     * caps.
     */
    public int getMaxResumeInfo() {
        return maxResumeInfo;
    }

    public void setMaxResumeInfo(int maxResumeInfo) {
        this.maxResumeInfo = maxResumeInfo;
    }

    public String getAdSiteId() {
        return adSiteId;
    }

    public void setAdSiteId(String adSiteId) {
        this.adSiteId = adSiteId;
    }

    public String getDeliveryConfigId() {
        return deliveryConfigId;
    }

    public void setDeliveryConfigId(String deliveryConfigId) {
        this.deliveryConfigId = deliveryConfigId;
    }

    /**
     * Returns the VMAP flag, which is false unless setIsVmap or set() changed it.
     */
    public boolean getIsVmap() {
        return isVmap;
    }

    public void setIsVmap(boolean isVmap) {
        this.isVmap = isVmap;
    }

    public int getMidRollAdHoliday() {
        return midRollAdHoliday;
    }

    public void setMidRollAdHoliday(int midRollAdHoliday) {
        this.midRollAdHoliday = midRollAdHoliday;
    }

}
