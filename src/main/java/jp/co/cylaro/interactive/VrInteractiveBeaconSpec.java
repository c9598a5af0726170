/*
 * Value object describing one beacon send: event name, monitor id, optional dfUrl, optional send
 * listener and an identity label. Instances are made through the nested Builder, whose setters can
 * be chained in any order before build() copies every field into the private constructor. No
 * setters exist on the built object. The has-checks let the adapter tell whether the optional
 * dfUrl and listener were supplied.
 */
package jp.co.cylaro.interactive;

import jp.co.cylaro.interactive.commons.StringUtils;

public class VrInteractiveBeaconSpec {
	private String eventName;
	private String monitorId;
	private String dfUrl;
	private final VrInteractiveTracking.OnSendBeaconListener listener;
	private String identity;

	public String getEventName() {
		return eventName;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public String getDfUrl() {
		return dfUrl;
	}

	public VrInteractiveTracking.OnSendBeaconListener getListener() {
		return listener;
	}

	public String getIdentity() { return identity; }
	
	/**
	 * Copies the builder's current values, so reassigning a field on the same Builder afterwards
	 * does not change a spec that was already built.
	 */
	private VrInteractiveBeaconSpec(Builder builder) {
		this.eventName = builder.eventName;
		this.monitorId = builder.monitorId;
		this.dfUrl = builder.dfUrl;
		this.listener = builder.listener;
		this.identity = builder.identity;
	}
	
	/**
	 * Delegates the emptiness test to the project's StringUtils, so the rule for what counts as a
	 * missing URL lives there.
	 */
	public boolean hasDfUrl() {
		return StringUtils.isNotEmpty(this.dfUrl);
	}
	
	public boolean hasOnSendBeaconListener() {
		return !(this.listener == null);
	}
	
	public static class Builder {
		private String eventName;
		private String monitorId;
		private String dfUrl;
		private VrInteractiveTracking.OnSendBeaconListener listener;
		private String identity;

		public Builder withEventName(String eventName) {
			this.eventName = eventName;
			return this;
		}

		public Builder withMonitorId(String monitorId) {
			this.monitorId = monitorId;
			return this;
		}

		public Builder withDfUrl(String dfUrl) {
			this.dfUrl = dfUrl;
			return this;
		}

		public Builder withOnSendBeaconListener(VrInteractiveTracking.OnSendBeaconListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withIdentity(String identity) {
			this.identity = identity;
			return this;
		}

		public VrInteractiveBeaconSpec build() {
			return new VrInteractiveBeaconSpec(this);
		}
		
		@Override
		public String toString() {
			return "[eventName]" + this.eventName +
					",[monitorId]" + this.monitorId +
					",[dfUrl]" + this.dfUrl +
					",[identity]" + this.identity;
		}
	}
}
