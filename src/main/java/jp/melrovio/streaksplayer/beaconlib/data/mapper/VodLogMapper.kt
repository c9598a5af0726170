/*
 * Turns a VOD log plus the current opt-in state into a VR beacon entity; a null result is allowed.
 */
package jp.melrovio.streaksplayer.beaconlib.data.mapper

import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrBeaconEntity
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrVodLog

/**
 * VOD Beacon
 * [VrVodLog] を VR ビーコンのエンティティに変換する
 */
interface VodLogMapper {

    fun map(
        log: VrVodLog,
        optInState: OptInState
    ): VrBeaconEntity?
}
