/*
 * Reports live playback through ElapsedTracker's pacing, sending START and LOOP log events that
 * carry the ad flag, speed and eTime. Duration and position are not logged.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller.vr

import android.content.Context
import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.feature.controller.ElapsedTracker
import jp.melrovio.streaksplayer.beaconlib.model.VrLiveLog

open class VrLiveTracker(
    private val context: Context,
    private val logRepository: VrRepository,
    loopInterval: Long
) : ElapsedTracker(loopInterval) {

    override fun sendStart(
        videoId: String,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    ) {
        postLog(videoId, isAd, VrLiveLog.Event.START, speed, eTime)

    }

    override fun sendLoop(
        videoId: String,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    ) {
        postLog(videoId, isAd, VrLiveLog.Event.LOOP, speed, eTime)
    }

    /**
     * Left empty, so the end of a live session produces no log entry even though ElapsedTracker
     * still calls this on onEnd.
     */
    override fun sendEnd(videoId: String, duration: Long, position: Long, speed: Float, eTime: String) {
    }

    protected open fun postLog(videoId: String, isAd: Boolean, event: VrLiveLog.Event, speed: Float, eTime: String) {
        // Epoch seconds, truncated by integer division, stamped on each log at send time.
        val life = System.currentTimeMillis() / 1000L
        val log =
            VrLiveLog(videoId, life, isAd, event, speed, eTime)

        logRepository.sendLiveLog(log)
    }
}
