// Stand-in for android.os.ProjCommon, the projector firmware's class (not in the Android SDK, served by no
// registry): the members the project calls, holding what is set so reads return it.
package android.os;

import android.content.Context;

public class ProjCommon {
    private static final ProjCommon INSTANCE = new ProjCommon();

    /** Corner points (x, y) by index: top left, top right, bottom right, bottom left, in a 1280x720 frame. */
    private final int[][] points = {{0, 0}, {1280, 0}, {1280, 720}, {0, 720}};
    private boolean dlpOn;
    private int brightness = 100;
    private int projectionMode = 1;
    private int keystone2d;
    private int flagSecure;
    private boolean logRecording;
    private String bootUpgradePackagePath;

    public static ProjCommon getInstance() {
        return INSTANCE;
    }

    public void SetFlagSecure(int flag) { flagSecure = flag; }
    public boolean isDlpStateOn() { return dlpOn; }
    public void setDlpState(boolean on) { dlpOn = on; }
    public int getOptBrightness() { return brightness; }
    public void controlMotor(int command) { }
    public int getProjectionMode() { return projectionMode; }

    public void setPointKeystone(int index, int x, int y) {
        points[index][0] = x;
        points[index][1] = y;
    }

    /** "x0,y0,x1,y1,x2,y2,x3,y3" in index order. */
    public String getPointKeystone() {
        StringBuilder sb = new StringBuilder();
        for (int[] p : points) {
            if (sb.length() > 0) sb.append(',');
            sb.append(p[0]).append(',').append(p[1]);
        }
        return sb.toString();
    }

    public void changeBootAnimation(String path) { }
    public String getMachineId() { return "0000000000000000"; }
    public void setBootUpgradePackagePath(String path) { bootUpgradePackagePath = path; }
    public void silentInstallPkg(String path) { }
    public void silentUninstallPkg(String pkg) { }
    public boolean isRemoteControlPaired() { return false; }
    public boolean isAudioMode() { return false; }
    public void Set2DKeystoneOn(int on) { keystone2d = on; }
    public String get2DKeystoneStatus() { return String.valueOf(keystone2d); }
    public void clearMemory(Context context) { }
    public void startLogRecord() { logRecording = true; }
    public void stopLogRecord() { logRecording = false; }
    public boolean isLogRecordRunning() { return logRecording; }
    public void setFocusMotorCmd(int command, int time) { }
    public String getDeviceName() { return "Projector"; }
}
