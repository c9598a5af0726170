/*
 * Answers the capability queries for a plain Android device with fixed values. Widevine is both
 * recommended and supported, PlayReady is reported as unsupported, and compressed formats are
 * never reported as supported, whatever the device model.
 */
package jp.melrovio.streaksplayer.platform;

import javax.annotation.Nonnull;

import jp.melrovio.streaksplayer.enums.DrmType;

public class AndroidPlatform implements STRPlatform {

    /**
     * Package-private, so code outside this package gets an instance only through
     * STRPlatformFactory.getPlatform.
     */
    AndroidPlatform() {
    }

    @Nonnull
    @Override
    public DrmType getRecommendedDrm() {
        // widevine
        DrmType drm = DrmType.WIDE_VINE;
        return drm;
    }

    @Override
    public boolean isSupportedCompressFormat() {
        boolean isSupport = false;
        return isSupport;
    }

    @Override
    public boolean isSupportedDrm(@Nonnull DrmType drmType) {
        // true : support / false : not support
        boolean isSupport;
        switch (drmType) {
            case WIDE_VINE:
                isSupport = true;
                break;

            case PLAY_READY:
                isSupport = false;
                break;
            default:
                // Any DrmType constant not handled above throws here instead of returning false,
                // so a new enum value needs its own case.
                throw new IllegalArgumentException("Unknown DrmType : " + drmType);
        }
        return isSupport;
    }

    @Nonnull
    @Override
    public String toString() {
        return "AndroidPlatform";
    }
}
