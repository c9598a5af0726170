/*
 * Public tracking facade that forwards its operations to one VrInteractiveTrackingAdapter, built
 * in the constructor from a VrInteractiveTrackingSpec. Opt values are keyed as "vr_opt" plus a
 * number that VrOptValidator checks first. Beacon sends wrap their arguments in a
 * VrInteractiveBeaconSpec and default the identity to "default". Many calls catch adapter
 * exceptions, log them and return null, false or nothing; a few listener variants also report the
 * failure through the listener. The nested interfaces are the callbacks callers implement, and the
 * deprecated methods are inert stubs.
 */
package jp.co.cylaro.interactive;

import android.app.Activity;

import java.util.Date;

import jp.co.cylaro.interactive.commons.LOG;
import jp.co.cylaro.interactive.domain.ValidationHandlerImpl;
import jp.co.cylaro.interactive.domain.config.Config;
import jp.co.cylaro.interactive.domain.model.OptValues;
import jp.co.cylaro.interactive.domain.model.QueryParameter;
import jp.co.cylaro.interactive.domain.model.VValues;
import jp.co.cylaro.interactive.domain.model.Validator;
import jp.co.cylaro.interactive.logic.VrInteractiveTrackingAdapter;
import jp.co.cylaro.interactive.logic.VrOptValidator;

public class VrInteractiveTracking {

	/**
	 * Sole state of the tracker; it is assigned once in a constructor and used by every
	 * non-deprecated method.
	 */
	private VrInteractiveTrackingAdapter adapter;

	/**
	 * Builds the spec without a constructor listener. VrInteractiveTrackingSpec.Builder.build
	 * throws IllegalStateException for a null activity, and nothing here catches it, so
	 * construction itself fails.
	 */
	public VrInteractiveTracking(Activity activity, String appName, String eventName, String monitorId, boolean optFlg, String outsideConfigURL) {
		VrInteractiveTrackingSpec spec = new VrInteractiveTrackingSpec.Builder()
				.withActivity(activity)
				.withAppName(appName)
				.withEventName(eventName)
				.withMonitorId(monitorId)
				.withOpt(optFlg)
				.withOutsideConfigURL(outsideConfigURL)
				.build();

		adapter = new VrInteractiveTrackingAdapter(spec);
	}
	
	/**
	 * Same as the other constructor, but the listener goes into the spec and so travels with it to
	 * the adapter.
	 */
	public VrInteractiveTracking(Activity activity, String appName, String eventName, String monitorId, OnConstructorListener listener, boolean optFlg, String outsideConfigURL) {

		VrInteractiveTrackingSpec spec = new VrInteractiveTrackingSpec.Builder()
				.withActivity(activity)
				.withAppName(appName)
				.withEventName(eventName)
				.withMonitorId(monitorId)
				.withOpt(optFlg)
				.withOutsideConfigURL(outsideConfigURL)
				.withOnConstructorListener(listener)
				.build();

		adapter = new VrInteractiveTrackingAdapter(spec);
	}

	public String getUUID() {
		return adapter.getUUID();
	}

	public void updateUUID(String uuid) {
		adapter.updateUUID(uuid);
	}

	public void replaceUUID() {
		adapter.replaceUUID();
	}

	public void clearAllVrOptValue(String tag) {
		adapter.clearAllVrOptValue();
	}

	/**
	 * Returns false when the validator reports errors for optNumber or when the adapter throws
	 * (the exception is logged first); otherwise it returns whatever adapter.setOptValue returns.
	 */
	public boolean setVrOptValue(int optNumber, String optValue) {
		try {
			// A fresh ValidationHandlerImpl is created on each call to collect errors, so results
			// never carry over between calls.
			Validator validator = new VrOptValidator(optNumber, new ValidationHandlerImpl());
			validator.validate();

			if (validator.handler().errors()) {
				return false;
			}

			// For example, optNumber 5 gives the key "vr_opt5"; getOptValue builds its key the
			// same way, so the two must stay in step.
			String key = "vr_opt" + String.valueOf(optNumber);
			QueryParameter qp = new QueryParameter(key, optValue);

			return adapter.setOptValue(qp);

		} catch (Exception e) {
			LOG.e("setOptValue is Error", e);
		}
		return false;
	}

	public void setVrOptValue(OptValues optValues) {
		adapter.setOptValue(optValues);
	}

	/**
	 * Mirrors setVrOptValue: null can mean an invalid number, a logged exception, or a null
	 * returned by the adapter.
	 */
	public String getOptValue(int optNumber) {
		try {
			Validator validator = new VrOptValidator(optNumber, new ValidationHandlerImpl());
			validator.validate();

			if (validator.handler().errors()) {
				return null;
			}

			String key = "vr_opt" + String.valueOf(optNumber);
			return adapter.getOptValue(key);

		} catch (Exception e) {
			LOG.e("getOptValue is Error", e);
		}
		return null;
	}

	public void clearAllVValue(String tag) {
		adapter.clearAllVValue();
	}

	public void setVValue(VValues vValues) {
		adapter.setVValue(vValues);
	}

