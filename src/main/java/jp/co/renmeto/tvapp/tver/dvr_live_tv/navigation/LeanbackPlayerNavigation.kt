/*
 * Callbacks through which a Leanback player reports seeks, back presses, watch-button clicks and
 * completion.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.navigation

interface LeanbackPlayerNavigation {

    fun onSeekByLeanback(positionMs : Long)

    fun onBackByLeanback()

    fun onClickWatchZeroByLeanback()

    fun onClickWatchLiveByLeanback()

    fun onAllCompletedByLeanback()

}
