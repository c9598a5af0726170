/*
 * Derives one event key by combining refId and eventId with plus.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.extension

import jp.melrovio.streaksplayer.model.STREPGEvent

val STREPGEvent.combinedId get() = refId + eventId
