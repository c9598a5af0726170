// Stand-in for play-services-cast-tv (Cast Connect receiver), which no registry serves: the called members only. No sender ever connects here.
package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.tasks.Task;

public abstract class MediaLoadCommandCallback {
    public Task<MediaLoadRequestData> onLoad(String senderId, MediaLoadRequestData loadRequestData) {
        return null;
    }
}
