/*
 * Turns a live log plus opt-in state into a VR beacon entity; unlike VOD and DVR, the result is
 * non-null.
 */
package jp.melrovio.streaksplayer.beaconlib.data.mapper

import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrBeaconEntity
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrLiveLog

/**
 * [VrLiveLog] を VR ビーコンのエンティティに変換する
 */
interface LiveLogMapper {

    fun map(log: VrLiveLog, optInState: OptInState): VrBeaconEntity

}
