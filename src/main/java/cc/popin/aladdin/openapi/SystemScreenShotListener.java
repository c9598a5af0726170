package cc.popin.aladdin.openapi;

import android.graphics.Bitmap;

/**
 * Callback for a screenshot request, given either the captured bitmap or an error message.
 */
public interface SystemScreenShotListener {
    void onSuccess(Bitmap bitmap);

    void onFailure(String error);
}
