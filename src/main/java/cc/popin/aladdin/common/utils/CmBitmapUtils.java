package cc.popin.aladdin.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads image files as bitmaps of a fixed size.
 */
public class CmBitmapUtils {

    /**
     * Decodes the file in the given config, scaled to width x height; null when it can't be read.
     */
    public static Bitmap getBitmapFromFile(String path, Bitmap.Config config, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable file returns null, and an image already at the target size is returned as
        // decoded, which saves a scaled copy.
        if (bitmap == null || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        // Stretches to exactly width x height without keeping the aspect ratio, with filtering on
        // for smoother scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
