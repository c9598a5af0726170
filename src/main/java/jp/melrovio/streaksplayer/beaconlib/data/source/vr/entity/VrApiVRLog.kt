/*
 * Beacon payload that carries its fields as flat, nullable vr_opt slots; the VOD mapper fills each
 * slot from the log, the opt-in state and the configuration.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType

data class VrApiVRLog(
    val type: STRBeaconType,
    override val url: String,
    override val identity: String,
    override val eventName: String?,
    val vr_opt1: String?,
    val vr_opt2: String?,
    val vr_opt3: String?,
    val vr_opt4: String?,
    val vr_opt5: String?,
    val vr_opt6: String?,
    val vr_opt7: String?,
    val vr_opt8: String?,
    val vr_opt15: String?,
    val vr_opt18: String?,
) : VrBeaconEntity
