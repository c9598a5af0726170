/*
 * Builds a BeaconHandler whose VOD, LIVE and DVR listener lists are filled from the config's
 * optional VR section. For each of the three playback types, the first matching TypeConfig is
 * passed to an open factory method, and a non-null result is added to that type's list. Subclasses
 * can override those methods to return a different listener, or null to leave the type without
 * one. Without a VR section, all three lists stay empty.
 */
package jp.melrovio.streaksplayer.beaconlib

import android.content.Context
import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.feature.controller.PlaybackListener
import jp.melrovio.streaksplayer.beaconlib.feature.controller.vr.VrDvrTracker
import jp.melrovio.streaksplayer.beaconlib.feature.controller.vr.VrLiveTracker
import jp.melrovio.streaksplayer.beaconlib.feature.controller.vr.VrVodTracker
import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconHandler

/**
 * [BeaconHandler]生成のファクトリー
 * @see [BeaconHandler]
 */
open class BeaconHandlerFactory {

    /**
     * [BeaconHandler]生成
     */
    open fun createBeaconHandler(
        config: STRBeaconConfig,
        appContext: Context,
        vrRepository: VrRepository?,
    ): BeaconHandler {
        // With the VR section alone, each list ends up holding zero or one listener.
        val vodList = mutableListOf<PlaybackListener>()
        val liveList = mutableListOf<PlaybackListener>()
        val dvrList = mutableListOf<PlaybackListener>()

        // for VR
        config.vr?.let {
            // A missing repository only fails when VR is configured, and it throws before any
            // tracker is created; a null repository without a VR section is accepted.
            if (vrRepository == null) {
                throw IllegalStateException("STRBeaconBuilder: VrRepository Not Created")
            }

            // If several TypeConfigs share a type, only the first one in list order is used and
            // later ones are ignored. Inside this lambda, `config` shadows the outer
            // STRBeaconConfig.
            it.typeConfigs.firstOrNull { config -> config.type == STRBeaconType.VOD }?.let { config ->
                createVodController(appContext, vrRepository, it, config)?.let { controller -> vodList.add(controller) }
            }

            it.typeConfigs.firstOrNull { config -> config.type == STRBeaconType.LIVE }?.let { config ->
                createLiveController(appContext, vrRepository, it, config)?.let { controller -> liveList.add(controller) }
            }

            it.typeConfigs.firstOrNull { config -> config.type == STRBeaconType.DVR }?.let { config ->
                createDvrController(appContext, vrRepository, it, config)?.let { controller -> dvrList.add(controller) }
            }
        }
        // toList() gives the handler read-only copies, so it does not hold the mutable lists built
        // above.
        return BeaconHandler(
            context = appContext,
            vodControllers = vodList.toList(),
            liveControllers = liveList.toList(),
            dvrControllers = dvrList.toList()
        )
    }

    /**
     * VR Vod用 [PlaybackListener] 生成
     */
    protected open fun createVodController(
        appContext: Context,
        vrRepository: VrRepository,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig
    ): PlaybackListener? {
        // The tracker takes its send interval from typeConfig, which defaults to 60000 ms when the
        // TypeConfig does not set it.
        return VrVodTracker(
            context = appContext,
            logRepository = vrRepository,
            loopInterval = typeConfig.loopInterval
        )
    }

    /**
     * VR Live用 [PlaybackListener] 生成
     */
    protected open fun createLiveController(
        appContext: Context,
        vrRepository: VrRepository,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig
    ): PlaybackListener? {
        // Same wiring as the VOD case, but produces a LIVE tracker.
        return VrLiveTracker(
            context = appContext,
            logRepository = vrRepository,
            loopInterval = typeConfig.loopInterval
        )
    }

    /**
     * VR Dvr用 [PlaybackListener] 生成
     */
    protected open fun createDvrController(
        appContext: Context,
        vrRepository: VrRepository,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig
    ): PlaybackListener? {
        // Same wiring as the VOD case, but produces a DVR tracker.
        return VrDvrTracker(
            context = appContext,
            logRepository = vrRepository,
            loopInterval = typeConfig.loopInterval
        )
    }

}
