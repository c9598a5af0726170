/*
 * Holds one beacon send as BeaconPublisher queues it: the target URI, an event name that the
 * publisher turns back into a SendType by name, an identity, and the time the object was
 * constructed. None of the fields change after construction, and BeaconPublisher reads the URI's
 * listener back from it once the send completes.
 */
package jp.co.cylaro.interactive.domain.publish;

import java.util.Date;

public class BeaconEvent implements Event {

    private Identity identity;
    private URI uri;
    private Date occurredOn;
    private String eventName;

    public BeaconEvent(final Identity identity, final URI uri, String eventName) {
        this.identity = identity;
        this.uri = uri;
        this.occurredOn = new Date();
        this.eventName = eventName;
    }

    @Override
    public Identity getIdentity() {
        return identity;
    }

    @Override
    public Date occurredOn() {
        return occurredOn;
    }

    @Override
    public URI getURI() {
        return uri;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    /**
     * Hash and equality look at the identity alone, so uri, name and time play no part; a null
     * identity hashes to 0.
     */
    @Override
    public int hashCode() {
        return identity == null ? 0 : identity.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BeaconEvent) {
            return ((BeaconEvent) o).identity.equals(this.identity);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return  "[identity]" + identity + "," +
                "[uri]" + uri + "," +
                "[occurredOn]" + occurredOn + "," +
                "[eventName]" + eventName;
    }
}
