/*
 * Chooses the tracking strategy from the spec's enabled flag: a disabled spec gets the no-op
 * strategy, any other spec the working one.
 */
package jp.co.cylaro.interactive.logic;

import jp.co.cylaro.interactive.VrInteractiveTrackingSpec;

class TrackingFactory {

  private TrackingFactory() {

  }

  static TrackingStrategy of(final VrInteractiveTrackingSpec trackingSpec) {
    if (!trackingSpec.getEnabled()) {
      return new TrackingDisableStrategy(trackingSpec);
    }

    return new TrackingEnableStrategy(trackingSpec);
  }
}
