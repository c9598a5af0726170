/*
 * Supplies the current time from CurrentTime and its formatted log date.
 */
package jp.co.renmeto.sdk.core

import java.util.Date
import jp.co.renmeto.sdk.lib.Formatter

internal object TagUtil {
    val time: Date
        get() = Date(CurrentTime.getTime())

    val logDateString: String
        get() = Formatter.date(time)
}
