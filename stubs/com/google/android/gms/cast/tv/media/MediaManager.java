// Stand-in for play-services-cast-tv (Cast Connect receiver), which no registry serves: the called members only. No sender ever connects here.
package com.google.android.gms.cast.tv.media;

import android.content.Intent;

import com.google.android.gms.cast.MediaLoadRequestData;

public class MediaManager {
    private MediaLoadCommandCallback mediaLoadCommandCallback;
    private MediaLoadRequestData data;

    public void setMediaLoadCommandCallback(MediaLoadCommandCallback callback) {
        this.mediaLoadCommandCallback = callback;
    }

    public void setDataFromLoad(MediaLoadRequestData data) {
        this.data = data;
    }

    /**
     * Sends nothing here, while the real manager pushes the current media status to connected
     * senders.
     */
    public void broadcastMediaStatus() {
    }

    /** Whether the intent carried a cast load request; none does here. */
    public boolean onNewIntent(Intent intent) {
        return false;
    }
}
