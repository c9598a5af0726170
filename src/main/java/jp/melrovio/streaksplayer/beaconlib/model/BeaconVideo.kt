/*
 * Pairs a reassignable video id with a fixed beacon type.
 */
package jp.melrovio.streaksplayer.beaconlib.model

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType

interface BeaconVideo {
    var videoId: String
    val videoType: STRBeaconType
}
