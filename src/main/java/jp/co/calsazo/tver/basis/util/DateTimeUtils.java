/*
 * Converts between date strings, Date objects and epoch milliseconds, and measures the gap between
 * two Dates in whole units. Parsing and the ISO8601 helpers pin the zone to Asia/Tokyo or UTC,
 * while formatDate uses the device default zone. Each call builds its own SimpleDateFormat, so no
 * formatter is shared across calls or threads. A failed parse is logged and replaced by a fallback
 * value instead of being thrown.
 */
package jp.co.calsazo.tver.basis.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import jp.co.calsazo.tver.basis.debug.DebugLog;

public class DateTimeUtils {
    private static final String TAG = "DateTimeUtils";

    /**
     * Fixed strings in the ISO8601 layout with a +09:00 offset, one with every field zero and one
     * with every digit nine.
     */
    public static final String DATE_TIME_ZERO = "0000-00-00T00:00:00.000+09:00";
    public static final String DATE_TIME_END = "9999-99-99T99:99:99.999+09:00";

    private static final String TIME_ZONE_UTC = "UTC";
    private static final String TIME_ZONE_ASIA_TOKYO = "Asia/Tokyo";
    private static final String ISO8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";

    private static SimpleDateFormat getISO8601UTC() {
        SimpleDateFormat format = new SimpleDateFormat(ISO8601);
        format.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_UTC));
        return format;
    }

    private static SimpleDateFormat getISO8601AsiaTokyo() {
        SimpleDateFormat format = new SimpleDateFormat(ISO8601);
        format.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_ASIA_TOKYO));
        return format;
    }

    /**
     * Parses in Asia/Tokyo, so "2020-01-01" with "yyyy-MM-dd" gives midnight Tokyo, which is 15:00
     * UTC the day before. A parse error returns 0, the same value a real parse of 1970-01-01 09:00
     * Tokyo would give.
     */
    public static long strToTime(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone(DateTimeUtils.TIME_ZONE_ASIA_TOKYO));
        Date d;
        try {
            d = sdf.parse(time);
        } catch (ParseException e) {
            DebugLog.e(TAG, e.getMessage(), e);
            return 0;
        }
        return d.getTime();
    }

    public static Date strToDate(String text, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone(DateTimeUtils.TIME_ZONE_ASIA_TOKYO));
        Date date;
        try {
            date = sdf.parse(text);
        } catch (ParseException e) {
            DebugLog.e(TAG, e.getMessage(), e);
            // Falls back to the current time rather than null, so callers always get a Date but
            // cannot tell a failed parse from a real one.
            date = new Date();
        }
        return date;
    }

    /**
     * DateオブジェクトからISO8601(日本時間)の文字列を取得
     */
    public static String dateToISO8601AsiaTokyo(Date date) {
        return getISO8601AsiaTokyo().format(date);
    }

    /**
     * DateオブジェクトからISO8601(UTC)の文字列を取得
     */
    public static String dateToISO8601UTC(Date date) {
        return getISO8601UTC().format(date);
    }

    /**
     * 日時差(ミリ秒)
     */
    public static long getDifference(Date startDate, Date endDate) {
        return endDate.getTime() - startDate.getTime();
    }

    /**
     * 日時差(秒)
     */
    public static long getDifferenceBySeconds(Date startDate, Date endDate) {
        // Integer division truncates toward zero, so 90,000 ms gives 1 and -90,000 ms gives -1;
        // the minute, hour and day versions round the same way.
        return DateTimeUtils.getDifference(startDate, endDate) / 1000;
    }

    /**
     * 日時差(分)
     */
    public static long getDifferenceByMinutes(Date startDate, Date endDate) {
        return DateTimeUtils.getDifference(startDate, endDate) / (1000 * 60);
    }

    /**
     * 日時差(時)
     */
    public static long getDifferenceByHours(Date startDate, Date endDate) {
        return DateTimeUtils.getDifference(startDate, endDate) / (1000 * 60 * 60);
    }

    /**
     * 日時差(日)
     */
    public static long getDifferenceByDays(Date startDate, Date endDate) {
        return DateTimeUtils.getDifference(startDate, endDate) / (1000 * 60 * 60 * 24);
    }

    /**
     * date型のフォーマット変換
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    public static String formatToTtdate(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

}
