/*
 * Sends beacon events one at a time in the order they were added. add appends to a static list and
 * calls publish, which does nothing while a send is in flight; otherwise it removes the head, sets
 * isRunning and dispatches through the SendType named by the event. Each completion callback
 * informs the beacon's listener, clears isRunning and calls publish again, draining the list. The
 * list and flag are static, so every thread-local instance shares them, and instance() must run
 * before the other methods because it creates the list.
 */
package jp.co.cylaro.interactive.domain.publish;

import java.util.ArrayList;
import java.util.List;

public class BeaconPublisher {

    private static boolean isRunning;

    private static List<BeaconEvent> sendQueue;

    private static final ThreadLocal<BeaconPublisher> instance = new ThreadLocal<BeaconPublisher>() {
        @Override
        protected BeaconPublisher initialValue() {
            return new BeaconPublisher();
        }
    };

    public static BeaconPublisher instance() {
        // The queue is created once and kept, so events not yet sent stay queued.
        if (sendQueue == null) {
            sendQueue = new ArrayList<>();
        }
        return instance.get();
    }

    public void add(final URI uri, String eventName) {
        sendQueue.add(new BeaconEvent(new EventIdentity(), uri, eventName));
        publish();
    }

    public void publish() {

        if (sendQueue.size() == 0 || isRunning) {
            return;
        }

        isRunning = true;
        final BeaconEvent event = sendQueue.get(0);
        sendQueue.remove(event);
        SendType.valueOf(event.getEventName()).send(event, new SendListener() {
            @Override
            public void onSuccess(Response response) {
                // Only HTTP 200 counts as success.
                if (event.getURI().getListener() != null) {
                    if (response.getStatus().getStatus() != 200) {
                        event.getURI().getListener().onFailured();
                    } else {
                        event.getURI().getListener().onSuccess();
                    }
                }
                // Clearing the flag before the call lets publish take the next event; if it stayed
                // set, the queue would stall.
                isRunning = false;
                publish();
            }

            @Override
            public void onFailure(Response response) {
                // Run onFailured.
                if (event.getURI().getListener() != null) {
                    event.getURI().getListener().onFailured();
                }
                isRunning = false;
                publish();
            }
        });
    }

    public void clear() {
        sendQueue.clear();
    }


    public interface SendListener {

        void onSuccess(Response response);

        void onFailure(Response response);

    }
}
