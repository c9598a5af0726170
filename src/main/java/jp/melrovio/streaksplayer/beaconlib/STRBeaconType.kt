/*
 * Three beacon types as constants: VOD, LIVE and DVR.
 */
package jp.melrovio.streaksplayer.beaconlib

enum class STRBeaconType {
    VOD,
    LIVE,
    DVR,
}
