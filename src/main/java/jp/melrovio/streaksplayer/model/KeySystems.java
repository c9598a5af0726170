/*
 * Holds the license settings for one DRM type, plus a mutable playback-error flag that callers set
 * after a failure. All other fields are fixed at construction through Builder. buildUpon copies
 * every field, the flag included, into a new Builder so that a changed copy can be built. The
 * two-argument constructor leaves hdcpLevel and the request properties null and the flag false.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;
import java.util.HashMap;

import jp.melrovio.streaksplayer.enums.DrmType;

/** 1 つの DRM 方式のライセンス情報 (URL, 種別, HDCP レベル) と、その方式で再生エラーが出たかです. */
public class KeySystems implements Serializable {
    private final String licenseUrl;
    private final DrmType drmType;
    private final String hdcpLevel;
    /**
     * May be null. The getter returns this same map, not a copy.
     */
    private final HashMap<String, String> licenseRequestProperties;
    private boolean isPlaybackError;

    public KeySystems(String licenseUrl, DrmType drmType) {
        this(new Builder().licenseUrl(licenseUrl).drmType(drmType));
    }

    /**
     * Copies the builder's values as they are at this call, so later changes to the builder do not
     * affect this instance.
     */
    private KeySystems(Builder builder) {
        this.licenseUrl = builder.licenseUrl;
        this.drmType = builder.drmType;
        this.hdcpLevel = builder.hdcpLevel;
        this.licenseRequestProperties = builder.licenseRequestProperties;
        this.isPlaybackError = builder.isPlaybackError;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public DrmType getDrmType() {
        return drmType;
    }

    public String getHdcpLevel() {
        return hdcpLevel;
    }

    public HashMap<String, String> getLicenseRequestProperties() {
        return licenseRequestProperties;
    }

    public boolean isPlaybackError() {
        return isPlaybackError;
    }

    /**
     * This is the only field that can change after construction.
     */
    public void setIsPlaybackError(boolean isPlaybackError) {
        this.isPlaybackError = isPlaybackError;
    }

    /**
     * The request property map is passed by reference, so an instance built from the returned
     * builder shares the map with this one.
     */
    public Builder buildUpon() {
        return new Builder().licenseUrl(licenseUrl).drmType(drmType).hdcpLevel(hdcpLevel)
                .licenseRequestProperties(licenseRequestProperties).isPlaybackError(isPlaybackError);
    }

    /**
     * Unset fields stay null, or false for the flag, and build performs no checks.
     */
    public static class Builder {
        private String licenseUrl;
        private DrmType drmType;
        private String hdcpLevel;
        private HashMap<String, String> licenseRequestProperties;
        private boolean isPlaybackError;

        public Builder licenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
            return this;
        }

        public Builder drmType(DrmType drmType) {
            this.drmType = drmType;
            return this;
        }

        public Builder hdcpLevel(String hdcpLevel) {
            this.hdcpLevel = hdcpLevel;
            return this;
        }

        public Builder licenseRequestProperties(HashMap<String, String> properties) {
            this.licenseRequestProperties = properties;
            return this;
        }

        public Builder isPlaybackError(boolean isPlaybackError) {
            this.isPlaybackError = isPlaybackError;
            return this;
        }

        public KeySystems build() {
            return new KeySystems(this);
        }
    }
}
