/*
 * Holds what a tracker adapter needs at construction: the Activity, app name, event name, monitor
 * id, an optional outside config URL, an optional constructor listener and the opt flag. It is
 * made only through its Builder, whose build() rejects a missing Activity. Every spec therefore
 * has a non-null activity from which to derive the application context.
 */
package jp.co.cylaro.interactive;

import android.app.Activity;
import android.content.Context;

import jp.co.cylaro.interactive.commons.StringUtils;

public class VrInteractiveTrackingSpec {

	private Activity activity;
	private String appName;
	private String eventName;
	private String monitorId;
	private String outsideConfigURL;
	private final VrInteractiveTracking.OnConstructorListener listener;
	private boolean optFlg;

	/**
	 * Hands out the application context rather than the Activity itself; this cannot hit a null
	 * activity, because build() rejects one.
	 */
	public Context getApplicationContext() {
		return activity.getApplicationContext();
	}

	public String getAppName() {
		return appName;
	}

	public String getEventName() {
		return eventName;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public String getOutsideConfigURL() {
		return outsideConfigURL;
	}

	/**
	 * Exposes optFlg under the name getEnabled; the value passed to withOpt comes back unchanged.
	 */
	public boolean getEnabled() { return optFlg; }

	public VrInteractiveTracking.OnConstructorListener getListener() {
		return listener;
	}
	
	private VrInteractiveTrackingSpec(Builder builder) {
		this.activity = builder.activity;
		this.appName = builder.appName;
		this.eventName = builder.eventName;
		this.monitorId = builder.monitorId;
		this.outsideConfigURL = builder.outsideConfigURL;
		this.listener = builder.listener;
		this.optFlg = builder.optFlg;
	}
	
	/**
	 * Delegates to StringUtils.isNotEmpty, so the rule for what counts as a missing URL lives
	 * there.
	 */
	public boolean hasOutsideConfigURL() {
		return StringUtils.isNotEmpty(this.outsideConfigURL);
	}
	
	public boolean hasOnConstructorListener() {
		return !(this.listener == null);
	}
	
	public static class Builder {

		private Activity activity;
		private String appName;
		private String eventName;
		private String monitorId;
		private String outsideConfigURL;
		private VrInteractiveTracking.OnConstructorListener listener;
		/**
		 * Defaults to false if withOpt is never called, although both VrInteractiveTracking
		 * constructors do call it.
		 */
		private boolean optFlg = false;

		public Builder withActivity(Activity activity) {
			this.activity = activity;
			return this;
		}
		
		public Builder withAppName(String appName) {
			this.appName = appName;
			return this;
		}

		public Builder withEventName(String eventName) {
			this.eventName = eventName;
			return this;
		}

		public Builder withMonitorId(String monitorId) {
			this.monitorId = monitorId;
			return this;
		}

		public Builder withOutsideConfigURL(String outsideConfigURL) {
			this.outsideConfigURL = outsideConfigURL;
			return this;
		}

		public Builder withOnConstructorListener(VrInteractiveTracking.OnConstructorListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withOpt(boolean optFlg) {
			this.optFlg = optFlg;
			return this;
		}
		
		/**
		 * Only the activity is checked; the other fields, including appName and monitorId, may
		 * stay null.
		 */
		public VrInteractiveTrackingSpec build() {
			if (this.activity == null) {
				throw new IllegalStateException("invalid activity:" + activity);
			}
			
			return new VrInteractiveTrackingSpec(this);
		}
		
		@Override
		public String toString() {
			return "[activity]" + this.activity + 
					"],[appName]" + this.appName +
					",[eventName]" + this.eventName +
					",[monitorId]" + this.monitorId +
					",[outsideConfigURL]" + this.outsideConfigURL +
					"[optFlg]" + optFlg +
					"],[listener]" + listener;
		}
	}
}