	/**
	 * Unlike the opt accessors, the key is not validated here; an adapter exception is logged and
	 * turned into null.
	 */
	public String getVValue(String key) {
		try {
			return adapter.getVValue(key);
		} catch (Exception e) {
			LOG.e("getVValue is Error", e);
		}
		return null;
	}

	/**
	 * Every sendBeacon overload packs its arguments into a VrInteractiveBeaconSpec for
	 * adapter.sendBeacon, using identity "default" where none is passed; a synchronous exception
	 * is logged and not rethrown.
	 */
	public void sendBeacon(String eventName, String monitorId) {
		VrInteractiveBeaconSpec spec = new VrInteractiveBeaconSpec.Builder()
				.withEventName(eventName)
				.withMonitorId(monitorId)
				.withIdentity("default")
				.build();

		try {
			adapter.sendBeacon(spec);
		} catch (Exception e) {
			LOG.e("sendBeacon is Error", e);
		}
	}

	public void sendBeacon(String eventName, String monitorId, String dfUrl) {
		VrInteractiveBeaconSpec spec = new VrInteractiveBeaconSpec.Builder()
				.withEventName(eventName)
				.withMonitorId(monitorId)
				.withDfUrl(dfUrl)
				.withIdentity("default")
				.build();
		
		try {
			adapter.sendBeacon(spec);
		} catch (Exception e) {
			LOG.e("sendBeacon is Error", e);
		}
	}

	/**
	 * The listener travels inside the spec. If adapter.sendBeacon throws, the exception is only
	 * logged and onFailured is not called here, unlike the overloads that also take dfUrl.
	 */
	public void sendBeacon(String eventName, String monitorId, OnSendBeaconListener listener) {
		VrInteractiveBeaconSpec spec = new VrInteractiveBeaconSpec.Builder()
				.withEventName(eventName)
				.withMonitorId(monitorId)
				.withOnSendBeaconListener(listener)
				.withIdentity("default")
				.build();
		
		try {
			adapter.sendBeacon(spec);
		} catch (Exception e) {
			LOG.e("sendBeacon is Error", e);
		}
	}
	
	/**
	 * If the adapter throws, a non-null listener receives onFailured after the error is logged, so
	 * a failure before the send still reaches the caller.
	 */
	public void sendBeacon(String eventName, String monitorId, String dfUrl, OnSendBeaconListener listener) {

		VrInteractiveBeaconSpec spec = new VrInteractiveBeaconSpec.Builder()
				.withEventName(eventName)
				.withMonitorId(monitorId)
				.withDfUrl(dfUrl)
				.withOnSendBeaconListener(listener)
				.withIdentity("default")
				.build();
		
		try {
			adapter.sendBeacon(spec);
		} catch (Exception e) {
			LOG.e("sendBeacon is Error", e);
			if (listener != null) {
				System.out.println("VrInteractiveTracking sendBeacon onFailured");
				listener.onFailured();
			}
		}
	}

	/**
	 * A caller-chosen identity replaces "default". With no listener, failures show up only in the
	 * log.
	 */
	public void sendBeacon(String eventName, String monitorId, String dfUrl, String identity) {
		VrInteractiveBeaconSpec spec = new VrInteractiveBeaconSpec.Builder()
				.withEventName(eventName)
				.withMonitorId(monitorId)
				.withDfUrl(dfUrl)
				.withIdentity(identity)
				.build();

		try {
			adapter.sendBeacon(spec);
		} catch (Exception e) {
			LOG.e("sendBeacon is Error", e);
		}
	}

	/**
	 * Handles failure the same way as the dfUrl-plus-listener overload: if the adapter throws, a
	 * non-null listener gets onFailured.
	 */
	public void sendBeacon(String eventName, String monitorId, String dfUrl, OnSendBeaconListener listener, String identity) {

		VrInteractiveBeaconSpec spec = new VrInteractiveBeaconSpec.Builder()
				.withEventName(eventName)
				.withMonitorId(monitorId)
				.withDfUrl(dfUrl)
				.withOnSendBeaconListener(listener)
				.withIdentity(identity)
				.build();

		try {
			adapter.sendBeacon(spec);
		} catch (Exception e) {
			LOG.e("sendBeacon is Error", e);
			if (listener != null) {
				listener.onFailured();
			}
		}
	}

	/**
	 * Opt-in and opt-out calls go straight to the adapter with no catch, so any exception reaches
	 * the caller; the listener variants pass the callback on to the adapter.
	 */
	public void setOptin() {
		adapter.setOptIn();
	}
	
	public void setOptin(OnSetOptinListener listener) {
		adapter.setOptIn(listener);
	}

	public void setOptout() {
		adapter.setOptOut();
	}

	public void setOptout(OnSetOptoutListener listener) {
		adapter.setOptOut(listener);
	}

	public boolean isOptout() {
		return adapter.isOptOut();
	}

	public void loadConfig(String monitorId, String adTag) {
		try {
			adapter.loadConfig(monitorId, adTag);
		}catch (Exception e) {
			LOG.e("loadConfig is Error", e);
		}
	}

