/*
 * Public-field holder for one ad avail from AdParser: its ads, id, start and duration.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import java.util.List;

public class AdAvail {

    public List<SsaiAd> ads;
    public String availId;

    public String duration;
    public double durationInSeconds;
    public String startTime;
    public double startTimeInSeconds;

}
