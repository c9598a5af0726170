/*
 * Finished load result holding the loaded media and its channel, plus an event that defaults to
 * null.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRMedia

data class MediaLoadSuccess(
    val media: STRMedia,
    val channel: Channel,
    val event: STREPGEvent? = null
) : MediaLoadResult() {
    override val isFinish: Boolean
        get() = true
}
