/*
 * Turns a VOD playback log into a flat vr_opt payload sent to the per-type URL with event name
 * "movie". Video id, position, duration and speed are required. If any of them is null, mapping
 * throws with the "VrPbLog" prefix before the payload is constructed.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper

import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig.TypeConfig
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VodLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVRLog
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrBeaconEntity
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrVodLog

internal class VrApiVodLogVRMapper(
    config: STRBeaconVrConfig,
    typeConfig: TypeConfig,
) : BaseVrLogMapper(
    name = "VrPbLog",
    config = config,
    typeConfig = typeConfig,
), VodLogMapper {

    override fun map(log: VrVodLog, optInState: OptInState): VrBeaconEntity =
        VrApiVRLog(
            type = STRBeaconType.VOD,
            url = typeConfig.url,
            identity = typeConfig.identity,
            eventName = "movie",
            vr_opt1 = category,
            vr_opt2 = requireStringParam("videoId", log.videoId),
            vr_opt3 = requireIntParam("position", log.position),
            vr_opt4 = requireIntParam("duration", log.duration),
            vr_opt5 = "",
            vr_opt6 = resolveAccountId(),
            vr_opt7 = log.event.label,
            vr_opt8 = if (!optInState.optOut) optInState.gaid else "optout",
            vr_opt15 = player,
            vr_opt18 = requireParam("speed", log.speed) { it.toString() },
        )
}
