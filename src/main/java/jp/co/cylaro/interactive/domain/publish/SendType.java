/*
 * Names the two ways an event is sent, each bound to a repository: STAND_BY uses
 * SendNullRepositoryImpl, which reports failure without sending, and RUNNING sends over HTTP.
 * BeaconPublisher picks one by name.
 */
package jp.co.cylaro.interactive.domain.publish;

import jp.co.cylaro.interactive.infra.SendHttpRepositoryImpl;
import jp.co.cylaro.interactive.infra.SendNullRepositoryImpl;

enum SendType {

    STAND_BY("STAND_BY", new SendNullRepositoryImpl()),
    RUNNING("RUNNING", new SendHttpRepositoryImpl()),
    ;

    private String symbol;
    private SendRepository repository;

    SendType(String symbol, SendRepository repository) {
        this.symbol = symbol;
        this.repository = repository;
    }

    public void send(Event event, BeaconPublisher.SendListener listener) {
        repository.send(event, listener);
    }

}
