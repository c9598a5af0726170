/*
 * Names each supported DRM scheme with a fixed string, which getDrmTypeName returns.
 */
package jp.melrovio.streaksplayer.enums;

public enum DrmType {
    WIDE_VINE("widevine"),
    PLAY_READY("PlayReady");

    private final String drmType;

    DrmType(String drmType) {
        this.drmType = drmType;
    }

    public String getDrmTypeName(){
        return drmType;
    }
}
