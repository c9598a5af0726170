// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.listeners;

import android.graphics.Bitmap;

public interface OnContentProviderListener {
    void onConnect(Bitmap bitmap);

    void onFailure(String error);
}
