package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

/**
 * Carries the seconds left in the ad and the seconds until it can be skipped (-1: never) each tick.
 */
data class OnAdProgress(val adTimeLeftSec: Int, val skipAvailableAfterSec: Int) : AdEvent()
