/*
 * Describes one playable stream: its URL, delivery method, optional DRM key systems, and ad,
 * metrics and program data. Every instance comes from the private constructor, reached through the
 * deprecated public constructors or the nested Builder, and buildUpon and refreshBuild copy the
 * values back into a Builder to make a new instance. When key systems are given, the constructor
 * picks the first one not flagged with a playback error as the current one, and the DRM getters
 * read only that one. setPlaybackErrorOccurs flags the current system and moves to the next usable
 * one, and it sets the source's own error flag only once none is left.
 */
package jp.melrovio.streaksplayer.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.DrmType;

public class STRSource implements Serializable {

    /**
     * Values for securityLevel. NOT_SET is the default that the deprecated constructors and the
     * Builder use.
     */
    public static final int NOT_SET = -1;
    public static final int FORCE_L1 = 1;
    public static final int FORCE_L3 = 3;

    public @interface SECURITY_LEVEL {
    }

    private static final long serialVersionUID = 6660252772456141413L;

    private String mId;
    private String mVideoUrl;
    private String mCdn;
    /**
     * Every key system given at construction, in order. In this class the list is filled only by
     * the constructor and is never replaced.
     */
    private final ArrayList<KeySystems> mKeySystems = new ArrayList<>();
    private DeliveryMethod mDeliveryMethod;
    private String mPlaybackPolicy;
    private int securityLevel;
    private STRMetrics mMetrics;
    private String ssaiTrackingType;

    private STRAdvertising advertising;
    private List<STRCSAIAd> csaiAds;

    private String epg;
    private boolean isPlaybackErrorOccurs = false;

    /**
     * The key system that the DRM getters read. It is null when no systems were given or when
     * every given one is flagged with a playback error.
     */
    private KeySystems currentKeySystem;
    private final String channel;
    private final String program;
    private final String mediaId;
    private final String mediaProjectId;
    private final String mediaRefId;
    private String originalUrl;

    private STRSource(String id,
                      String videoUrl,
                      String cdn,
                      String playbackPolicy,
                      DeliveryMethod deliveryMethod,
                      ArrayList<KeySystems> keySystems,
                      int securityLevel,
                      STRMetrics metrics,
                      String ssaiTrackingType,
                      STRAdvertising advertising,
                      List<STRCSAIAd> csaiAds,
                      String epg,
                      boolean isPlaybackErrorOccurs,
                      String channel,
                      String program,
                      String mediaId,
                      String mediaProjectId,
                      String mediaRefId,
                      String originalUrl
    ) {
        this.mId = id;
        this.mVideoUrl = videoUrl;
        this.mCdn = cdn;
        this.mPlaybackPolicy = playbackPolicy;
        this.mDeliveryMethod = deliveryMethod;
        // A null or empty list leaves mKeySystems empty and currentKeySystem null, so isDrm
        // returns false.
        if (keySystems != null && !keySystems.isEmpty()) {
            this.mKeySystems.addAll(keySystems);
            this.currentKeySystem = selectKeySystem(keySystems);
        }
        this.securityLevel = securityLevel;
        this.mMetrics = metrics;
        this.ssaiTrackingType = ssaiTrackingType;
        this.advertising = advertising;
        this.csaiAds = csaiAds;
        this.epg = epg;
        this.isPlaybackErrorOccurs = isPlaybackErrorOccurs;
        this.channel = channel;
        this.program = program;
        this.mediaId = mediaId;
        this.mediaProjectId = mediaProjectId;
        this.mediaRefId = mediaRefId;
        // Falls back to the URL passed here. buildUpon passes originalUrl on, so later copies keep
        // the URL from before any appendQueryParameter call.
        this.originalUrl = (originalUrl != null) ? originalUrl : videoUrl;
    }

    @Deprecated
    public STRSource(
            String videoUrl,
            String cdn,
            DeliveryMethod deliveryMethod) {
        // Delegates with no id, policy, key systems, metrics or ads, and with a NOT_SET security
        // level.
        this(null, videoUrl, cdn, null, deliveryMethod,
                null, NOT_SET, null, null,
                null, null, null, false,
                null, null, null, null, null, null);
    }

    @Deprecated
    public STRSource(
            String videoUrl,
            String cdn,
            DeliveryMethod deliveryMethod,
            String licenseUrl,
            DrmType drmType) {
        this(videoUrl, cdn, deliveryMethod, new KeySystems(licenseUrl, drmType));
    }

