/*
 * Leanback seek client that turns scrubbing into one seek. Progress updates are paused while the
 * user scrubs and the last scrub position is kept; when scrubbing ends, the seek callback gets
 * that position and onScrubStop runs after it.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import androidx.leanback.widget.PlaybackSeekDataProvider
import androidx.leanback.widget.PlaybackSeekUi

class MySeekUiClient(private val enableProgressUpdate: (Boolean) -> Unit,private val seek : (Long) -> Unit, private val onScrubStop: () -> Unit) :
    PlaybackSeekUi.Client() {
    var isSeek = false
    var mySeekProvider: PlaybackSeekDataProvider? = null

    /**
     * -1 means no position has been seen since onSeekStarted, so finishing without moving does not
     * seek.
     */
    private var lastUpdatePosition: Long = -1L

    override fun isSeekEnabled() = true

    override fun onSeekPositionChanged(pos: Long) {
        lastUpdatePosition = pos
    }

    override fun onSeekStarted() {
        isSeek = true
        enableProgressUpdate(false)
        lastUpdatePosition = -1L
    }

    override fun onSeekFinished(cancelled: Boolean) {
        enableProgressUpdate(true)

        if (!cancelled && 0 <= lastUpdatePosition) {
            seek(lastUpdatePosition)
        }

        onScrubStop.invoke()
        isSeek = false
    }

    override fun getPlaybackSeekDataProvider(): PlaybackSeekDataProvider? = mySeekProvider
}
