/*
 * Switches screens: it opens a special-live or simulcast player chosen by PlayerType, opens a
 * simple player with archive and start offsets, or returns home.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.navigation

import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel

interface PageNavigation {

    fun showSpecialLive(type : PlayerType,skipPreRoll: Boolean = false)

    fun showSimul(type : PlayerType,skipPreRoll: Boolean = false)

    /**
     * Only archiveStartMs and channel must be given; every other argument has a default.
     */
    fun showSimplePlayer(title : String = "", archiveStartMs : Long, hasArchivedMedia : Boolean = false, isLogin : Boolean = false, isSpecialLive : Boolean = true, skipPreRoll: Boolean = false, startMs : Long = 0L, channel : Channel)

    fun backHome()
}
