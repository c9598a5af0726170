/*
 * Sealed root of load results; isFinish is false unless a subclass overrides it.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

sealed class MediaLoadResult {
    open val isFinish: Boolean
        get() = false
}
