/*
 * Read-only view of a queued beacon: name, identity, time and target.
 */
package jp.co.cylaro.interactive.domain.publish;

import java.util.Date;

public interface Event {

    String getEventName();

    Identity getIdentity();

    Date occurredOn();

    URI getURI();

}
