/*
 * Implements the device-control interface for one projector platform by forwarding most calls to
 * the ProjCommon singleton and reaching hidden framework classes by reflection: ServiceManager and
 * IPowerManager for power, SystemProperties, the RTC alarm methods on AlarmManager, a vendor
 * screenshot class and hidden Bluetooth methods. One instance is shared through getInstance. init
 * must run before getScreenShot or openSettingPage, because both use the stored context.
 * registerLogListener supplies the callback that stopLogRecord later feeds with the two fixed log
 * file paths. Most reflective paths print and swallow their exceptions, so callers see a default
 * value or nothing instead of an error.
 */
package cc.popin.aladdin.common.device;

import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ProjCommon;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import cc.popin.aladdin.common.CommonApp;
import cc.popin.aladdin.common.device.listener.SystemLogListener;
import cc.popin.aladdin.common.device.model.AlarmBean;
import cc.popin.aladdin.common.device.model.BluetootheDevice;
import cc.popin.aladdin.common.utils.CmBitmapUtils;
import cc.popin.aladdin.common.utils.ExternalStorageUtils;
import cc.popin.aladdin.common.utils.FileUtils;
import cc.popin.aladdin.common.utils.KeystrokeUtils;
import cc.popin.aladdin.common.utils.WorkHandler;
import cc.popin.aladdin.openapi.SystemScreenShotListener;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 商用方案设备接口
 */
