// Stand-in for the Brightcove IMA plugin's com.brightcove.ima.GoogleIMAVideoAdPlayer (not served by any registry):
// the ad player of GoogleIMAComponent, which reports the playing ad and its progress.
package com.brightcove.ima;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public class GoogleIMAVideoAdPlayer {
    Ad ad;
    long adPositionMs;
    long adDurationMs;
    boolean playing;

    public VideoProgressUpdate getAdProgress() {
        return new VideoProgressUpdate(adPositionMs, adDurationMs);
    }

    public boolean isPlaying() {
        return playing;
    }

    public Ad getAd() {
        return ad;
    }
}
