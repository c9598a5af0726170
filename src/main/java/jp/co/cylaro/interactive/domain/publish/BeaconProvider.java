/*
 * Turns a config, query spec, optional direct URL and listener into a URI, then either hands it
 * straight to BeaconPublisher or holds it in a local queue. Queued URIs are released later by
 * sendQueue, which matches them to a config by identity and rebuilds their query with fresh
 * parameters before sending. add, sendQueue and clear are synchronized on this provider, and add
 * and sendQueue both funnel into pop.
 */
package jp.co.cylaro.interactive.domain.publish;

import java.util.ArrayList;
import java.util.List;

import jp.co.cylaro.interactive.VrInteractiveTracking;
import jp.co.cylaro.interactive.domain.config.Config;
import jp.co.cylaro.interactive.domain.model.QueryParameters;
import jp.co.cylaro.interactive.domain.model.QuerySpec;

public class BeaconProvider {

    private List<URI> queue;

    public BeaconProvider() {
        this.queue = new ArrayList<>();
    }

    /**
     * Add the Beacon.
     * Send immediately, If sendNow is true. Otherwise keep it in the queue.
     * @param config
     * @param querySpec
     * @param dfUrl
     * @param listener
     * @param sendNow
     */
    public synchronized void add(Config config, QuerySpec querySpec, String dfUrl, VrInteractiveTracking.OnSendBeaconListener listener, boolean sendNow) {
        URI uri = new URI(config, querySpec, dfUrl, listener);
        if (sendNow) {
            pop(uri);
        } else {
            this.queue.add(uri);
        }
    }

    /**
     * Create the beacon and send it.
     */
    public void pop(URI uri) {

        // The chosen constant's name becomes the event name, which BeaconPublisher resolves back
        // to a SendType. A disabled config therefore goes through STAND_BY, which reports failure
        // without sending.
        SendType sendType = SendType.RUNNING;
        if (uri.getConfig().getDisabled()) {
            sendType = SendType.STAND_BY;
        }

        BeaconPublisher.instance()
                .add(uri, sendType.name());
    }

    public synchronized void sendQueue(Config config, QueryParameters qp) {

        List<URI> finished = new ArrayList<>();

        for (URI uri : queue) {
            if (uri.getIdentity().equals(config.getIdentity())) {
                QuerySpec querySpec = new QuerySpec();
                querySpec.withQueryPrameters(new QueryParameters(uri.getQuerySpec().getQueryParameters().convertQueryParameters(qp)));
                pop(new URI(config, querySpec, uri.getDfUrl(), uri.getListener()));
                finished.add(uri);
            }
        }

        // Removal happens after the loop because removing inside the for-each would throw
        // ConcurrentModificationException; URIs for other identities stay queued.
        this.queue.removeAll(finished);
    }

    public synchronized void clear() {
        this.queue.clear();
        BeaconPublisher.instance().clear();
    }
}
