package jp.co.cylaro.interactive.infra;

import jp.co.cylaro.interactive.domain.publish.BeaconPublisher;
import jp.co.cylaro.interactive.domain.publish.Event;
import jp.co.cylaro.interactive.domain.publish.Response;
import jp.co.cylaro.interactive.domain.publish.SendRepository;

/**
 * Send mode used for disabled configs: nothing is transmitted.
 */
public class SendNullRepositoryImpl implements SendRepository {

    @Override
    public void send(Event event, BeaconPublisher.SendListener listener) {
        // Reported to the publisher as a failure: it calls the beacon's onFailured and clears
        // isRunning, so later beacons are still sent.
        listener.onFailure(new Response(new Response.Text("disabled")));
    }

    @Override
    public boolean ensure() {
        return false;
    }

}
