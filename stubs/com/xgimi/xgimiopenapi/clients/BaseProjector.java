// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.clients;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.xgimi.bluetooth.XDBluetoothDeviceItem;
import com.xgimi.xgimiopenapi.beans.RTCBean;
import com.xgimi.xgimiopenapi.enums.EnumAlarm;
import com.xgimi.xgimiopenapi.enums.EnumComponent;
import com.xgimi.xgimiopenapi.enums.EnumLed;
import com.xgimi.xgimiopenapi.enums.EnumLedMode;
import com.xgimi.xgimiopenapi.enums.EnumPosition;
import com.xgimi.xgimiopenapi.enums.EnumProjectionMode;
import com.xgimi.xgimiopenapi.enums.EnumSettingsActivity;
import com.xgimi.xgimiopenapi.enums.EnumSignalSource;
import com.xgimi.xgimiopenapi.listeners.OnContentProviderListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One projector: keystone points, LEDs, DLP-link, projection mode, zoom, volume, alarms and boot
 * settings are kept as set and read back.
 */
public class BaseProjector {
    private final Map<EnumPosition, int[]> keystone = new EnumMap<>(EnumPosition.class);
    private final Map<EnumLed, Integer> ledBrightness = new EnumMap<>(EnumLed.class);
    private final Map<EnumAlarm, Boolean> rtcEnabled = new EnumMap<>(EnumAlarm.class);
    private final Map<String, Boolean> autoStart = new HashMap<>();
    private final List<String> installed = new ArrayList<>();
    private EnumLedMode ledMode = EnumLedMode.Standard;
    private EnumProjectionMode projectionMode = EnumProjectionMode.Front;
    private EnumSignalSource bootSignalSource = EnumSignalSource.HDMI1;
    private boolean dlpOn;
    private boolean directBoot;
    private int maxVolume = 100;
    private long provisionalShutdownTime = -1;
    private RTCBean bootTime;
    private RTCBean shutdownTime;
    private int zoom = 100;
    private int horizontalZoom = 100;
    private int verticalZoom = 100;
    private String bootUpgradePkgPath;
    private String bootAnimation;

    public List<XDBluetoothDeviceItem> getBondDevices() { return new ArrayList<>(); }
    public List<String> loadUSBDevice() { return new ArrayList<>(); }
    public void unMountUSB(String path) { }
    public String getVolumeLabel(String path) { return null; }
    public void silentInstallPkg(String pkgPath) { installed.add(pkgPath); }
    public void silentUninstallPkg(String pkgName) { installed.remove(pkgName); }
    public void silentInstallAndAutoRun(String packagePath, EnumComponent component, String componentName, String action) {
        installed.add(packagePath);
    }
    public void startVControl(Context context) { }

    /** Starts the settings screen by its action. */
    public void startAction(Context context, EnumSettingsActivity activity) {
        context.startActivity(new Intent(activity.getActionName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public String getAutoStartApkInfo() { return autoStart.toString(); }
    public void allowAutoStartApk(String componentName, boolean enable) { autoStart.put(componentName, enable); }
    public void setBootUpgradePkgPath(String path) { bootUpgradePkgPath = path; }
    public boolean isDlpStateOn() { return dlpOn; }
    public void setDlpState(boolean on) { dlpOn = on; }
    public boolean isWakeUpByDirectBoot() { return directBoot; }
    public void reboot() { }
    public void shutdown() { }
    public void setProjectionMode(EnumProjectionMode mode) { projectionMode = mode; }
    public EnumProjectionMode getProjectionMode() { return projectionMode; }
    public String getMachineId() { return "0000000000000000"; }
    public EnumLedMode[] getLedModeList() { return EnumLedMode.values(); }
    public EnumLedMode getLedMode() { return ledMode; }
    public void setLedMode(EnumLedMode mode) { ledMode = mode; }
    public void setCustomModeBrightness(EnumLed led, int level) { ledBrightness.put(led, level); }
    public int getCustomModeBrightness(EnumLed led) {
        Integer v = ledBrightness.get(led);
        return v == null ? 100 : v;
    }
    public void setDirectBoot(boolean state) { directBoot = state; }
    public boolean isDirectBoot() { return directBoot; }
    public void setMaxVolume(int volume) { maxVolume = volume; }
    public int getMaxVolume(Context context) { return maxVolume; }
    public void syncTime() { }
    public void setRTCEnable(EnumAlarm alarm, boolean enable) { rtcEnabled.put(alarm, enable); }
    public long getProvisionalShutdownTime() { return provisionalShutdownTime; }
    public void setProvisionalShutdownTime(int time) { provisionalShutdownTime = time; }
    public void setShutdownTime(RTCBean time) { shutdownTime = time; }
    public void setBootTime(RTCBean time) { bootTime = time; }
    public void setZoomValue(int value) { zoom = value; }
    public int getZoomValue() { return zoom; }
    public void setHorizontalZoomValue(int value) { horizontalZoom = value; }
    public int getHorizontalZoomValue() { return horizontalZoom; }
    public void setVerticalZoomValue(int value) { verticalZoom = value; }
    public int getVerticalZoomValue() { return verticalZoom; }

    public void setPointKeystone(EnumPosition position, int horizontal, int vertical) {
        keystone.put(position, new int[]{horizontal, vertical});
    }

    /** "ltx,lty,lbx,lby,rtx,rty,rbx,rby" */
    public String getPointKeystone() {
        StringBuilder sb = new StringBuilder();
        for (EnumPosition p : new EnumPosition[]{EnumPosition.LEFT_TOP, EnumPosition.LEFT_BOTTOM, EnumPosition.RIGHT_TOP, EnumPosition.RIGHT_BOTTOM}) {
            int[] v = keystone.containsKey(p) ? keystone.get(p) : new int[2];
            if (sb.length() > 0) sb.append(',');
            sb.append(v[0]).append(',').append(v[1]);
        }
        return sb.toString();
    }

    public EnumSignalSource[] getSignalSourceList() { return EnumSignalSource.values(); }
    public EnumSignalSource getBootSignalSource() { return bootSignalSource; }
    public void setBootSignalSource(EnumSignalSource source) { bootSignalSource = source; }
    public void startSignalSource(Context context, EnumSignalSource source) { }

    /** A plain grey picture of the asked size. */
    public void getScreenshot(int width, int height, OnContentProviderListener listener) {
        if (width <= 0 || height <= 0) {
            listener.onFailure("invalid size");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        listener.onConnect(bitmap);
    }

    public void privateControl(String name, int type, int paramLength, int value, Object extra) { }
    public void changeBootAnimation(String path) { bootAnimation = path; }
    public void startAudioMode() { }
}
