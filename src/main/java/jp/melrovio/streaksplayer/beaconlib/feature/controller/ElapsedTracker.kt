/*
 * Turns periodic playback callbacks into start, loop and end beacons, and paces the loop beacons
 * by playback time scaled by speed rather than by how often onLoop is called. onStart records the
 * base total time and clears the accumulator. Each later onLoop adds the speed-scaled difference
 * in total time since the previous call. Once loopInterval is reached, one sendLoop fires and the
 * overshoot is carried into the next interval. Subclasses supply the three send methods.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller

import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo
import kotlin.math.max

abstract class ElapsedTracker(
    private val loopInterval: Long
) : PlaybackListener {

    private val logTag = "PBT"

    /**
     * Stays zero until onStart or onEnd runs, and reset does not clear it, so it only gates onLoop
     * before the first start or end.
     */
    private var startedAt: Long = 0L

    private var lastTotalTime: Long = 0L

    private var accumulatedMs: Long = 0L

    private var lastLoopMs: Long = 0L

    protected abstract fun sendStart(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String)

    protected abstract fun sendLoop(videoId: String, isAd: Boolean, duration: Long, position: Long, speed: Float, eTime: String)

    protected abstract fun sendEnd(videoId: String, duration: Long, position: Long, speed: Float, eTime: String)

    override fun reset() {
        lastLoopMs = 0L
        accumulatedMs = 0L
        lastTotalTime = 0L
    }

    override fun onPrepare(video: BeaconVideo) {
    }

    override fun onEnd(
        video: BeaconVideo,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    ) {
        startedAt = System.currentTimeMillis()
        sendEnd(video.videoId, duration, position, speed, eTime)
    }

    override fun onStart(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        currentTotalTime: Long
    ) {
        startedAt = System.currentTimeMillis()
        accumulatedMs = 0L
        // A negative total time is clamped to zero, so the first loop difference is measured from
        // zero.
        lastTotalTime = max(currentTotalTime, 0L)
        sendStart(video.videoId, isAd, duration, position, speed, eTime)
    }

    override fun onLoop(
        video: BeaconVideo,
        isAd: Boolean,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String,
        currentTotalTime: Long
    ) {
        if(startedAt == 0L) {
            return
        }
        // 再生速度を掛けた経過時間
        val diffTotalTime = (currentTotalTime - lastTotalTime) * speed

        // Float result is truncated on each call, so fractional milliseconds from non-1.0 speeds
        // are dropped.
        accumulatedMs = (accumulatedMs + diffTotalTime).toLong()

        val diff = accumulatedMs - loopInterval

        lastTotalTime = currentTotalTime

        // With loopInterval 60000, accumulated 59000 and a 2000 ms step at speed 1.0, the
        // accumulator reaches 61000, diff is 1000, sendLoop fires and 1000 carries over.
        if (diff >= 0L) {
            // A single scaled step of 5000 ms or more that crosses the interval clears the
            // accumulator and sends nothing.
            if (diffTotalTime >= 5000.0f) {
                accumulatedMs = 0
            } else {
                accumulatedMs = diff
                sendLoop(video.videoId, isAd, duration, position, speed, eTime)
            }
        }
    }
}
