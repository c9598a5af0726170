/*
 * Declares the event calls MonitorProxy receives: plain and timed variants keyed by an event name,
 * carrying an optional playhead and extra string, two string parameters, or an STRAd.
 */
package jp.melrovio.streaksplayer.monitor;

import jp.melrovio.streaksplayer.model.STRAd;

public interface EventSender {

    void sendEvent(String eventName);

    void sendEventWithValue(String eventName, float playhead, String extra) ;

    void sendEventWithParams(String eventName, String eventParam1, String eventParam2);

    void sendAdEvent(STRAd strAd);

    void sendTimedEvent(String eventName);

    void sendTimedEventWithValue(String eventName, float playhead, String extra) ;

    void sendAdTimedEvent(STRAd strAd);

}
