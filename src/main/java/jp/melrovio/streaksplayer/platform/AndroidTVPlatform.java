/*
 * Answers the capability queries for an Android TV device by comparing Build.MODEL and
 * Build.MANUFACTURER with hard-coded strings on every call. Widevine is always recommended and
 * supported. PlayReady and compressed-format support are turned off for specific devices picked
 * out by the private helpers, and reported as supported for any other device. The comparisons are
 * exact and case-sensitive, so a model string that differs only in case or spacing counts as an
 * other device.
 */
package jp.melrovio.streaksplayer.platform;

import android.os.Build;

import javax.annotation.Nonnull;

import jp.melrovio.streaksplayer.enums.DrmType;

public class AndroidTVPlatform implements STRPlatform {

    AndroidTVPlatform() {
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
        // Exact model names are matched first; only models not listed in these cases reach the
        // helper checks in the default branch.
        switch (Build.MODEL) {
            case "Nexus Player":
                // device is nexus player
                isSupport = false;
                break;
            case "C02BB1":
                isSupport = false;
                break;
            default:
                if (isAirOrLifeStick()) {
                    // device is AirStick(Life Stick, AIrStick, AirStick4k)
                    isSupport = false;
                } else if (isPopInAladdin()) {
                    // device is popIn Aladdin
                    isSupport = false;
                } else {
                    // other device
                    isSupport = true;
                }
        }
        return isSupport;
    }

    @Override
    public boolean isSupportedDrm(@Nonnull DrmType drmType) {
        // true : support / false : not support
        boolean isSupport;
        switch (drmType) {
            case PLAY_READY:
                // PlayReady adds a manufacturer check that compressed-format support lacks. A
                // device from that manufacturer with an unlisted model therefore supports
                // compressed formats but not PlayReady.
                if (isAirOrLifeStick()) {
                    // device is AirStick(Life Stick, AIrStick, AirStick4k)
                    isSupport = false;
                } else if (isPopInAladdin()) {
                    // device is popIn Aladdin
                    isSupport = false;
                } else if (isSumitomo()) {
                    // device is Sumitomo
                    isSupport = false;
                } else {
                    // other device
                    isSupport = true;
                }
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
        return "AndroidTVPlatform";
    }

    private static boolean isAirOrLifeStick() {
        String model = Build.MODEL;
        // equals is case-sensitive, so each accepted spelling is listed separately.
        return model.equals("AIrStick")
                || model.equals("AirStick")
                || model.equals("AirStick 4K")
                || model.equals("Life Stick")
                || model.equals("Life Stick 4K");
    }

    private static boolean isPopInAladdin() {
        String model = Build.MODEL;
        return model.equals("popIn Aladdin");
    }

    private static boolean isSumitomo() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.equals("SumitomoElectricIndustries");
    }
}
