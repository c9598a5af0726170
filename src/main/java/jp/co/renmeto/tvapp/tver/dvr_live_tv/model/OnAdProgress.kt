package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

/**
 * Carries the ad's position and skipS each tick; units and skip meaning are set by the sender.
 */
data class OnAdProgress(val position: Int, val skipS: Int) : AdEvent()
