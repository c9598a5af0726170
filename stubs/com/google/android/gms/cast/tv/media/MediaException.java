// Stand-in for play-services-cast-tv (Cast Connect receiver), which no registry serves: the called members only. No sender ever connects here.
package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.MediaError;

public class MediaException extends Exception {
    private final MediaError mediaError;

    public MediaException(MediaError mediaError) {
        this.mediaError = mediaError;
    }
}
