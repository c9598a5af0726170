/*
 * Defines the device-control contract that each platform subclass implements, and builds one
 * keystone helper and one DLP helper from the FeatureUtils model checks. Subclasses supply init
 * and the abstract operations: settings pages, power, log recording, Bluetooth, package installs,
 * boot time and audio mode. Callers reach the shared helpers through keystone() and dlp(). Both
 * helpers are fixed when the object is constructed, so they follow what the feature checks report
 * at that moment, not any later change.
 */
package cc.popin.aladdin.common.device;

import android.content.Context;

import cc.popin.aladdin.common.device.core.IDlp;
import cc.popin.aladdin.common.device.core.IPointKeystone;
import cc.popin.aladdin.common.device.core.dlp.DlpAladdin1;
import cc.popin.aladdin.common.device.core.dlp.DlpAladdin2;
import cc.popin.aladdin.common.device.core.dlp.DlpVase;
import cc.popin.aladdin.common.device.core.keystone.KeystoneAladdin1;
import cc.popin.aladdin.common.device.core.keystone.KeystoneAladdin2;
import cc.popin.aladdin.common.device.core.keystone.KeystoneVase;
import cc.popin.aladdin.common.device.listener.SystemLogListener;
import cc.popin.aladdin.common.device.model.AlarmBean;
import cc.popin.aladdin.common.device.model.BluetootheDevice;
import cc.popin.aladdin.common.device.model.PointKeystoneInfo;
import cc.popin.aladdin.common.utils.FeatureUtils;
import cc.popin.aladdin.openapi.SystemScreenShotListener;

import java.util.List;

public abstract class BaseDeviceApi {
    /**
     * Final and set only in the constructor, so every call to keystone() returns this same object.
     */
    private final IPointKeystone<PointKeystoneInfo> keystoneApi;

    private final IDlp dlpApi;

    /**
     * The checks run in order, so the Vase check wins if more than one is true. Aladdin2 and SE
     * share the Aladdin2 helpers, and any other result falls back to the Aladdin1 pair. Each
     * branch assigns both fields together, so the keystone and DLP helpers always belong to the
     * same model.
     */
    public BaseDeviceApi() {
        if (FeatureUtils.isAladdinVase()) {
            keystoneApi = new KeystoneVase();
            dlpApi = new DlpVase();
        } else if (FeatureUtils.isAladdin2() || FeatureUtils.isAladdinSE()) {
            keystoneApi = new KeystoneAladdin2();
            dlpApi = new DlpAladdin2();
        } else {
            keystoneApi = new KeystoneAladdin1();
            dlpApi = new DlpAladdin1();
        }
    }

    /**
     * DeviceApi.initApi calls this right after it picks the subclass.
     */
    public abstract void init(Context context);

    public IPointKeystone<PointKeystoneInfo> keystone() {
        return keystoneApi;
    }

    public IDlp dlp() {
        return dlpApi;
    }

    /**
     * 打开设置页面
     */
    public abstract void openSettingPage(int itemId);

    /**
     * 得到设置页面Action
     */
    public abstract String getSettingPageAction(int itemId);

    /**
     * 获取设备机器码
     */
    public abstract String getMachineId() throws Exception;

    /**
     * 重启系统
     */
    public abstract void reboot() throws Exception;

    /**
     * 关机
     */
    public abstract void shutdown() throws Exception;

    /**
     * 取消立即关机
     */
    public abstract void cancelProvisionalShutdown();

    /**
     * 获取设备的名字
     *
     * @return 设备的名字
     */
    public abstract String getDeviceName();

    /**
     * 是否开启梯形矫正
     */
    public abstract boolean isDKeystoneOn();

    /**
     * 设置梯形矫正
     */
    public abstract void setDKeystoneOn(boolean on);

    public abstract void setProvisionalShutdownTime(int timeInSeconds);

    public abstract void shutdownMenu() throws Exception;

    public abstract void setFocusLeft();

    public abstract void setFocusRight();

    public abstract void changeBootAnimation(String path) throws Exception;

    public abstract void setBootUpgradePkgPath(String l0polyfile) throws Exception;

    public abstract void registerLogListener(SystemLogListener logListener);

    public abstract void startLogRecord();

    public abstract void stopLogRecord();

    public abstract boolean isLogRecordRunning();

    public abstract boolean isLogFileExists();

    public abstract void menuLongClick();

    /**
     * 获取所有已配对的蓝牙设备
     *
     * @return 所有已配对的蓝牙设备列表
     */
    public abstract List<BluetootheDevice> getBondDevices() throws Exception;

    /**
     * 获取遥控器配对信息
     *
     * @return 当前是否存在配对信息
     */
    public abstract boolean isExistRemotecontrolPaired() throws Exception;

    /**
     * 获取屏幕截图
     */
    public abstract void getScreenShot(int width, int height, SystemScreenShotListener listener) throws Exception;

    /**
     * 静默安装
     *
     * @throws Exception 异常
     */
    public abstract void silentInstallPkg(String pkgPath) throws Exception;

    /**
     * 静默卸载
     *
     * @throws Exception 异常
     */
    public abstract void silentUninstallPkg(String pkgPath) throws Exception;

    public abstract void clearMemory(Context context);

    public abstract void enableBootTime(boolean enable);

    public abstract void setBootTime(AlarmBean alarmBean) throws Exception;

    /**
     * Answered by the subclass itself, not by the IDlp helper that dlp() returns.
     */
    public abstract boolean isDlpOn();

    public abstract void setAudioMode(boolean audioMode);

    public abstract boolean isAudioMode();



}
