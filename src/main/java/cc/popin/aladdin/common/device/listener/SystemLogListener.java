/*
 * Callback for when system log files are written: one method per kind of log, each given the
 * written file's path, and bug reports also get a mainlog string.
 */
package cc.popin.aladdin.common.device.listener;

/**
 * Told the path of each system log file once it is written.
 */
public interface SystemLogListener {
    void onLogcatCreate(String path);

    void onBluetoothLogCreate(String path);

    void onKernelLogCreate(String path);

    void onTombstoneCreate(String path);

    void onBugReporterCreate(String path, String mainlog);
}
