/*
 * Public-field holder for one companion ad, filled by AdParser.parseCompanion.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

public class AdCompanion {

    public CompanionAttributes attributes;
    public String companionClickThrough;
    public int sequence;
    public String staticResource;
    public TrackingEvent[] trackingEvents;

}
