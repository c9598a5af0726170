/*
 * Static logging facade with levels for info, debug, warning, error and object output, where debug
 * takes either a plain message or a format with arguments and warning and error optionally take a
 * Throwable.
 */
package jp.co.renmeto.sdk.core.logger;

public class TVerSDKLogger {
    private static final String TAG = "TVerSDK";
    /**
     * Three bracketed slots (two strings and an integer) come before the message text.
     */
    private static final String FORMAT = "[%s::%s#%d] %s";

    public static void start() {

    }

    public static void i(String message) {

    }

    public static void d(String format, Object... args) {

    }

    public static void d(String message) {

    }

    public static void w(String message, Throwable t) {

    }

    public static void w(String message) {

    }

    public static void e(String message, Throwable t) {

    }

    public static void e(String message) {

    }

    public static void obj(Object object) {

    }

}
