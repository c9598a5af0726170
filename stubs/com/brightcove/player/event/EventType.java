// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventType (not served by any registry):
// the event names the stand-in player emits.
package com.brightcove.player.event;

public class EventType {
    public static final String PLAY = "play";
    public static final String DID_PLAY = "didPlay";
    public static final String PAUSE = "pause";
    public static final String DID_PAUSE = "didPause";
    public static final String PROGRESS = "progress";
    public static final String SEEK_TO = "seekTo";
    public static final String DID_SEEK_TO = "didSeekTo";
    public static final String COMPLETED = "completed";
    public static final String DID_SET_VIDEO = "didSetVideo";
    public static final String VIDEO_DURATION_CHANGED = "videoDurationChanged";
    public static final String CUE_POINT = "cuePoint";
    public static final String CAPTIONS_LANGUAGES = "captionsLanguages";
    public static final String AD_BREAK_STARTED = "adBreakStarted";
    public static final String AD_BREAK_COMPLETED = "adBreakCompleted";
    public static final String AD_STARTED = "adStarted";
    public static final String AD_PROGRESS = "adProgress";
    public static final String AD_COMPLETED = "adCompleted";
    public static final String DID_FAIL_TO_PLAY_AD = "didFailToPlayAd";
    public static final String ADS_REQUEST_FOR_VAST = "adsRequestForVAST";
    public static final String ERROR = "error";
}
