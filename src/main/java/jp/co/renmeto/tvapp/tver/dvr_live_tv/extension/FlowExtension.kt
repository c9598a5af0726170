/*
 * Rate-limits a flow by the uptime clock: a value after the window has passed goes out at once and
 * opens a new window, while a value inside the window is kept in one pending job, which a newer
 * value or an immediate emission cancels.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.extension

import android.os.SystemClock
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

// Emits at most once per waitMillis; a value arriving inside the wait period is emitted
// when the period ends unless a newer value replaces it.
fun <T> Flow<T>.throttle(waitMillis: Int): Flow<T> = flow<T> {
    coroutineScope {
        val context = coroutineContext
        // Starts at 0, so the first value passes at once.
        var nextMilli = 0L
        var delayPost: Deferred<Unit>? = null
        collect { value ->
            val uptimeMillis = SystemClock.uptimeMillis()
            if (nextMilli < uptimeMillis) {
                nextMilli = uptimeMillis + waitMillis
                emit(value)
                delayPost?.cancel()
            } else {
                val delayNext = nextMilli
                delayPost?.cancel()
                delayPost = async(Dispatchers.Default) {
                    // Example: with waitMillis 500, a value emitted at 1000 sets nextMilli to
                    // 1500, so a value at 1200 waits 300 ms and then sets nextMilli to about 2000.
                    val wait = nextMilli - uptimeMillis
                    delay(wait)
                    if (delayNext == nextMilli) {
                        nextMilli = SystemClock.uptimeMillis() + waitMillis
                        // Emission moves back to the collector's context, because emitting from
                        // the Default dispatcher would break the flow context rule.
                        withContext(context) {
                            emit(value)
                        }
                    }
                }
            }
        }
    }
}
