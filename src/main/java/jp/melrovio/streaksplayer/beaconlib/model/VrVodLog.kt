/*
 * Serializable VOD log entry with Int duration and position, and no timestamp.
 */
package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

data class VrVodLog(
    val videoId: String,
    val event: VrVodLog.Event,
    val duration: Int,
    val position: Int,
    val speed: Float
) : Serializable {
    /**
     * Same four events and labels as VrDvrLog.
     */
    enum class Event(val label: String) {
        START("start"),
        LOOP("loop"),
        PAUSE("pause"),
        ENDED("ended")
    }
}
