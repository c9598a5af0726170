/*
 * Serializable DVR log entry holding the video id, a timestamp, the event, speed and the eTime
 * string.
 */
package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

data class VrDvrLog(
    val videoId: String,
    val timestamp: Long,
    val event: VrDvrLog.Event,
    val speed: Float,
    val eTime: String
) : Serializable {
    /**
     * Each event keeps its lowercase name in label.
     */
    enum class Event(val label: String) {
        START("start"),
        LOOP("loop"),
        PAUSE("pause"),
        ENDED("ended")
    }
}
