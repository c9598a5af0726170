/*
 * Contract shared by the enabled and disabled tracking strategies. It covers UUID handling, VR and
 * V query values, beacon sending, opt-in and opt-out state, config loading and lookup by identity,
 * and session IDs. In the enabled strategy, methods without an identity work on "default", and the
 * V variants work on "default-v".
 */
package jp.co.cylaro.interactive.logic;

import jp.co.cylaro.interactive.VrInteractiveBeaconSpec;
import jp.co.cylaro.interactive.VrInteractiveTracking;
import jp.co.cylaro.interactive.domain.config.Config;
import jp.co.cylaro.interactive.domain.config.ConfigException;
import jp.co.cylaro.interactive.domain.model.OptValues;
import jp.co.cylaro.interactive.domain.model.QueryParameter;
import jp.co.cylaro.interactive.domain.model.VValues;

interface TrackingStrategy {
  String getUUID();

  void updateUUID(String extUuid);

  void replaceUUID();

  void clearAllVrOptValue();

  boolean setOptValue(QueryParameter queryParameter);

  void setOptValue(OptValues optValues);

  String getOptValue(String key);

  void clearAllVValue();

  void setVValue(VValues vValues);

  String getVValue(String key);

  void sendBeacon(VrInteractiveBeaconSpec beaconInput);

  void setOptIn();

  void setOptIn(VrInteractiveTracking.OnSetOptinListener listener);

  boolean setOptOut();

  void setOptOut(VrInteractiveTracking.OnSetOptoutListener listener);

  boolean isOptOut();

  /**
   * In the enabled strategy, an empty URL or identity throws IllegalArgumentException, and a
   * failure while starting the remote load throws ConfigException.
   */
  void loadConfig(String configUrl, String identity) throws ConfigException;

  void loadConfig(String configUrl, String identity, VrInteractiveTracking.OnLoadConfigListener listener) throws ConfigException;

  void setConfig(Config config);

  void setVConfig(Config config);

  void setConfig(String identity, Config config);

  Config getConfig();

  Config getVConfig();

  Config getConfig(String identity);

  /**
   * True while the identity's config is not in the ready state, including identities that were
   * never loaded.
   */
  boolean isCheckedLoadConfigRunning(String identity);

  String getSessionID();
}
