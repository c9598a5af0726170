/*
 * Static logging wrapper. Its v, i, d and w overloads discard their arguments, so only e and its
 * throwable variant reach the Android log.
 */
package jp.co.calsazo.tver.basis.debug;

import android.util.Log;

public class DebugLog {

    private static final String TAG = DebugLog.class.getSimpleName();

    private static String safeToString(Object value) {

        // A null tag or message becomes an empty string, so Log.e never receives null.
        if (value == null)
            return "";

        return value.toString();
    }

    public static void v(String tag, String message) {
    }

    public static void v(String tag, String message, Throwable throwable) {
    }

    public static void i(String tag, String message) {
    }

    public static void i(String tag, String message, Throwable throwable) {
    }

    public static void d(String tag, String message) {
    }

    public static void d(String tag, String message, Throwable throwable) {
    }

    public static void e(String tag, String message) {

        Log.e(safeToString(tag), safeToString(message));
    }

    /**
     * The throwable is passed through unchanged, so Log.e can record its stack trace.
     */
    public static void e(String tag, String message, Throwable throwable) {

        Log.e(safeToString(tag), safeToString(message), throwable);
    }

    public static void w(String tag, String message) {
    }

    public static void w(String tag, String message, Throwable throwable) {
    }
}
