/*
 * Entry point that hands out trackers: a lazily created shared instance, plus static getTracker
 * overloads that each construct a new VrInteractiveTracking. The shorter overloads fill in optFlg
 * as true and a null outside config URL.
 */
package jp.co.cylaro.interactive;

import android.app.Activity;

import jp.co.cylaro.interactive.commons.LOG;

public class VrInteractiveData {
	
	private static VrInteractiveData vrInteractiveData = null;

	private VrInteractiveData() {
		super();
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static VrInteractiveData getInstance() {
		if (vrInteractiveData == null) {
			vrInteractiveData = new VrInteractiveData();
		}
		
		LOG.d("test log");
		
		return vrInteractiveData;
	}
	

	/**
	 * Each call builds a fresh tracker with its own adapter; nothing is cached, so two calls give
	 * two separate objects.
	 */
	public static VrInteractiveTracking getTracker(Activity activity, String appName, String eventName, String monitorId) {
		return new VrInteractiveTracking(activity, appName, eventName, monitorId, true, null);
	}
	
	public static VrInteractiveTracking getTracker(Activity activity, String appName, String eventName, String monitorId, boolean optFlg, String outsideConfigURL) {
		return new VrInteractiveTracking(activity, appName, eventName, monitorId, optFlg, outsideConfigURL);
	}
	
	public static VrInteractiveTracking getTracker(Activity activity, String appName, String eventName, String monitorId, VrInteractiveTracking.OnConstructorListener listener) {
		return new VrInteractiveTracking(activity, appName, eventName, monitorId, listener, true ,null);
	}
	
	public static VrInteractiveTracking getTracker(Activity activity, String appName, String eventName, String monitorId, VrInteractiveTracking.OnConstructorListener listener, boolean optFlg, String outsideConfigURL) {
		return new VrInteractiveTracking(activity, appName, eventName, monitorId, listener, optFlg, outsideConfigURL);
	}
}
