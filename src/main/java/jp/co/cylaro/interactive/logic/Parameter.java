/*
 * Holds one shared constant naming the tracking SDK version string.
 */
package jp.co.cylaro.interactive.logic;

public interface Parameter {
  static final String VR_TRACKING_SDK_VERSION = "VrTrackingSDK6.1";
}