    @Deprecated
    public STRSource(
            String videoUrl,
            String cdn,
            DeliveryMethod deliveryMethod,
            ArrayList<KeySystems> keySystems) {
        this(null, videoUrl, cdn, null, deliveryMethod, keySystems, NOT_SET,
                null, null, null,
                null, null, false,
                null, null, null, null, null, null);
    }

    @Deprecated
    public STRSource(
            String videoUrl,
            String cdn,
            DeliveryMethod deliveryMethod,
            final KeySystems keySystems
    ) {
        // Wraps the single system in a one-element list through an anonymous ArrayList subclass.
        // The private constructor then copies it into mKeySystems.
        this(videoUrl, cdn, deliveryMethod, new ArrayList<KeySystems>() {
            {
                add(keySystems);
            }
        });
    }

    @Deprecated
    public STRSource(String videoUrl, DeliveryMethod deliveryMethod) {
        this(videoUrl, null, deliveryMethod);
    }

    @Deprecated
    public STRSource(String videoUrl, DeliveryMethod deliveryMethod, String licenseUrl, DrmType drmType) {
        this(videoUrl, null, deliveryMethod, new KeySystems(licenseUrl, drmType));
    }

    @Deprecated
    public STRSource(String videoUrl, DeliveryMethod deliveryMethod, ArrayList<KeySystems> keySystems) {
        this(videoUrl, null, deliveryMethod, keySystems);
    }

    @Deprecated
    public STRSource(String videoUrl, DeliveryMethod deliveryMethod, final KeySystems keySystems) {
        this(videoUrl, null, deliveryMethod, new ArrayList<KeySystems>() {
            {
                add(keySystems);
            }
        });
    }

    /**
     * Returns the first system, in list order, whose playback error flag is clear, or null if the
     * list is null, empty or has every entry flagged. For example, [A(error), B, C] gives B.
     */
    private KeySystems selectKeySystem(ArrayList<KeySystems> keySystems) {
        KeySystems currentKeySystem = null;
        if (keySystems != null && !keySystems.isEmpty()) {
            int size = keySystems.size();
            for (int i = 0; i < size; i++) {
                KeySystems system = keySystems.get(i);
                if (!system.isPlaybackError()) {
                    currentKeySystem = system;
                    break;
                }
            }
        }
        return currentKeySystem;
    }

    public void appendQueryParameter(String params) {
        if (params == null) return;
        Uri uri = Uri.parse(mVideoUrl);
        Uri.Builder builder = uri.buildUpon();
        if (params.startsWith("?")) params = params.substring(1);
        String[] keyValueStrings = params.split("&");
        for (String kv : keyValueStrings) {
            if (kv.contains("=")) {
                // split("=", -1) cuts at every "=" and keeps trailing empty strings, so "a=1=2" keeps
                // only "1" as the value, and "a=" gives an empty value.
                String[] kvStr = kv.split("=", -1);
                builder.appendQueryParameter(kvStr[0], kvStr[1]);
            }
        }
        // Only mVideoUrl changes here; originalUrl keeps the value set at construction.
        mVideoUrl = builder.toString();
    }

    /**
     * Copies every field into a new Builder. Builder.keySystems copies the list itself, but the
     * KeySystems objects, metrics, advertising and ads list are shared with this source. The new
     * source chooses its current key system again from the flags on those shared objects.
     */
    public Builder buildUpon() {
        return new Builder(this.mVideoUrl, this.mDeliveryMethod)
                .id(this.mId)
                .cdn(this.mCdn)
                .playbackPolicy(this.mPlaybackPolicy)
                .keySystems(this.mKeySystems)
                .securityLevel(this.securityLevel)
                .metrics(this.mMetrics)
                .ssaiTrackingType(this.ssaiTrackingType)
                .advertising(this.advertising)
                .csaiAds(this.csaiAds)
                .epg(this.epg)
                .channel(this.channel)
                .program(this.program)
                .isPlaybackErrorOccurs(this.isPlaybackErrorOccurs)
                .mediaId(this.mediaId)
                .mediaProjectId(this.mediaProjectId)
                .mediaRefId(this.mediaRefId)
                .originalUrl(this.originalUrl);
    }

    public STRAdvertising getAdvertising() {
        return advertising;
    }

    public String getCdn() {
        return mCdn;
    }

    public String getChannel() {
        return channel;
    }

    public List<STRCSAIAd> getCsaiAds() {
        return csaiAds;
    }

    public DeliveryMethod getDeliveryMethod() {
        return mDeliveryMethod;
    }

    /**
     * Returns null when there is no current system and also when the current one is flagged with
     * an error. The two license getters below follow the same rule.
     */
    public DrmType getDrmType() {
        return currentKeySystem != null && !currentKeySystem.isPlaybackError()
                ? currentKeySystem.getDrmType()
                : null;
    }

