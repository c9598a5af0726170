/*
 * Plain data for one ad in an avail. Its public fields are filled by the caller, and its helpers
 * turn the second values into milliseconds; the string duration and startTime fields are not used
 * by them.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import java.util.List;

/**
 * One ad inside an avail. Times are given both as strings and as seconds.
 */
public class SsaiAd {

    public String adId;
    public String adParameters;
    public String adSystem;
    public String adTitle;
    public AdCompanion[] companionAds;
    public String creativeId;
    public String creativeSequence;
    public AdExtension[] extensions;
    public String vastAdId;
    public String duration;
    public double durationInSeconds;
    public String startTime;
    public double startTimeInSeconds;
    public List<TrackingEvent> trackingEvents;

    /**
     * For example, 15.5 s gives 15500.0 ms. The value is not rounded.
     */
    public double getDurationMs() {
        return durationInSeconds * 1000.;
    }

    /**
     * For example, 4.5 s gives 4500.0 ms, unrounded.
     */
    public double getStartTimeMs() {
        return startTimeInSeconds * 1000.;
    }

}
