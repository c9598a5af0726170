/*
 * Adapts the generic BaseDeviceApi contract to a projector SDK. One shared instance builds a
 * BaseProjector client in init: the NewAladdin client type when FeatureUtils reports either of the
 * two newer models, the Aladdin type otherwise. Most methods forward to that client unchanged.
 * Methods that exist only on NewAladdin check the runtime type first; on the other client they do
 * nothing or return a fixed value such as true, an empty string or null. Bluetooth callbacks use a
 * separate XDBluetoothManager, sound mode uses GimiSoundModeManager, log capture uses a lazily
 * created XgimiLogReport, and menu and focus actions are injected key codes. init must run before
 * any forwarding call, because those calls all read the client field it sets.
 */
package cc.popin.aladdin.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import cc.popin.aladdin.common.device.BaseDeviceApi;
import cc.popin.aladdin.common.device.listener.SystemLogListener;
import cc.popin.aladdin.common.device.model.AlarmBean;
import cc.popin.aladdin.common.device.model.BluetootheDevice;
import cc.popin.aladdin.openapi.SystemScreenShotListener;

import com.xgimi.api.XgimiCommonManager;
import com.xgimi.api.XgimiManager;
import com.xgimi.bluetooth.IXDBluetoothCallback;
import com.xgimi.bluetooth.XDBluetoothDeviceItem;
import com.xgimi.bluetooth.XDBluetoothManager;
import com.xgimi.clients.GimiSoundModeManager;
import com.xgimi.xgimiopenapi.XgimiOpenApi;
import com.xgimi.xgimiopenapi.beans.NewRTCBean;
import com.xgimi.xgimiopenapi.beans.RTCBean;
import com.xgimi.xgimiopenapi.clients.BaseProjector;
import com.xgimi.xgimiopenapi.clients.NewAladdin;
import com.xgimi.xgimiopenapi.clients.NewBaseProjector;
import com.xgimi.xgimiopenapi.enums.EnumAlarm;
import com.xgimi.xgimiopenapi.enums.EnumComponent;
import com.xgimi.xgimiopenapi.enums.EnumLed;
import com.xgimi.xgimiopenapi.enums.EnumLedMode;
import com.xgimi.xgimiopenapi.enums.EnumPosition;
import com.xgimi.xgimiopenapi.enums.EnumProjectionMode;
import com.xgimi.xgimiopenapi.enums.EnumSettingsActivity;
import com.xgimi.xgimiopenapi.enums.EnumSignalSource;
import com.xgimi.xgimiopenapi.enums.TypeProjector;
import com.xgimi.xgimiopenapi.listeners.OnContentProviderListener;
import com.xgimi.xgimiopenapi.modes.XgimiLogReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GimiApi extends BaseDeviceApi {

    /**
     * Client created in init; whether it is a NewAladdin decides which optional features below
     * take effect, and it stays null until an init call succeeds.
     */
    private BaseProjector mXgimiApi;
    /**
     * Used only for registering and unregistering Bluetooth callbacks; getBondDevices reads bonded
     * devices from mXgimiApi instead.
     */
    private XDBluetoothManager xdBluetoothManager;
    /**
     * Context saved by init and reused later for log report creation, settings page launches and
     * the device name lookup.
     */
    private Context mContext;
    /**
     * Created on first use by startLogRecord, stopLogRecord or registerLogListener and then kept,
     * so a listener registered before start is attached to the same report that start later
     * drives.
     */
    private XgimiLogReport mLogReport;

    /**
     * Private so that callers go through getInstance; the only instance is the one built in
     * SingletonHolder.
     */
    private GimiApi() {
    }

    /**
     * Can be called more than once; each call replaces the context, the client and the Bluetooth
     * manager with new objects.
     */
    @Override
    public void init(Context context) {
        try {
            mContext = context;
            // A model matching neither FeatureUtils check falls into the else branch and gets the
            // older Aladdin client, on which every NewAladdin-only method below is skipped.
            if (FeatureUtils.isAladdin2() || FeatureUtils.isAladdinSE()) {
                mXgimiApi = (BaseProjector) XgimiOpenApi.create(context, TypeProjector.NewAladdin);
            } else {
                mXgimiApi = (BaseProjector) XgimiOpenApi.create(context, TypeProjector.Aladdin);
            }
            // Created after the client, so an UnsatisfiedLinkError thrown by create also leaves
            // this manager unset.
            xdBluetoothManager = new XDBluetoothManager();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the holder's instance; first access loads SingletonHolder, which constructs the
     * object, but init must still be called on it before any forwarding method is used.
     */
    public static GimiApi getInstance() throws Exception {
        return SingletonHolder.instance;
    }

    /**
     * Exposes the raw client for features this class does not wrap; it returns null before a
     * successful init.
     */
    public BaseProjector getApi() {
        return mXgimiApi;
    }

    /**
     * Only NewAladdin tracks its service connections, so any other client is reported as connected
     * and callers need no type check of their own.
     */
    public boolean isCustomServiceConnected() {
        if (mXgimiApi instanceof NewAladdin) {
            return ((NewAladdin) mXgimiApi).isCustomServiceConnected();
        }
        return true;
    }

    /**
     * Same fallback as isCustomServiceConnected: true unless the client is a NewAladdin.
     */
    public boolean isSoundModeServiceConnected() {
        if (mXgimiApi instanceof NewAladdin) {
            return ((NewAladdin) mXgimiApi).isSoundModeServiceConnected();
        }
        return true;
    }

    /**
     * Same fallback again; only a NewAladdin client can report false here.
     */
    public boolean isXgimiServiceConnected() {
        if (mXgimiApi instanceof NewAladdin) {
            return ((NewAladdin) mXgimiApi).isXgimiServiceConnected();
        }
        return true;
    }

    /**
     * On the older client the listener is not registered anywhere, so this class never passes it
     * any connection event.
     */
    public void setAIDLConnectedListener(NewBaseProjector.AIDLConnectedListener listener) {
        if (mXgimiApi instanceof NewAladdin) {
            ((NewAladdin) mXgimiApi).setAIDLConnectedListener(listener);
        }
    }

    /**
     * Converts the SDK's bonded-device items into BluetootheDevice objects and copies only the
     * name. A null list from the client gives an empty list, so the result is never null.
     */
    @Override
    public List<BluetootheDevice> getBondDevices() throws Exception {
        List<XDBluetoothDeviceItem> xdBluefooth = mXgimiApi.getBondDevices();
        List<BluetootheDevice> bluetoothDevices = new ArrayList<>();
        if (xdBluefooth != null) {
            for (XDBluetoothDeviceItem item : xdBluefooth) {
                BluetootheDevice device = new BluetootheDevice();
                device.setName(item.getBName());
                bluetoothDevices.add(device);
            }
        }
        return bluetoothDevices;
    }

    public List<String> loadUSBDevice() throws Exception {
        return mXgimiApi.loadUSBDevice();
    }

    public void unMountUSB(String path) throws Exception {
        mXgimiApi.unMountUSB(path);
    }

    public String getVolumeLabel(String path) throws Exception {
        return mXgimiApi.getVolumeLabel(path);
    }

    @Override
    public void silentInstallPkg(String pkgPath) throws Exception {
        mXgimiApi.silentInstallPkg(pkgPath);
    }

    @Override
    public void silentUninstallPkg(String pkgName) throws Exception {
        mXgimiApi.silentUninstallPkg(pkgName);
    }

    /**
     * An empty string, not null, is what the older client yields, which differs from
     * getUpdateDalenMcuBin below.
     */
    public String getBootMode() {
        if (mXgimiApi instanceof NewAladdin) {
            return ((NewAladdin) mXgimiApi).getBootMode();
        }
        return "";
    }

    public void silentInstallAndAutoRun(String packagePath, EnumComponent enumComponent, String
            componentName, String action) throws Exception {
        mXgimiApi.silentInstallAndAutoRun(packagePath, EnumComponent.Activity, componentName, action);
    }

    public void startVControl(Context context) throws Exception {
        mXgimiApi.startVControl(context);
    }

    private void startAction(Context context, EnumSettingsActivity settingsActivity) throws Exception {
        mXgimiApi.startAction(context, settingsActivity);
    }

    public String getAutoStartApkInfo() throws Exception {
        return mXgimiApi.getAutoStartApkInfo();
    }

    public void allowAutoStartApk(String componentName, boolean enable) throws Exception {
        mXgimiApi.allowAutoStartApk(componentName, enable);
    }

    @Override
    public void setBootUpgradePkgPath(String upgradePath) throws Exception {
        mXgimiApi.setBootUpgradePkgPath(upgradePath);
    }

    /**
     * Maps the interface's isDlpOn onto the client's isDlpStateOn with no conversion.
     */
    @Override
    public boolean isDlpOn() {
        return mXgimiApi.isDlpStateOn();
    }

    /**
     * From Android 8.0 (API 26), implicit broadcasts generally do not reach receivers declared in
     * a manifest, so on those versions the "showrecent" intent is aimed at the system UI package
     * explicitly.
     */
    @Override
    public void clearMemory(Context context) {
        Intent intent = new Intent("showrecent");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setPackage("com.android.systemui");//8.0之后需要添加
        }
        context.sendBroadcast(intent);
    }

    public boolean isWakeUpByDirectBoot() {
        return mXgimiApi.isWakeUpByDirectBoot();
    }

    @Override
    public void reboot() throws Exception {
        mXgimiApi.reboot();
    }

    /**
     * Opens the shutdown menu by injecting a key event instead of calling the client. The code
     * depends on the model: 298 when FeatureUtils.isAladdin() is true, 2100 otherwise.
     */
    @Override
    public void shutdownMenu() throws Exception {
        if (FeatureUtils.isAladdin()) {
            KeystrokeUtils.simulateKeystroke(298);
        } else {
            KeystrokeUtils.simulateKeystroke(2100);
        }
    }

    @Override
    public void shutdown() throws Exception {
        mXgimiApi.shutdown();
    }

    public void setProjectionMode(EnumProjectionMode projectionMode) throws Exception {
        mXgimiApi.setProjectionMode(projectionMode);
    }

    public EnumProjectionMode getProjectionMode() throws Exception {
        return mXgimiApi.getProjectionMode();
    }

    @Override
    public String getMachineId() throws Exception {
        return mXgimiApi.getMachineId();
    }

    public EnumLedMode[] getLedModeList() throws Exception {
        return mXgimiApi.getLedModeList();
    }

    public EnumLedMode getLedMode() throws Exception {
        return mXgimiApi.getLedMode();
    }

    public void setLedMode(EnumLedMode enumLedMode) throws Exception {
        mXgimiApi.setLedMode(enumLedMode);
    }

    public void setCustomModeBrightness(EnumLed enumLed, int level) throws Exception {
        mXgimiApi.setCustomModeBrightness(enumLed, level);
    }

    public int getCustomModeBrightness(EnumLed enumLed) throws Exception {
        return mXgimiApi.getCustomModeBrightness(enumLed);
    }

    public void setDirectBoot(boolean state) throws Exception {
        mXgimiApi.setDirectBoot(state);
    }

    public boolean isDirectBoot() throws Exception {
        return mXgimiApi.isDirectBoot();
    }

    public void setMaxVolume(int maxVolume) throws Exception {
        mXgimiApi.setMaxVolume(maxVolume);
    }

    public int getMaxVolume(Context context) throws Exception {
        return mXgimiApi.getMaxVolume(context);
    }

    public void syncTime() throws Exception {
        mXgimiApi.syncTime();
    }

    /**
     * Boot and shutdown alarms share setRTCEnable and differ only in the EnumAlarm value passed.
     */
    @Override
    public void enableBootTime(boolean enable) {
        mXgimiApi.setRTCEnable(EnumAlarm.BootAlarm, enable);
    }

    public void enableShutdownTime(boolean enable) throws Exception {
        mXgimiApi.setRTCEnable(EnumAlarm.ShutdownAlarm, enable);
    }

    public long getProvisionalShutdownTime() throws Exception {
        return mXgimiApi.getProvisionalShutdownTime();
    }

    @Override
    public void setProvisionalShutdownTime(int time) {
        mXgimiApi.setProvisionalShutdownTime(time);
    }

    @Override
    public void cancelProvisionalShutdown() {
        // Sends -1 through the same setter that schedules a provisional shutdown, so -1 acts as
        // the cancel value and should not be used as a real time.
        mXgimiApi.setProvisionalShutdownTime(-1);
    }

    public void setShutdownTime(RTCBean shutdownTime) throws Exception {
        mXgimiApi.setShutdownTime(shutdownTime);
    }

    public void setZoomValue(int radio) throws Exception {
        mXgimiApi.setZoomValue(radio);
    }

    public int getZoomValue() throws Exception {
        return mXgimiApi.getZoomValue();
    }

    public void setHorizontalZoomValue(int radio) throws Exception {
        mXgimiApi.setHorizontalZoomValue(radio);
    }

    public int getHorizontalZoomValue() throws Exception {
        return mXgimiApi.getHorizontalZoomValue();
    }

    public void setVerticalZoomValue(int radio) throws Exception {
        mXgimiApi.setVerticalZoomValue(radio);
    }

    public int getVerticalZoomValue() throws Exception {
        return mXgimiApi.getVerticalZoomValue();
    }

    /**
     * EnumPosition selects the point being adjusted, and each call takes separate horizontal and
     * vertical values; getPointKeystone returns the state as a single String whose format the
     * client defines.
     */
    public void setPointKeystone(EnumPosition enumPosition, int horizontalValue, int verticalValue) throws Exception {
        mXgimiApi.setPointKeystone(enumPosition, horizontalValue, verticalValue);
    }

    public String getPointKeystone() throws Exception {
        return mXgimiApi.getPointKeystone();
    }

    public EnumSignalSource[] getSignalSourceList() throws Exception {
        return mXgimiApi.getSignalSourceList();
    }

    public EnumSignalSource getBootSignalSource() throws Exception {
        return mXgimiApi.getBootSignalSource();
    }

    public void setBootSignalSource(EnumSignalSource enumSignalSource) throws Exception {
        mXgimiApi.setBootSignalSource(enumSignalSource);
    }

    public void startSignalSource(Context context, EnumSignalSource enumSignalSource) throws Exception {
        mXgimiApi.startSignalSource(context, enumSignalSource);
    }

    /**
     * Adapts the client's OnContentProviderListener to SystemScreenShotListener; a null listener
     * is allowed and the result is then dropped. No thread switch is made here, so callbacks run
     * on whatever thread the client uses.
     */
    @Override
    public void getScreenShot(int width, int height, SystemScreenShotListener screenShotListener) throws Exception {
        mXgimiApi.getScreenshot(width, height, new OnContentProviderListener() {
            @Override
            public void onConnect(Bitmap bitmap) {
                if (screenShotListener != null) {
                    screenShotListener.onSuccess(bitmap);
                }
            }

            @Override
            public void onFailure(String s) {
                if (screenShotListener != null) {
                    screenShotListener.onFailure(s);
                }
            }
        });
    }

    //dlp-link state
    public void setDlpState(boolean state) throws Exception {
        mXgimiApi.setDlpState(state);
    }

    /**
     * Uses the generic privateControl channel with the tag "DALEN" and a null last argument;
     * unlike the nine-argument overload, this one is sent on both client types.
     */
    public void dalenControl(int type, int paramLength, int value) throws Exception {
        mXgimiApi.privateControl("DALEN", type, paramLength, value, null);
    }

    /**
     * Exists only on NewAladdin and is dropped without error on the older client, so callers get
     * no sign that the values were not sent.
     */
    public void dalenControl(int enable, int x, int y, int z, int yaw, int pitch, int roll, int role, int distance) {
        if (mXgimiApi instanceof NewAladdin) {
            ((NewAladdin) mXgimiApi).privateControl("DALEN", enable, x, y, z, yaw, pitch, roll, role, distance);
        }
    }

    // 设置Dalen返回监听
    public void setDalenCallback(NewAladdin.DalenCallback dalenCallback) {
        if (mXgimiApi instanceof NewAladdin) {
            ((NewAladdin) mXgimiApi).setDalenCallBack(dalenCallback);
        }
    }

    // 设置Dalen升级路径
    public void setUpdateDalenMcuBin(String path) {
        if (mXgimiApi instanceof NewAladdin) {
            ((NewAladdin) mXgimiApi).setUpdateDalenMcuBin(path);
        }
    }

    // 获取Dalen升级路径
    public String getUpdateDalenMcuBin() {
        // Returns null, not an empty string, on the older client, so callers must null-check
        // before using the path.
        if (mXgimiApi instanceof NewAladdin) {
            return ((NewAladdin) mXgimiApi).getUpdateDalenMcuBin();
        }
        return null;
    }

    // 开始Dalen升级
    public void startDalenMcuUpdate() {
        // Dropped without error on the older client; no result or callback comes from this call
        // there.
        if (mXgimiApi instanceof NewAladdin) {
            ((NewAladdin) mXgimiApi).startDalenMcuUpdate();
        }
    }


    // 设置Dalen升级监听
    public void setUpdateDalenMcuCallback(NewAladdin.DalenOTACallback upDalenOTACallback) {
        if (mXgimiApi instanceof NewAladdin) {
            ((NewAladdin) mXgimiApi).setUpdateDalenMcuCallback(upDalenOTACallback);
        }
    }

    // 板端梯形图
    public void generateLogoByTrapezoid() {
        // Always passes 0 as the argument; the call is skipped on the older client.
        if (mXgimiApi instanceof NewAladdin) {
            ((NewAladdin) mXgimiApi).generateLogoByTrapezoid(0);
        }
    }

    @Override
    public boolean isExistRemotecontrolPaired() throws Exception {
        // True when getBondDevices yields at least one entry; the device type or name is not
        // checked, so any bonded device counts.
        List<BluetootheDevice> bluetoothDevices = getBondDevices();
        if (bluetoothDevices == null) {
            return false;
        }
        return bluetoothDevices.size() >= 1;
    }

    /**
     * Registration goes through xdBluetoothManager, not the projector client, and the manager's
     * boolean result is passed back unchanged.
     */
    public boolean registeringCallbacks(IXDBluetoothCallback cback) throws Exception {
        return xdBluetoothManager.registeringCallbacks(cback);
    }

    public boolean unRegisteringCallbacks(IXDBluetoothCallback cback) throws Exception {
        return xdBluetoothManager.unRegisteringCallbacks(cback);
    }

    @Override
    public void changeBootAnimation(String animationPath) throws Exception {
        mXgimiApi.changeBootAnimation(animationPath);
    }

    /**
     * Disabling sets sound mode 0, and isAudioMode reports true exactly when the mode is not 0. So
     * after setAudioMode(false), isAudioMode() returns false. Keep these two methods consistent
     * when changing either one.
     */
    @Override
    public void setAudioMode(boolean enable) {
        if (enable) {
            // Enabling goes through the projector client while disabling goes through
            // GimiSoundModeManager, so the two directions reach different services.
            mXgimiApi.startAudioMode();
        } else {
            GimiSoundModeManager.getInstance().setCurrentSoundMode(0);
        }
    }

    /**
     * Reads the "xgimi_bootwizard_environment" key and returns true only for the exact string
     * "true"; null, empty or any other value, including "TRUE", gives false.
     */
    private boolean startBootView() throws Exception {
        String bootWizardEnvironment = XgimiCommonManager.getInstance().getEnvironment("xgimi_bootwizard_environment");
        if (TextUtils.isEmpty(bootWizardEnvironment)) {
            return false;
        } else {
            if (bootWizardEnvironment.equals("true")) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void startLogRecord() {
        // Creating the report on demand means start works without any earlier registerLogListener
        // call.
        if (mLogReport == null) {
            mLogReport = new XgimiLogReport(mContext);
        }
        mLogReport.startLogRecord();
    }

    @Override
    public void stopLogRecord() {
        // Stop also creates a report if none exists, so calling it before start acts on a fresh
        // instance rather than throwing.
        if (mLogReport == null) {
            mLogReport = new XgimiLogReport(mContext);
        }
        mLogReport.stopLogRecord();
    }

    @Override
    public boolean isLogRecordRunning() {
        // Unlike start and stop, this does not create a report, so before first use it reports
        // false.
        if (mLogReport == null) {
            return false;
        }
        return mLogReport.isLogRecordRunning();
    }

    @Override
    public void setBootTime(AlarmBean alarmBean) throws Exception {
        // Unwraps the AlarmBean through getBean; a null alarmBean throws NullPointerException here
        // before the client is reached.
        mXgimiApi.setBootTime(alarmBean.getBean());
    }

    @Override
    public boolean isLogFileExists() {
        // Checks only one fixed path on external storage and does not ask XgimiLogReport whether
        // it is recording.
        File file = new File("/sdcard/syslog/logcat.log");
        return file.exists();
    }

    @Override
    public boolean isAudioMode() {
        // Any nonzero mode counts, not only a mode set through startAudioMode.
        return GimiSoundModeManager.getInstance().getCurrentSoundMode() != 0;
    }

    @Override
    public void registerLogListener(final SystemLogListener listener) {
        // A null listener returns before the report is created, so it has no side effect.
        if (listener == null) {
            return;
        }
        if (mLogReport == null) {
            mLogReport = new XgimiLogReport(mContext);
        }
        // Each of the five log events is forwarded to the caller's listener with its paths
        // unchanged.
        mLogReport.registerListener(new XgimiLogReport.LogCreateListener() {
            @Override
            public void onLogcatCreate(String path) {
                listener.onLogcatCreate(path);
            }

            @Override
            public void onBluetoothLogCreate(String path) {
                listener.onBluetoothLogCreate(path);
            }

            @Override
            public void onKernelLogCreate(String path) {
                listener.onKernelLogCreate(path);
            }

            @Override
            public void onTombstoneCreate(String path) {
                listener.onTombstoneCreate(path);
            }

            @Override
            public void onBugReporterCreate(String path, String mainlog) {
                listener.onBugReporterCreate(path, mainlog);
            }
        });
    }

    /**
     * Static and independent of init: it calls XgimiManager directly, sending "0" for the
     * "XgimiLevelCorrect" environment.
     */
    public static void setGimiLevelCorrect() {
        setXgimiDlp("XgimiLevelCorrect", "0");
    }

    private static void setXgimiDlp(final String environment, final String value) {
        // Passes null for the last two arguments of xgimiDlp.
        XgimiManager.getInstance().xgimiDlp(environment, value, null, null);
    }

    public void setAlarm(int id, NewRTCBean bean) {
        // Needs both a NewAladdin client and Android 6.0 (API 23) or later; if either check fails,
        // the alarm is dropped without error.
        if (mXgimiApi instanceof NewAladdin && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((NewAladdin) mXgimiApi).setAlarm(id, bean);
        }
    }

    public void getAlarm(int id, int type, NewAladdin.RTCCallback callback) {
        // Same guards as setAlarm. If they fail, the callback is never handed on, so no result
        // arrives from this call.
        if (mXgimiApi instanceof NewAladdin && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((NewAladdin) mXgimiApi).getAlarm(id, type, callback);
        }
    }

    @Override
    public void setFocusLeft() {
        // Focus moves are injected key presses with fixed codes, 2097 here and 2098 for right,
        // rather than client calls.
        KeystrokeUtils.simulateKeystroke(2097);
    }

    @Override
    public void setFocusRight() {
        KeystrokeUtils.simulateKeystroke(2098);
    }

    @Override
    public void menuLongClick() {
        // Uses sendKeyDownUpSync with code 122, unlike the other key methods, which use
        // simulateKeystroke.
        KeystrokeUtils.sendKeyDownUpSync(122);
    }

    @Override
    public void openSettingPage(int eunm) {
        // Maps indices 0 to 16 onto EnumSettingsActivity values and launches them with the context
        // from init; any other index does nothing. For example, 5 opens KeyStoneCorrectionActivity
        // and 12 opens RestoryFactoryActivity. Any launch failure is printed and swallowed, so
        // callers get no sign of it. Keep this order in step with getSettingPageAction.
        switch (eunm) {
            case 0:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.Main);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.WIFIActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.WIFIAPActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.BluetoothActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.LEDLightActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.KeyStoneCorrectionActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.ProjectionSettingsActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.VideoSettingsActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.KeyToneActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.SystemInfoActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.SystemUpdateActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.WindSpeedActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.RestoryFactoryActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.TimeSetActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.DeviceNameActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.InputMethodActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    mXgimiApi.startAction(mContext, EnumSettingsActivity.FocusImgActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public String getSettingPageAction(int eunm) {
        // Uses the same 0 to 16 mapping as openSettingPage but only returns the action name. For
        // example, 3 gives BluetoothActivity's action. An index outside the range, or an exception
        // from getActionName, breaks out to the final null.
        switch (eunm) {
            case 0:
                try {
                    return EnumSettingsActivity.Main.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    return EnumSettingsActivity.WIFIActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return EnumSettingsActivity.WIFIAPActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    return EnumSettingsActivity.BluetoothActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    return EnumSettingsActivity.LEDLightActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    return EnumSettingsActivity.KeyStoneCorrectionActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    return EnumSettingsActivity.ProjectionSettingsActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    return EnumSettingsActivity.VideoSettingsActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    return EnumSettingsActivity.KeyToneActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    return EnumSettingsActivity.SystemInfoActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                try {
                    return EnumSettingsActivity.SystemUpdateActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    return EnumSettingsActivity.WindSpeedActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    return EnumSettingsActivity.RestoryFactoryActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    return EnumSettingsActivity.TimeSetActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    return EnumSettingsActivity.DeviceNameActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    return EnumSettingsActivity.InputMethodActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    return EnumSettingsActivity.FocusImgActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
        return null;
    }

    @Override
    public String getDeviceName() {
        // Prefers the name from DeviceUtils.queryDeviceNameSql under the key "XgimiDeviceName".
        // The file value replaces it only when the query result is empty and the file value is
        // not. For example, an empty query result and a file value of "Room" give "Room"; if both
        // are empty, the query result is returned as is. Any exception gives null.
        try {
            String deviceName = DeviceUtils.queryDeviceNameSql(mContext, "XgimiDeviceName");
            String deviceNameFromFile = DeviceUtils.getDeviceNameFromFile();
            if (TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceNameFromFile)) {
                deviceName = deviceNameFromFile;
            }
            return deviceName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isDKeystoneOn() {
        // Always false; setDKeystoneOn below does nothing, so this class keeps no state for the
        // feature.
        return false;
    }

    @Override
    public void setDKeystoneOn(boolean isOpen) {
    }

    /**
     * The JVM initializes this holder, and so the instance, on the first getInstance call, and
     * class initialization ensures only one instance is built even across threads.
     */
    private static class SingletonHolder {
        private static GimiApi instance = new GimiApi();
    }
}
