/*
 * Formats epoch milliseconds or a Date as an ISO 8601 timestamp in the default time zone.
 */
package jp.renmeto.appsdk.lib

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Formatter {

    private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    fun date(time: Long) = date(Date(time))

    fun date(date: Date): String {
        val dateFormat = SimpleDateFormat(ISO_8601, Locale.JAPAN)
        return dateFormat.format(date)
    }
}
