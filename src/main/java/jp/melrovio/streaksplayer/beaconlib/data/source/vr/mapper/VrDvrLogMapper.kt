/*
 * Turns a DVR playback log into a payload typed DVR, with no event name, whose fields sit in a
 * VValues bundle. Most fields are set on a builder in one chain. The optional u6 and u7 are added
 * afterwards only when configured, and the bundle is built last.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper

import android.text.TextUtils
import jp.co.cylaro.interactive.domain.model.VValues
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig.TypeConfig
import jp.melrovio.streaksplayer.beaconlib.data.mapper.DvrLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVLog
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrBeaconEntity
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import jp.melrovio.streaksplayer.beaconlib.model.VrDvrLog

internal class VrDvrLogMapper(
    config: STRBeaconVrConfig,
    typeConfig: TypeConfig,
) : BaseVrLogMapper(
    name = "VrDvrLog",
    config = config,
    typeConfig = typeConfig,
), DvrLogMapper {

    override fun map(log: VrDvrLog, optInState: OptInState): VrBeaconEntity {
        val vValueBuilder = VValues.Builder()
            .withC(category)
            .withR(log.timestamp.toString())
            .withT(tagType)
            .withAppid(applicationId)
            .withDcid(if (!optInState.optOut) optInState.gaid else "optout")
            .withDnt(if (!optInState.optOut) "0" else "1")
            .withPf(platform)
            .withPc(log.videoId)
            .withEtime(log.eTime)
            .withEvent(log.event.label)
            .withSpeed(log.speed.toString())
            .withU2("movie")
            .withU3(log.timestamp.toString())
            .withPlayer(player)
        // TextUtils.isEmpty is true for both null and "", so a null or empty u6 is never set on
        // the builder.
        if (!TextUtils.isEmpty(u6)) {
            vValueBuilder.withU6(u6)
        }
        if (!TextUtils.isEmpty(u7)) {
            vValueBuilder.withU7(u7)
        }

        return VrApiVLog(
            type = STRBeaconType.DVR,
            url = typeConfig.url,
            identity = typeConfig.identity,
            eventName = null,
            vvalues = vValueBuilder.build(),
            accountId = typeConfig.accountId
        )
    }
}
