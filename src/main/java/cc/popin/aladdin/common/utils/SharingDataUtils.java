/*
 * Reads flags that several apps share through Settings.Global. register must be called before any
 * read, because the reads use the stored context.
 */
package cc.popin.aladdin.common.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Data shared between the device's apps through the system settings.
 */
public class SharingDataUtils {
    static final String KEY_CHILD_MODE = "child_mode";
    private static Context context;

    public static void register(Context c) {
        // The application context is kept, so no Activity is held in the static field.
        context = c.getApplicationContext();
    }

    public static boolean isChildMode() throws Settings.SettingNotFoundException {
        // Throws SettingNotFoundException when the key was never written. Only a stored value of
        // exactly 1 means on.
        return Settings.Global.getInt(context.getContentResolver(), KEY_CHILD_MODE) == 1;
    }
}
