/*
 * Static logging helpers that send warnings and errors to android.util.Log, with or without a
 * throwable. Every public call funnels into output, which picks the Log method by priority. The
 * tag is the file name read from the current thread's stack trace. The d, v and i methods have
 * empty bodies.
 */
package jp.co.cylaro.interactive.commons;

import android.util.Log;

public class LOG {

  private static final boolean debug = false;

  public static void w(String msg, Throwable t) {
    output(Log.WARN, msg, t);
  }

  public static void w(String msg) {
    output(Log.WARN, msg, null);
  }

  public static void e(String msg) {
    output(Log.ERROR, msg, null);
  }

  public static void e(String msg, Throwable t) {
    output(Log.ERROR, msg, t);
  }

  /**
   * Priorities other than DEBUG, INFO, WARN and ERROR fall through the switch and log nothing. A
   * null throwable selects the two-argument Log form.
   */
  private static void output(int priority, String msg, Throwable th){
    switch (priority) {
      case Log.DEBUG:
        if (th == null) Log.d(getTag(), msg);
        else Log.d(getTag(), msg, th);
        break;
      case Log.INFO:
        if (th == null) Log.i(getTag(), msg);
        else Log.i(getTag(), msg, th);
        break;
      case Log.WARN:
        if (th == null) Log.w(getTag(), msg);
        else Log.w(getTag(), msg, th);
        break;
      case Log.ERROR:
        if (th == null) Log.e(getTag(), msg);
        else Log.e(getTag(), msg, th);
        break;
    }
  }

  private static String getTag() {
    // Index 2 counts frames from the top of the current stack trace, and that frame's file name
    // becomes the tag. The tag can be null when the frame has no file information.
    StackTraceElement element = Thread.currentThread().getStackTrace()[2];

    String tag = element.getFileName();
    return tag;
  }

  /* debug, verbose and info output is disabled */
  public static void d(String msg) {

  }

  public static void d(String msg, Throwable t) {

  }

  public static void v(String msg) {

  }

  public static void v(String msg, Throwable t) {

  }

  public static void i(String msg) {

  }

  public static void i(String msg, Throwable t) {

  }
}
