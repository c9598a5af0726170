/*
 * Plain data for one tracking event: its type, its start in seconds and its beacon URLs, with a
 * helper that gives the start in milliseconds.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import java.util.List;

/**
 * A single tracking event with its beacon URLs.
 */
public class TrackingEvent {
    public List<String> beaconUrls;
    public String eventType;
    public double startTimeInSeconds;

    /**
     * For example, 2.5 s gives 2500.0 ms.
     */
    public double getStartTimeMs() {
        return startTimeInSeconds * 1000.;
    }
}
