/*
 * Contract for turning a DVR log plus the current opt-in state into a VR beacon entity; the
 * signature allows null.
 */
package jp.melrovio.streaksplayer.beaconlib.data.mapper

import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrBeaconEntity
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrDvrLog

/**
 * [VrDvrLog] を VR ビーコンのエンティティに変換する
 */
interface DvrLogMapper {

    fun map(log: VrDvrLog, optInState: OptInState): VrBeaconEntity?
}
