/*
 * Serializable live log entry like VrDvrLog, plus an isAd flag.
 */
package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

data class VrLiveLog(
    val videoId: String,
    val timestamp: Long,
    val isAd: Boolean,
    val event: VrLiveLog.Event,
    val speed: Float,
    val eTime: String
) : Serializable {
    /**
     * Only START and LOOP exist here.
     */
    enum class Event(val label: String) {
        START("start"),
        LOOP("loop")
    }
}
