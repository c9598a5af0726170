package cc.popin.aladdin.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Picks a per-app folder for files of a type and makes sure it exists.
 */
public class ExternalStorageUtils {

    /**
     * The app's external files folder of the type, or the internal one without external storage.
     */
    public static File getExternalFilesDir(Context context, String type) {
        // getExternalFilesDir returns null when shared storage is not available.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        // Creates the folder and any missing parents, and the folder is returned whether or not
        // this succeeds.
        dir.mkdirs();
        return dir;
    }
}
