package jp.co.renmeto.sdk.core.util

import java.util.Calendar

/**
 * Calendars for date-only comparisons (ValidationsImplement.isBirthday).
 */
object CalendarUtil {
    /** Today in the default time zone, with the time of day cleared. */
    fun dateCalendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
