/*
 * Compares Build.MODEL with the model name constants, ignoring case. The match is exact, not a
 * prefix, so a device named by the second constant does not also test true for the first.
 */
package cc.popin.aladdin.common.utils;

import android.os.Build;

/**
 * Tells the projector models apart by the device model name.
 */
public class FeatureUtils {
    static final String MODEL_ALADDIN = "aladdin";
    static final String MODEL_ALADDIN2 = "aladdin2";
    static final String MODEL_ALADDIN_SE = "aladdin_se";
    static final String MODEL_ALADDIN_VASE = "aladdin_vase";

    public static boolean isAladdin() {
        return MODEL_ALADDIN.equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isAladdin2() {
        return MODEL_ALADDIN2.equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isAladdinSE() {
        return MODEL_ALADDIN_SE.equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isAladdinVase() {
        return MODEL_ALADDIN_VASE.equalsIgnoreCase(Build.MODEL);
    }
}
