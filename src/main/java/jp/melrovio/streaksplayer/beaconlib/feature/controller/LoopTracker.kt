/*
 * Records which loopInterval-sized slot of the position playback starts in and forwards the start
 * to sendStart. onPrepare clears that index before each video. onEnd and onLoop are left to
 * subclasses.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.controller

import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo

/**
 * 1分間に1回のなど、一定間隔の`onLoop`系のイベント発生を対する制御条件
 */
abstract class LoopTracker(
    private val loopInterval: Long
) : PlaybackListener {
    companion object

    /**
     * 許容可能な時刻ずれの最大値
     */
    private val maxGapMs = 5 * 1000L

    private val logTag = "[PBI]"

    private var lastLoopIndex: Long? = null

    override fun reset() {
        // nothing to do
    }

    /**
     * Integer division floors, so position 125000 with interval 60000 gives index 2; a zero
     * interval throws ArithmeticException.
     */
    protected fun toLoopIndex(position: Long): Long {
        return position / loopInterval
    }

    protected abstract fun sendStart(
        videoId: String,
        duration: Long,
        position: Long,
        speed: Float,
        eTime: String
    )

    override fun onPrepare(video: BeaconVideo) {
        lastLoopIndex = null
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
        lastLoopIndex = toLoopIndex(position)
        sendStart(video.videoId,duration, position, speed, eTime)
    }
}
