/*
 * Keeps one load state per identity in a HashMap and answers whether beacons for that identity may
 * be sent, which is only when its state is STAND_BY.
 */
package jp.co.cylaro.interactive.logic;

import java.util.HashMap;
import java.util.Map;

/**
 * 識別子ごとのconfigの状態から送信可否を判定します。
 * <p>
 * {@link State#STAND_BY}の識別子のみ送信可能とします。
 * </p>
 */
interface Acceptor {

  boolean isOk(String identity);

  class ConfigAcceptor implements Acceptor {

    private String identity;
    private Map<String, State> stateMap = new HashMap<>();
    private State state;

    public void update(String identity, State state) {
      stateMap.put(identity, state);
    }

    public boolean isOk(String identity) {
      // An identity that was never updated maps to null and so counts as not ready; each update
      // call overwrites the earlier state for that identity.
      return State.STAND_BY.equals(stateMap.get(identity)) ? true : false;
    }
  }
}
