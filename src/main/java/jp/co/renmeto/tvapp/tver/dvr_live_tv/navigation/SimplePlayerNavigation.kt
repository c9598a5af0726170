/*
 * Callbacks from the simple player for seek, back, watch-from-zero and watch-live clicks, login
 * through a Leanback Action, and completion.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.navigation

import androidx.leanback.widget.Action

interface SimplePlayerNavigation {

    fun onSeek(positionMs : Long)

    fun onBack()

    fun onClickWatchZero(isLoginDialog : Boolean)

    fun onClickWatchLive(skipPreRoll : Boolean)

    fun onLogin(action: Action)

    fun onAllCompleted()

}
