package jp.co.cylaro.interactive.infra;

import jp.co.cylaro.interactive.domain.publish.BeaconPublisher;
import jp.co.cylaro.interactive.domain.publish.Event;
import jp.co.cylaro.interactive.domain.publish.SendRepository;

/**
 * Send mode used for disabled configs: nothing is transmitted.
 */
public class SendNullRepositoryImpl implements SendRepository {

    @Override
    public void send(Event event, BeaconPublisher.SendListener listener) {
        // The publisher's SendListener is never called, so isRunning stays true until instance()
        // resets it.
        if (event.getURI().getListener() != null) {
            event.getURI().getListener().onFailured();
        }
    }

    @Override
    public boolean ensure() {
        return false;
    }

}
