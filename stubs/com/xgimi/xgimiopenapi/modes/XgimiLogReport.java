// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.modes;

import android.content.Context;

import java.io.File;

/** Log recording: stopping tells the listener of the logcat file in the app's files folder. */
public class XgimiLogReport {
    private final Context context;
    private boolean running;
    private LogCreateListener listener;

    public XgimiLogReport(Context context) {
        this.context = context;
    }

    public void startLogRecord() {
        running = true;
    }

    public void stopLogRecord() {
        boolean was = running;
        running = false;
        if (was && listener != null) {
            listener.onLogcatCreate(new File(context.getFilesDir(), "syslog/logcat.log").getPath());
        }
    }

    public boolean isLogRecordRunning() {
        return running;
    }

    public void registerListener(LogCreateListener listener) {
        this.listener = listener;
    }

    public interface LogCreateListener {
        void onLogcatCreate(String path);

        void onBluetoothLogCreate(String path);

        void onKernelLogCreate(String path);

        void onTombstoneCreate(String path);

        void onBugReporterCreate(String path, String mainlog);
    }
}
