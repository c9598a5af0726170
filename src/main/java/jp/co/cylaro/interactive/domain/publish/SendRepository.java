package jp.co.cylaro.interactive.domain.publish;

/**
 * Transport for events; implementations must call the listener when done.
 */
public interface SendRepository {

    /**
     * Send the event.
     * @param beaconEvent
     */
    void send(Event beaconEvent, BeaconPublisher.SendListener listener);

    /**
     * True if this repository really delivers events.
     */
    boolean ensure();

}
