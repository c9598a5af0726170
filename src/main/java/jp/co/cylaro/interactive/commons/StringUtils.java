/*
 * Null-or-empty string checks, where a string of only spaces counts as not empty.
 */
package jp.co.cylaro.interactive.commons;

public class StringUtils {

  private StringUtils() {
  }

  public static boolean isEmpty(String s) {
    return s == null || s.length() == 0;
  }

  public static boolean isNotEmpty(String s) {
    return !isEmpty(s);
  }
}