public class LuckyStarApi extends BaseDeviceApi {
    /**
     * Application context set by init and null until then; getScreenShot builds its output path
     * from it and openSettingPage starts activities with it.
     */
    private Context mContext;
    /**
     * The callback returns false for every message, so no message is marked as handled here.
     */
    private WorkHandler mHandler = new WorkHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            return false;
        }
    });
    /**
     * Holds one listener; registering again replaces the earlier one, and a null value is allowed
     * because stopLogRecord checks for it.
     */
    private SystemLogListener logListener;

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialisation makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final LuckyStarApi INSTANCE = new LuckyStarApi();
    }

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private LuckyStarApi() { }

    public static LuckyStarApi getInstance() {
        return LuckyStarApi.SingletonHolder.INSTANCE;
    }

    /**
     * 初始化
     * @param context Context
     */
    @Override
    public void init(Context context) {
        // Keeps the application context rather than the argument itself, so the long-lived
        // singleton never keeps an activity reachable.
        mContext = context.getApplicationContext();
    }

    @Override
    public void changeBootAnimation(String filePath) throws Exception {
        // Exceptions from ProjCommon reach the caller unchanged.
        ProjCommon.getInstance().changeBootAnimation(filePath);
    }

    /**
     * 关机
     * @throws Exception rpc 异常
     */
    @Override
    public void shutdown() throws Exception {
        // The helper catches all of its own exceptions, so a failed shutdown never reaches the
        // caller despite the throws clause.
        shutDownWithRef();
    }


    /**
     * 重启
     * @throws Exception rpc 异常
     */
    @Override
    public void reboot() throws Exception {
        try {
            // getService("power") returns the raw binder of the power service through the hidden
            // ServiceManager class.
            Class<?> serviceManagerClazz = Class.forName("android.os.ServiceManager");
            Method getService = serviceManagerClazz.getMethod("getService", String.class);
            Object powerService = getService.invoke(null, "power");

            // asInterface wraps that binder in an IPowerManager proxy whose methods can then be
            // looked up on its runtime class.
            Class<?> iPowerManagerClazz = Class.forName("android.os.IPowerManager$Stub");
            Method asInterface = iPowerManagerClazz.getMethod("asInterface", IBinder.class);
            Object iPowerManager = asInterface.invoke(null, powerService);

            // The method is found by its exact (boolean, String, boolean) signature; it is called
            // with false, null and true.
            Method reboot = iPowerManager.getClass().getMethod("reboot", boolean.class, String.class, boolean.class);
            reboot.invoke(iPowerManager, false, null, true);

        } catch (Exception e) {
            // A missing class or method, or a call the system rejects, ends here; the error is
            // printed and the method returns normally.
            e.printStackTrace();
        }
    }

    /**
     * 通过反射调用获取内置设备信息的类
     * @param key 属性key
     * @param defaultValue 默认值
     * @return 属性值
     */
    public static String getProperty(String key, String defaultValue) {
        // Starts from defaultValue so that this value is returned whenever the reflective call
        // fails.
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties"); //通过反射机制,去调用SystemProperties类
            Method get = c.getMethod("get", new Class<?>[]{String.class, String.class}); //获取方法对象!后面是参数class集合
            // get is static, so the receiver is ignored; value still equals defaultValue here and
            // is passed as the fallback for a key that is not set.
            value = (String)(get.invoke(c, new Object[]{key, value}));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 关机菜单
     * @throws Exception rpc 异常
     */
    @Override
    public void shutdownMenu() throws Exception {
        // An unset property yields "0", so the else branch runs.
        String result = getProperty("sys.powermenu", "0");
        // Only the exact string "1" sends the finish broadcast; any other value, such as "0" or
        // "2", sends the show-dialog broadcast instead.
        if("1".equals(result)) {
            Intent down = new Intent();
            down.setAction("com.luckystar.finish.POWER_MENU");
            CommonApp.getApplication().sendBroadcast(down);
        }else{
            Intent down = new Intent();
            down.setAction("android.show.POWER_DIALOG");
            CommonApp.getApplication().sendBroadcast(down);
        }
    }

    /**
     * 设置预计关机时间
     * @param minute 关机时间
     */
    @Override
    public void setProvisionalShutdownTime(int minute) {

    }

    /**
     * 取消预设关机闹钟
     */
    @Override
    public void cancelProvisionalShutdown() {

    }

    public void setAlarm() {

    }

    @Override
    public String getMachineId() throws Exception {
        return ProjCommon.getInstance().getMachineId();
    }

    /**
     * 设置升级包路径
     * 先把升级包复制到cache下的upgrade目录，再设置该路径
     *
     * @param pkgPath 升级包路径
     */
    @Override
    public void setBootUpgradePkgPath(String pkgPath) throws Exception {
        // The package is copied into an "upgrade" directory under the download cache directory
        // before its path is registered.
        String targetPath = Environment.getDownloadCacheDirectory().getPath() + "/upgrade";
        // The substring keeps the leading slash, e.g. "/sdcard/a/update.zip" gives "/update.zip",
        // so no separator is needed below; a path with no "/" makes substring(-1) throw.
        String fileName = pkgPath.substring(pkgPath.lastIndexOf("/"));
        FileUtils.copyFile(new File(pkgPath), new File(targetPath + fileName));
        // Runs only after the copy succeeds; a copy failure throws first and nothing is
        // registered.
        ProjCommon.getInstance().setBootUpgradePackagePath(targetPath + fileName);
    }

    /**
     * 静默安装apk
     * @param pkgPath 文件
     */
    @Override
    public void silentInstallPkg(String pkgPath) throws Exception {
        ProjCommon.getInstance().silentInstallPkg(pkgPath);
    }

    /**
     * 静默卸载apk
     * @param pkgName apk包名
     * @throws Exception rpc 异常
     */
    @Override
    public void silentUninstallPkg(String pkgName) throws Exception {
        ProjCommon.getInstance().silentUninstallPkg(pkgName);
    }

    /**
     * 是否有遥控器配对
     * @return true 有
     * @throws Exception rpc 异常
     */
    @Override
    public boolean isExistRemotecontrolPaired() throws Exception {
        return ProjCommon.getInstance().isRemoteControlPaired();
    }

    /**
     * 获取影院模式
     * @return true 开启 false 关闭
     */
    @Override
    public boolean isAudioMode() {
        return ProjCommon.getInstance().isAudioMode();
    }

    /**
     * DLP是否开启
     * @return true 开启 false 关闭
     */
    @Override
    public boolean isDlpOn() {
        return ProjCommon.getInstance().isDlpStateOn();
    }

    @Override
    public void setAudioMode(boolean enable) {

    }

    @Override
    public void setDKeystoneOn(boolean isOpen) {
        // Maps the flag to 1 for on and 0 for off.
        if (isOpen) {
            ProjCommon.getInstance().Set2DKeystoneOn(1);
        } else {
            ProjCommon.getInstance().Set2DKeystoneOn(0);
        }
    }

    @Override
    public boolean isDKeystoneOn() {
        // Only the exact string "1" counts as on; null or any other status string gives false.
        String res = ProjCommon.getInstance().get2DKeystoneStatus();
        if ("1".equals(res)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clearMemory(Context context) {

        ProjCommon.getInstance().clearMemory(context);
    }

    /**
     * 截屏
     * @param width 截屏图片宽度
     * @param height 截屏图片高度
     * @throws Exception rpc 异常
     */
    @Override
    public void getScreenShot(int width, int height, SystemScreenShotListener listener) throws Exception {
        // The file name is fixed, so each screenshot overwrites the previous one at this path.
        final String path = new File(ExternalStorageUtils.getExternalFilesDir(mContext, "screencap"), "record.jpg").getAbsolutePath();
        try {
            // The vendor class is loaded by name; on a build without it the exception is caught
            // below and reported through onFailure.
            Class<?> clazz = Class.forName("com.droidlogic.app.ScreenControlManager");
            Method methodGetInstance = clazz.getDeclaredMethod("getInstance");
            Object obj = methodGetInstance.invoke(null);
            Method methodGetScreenShot = obj.getClass().getMethod("getScreenShot",
                    new Class[]{int.class, int.class, String.class});
            // The return value is unboxed to int; a negative value means failure, otherwise the
            // file is decoded with ARGB_4444 at the requested width and height.
            int result = (int) methodGetScreenShot.invoke(obj, width, height, path);
            if (result < 0) {
                onScreenRecordFail(listener, "error");
            } else if (listener != null) {
                // Success is reported only when a listener exists, while the failure paths go
                // through the null-checked helper.
                listener.onSuccess(CmBitmapUtils.getBitmapFromFile(path, Bitmap.Config.ARGB_4444, width, height));
            }
        } catch (Exception e) {
            onScreenRecordFail(listener, e.getMessage());
        }

    }

    /**
     * Forwards failures only when a listener was supplied, so a null listener silently drops
     * errors.
     */
    private void onScreenRecordFail(SystemScreenShotListener listener, String error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    /**
     * 获取已连接的已配对蓝牙设备
     * @return 已配对蓝牙设备关键信息列表
     * @throws Exception rpc 异常
     */
    @Override
    public List<BluetootheDevice> getBondDevices() throws Exception {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            List<BluetootheDevice> list = new ArrayList<>();
            // Hidden no-argument getConnectionState on the adapter, made accessible before it is
            // invoked.
            Method getProfileConnectionState = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", new Class[]{});
            getProfileConnectionState.setAccessible(true);    //打开权限
            int a2DpState = (int) getProfileConnectionState.invoke(bluetoothAdapter, new Object[]{});
            // Bonded devices are scanned only when the adapter reports STATE_CONNECTED; any other
            // state returns an empty list.
            if (a2DpState == BluetoothAdapter.STATE_CONNECTED) {
                Set<BluetoothDevice> bluetoothAdapterBondedDevices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device: bluetoothAdapterBondedDevices) {
                    // Each bonded device is checked with the hidden isConnected method, and only
                    // the names of devices for which it returns true are copied into beans.
                    Method isA2dpConnected = BluetoothDevice.class.getDeclaredMethod("isConnected", new Class[]{});
                    getProfileConnectionState.setAccessible(true); //打开权限
                    boolean isConnected = (boolean) isA2dpConnected.invoke(device, new Object[]{});
                    if (isConnected) {
                        BluetootheDevice bluetoothDeviceBean = new BluetootheDevice();
                        bluetoothDeviceBean.setName(device.getName());
                        list.add(bluetoothDeviceBean);
                    }
                }
            }
            // Returns an empty list when nothing is connected; any exception, including a missing
            // adapter that makes invoke fail on a null receiver, falls through to return null.
            return list;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * 注册系统日志监听
     * @param logListener 日志监听
     */
    @Override
    public void registerLogListener(SystemLogListener logListener) {
        // Replaces any earlier listener; stopLogRecord is the only place it is called.
        this.logListener = logListener;
    }

    /**
     * 开始记录日志
     */
    @Override
    public void startLogRecord() {
        ProjCommon.getInstance().startLogRecord();
    }

    /**
     * 停止记录日志
     */
    @Override
    public void stopLogRecord() {
        ProjCommon.getInstance().stopLogRecord();
        if (logListener != null) {
            // Reports both fixed paths without checking that the files exist; isLogFileExists
            // performs that check separately.
            logListener.onLogcatCreate(getLogPath() + "android_new.log");
            logListener.onLogcatCreate(getLogPath() + "android_old.log");
        }
    }

    /**
     * 查询是否在记录日志
     * @return true 是
     */
    @Override
    public boolean isLogRecordRunning() {
        return ProjCommon.getInstance().isLogRecordRunning();
    }

    /**
     * 设置设备预计开机时间
     * @param time 开机时间
     */
    @Override
    public void setBootTime(AlarmBean time) {
        try {
            // The AlarmManager is taken from the application object, not from mContext, so this
            // works even if init was never called.
            AlarmManager alarmManager = (AlarmManager) CommonApp.getApp().getSystemService(Context.ALARM_SERVICE);
            // The hidden setRtcAlarm is found by its exact five-int signature and called with 1,
            // minute, hour, 0xff and 0xff; a build without it, or a null time, lands in the catch.
            Method setRtcAlarm = alarmManager.getClass().getMethod("setRtcAlarm",int.class, int.class, int .class, int.class, int.class);
            setRtcAlarm.invoke(alarmManager,1, time.getMinute(), time.getHour(), 0xff, 0xff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启或关闭设备预计开机时间
     * @param enable 开关
     */
    @Override
    public void enableBootTime(boolean enable) {
        try {
            AlarmManager alarmManager = (AlarmManager) CommonApp.getApp().getSystemService(Context.ALARM_SERVICE);
            Method enableRtcAlarm = alarmManager.getClass().getMethod("enableRtcAlarm", boolean.class);
            // Turns the RTC boot alarm on or off through the hidden method; failures are printed
            // and ignored.
            enableRtcAlarm.invoke(alarmManager, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断日志文件是否存在
     * @return true 存在
     */
    @Override
    public boolean isLogFileExists() {
        // True when either the new or the old log file is present.
        if (new File(getLogPath() + "android_new.log").exists() || new File(getLogPath() + "android_old.log").exists()) {
            return true;
        }
        return false;
    }

    private String getLogPath() {

        // The trailing slash lets callers append a bare file name such as "android_new.log".
        return "/sdcard/syslog/";
    }

    /**
     * Same lookup chain as reboot, ending in the shutdown method with the same three arguments.
     */
    private static void shutDownWithRef() {
        try {
            Class<?> serviceManagerClazz = Class.forName("android.os.ServiceManager");
            Method getService = serviceManagerClazz.getMethod("getService", String.class);
            Object powerService = getService.invoke(null, "power");

            // 调用IPowerManager的shutdown()方法 需要先取出asInterface()方法
            Class<?> iPowerManagerClazz = Class.forName("android.os.IPowerManager$Stub");
            Method asInterface = iPowerManagerClazz.getMethod("asInterface", IBinder.class);
            Object iPowerManager = asInterface.invoke(null, powerService);

            Method shutdown = iPowerManager.getClass().getMethod("shutdown", boolean.class, String.class, boolean.class);
            shutdown.invoke(iPowerManager, false, null, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFocusLeft() {
        // Runs on its own thread because of the 500 ms sleep: sends command 1, waits, then sends
        // 0, both with 1000 as the second argument; back-to-back calls start overlapping threads.
        new Thread(() -> {
            ProjCommon.getInstance().setFocusMotorCmd(1, 1000);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ProjCommon.getInstance().setFocusMotorCmd(0, 1000);
        }).start();
    }

    @Override
    public void setFocusRight() {
        new Thread(() ->{
            // Same pulse as setFocusLeft, but with command 2 before the command 0.
            ProjCommon.getInstance().setFocusMotorCmd(2, 1000);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ProjCommon.getInstance().setFocusMotorCmd(0, 1000);
        }).start();
    }

    @Override
    public void menuLongClick() {
        // Sends the menu key as a long press through KeystrokeUtils.
        KeystrokeUtils.sendKeyDownUpLongSync(KeyEvent.KEYCODE_MENU);
    }

    /**
     * 根据枚举打开设置页面
     * @param activity 设置页面
     */
    private void openSettingPage(EnumLuckyStrActivity activity) {
        // Skips a null entry or one without an action, so no activity is started for it.
        if (activity == null || TextUtils.isEmpty(activity.getActionName())) {
            return;
        }
        Intent intent = new Intent();
        // Sets an explicit component from the package and class names; FLAG_ACTIVITY_NEW_TASK is
        // required because mContext is an application context, not an activity.
        intent.setClassName(activity.getPkgName(), activity.getActionName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void openSettingPage(int type) {
        // Codes 0 to 16 each map to one settings screen; any other code does nothing.
        switch (type) {
            case 0:
                openSettingPage(EnumLuckyStrActivity.Main);
                break;
            case 1:
                openSettingPage(EnumLuckyStrActivity.WIFIActivity);
                break;
            case 2:
                openSettingPage(EnumLuckyStrActivity.WIFIAPActivity);
                break;
            case 3:
                openSettingPage(EnumLuckyStrActivity.BluetoothActivity);
                break;
            case 4:
                openSettingPage(EnumLuckyStrActivity.LEDLightActivity);
                break;
            case 5:
                openSettingPage(EnumLuckyStrActivity.KeyStoneCorrectionActivity);
                break;
            case 6:
                openSettingPage(EnumLuckyStrActivity.ProjectionSettingsActivity);
                break;
            case 7:
                openSettingPage(EnumLuckyStrActivity.VideoSettingsActivity);
                break;
            case 8:
                openSettingPage(EnumLuckyStrActivity.KeyToneActivity);
                break;
            case 9:
                openSettingPage(EnumLuckyStrActivity.SystemInfoActivity);
                break;
            case 10:
                openSettingPage(EnumLuckyStrActivity.SystemUpdateActivity);
                break;
            case 11:
                openSettingPage(EnumLuckyStrActivity.WindSpeedActivity);
                break;
            case 12:
                openSettingPage(EnumLuckyStrActivity.RestoryFactoryActivity);
                break;
            case 13:
                openSettingPage(EnumLuckyStrActivity.TimeSetActivity);
                break;
            case 14:
                openSettingPage(EnumLuckyStrActivity.DeviceNameActivity);
                break;
            case 15:
                openSettingPage(EnumLuckyStrActivity.InputMethodActivity);
                break;
            case 16:
                openSettingPage(EnumLuckyStrActivity.FocusImgActivity);
                break;
            default:
                break;
        }
    }

    @Override
    public String getSettingPageAction(int type) {
        // Uses the same code-to-screen table as openSettingPage but returns the action name;
        // unknown codes, or a getActionName call that throws, give null.
        switch (type) {
            case 0:
                try {
                    return EnumLuckyStrActivity.Main.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    return EnumLuckyStrActivity.WIFIActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return EnumLuckyStrActivity.WIFIAPActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    return EnumLuckyStrActivity.BluetoothActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    return EnumLuckyStrActivity.LEDLightActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    return EnumLuckyStrActivity.KeyStoneCorrectionActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    return EnumLuckyStrActivity.ProjectionSettingsActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    return EnumLuckyStrActivity.VideoSettingsActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    return EnumLuckyStrActivity.KeyToneActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    return EnumLuckyStrActivity.SystemInfoActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                try {
                    return EnumLuckyStrActivity.SystemUpdateActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    return EnumLuckyStrActivity.WindSpeedActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    return EnumLuckyStrActivity.RestoryFactoryActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    return EnumLuckyStrActivity.TimeSetActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    return EnumLuckyStrActivity.DeviceNameActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    return EnumLuckyStrActivity.InputMethodActivity.getActionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    return EnumLuckyStrActivity.FocusImgActivity.getActionName();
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
        // Forwards directly to ProjCommon with no fallback.
        return ProjCommon.getInstance().getDeviceName();
    }
}
