/*
 * Endpoint, identity and event name shared by every sealed beacon payload type.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity

sealed interface VrBeaconEntity {
    val url: String
    val identity: String
    val eventName: String?
}
