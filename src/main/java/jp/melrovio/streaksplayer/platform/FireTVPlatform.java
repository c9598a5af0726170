/*
 * Answers the capability queries for a device that STRPlatformFactory detects by the fire_tv
 * system feature. Widevine is recommended and is the only supported DRM. Compressed formats are
 * supported on every model except the two model codes listed.
 */
package jp.melrovio.streaksplayer.platform;

import android.os.Build;

import javax.annotation.Nonnull;

import jp.melrovio.streaksplayer.enums.DrmType;

public class FireTVPlatform implements STRPlatform {

    FireTVPlatform() {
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
        boolean isSupport;
        // The two model cases fall through to one branch, so either code yields false. Any other
        // Build.MODEL value, including one unknown here, yields true.
        switch (Build.MODEL) {
            case "AFTB":
            case "AFTM":
                isSupport = false;
                break;
            default:
                // other device
                isSupport = true;
                break;
        }
        return isSupport;
    }

    @Override
    public boolean isSupportedDrm(@Nonnull DrmType drmType) {
        // true : support / false : not support
        boolean isSupport;
        switch (drmType) {
            case PLAY_READY:
                isSupport = false;
                break;
            case WIDE_VINE:
                isSupport = true;
                break;
            default:
                // Any DrmType constant not handled above throws here instead of returning false.
                throw new IllegalArgumentException("Unknown DrmType : " + drmType);
        }
        return isSupport;
    }

    @Nonnull
    @Override
    public String toString() {
        return "FireTVPlatform";
    }
}
