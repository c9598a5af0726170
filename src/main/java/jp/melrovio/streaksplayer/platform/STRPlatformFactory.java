/*
 * Chooses the STRPlatform implementation for the running device once and caches it in a static
 * field. Every later call returns that same object, whatever Context is passed. Detection runs in
 * priority order: the fire_tv system feature first, then television UI mode, and otherwise the
 * plain Android platform.
 */
package jp.melrovio.streaksplayer.platform;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import javax.annotation.Nonnull;

public final class STRPlatformFactory {

    private static STRPlatform instance;

    private STRPlatformFactory() {
    }

    @Nonnull
    public static STRPlatform getPlatform(@Nonnull Context context) {
        if (instance == null) {
            // The feature check comes first, so a device reporting both the feature and television
            // mode gets FireTVPlatform.
            if (hasFireTvFeature(context)) {
                instance = new FireTVPlatform();
            } else if (isTVMode(context)) {
                instance = new AndroidTVPlatform();
            } else {
                instance = new AndroidPlatform();
            }
        }

        return instance;
    }

    private static boolean hasFireTvFeature(@Nonnull Context context) {
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    private static boolean isTVMode(@Nonnull Context context) {
        UiModeManager uiModeManager = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE));
        // A missing UI mode service counts as not TV, so detection falls through to
        // AndroidPlatform.
        if (uiModeManager == null) {
            return false;
        }
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return false;
    }
}
