package cc.popin.aladdin.common.global;

import android.content.Context;

/**
 * Reads locale facts from the given Context's resources.
 */
public class GlobalProperties {

    /**
     * The country of the device's current locale.
     */
    public static String getCountry(Context context) {
        // Uses the first locale in the configuration's list, the one with the highest preference.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
