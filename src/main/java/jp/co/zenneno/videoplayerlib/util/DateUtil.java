/*
 * Formats and parses date strings with SimpleDateFormat patterns such as the two templates below.
 * Each call builds its own SimpleDateFormat. Parse failures are logged through Util.dlog and
 * reported as null or false instead of being thrown.
 */
package jp.co.zenneno.videoplayerlib.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DateUtil.
 */
public class DateUtil {
  public static final String TEMPLATE_yyyyMMdd = "yyyyMMdd";
  public static final String TEMPLATE_yyyyMMddHHmmss = "yyyyMMddHHmmss";

  public static long getCurrentTimeInMillis() {
    return Calendar.getInstance().getTimeInMillis();
  }

  public static String getCurrentTime(String format) {
    Calendar calendar = Calendar.getInstance();
    return dateToFormat(calendar.getTime(), format, Locale.getDefault());
  }

  /**
   * Returns null when data does not match format.
   */
  public static Date formatToDate(String data, String format, Locale locale) {
    Date date = null;
    try {
      date = new SimpleDateFormat(format, locale).parse(data);
    } catch (ParseException e) {
      Util.dlog(Log.getStackTraceString(e));
    }
    return date;
  }

  public static String dateToFormat(Date date, String format, Locale locale) {
    return dateToFormat(date, format, locale, null);
  }

  /**
   * With a null tz the formatter keeps its default time zone, which is what the three-argument
   * overload always uses.
   */
  public static String dateToFormat(Date date, String format, Locale locale, TimeZone tz) {
    SimpleDateFormat df = new SimpleDateFormat(format, locale);
    if (tz != null) {
      df.setTimeZone(tz);
    }
    return df.format(date);
  }

  /**
   * Parses with currentFormat and reformats with newFormat in the same locale, returning null when
   * parsing fails.
   */
  public static String changeFormat(String data, String currentFormat, String newFormat, Locale locale) {
    String convertedData = null;
    Date date = null;
    try {
      date = new SimpleDateFormat(currentFormat, locale).parse(data);
    } catch (ParseException e) {
      Util.dlog(Log.getStackTraceString(e));
      return null;
    }
    convertedData = dateToFormat(date, newFormat, locale);
    return convertedData;
  }

  /**
   * Data counts as valid only if a strict parse succeeds and formatting the result gives back
   * exactly data. The round trip rejects text that parse accepts without consuming all of it, such
   * as extra characters after a yyyyMMdd value, and strict mode rejects out-of-range fields such
   * as a 13th month.
   */
  public static boolean checkFormat(String data, String format, Locale locale) {
    boolean result = false;
    if (data == null || format == null) {
      return result; // false
    }
    try {
      SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
      sdf.setLenient(false);
      Date temp = sdf.parse(data);
      String temp_1 = dateToFormat(temp, format, locale);
      result = data.equals(temp_1);
    } catch (ParseException e) {
      return false;
    }
    return result;
  }
}
