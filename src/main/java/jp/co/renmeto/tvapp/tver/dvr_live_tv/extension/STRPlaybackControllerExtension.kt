/*
 * Returns the player's current UTC position minus ms, or 0 unless ms is above 0 and below that
 * position.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.extension

import jp.melrovio.streaksplayer.player.STRPlayBackController

fun STRPlayBackController.getCurrentPositionAsUtcByTarget(ms: Long): Long {
	val cur = currentPositionAsUTC
	if (ms in 1..<cur) {
		return cur - ms
	}
	return 0
}
