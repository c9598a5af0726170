/*
 * Reports DVR playback through the elapsed-time pacing of ElapsedTracker, mapping start, loop and
 * end onto the START, LOOP and ENDED log events. Every event goes through postLog. Only the video
 * id, speed and eTime reach the log; isAd, duration and position are dropped.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller.vr

import android.content.Context
import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.feature.controller.ElapsedTracker
import jp.melrovio.streaksplayer.beaconlib.model.VrDvrLog

open class VrDvrTracker(
    private val context: Context,
    private val logRepository: VrRepository,
    loopInterval: Long
) : ElapsedTracker(loopInterval) {

    override fun sendStart(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {
        postLog(videoId, VrDvrLog.Event.START, speed, eTime)

    }

    override fun sendLoop(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String) {
        postLog(videoId, VrDvrLog.Event.LOOP, speed, eTime)
    }

    override fun sendEnd(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {
        postLog(videoId, VrDvrLog.Event.ENDED, speed, eTime)
    }

    /**
     * Open so subclasses can change how a log is built or sent.
     */
    protected open fun postLog(videoId: String, event: VrDvrLog.Event, speed: Float, eTime: String) {
        // The timestamp is epoch seconds, truncated by integer division.
        val log = VrDvrLog(videoId, System.currentTimeMillis() / 1000L, event, speed, eTime)
        logRepository.sendDvrLog(log)
    }
}
