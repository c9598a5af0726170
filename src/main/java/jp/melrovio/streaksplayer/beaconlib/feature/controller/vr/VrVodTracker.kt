/*
 * Reports VOD playback on top of LoopTracker, and only the start of playback produces a log. The
 * end and loop callbacks are empty, so no end or periodic events are sent. The start log carries
 * duration and position in whole seconds plus speed; eTime is not forwarded.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller.vr

import android.content.Context
import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.feature.controller.LoopTracker
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo
import jp.melrovio.streaksplayer.beaconlib.model.VrVodLog

open class VrVodTracker(
    private val context: Context,
    private val logRepository: VrRepository,
    loopInterval: Long
) : LoopTracker(loopInterval) {

    override fun sendStart(
        videoId: String,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    ) {
        postLog(videoId, VrVodLog.Event.START, duration, position, speed)
    }

    /**
     * Empty, so reaching the end of a VOD video sends nothing.
     */
    override fun onEnd(
        video: BeaconVideo,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    ) {

    }

    /**
     * Empty, so no periodic loop events are sent for VOD.
     */
    override fun onLoop(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        totalTime: Long
    ) {

    }

    protected open fun postLog(
        videoId: String,
        event: VrVodLog.Event,
        duration: Long,
        position: Long,
        speed: Float
    ) {

        // Milliseconds become whole seconds by truncation, so 90500 ms is logged as 90.
        val durSec = (duration / 1000L).toInt()
        val posSec = (position / 1000L).toInt()
        val log =
            VrVodLog(
                videoId,
                event,
                durSec,
                posSec,
                speed
            )

        logRepository.sendVodLog(log)
    }
}
