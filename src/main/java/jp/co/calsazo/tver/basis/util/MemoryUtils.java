/*
 * Logs heap figures from the Java Runtime through DebugLog, each turned into a short size string.
 */
package jp.co.calsazo.tver.basis.util;

import jp.co.calsazo.tver.basis.debug.DebugLog;

public class MemoryUtils {
    private static final String TAG = "MemoryUtils";

    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * Uses strict comparisons and right shifts, so values truncate: exactly 1024 prints "1024B",
     * 1536 prints "1KB", and just under 3 GB prints "2GB".
     */
    private static String humanReadable(long value) {
        if (value > GB) {
            return (value >> 30) + "GB";
        } else if (value > MB) {
            return (value >> 20) + "MB";
        } else if (value > KB) {
            return (value >> 10) + "KB";
        } else {
            return value + "B";
        }
    }

    public static void LogTotalMemorySize() {
        DebugLog.d(TAG, "Total Memory Size : " + humanReadable(Runtime.getRuntime().totalMemory()));
    }

    public static void logReleasedMemorySize() {
        // Free space inside the currently allocated heap, not the room left up to maxMemory.
        DebugLog.d(TAG, "Released Memory Size : " + humanReadable(Runtime.getRuntime().freeMemory()));
    }

    public static void logUsedMemorySize() {
        DebugLog.d(TAG, "Used Memory Size : " + humanReadable(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
    }

    public static void logMaxMemorySize() {
        DebugLog.d(TAG, "Max Memory Size : " + humanReadable(Runtime.getRuntime().maxMemory()));
    }
}
