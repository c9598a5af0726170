/*
 * Turns a live playback log into a VValues payload typed LIVE. It is built the same way as the DVR
 * payload, apart from two live-only rules: an empty eTime is sent as null, and ad playback adds
 * u4. Conditional fields are added to the builder after the main chain and before build.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper

import android.text.TextUtils
import jp.co.cylaro.interactive.domain.model.VValues
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig.TypeConfig
import jp.melrovio.streaksplayer.beaconlib.data.mapper.LiveLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVLog
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrBeaconEntity
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrLiveLog

internal class VrLiveLogMapper(
    config: STRBeaconVrConfig,
    typeConfig: TypeConfig,
) : BaseVrLogMapper(
    name = "VrLvLog",
    config = config,
    typeConfig = typeConfig,
), LiveLogMapper {

    override fun map(log: VrLiveLog, optInState: OptInState): VrBeaconEntity {
        val vValueBuilder = VValues.Builder()
            .withC(category)
            .withR(log.timestamp.toString())
            .withT(tagType)
            .withAppid(applicationId)
            .withDcid(if (!optInState.optOut) optInState.gaid else "optout")
            .withDnt(if (!optInState.optOut) "0" else "1")
            .withPf(platform)
            .withPc(log.videoId)
            .withEtime(log.eTime.ifEmpty { null })
            .withEvent(log.event.label)
            .withSpeed(log.speed.toString())
            .withU2("movie")
            .withU3(log.timestamp.toString())
            .withPlayer(player)
        // u4 is "1" for ad playback and left unset otherwise, never "0".
        if (log.isAd) {
            vValueBuilder.withU4("1")
        }
        if (!TextUtils.isEmpty(u6)) {
            vValueBuilder.withU6(u6)
        }
        if (!TextUtils.isEmpty(u7)) {
            vValueBuilder.withU7(u7)
        }

        return VrApiVLog(
            type = STRBeaconType.LIVE,
            url = typeConfig.url,
            identity = typeConfig.identity,
            eventName = null,
            vvalues = vValueBuilder.build(),
            accountId = typeConfig.accountId
        )
    }
}
