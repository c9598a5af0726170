/*
 * Implements the tracking strategy for when tracking is turned off. Setters and config loads do
 * nothing, and getters return null or false. Any callback that is supplied is answered at once
 * with failure or finish, so callers are not left waiting.
 */
package jp.co.cylaro.interactive.logic;

import jp.co.cylaro.interactive.VrInteractiveBeaconSpec;
import jp.co.cylaro.interactive.VrInteractiveTracking;
import jp.co.cylaro.interactive.VrInteractiveTrackingSpec;
import jp.co.cylaro.interactive.domain.config.Config;
import jp.co.cylaro.interactive.domain.model.OptValues;
import jp.co.cylaro.interactive.domain.model.QueryParameter;
import jp.co.cylaro.interactive.domain.model.VValues;

class TrackingDisableStrategy implements TrackingStrategy {
  /**
   * Construction itself reports failure to the spec's listener, if one is set, since no tracking
   * will run.
   */
  public TrackingDisableStrategy(VrInteractiveTrackingSpec trackingSpec) {
    if (trackingSpec.getListener() != null) {
      trackingSpec.getListener().onFailured();
    }
  }

  @Override
  public String getUUID() {
    return null;
  }

  @Override
  public void updateUUID(String uuid) {

  }

  @Override
  public void replaceUUID() {

  }

  @Override
  public void clearAllVrOptValue() {

  }

  /**
   * Returning false tells the caller the value was not stored.
   */
  @Override
  public boolean setOptValue(QueryParameter queryParameter) {
    return false;
  }

  @Override
  public void setOptValue(OptValues optValues) {

  }

  @Override
  public String getOptValue(String key) {
    return null;
  }

  @Override
  public void clearAllVValue() {

  }

  @Override
  public void setVValue(VValues vValues) {

  }

  @Override
  public String getVValue(String key) {
    return null;
  }

  @Override
  public void sendBeacon(VrInteractiveBeaconSpec beaconSpec) {
    // Beacons are dropped; the listener, if present, hears onFailured so the caller knows nothing
    // was sent.
    if (beaconSpec.getListener() != null) {
      beaconSpec.getListener().onFailured();
    }
  }

  @Override
  public void setOptIn() {

  }

  @Override
  public void setOptIn(VrInteractiveTracking.OnSetOptinListener listener) {
    if (listener != null) {
      listener.onFinish();
    }
  }

  @Override
  public boolean setOptOut() {
    // Reports success as if opting out had worked, while isOptOut still returns false because
    // nothing is stored.
    return true;
  }

  @Override
  public void setOptOut(VrInteractiveTracking.OnSetOptoutListener listener) {
    if (listener != null) {
      listener.onFinish();
    }
  }

  @Override
  public boolean isOptOut() {
    return false;
  }

  @Override
  public void loadConfig(String url, String identity) {

  }

  /**
   * No load ever happens here, so the listener gets onLoadFailed rather than onLoadSuccess.
   */
  @Override
  public void loadConfig(String url, String identity, VrInteractiveTracking.OnLoadConfigListener listener) {
    if (listener != null) {
      listener.onLoadFailed();
    }
  }

  @Override
  public void setConfig(Config config) {

  }

  @Override
  public void setVConfig(Config config) {

  }

  @Override
  public void setConfig(String identity, Config config) {

  }

  @Override
  public Config getConfig() {
    return null;
  }

  @Override
  public Config getVConfig() {
    return null;
  }

  @Override
  public Config getConfig(String identity) {
    return null;
  }

  @Override
  public boolean isCheckedLoadConfigRunning(String identity) {
    // No load ever runs, so no identity is reported as still loading.
    return false;
  }

  @Override
  public String getSessionID() {
    return null;
  }
}
