/*
 * Beacon payload that carries its fields in a single VValues bundle plus an account id; the DVR
 * and live mappers build it.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity

import jp.co.cylaro.interactive.domain.model.VValues
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType

data class VrApiVLog(
    val type: STRBeaconType,
    override val url: String,
    override val identity: String,
    override val eventName: String?,
    val vvalues: VValues,
    val accountId: String?,
) : VrBeaconEntity