    @Deprecated
    public List<STRCSAIAd> getDvrAds() {
        return csaiAds;
    }

    public String getEpg() {
        return epg;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter this source.
     */
    public ArrayList<KeySystems> getKeySystem() {
        return mKeySystems;
    }

    public HashMap<String, String> getLicenseRequestProperties() {
        return currentKeySystem != null && !currentKeySystem.isPlaybackError()
                ? currentKeySystem.getLicenseRequestProperties()
                : null;
    }

    public String getLicenseUrl() {
        return currentKeySystem != null && !currentKeySystem.isPlaybackError()
                ? currentKeySystem.getLicenseUrl()
                : null;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaProjectId() {
        return mediaProjectId;
    }

    public String getMediaRefId() {
        return mediaRefId;
    }

    public STRMetrics getMetrics() {
        return mMetrics;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getPlaybackPolicy() {
        return mPlaybackPolicy;
    }

    public String getProgram() {
        return program;
    }

    public int getSecurityLevel() {
        return securityLevel;
    }

    public String getSourceId() {
        return mId;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    /**
     * True whenever key systems were given, even if every one is flagged and getDrmType returns
     * null.
     */
    public boolean isDrm() {
        return !mKeySystems.isEmpty();
    }

    /**
     * The argument must be non-null. Two URLs count as equal when both are null or empty, or when
     * both are non-empty and equal; after that the delivery methods must match. For example, null
     * and "" match, while "a" and "" do not.
     */
    public boolean isEqualToSource(STRSource source) {
        if (!TextUtils.isEmpty(this.mVideoUrl) && !TextUtils.isEmpty(source.getVideoUrl()) &&
                !this.mVideoUrl.equals(source.getVideoUrl())) {
            return false;
        }
        if (TextUtils.isEmpty(this.mVideoUrl) && !TextUtils.isEmpty(source.getVideoUrl())) {
            return false;
        }
        if (!TextUtils.isEmpty(this.mVideoUrl) && TextUtils.isEmpty(source.getVideoUrl())) {
            return false;
        }
        return this.mDeliveryMethod == source.getDeliveryMethod();
    }

    public boolean isPlaybackErrorOccurs() {
        return isPlaybackErrorOccurs;
    }

    /**
     * Only the exact lowercase values "client" and "auto" turn tracking on; null or any other
     * value turns it off.
     */
    public boolean isSsaiTrackingEnabled() {
        return TextUtils.equals("client", ssaiTrackingType)
                || TextUtils.equals("auto", ssaiTrackingType);
    }

    /**
     * Builds a new source whose key systems are rebuilt with their error flag cleared and whose
     * own error flag is false, so the constructor picks the first key system again. Null entries
     * are dropped, and this source's list is not modified.
     */
    public STRSource refreshBuild() {
        ArrayList<KeySystems> systems = new ArrayList<>();
        for (KeySystems system : mKeySystems) {
            if (system == null) continue;
            systems.add(system.buildUpon().isPlaybackError(false).build());
        }
        return this.buildUpon()
                .keySystems(systems)
                .isPlaybackErrorOccurs(false)
                .build();
    }

    public void setAdvertising(STRAdvertising advertising) {
        this.advertising = advertising;
    }

    public void setCsaiAds(List<STRCSAIAd> csaiAds) {
        this.csaiAds = csaiAds;
    }

    /**
     * Writes the same field as setCsaiAds.
     */
    public void setDvrAds(List<STRCSAIAd> dvrAds) {
        this.csaiAds = dvrAds;
    }

    public void setEpg(String epg) {
        this.epg = epg;
    }

    public void setMetrics(STRMetrics metrics) {
        this.mMetrics = metrics;
    }

    /**
     * Flags the current key system, then selects again. With [A, B] and A current, passing true
     * flags A and makes B current while isPlaybackErrorOccurs stays false. A second call flags B,
     * finds none usable and sets the source flag to true. Passing false clears the current
     * system's flag and leaves the source flag unchanged while any system is usable.
     */
    public void setPlaybackErrorOccurs(boolean playbackErrorOccurs) {
        if (currentKeySystem != null) currentKeySystem.setIsPlaybackError(playbackErrorOccurs);
        KeySystems system = selectKeySystem(mKeySystems);
        if (system != null) {
            this.currentKeySystem = system;
        } else {
            // Reached only when no key system is usable, which includes a source with no key
            // systems.
            this.isPlaybackErrorOccurs = playbackErrorOccurs;
        }
    }

    public void setPlaybackPolicy(String playbackPolicy) {
        this.mPlaybackPolicy = playbackPolicy;
    }

    public void setSecurityLevel(int securityLevel) {
        this.securityLevel = securityLevel;
    }

    @Deprecated
    public void setSourceId(String id) {
        this.mId = id;
    }

    public void setSsaiTrackingType(String ssaiTrackingType) {
        this.ssaiTrackingType = ssaiTrackingType;
    }

    /**
     * Collects values for STRSource, with securityLevel starting at NOT_SET and the other fields
     * at null or false. build can be called more than once, because the constructor copies the key
     * system list it receives.
     */
    public static class Builder {

        private String id = null;
        private String videoUrl;
        private String cdn = null;
        private final ArrayList<KeySystems> keySystems = new ArrayList<>();
        private DeliveryMethod deliveryMethod;
        private int securityLevel = NOT_SET;
        private String playbackPolicy = null;
        private STRMetrics metrics = null;

        private STRAdvertising advertising;
        private String ssaiTrackingType;
        private List<STRCSAIAd> csaiAds;

        private String epg;

        private boolean isPlaybackErrorOccurs = false;
        private KeySystems currentKeySystem;
        private String channel;
        private String program;
        private String mediaId;
        private String mediaProjectId;
        private String mediaRefId;
        private String originalUrl;

        public Builder(String videoUrl, DeliveryMethod deliveryMethod) {
            this.videoUrl = videoUrl;
            this.deliveryMethod = deliveryMethod;
        }

        public STRSource build() {
            return new STRSource(this.id, this.videoUrl, this.cdn, this.playbackPolicy, this.deliveryMethod,
                    this.keySystems, this.securityLevel, this.metrics, this.ssaiTrackingType,
                    this.advertising, this.csaiAds, this.epg, this.isPlaybackErrorOccurs,
                    this.channel, this.program, this.mediaId, this.mediaProjectId, this.mediaRefId,
                    this.originalUrl);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder videoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder cdn(String cdn) {
            this.cdn = cdn;
            return this;
        }

        /**
         * Replaces any earlier systems with this single one; a null argument is stored as a null
         * entry.
         */
        public Builder keySystems(KeySystems keySystems) {
            this.keySystems.clear();
            this.keySystems.add(keySystems);
            return this;
        }

        /**
         * Replaces the list with the given systems. Null or empty clears it, which makes the built
         * source non-DRM.
         */
        public Builder keySystems(ArrayList<KeySystems> keySystems) {
            if (keySystems != null && !keySystems.isEmpty()) {
                this.keySystems.clear();
                this.keySystems.addAll(keySystems);
            } else {
                this.keySystems.clear();
            }
            return this;
        }

        @Deprecated
        public Builder keySystems(String licenseUrl, DrmType drmType) {
            // Unlike the other overloads, this one appends, so repeated calls build up a list in
            // call order.
            this.keySystems.add(new KeySystems(licenseUrl, drmType));
            return this;
        }

        public Builder deliveryMethod(DeliveryMethod deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
            return this;
        }

        public Builder securityLevel(int securityLevel) {
            this.securityLevel = securityLevel;
            return this;
        }

        public Builder playbackPolicy(String playbackPolicy) {
            this.playbackPolicy = playbackPolicy;
            return this;
        }

        public Builder metrics(STRMetrics metrics) {
            this.metrics = metrics;
            return this;
        }

        public Builder ssaiTrackingType(String ssaiTrackingType) {
            this.ssaiTrackingType = ssaiTrackingType;
            return this;
        }

        public Builder advertising(STRAdvertising advertising) {
            this.advertising = advertising;
            return this;
        }

        public Builder csaiAds(List<STRCSAIAd> csaiAds) {
            this.csaiAds = csaiAds;
            return this;
        }

        @Deprecated
        public Builder dvrAds(List<STRCSAIAd> csaiAds) {
            this.csaiAds = csaiAds;
            return this;
        }

        public Builder epg(String epg) {
            this.epg = epg;
            return this;
        }

        public Builder isPlaybackErrorOccurs(boolean isPlaybackErrorOccurs) {
            this.isPlaybackErrorOccurs = isPlaybackErrorOccurs;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder program(String program) {
            this.program = program;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder mediaProjectId(String mediaProjectId) {
            this.mediaProjectId = mediaProjectId;
            return this;
        }

        public Builder mediaRefId(String mediaRefId) {
            this.mediaRefId = mediaRefId;
            return this;
        }

        public Builder originalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
            return this;
        }
    }
}
