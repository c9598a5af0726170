/*
 * Renders a Date as an ISO 8601 timestamp in GMT, to the second and with no zone suffix.
 */
package jp.co.renmeto.sdk.lib

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object Formatter {
    val ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    fun date(date: Date): String {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        return SimpleDateFormat(ISO_8601_DATE_FORMAT, Locale.JAPAN).apply {
            timeZone = TimeZone.getTimeZone("gmt")
        }.format(date)
    }
}
