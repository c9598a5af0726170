/*
 * Presents the TrackingStrategy interface while forwarding every call unchanged to one delegate,
 * which TrackingFactory chooses from the tracking spec at construction. Apart from rejecting a
 * null spec, the adapter adds no logic: return values and ConfigExceptions come straight from the
 * delegate. Because the delegate is fixed for the adapter's lifetime, UUID, option values,
 * configs, session and opt-out state all live in that single strategy object.
 */
package jp.co.cylaro.interactive.logic;

import jp.co.cylaro.interactive.VrInteractiveBeaconSpec;
import jp.co.cylaro.interactive.VrInteractiveTracking;
import jp.co.cylaro.interactive.VrInteractiveTrackingSpec;
import jp.co.cylaro.interactive.domain.config.Config;
import jp.co.cylaro.interactive.domain.config.ConfigException;
import jp.co.cylaro.interactive.domain.model.OptValues;
import jp.co.cylaro.interactive.domain.model.QueryParameter;
import jp.co.cylaro.interactive.domain.model.VValues;

public class VrInteractiveTrackingAdapter implements TrackingStrategy {

    private VrInteractiveTrackingSpec trackingSpec;

    /**
     * Set once in the constructor and never replaced, so the behaviour of every method depends
     * entirely on what TrackingFactory.of returned.
     */
    private TrackingStrategy strategy;

    public VrInteractiveTrackingAdapter(final VrInteractiveTrackingSpec trackingSpec) {
        // Checked before the factory runs, so a null spec never reaches TrackingFactory; the
        // concatenated message reads "is null".
        if (trackingSpec == null) {
            throw new IllegalArgumentException("invalid construct error! is " + trackingSpec);
        }
        this.trackingSpec = trackingSpec;
        // The strategy is chosen once here; a change to the spec after construction does not
        // select a different delegate.
        this.strategy = TrackingFactory.of(trackingSpec);
    }

    @Override
    public String getUUID() {
        return strategy.getUUID();
    }

    @Override
    public void updateUUID(String uuid) {
        // Replacement, validation and persistence of the UUID are left to the delegate.
        strategy.updateUUID(uuid);
    }

    @Override
    public void replaceUUID() {
        strategy.replaceUUID();
    }

    @Override
    public void clearAllVrOptValue() {
        strategy.clearAllVrOptValue();
    }

    @Override
    public boolean setOptValue(final QueryParameter param) {
        // The boolean result is the delegate's own verdict on the parameter, passed back
        // unchanged.
        return strategy.setOptValue(param);
    }

    @Override
    public void setOptValue(final OptValues optValues) {
        strategy.setOptValue(optValues);
    }

    @Override
    public String getOptValue(String name) {
        return strategy.getOptValue(name);
    }

    @Override
    public void clearAllVValue() {
        strategy.clearAllVValue();
    }

    @Override
    public void setVValue(final VValues vValues) {
        strategy.setVValue(vValues);
    }

    @Override
    public String getVValue(String name) {
        return strategy.getVValue(name);
    }

    @Override
    public void sendBeacon(final VrInteractiveBeaconSpec beaconSpec) {
        strategy.sendBeacon(beaconSpec);
    }

    @Override
    public void setOptIn() {
        strategy.setOptIn();
    }

    @Override
    public void setOptIn(VrInteractiveTracking.OnSetOptinListener listener) {
        strategy.setOptIn(listener);
    }

    @Override
    public boolean setOptOut() {
        return strategy.setOptOut();
    }

    @Override
    public void setOptOut(VrInteractiveTracking.OnSetOptoutListener listener) {
        strategy.setOptOut(listener);
    }

    @Override
    public boolean isOptOut() {
        return strategy.isOptOut();
    }


    @Override
    public void loadConfig(String configId, String type) throws ConfigException {
        // Any ConfigException thrown by the delegate propagates to the caller unwrapped.
        strategy.loadConfig(configId, type);
    }

    @Override
    public void loadConfig(String configId, String type,
                           VrInteractiveTracking.OnLoadConfigListener listener) throws ConfigException {
        // The listener is handed over as is, so when it fires and on which thread is decided by
        // the delegate.
        strategy.loadConfig(configId, type, listener);
    }

    @Override
    public void setConfig(Config config) {
        strategy.setConfig(config);
    }

    @Override
    public void setVConfig(Config config) {
        strategy.setVConfig(config);
    }

    @Override
    public void setConfig(final String configId, Config config) {
        strategy.setConfig(configId, config);
    }

    @Override
    public Config getConfig() {
        return strategy.getConfig();
    }

    @Override
    public Config getVConfig() {
        return strategy.getVConfig();
    }

    @Override
    public Config getConfig(String configId) {
        return strategy.getConfig(configId);
    }

    @Override
    public boolean isCheckedLoadConfigRunning(String configId) {
        // Reports the delegate's in-flight state for this config ID; the adapter keeps no tracking
        // of its own.
        return strategy.isCheckedLoadConfigRunning(configId);
    }

    @Override
    public String getSessionID() {
        return strategy.getSessionID();
    }
}