	/**
	 * If the adapter throws, the listener gets onLoadFailed; whether onLoadSuccess is called is
	 * left to the adapter.
	 */
	public void loadConfig(String monitorId, String adTag, OnLoadConfigListener listener) {
		try {
			adapter.loadConfig(monitorId, adTag, listener);
		}catch (Exception e) {
			LOG.e("loadConfig is Error", e);
			if (listener != null) {
				listener.onLoadFailed();
			}
		}
	}

	public void setConfig(Config config) {
		try {
			adapter.setConfig(config);
		}catch (Exception e) {
			LOG.e("setConfig is Error", e);
		}
	}

	public void setVConfig(Config config) {
		try {
			adapter.setVConfig(config);
		}catch (Exception e) {
			LOG.e("setConfig is Error", e);
		}
	}

	public void setConfig(String tag, Config config) {
		try {
			adapter.setConfig(tag, config);
		}catch (Exception e) {
			LOG.e("setConfig is Error", e);
		}
	}

	/**
	 * Unlike getConfigParams(String), this method and getVConfigParams have no try/catch, so
	 * adapter exceptions propagate.
	 */
	public Config getConfigParams() {
		return adapter.getConfig();
	}

	public Config getVConfigParams() {
		return adapter.getVConfig();
	}

	/**
	 * Returns null both when the adapter throws and when the adapter itself returns null.
	 */
	public Config getConfigParams(String tag) {
		try {
			return adapter.getConfig(tag);
		}catch (Exception e) {
			LOG.e("getConfigParams is Error", e);
			return null;
		}
	}

	/**
	 * Returns false on an exception, which callers cannot tell apart from a genuine "not running"
	 * answer.
	 */
	public boolean isCheckedLoadConfigRunning(String tag) {
		try {
			return adapter.isCheckedLoadConfigRunning(tag);
		}catch (Exception e) {
			LOG.e("isCheckedLoadConfigRunning is Error", e);
			return false;
		}
	}

	public String getSessionID() {
		return adapter.getSessionID();
	}



	
	/**
	 * Callback stored in the tracking spec. Nothing in this class invokes it, so its calls come
	 * from whatever reads the spec.
	 */
	public interface OnConstructorListener {
		public void onSuccess();
		public void onFailured();
	}


	/**
	 * Beacon result callback. This class calls only onFailured, and only when adapter.sendBeacon
	 * throws in the overloads that take both dfUrl and a listener.
	 */
	public interface OnSendBeaconListener {
		public void onSuccess();
		public void onFailured();

	}

	public interface OnSetOptoutListener {
		public void onFinish();
	}

	public interface OnSetOptinListener {
		public void onFinish();
	}

	@Deprecated
	public interface OnReloadConfigListener {
		@Deprecated
		public void onReloadSuccess();
		@Deprecated
		public void onReloadFailured();
	}

	@Deprecated
	public interface OnLoadParamListener {
		@Deprecated
		public void onFinish(int code, String value);
	}

	public interface OnBeaconlogCountListener {
		@Deprecated
		public void onFinish(int count);
	}

	public interface OnLoadConfigListener {
		public void onLoadSuccess();
		public void onLoadFailed();
	}

	@Deprecated
	public interface OnConnectionListener {
		@Deprecated
		public void onComp(String url);
	}
	
	
	/**
	 * Deprecated stubs: each has an empty body or returns a fixed false, 0 or null, and none of
	 * them touches the adapter.
	 */
	@Deprecated
	public void setPollingEnabled() 									{};
	@Deprecated
	public void setPollingDisabled()  									{};
	@Deprecated
	public boolean isDuringPolling() 									{return false;};
	@Deprecated
	public void startPolling(int interval)   							{};
	@Deprecated
	public void stopPolling()  											{};
	@Deprecated
	public boolean isPollingEnabled() 									{return false;};
	@Deprecated
	public void reloadConfig() 											{};
	@Deprecated
	public void reloadConfig(OnReloadConfigListener listener) 			{};
	@Deprecated
	public boolean getPolling()  										{return false;};
	@Deprecated
	public Date getConfigAcquisitionTime() 	        					{return null;};
	@Deprecated
	public long getElapsedTimeFromConfigAcquisition() 					{return 0;};
	@Deprecated
	public boolean isServerConfigSetting()  							{return false;};
	@Deprecated
	public boolean isOutsideConfigSetting()	  							{return false;};
	@Deprecated
	public void customConfigParam(String tag, String value, OnLoadParamListener listener) {};
	@Deprecated
	public void reloadConfig(String tag)                              	{};
	@Deprecated
	public void reloadConfig(String tag, OnReloadConfigListener listener) 	{};
	@Deprecated
	public void unitTest(String tag, String msg) 						{};
	@Deprecated
	public int getBeaconlogCount() 										{return 0;};
	@Deprecated
	public void getBeaconlogCount(OnBeaconlogCountListener listener)    {};
	@Deprecated
	public String sendUrlCheck(String url)  							{return null;};
	@Deprecated
	public String[] getParameter()  									{return null;};
}
