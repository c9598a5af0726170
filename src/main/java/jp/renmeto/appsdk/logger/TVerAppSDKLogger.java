/*
 * Static logging calls at debug, error, warning and info levels, plus object logging; every body
 * is empty, so calls produce no output.
 */
package jp.renmeto.appsdk.logger;

public class TVerAppSDKLogger {

    private static final String TAG = "TVerAppSDK";
    /**
     * Four placeholders: two strings, an integer, then the message.
     */
    private static final String FORMAT = "[%s::%s#%d] %s";

    public static void start() {
    }

    public static void d(String msg) {
    }

    public static void d(String format, Object... args) {
    }

    public static void e(String msg) {
    }

    public static void e(String msg, Throwable tr) {
    }

    public static void w(String msg) {
    }

    public static void w(String msg, Throwable tr) {
    }

    public static void i(String msg) {
    }

    public static void object(Object object) {
    }
}
