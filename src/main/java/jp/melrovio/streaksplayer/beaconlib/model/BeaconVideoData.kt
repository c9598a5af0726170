package jp.melrovio.streaksplayer.beaconlib.model

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType

/**
 * Beacon video information.
 */
open class BeaconVideoData(
    override var videoId: String,
    override val videoType: STRBeaconType,
) : BeaconVideo
