/*
 * Builds a BeaconManager together with everything it depends on. createBeaconManager makes one
 * coroutine scope on Dispatchers.Default with its own Job and builds the opt-in repository. Only
 * when the config has a vr section does it also build a VrRepository, then it hands all of these
 * to BeaconManager. The VR repository gets an API service and up to three log mappers, one each
 * for the VOD, LIVE and DVR entries found in the vr config. Every construction step is a protected
 * open method, so a subclass can replace any single object while the wiring order stays the same.
 */
package jp.melrovio.streaksplayer.beaconlib

import android.content.Context
import jp.melrovio.streaksplayer.beaconlib.data.mapper.DvrLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.mapper.LiveLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VodLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.repository.OptInRepository
import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper.VrApiVodLogVRMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper.VrDvrLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper.VrLiveLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.service.VrApiService
import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * BeaconManager を組み立てるファクトリ。
 * 依存オブジェクトの生成を protected open メソッドに切り出してあり，
 * 派生クラスでオーバーライドして差し替えられる。
 */
open class BeaconFactory {
    /**
     * [STRBeaconConfig.vr] の設定から VrRepository を生成する
     */
    protected open fun createVrRepository(
        appContext: Context,
        config: STRBeaconVrConfig,
        optInRepository: OptInRepository,
        coroutineScope: CoroutineScope,
    ): VrRepository {
        // The API service receives the same scope that createBeaconManager later passes to the
        // repository and the manager.
        val realApiService = createVrApiService(appContext, config, coroutineScope)
        // firstOrNull takes only the first VOD entry, so a second VOD entry in typeConfigs is
        // ignored. With no VOD entry the mapper stays null and the repository is built without
        // one.
        val vodLogMapper = config.typeConfigs.firstOrNull { it.type == STRBeaconType.VOD }
            ?.let { createVodLogMapper(appContext, config, it) }
        val liveLogMapper = config.typeConfigs.firstOrNull { it.type == STRBeaconType.LIVE }
            ?.let { createLiveLogMapper(appContext, config, it)}
        // The same lookup is used for each type, so each mapper is created independently and any
        // combination of the three may be null.
        val dvrLogMapper = config.typeConfigs.firstOrNull { it.type == STRBeaconType.DVR }
            ?.let { createDvrLogMapper(appContext, config, it) }
        return buildVrRepository(
            appContext,
            config,
            realApiService,
            optInRepository,
            coroutineScope,
            vodLogMapper,
            liveLogMapper,
            dvrLogMapper
        )
    }

    /**
     * This is the override point for changing how VrRepository itself is constructed without
     * redoing the type lookup. Mappers arrive already chosen and may be null.
     */
    protected open fun buildVrRepository(
        appContext: Context,
        config: STRBeaconVrConfig,
        apiService: VrApiService,
        optInRepository: OptInRepository,
        coroutineScope: CoroutineScope,
        vodLogMapper: VodLogMapper?,
        liveLogMapper: LiveLogMapper?,
        dvrLogMapper: DvrLogMapper?
    ): VrRepository {
        // The scope is passed as externalScope, the same one the API service and BeaconManager
        // receive.
        return VrRepository(
            config = config,
            apiService = apiService,
            optInRepository = optInRepository,
            externalScope = coroutineScope,
            vodLogMapper = vodLogMapper,
            liveLogMapper = liveLogMapper,
            dvrLogMapper = dvrLogMapper
        )
    }

    protected open fun createVrApiService(
        appContext: Context,
        config: STRBeaconVrConfig,
        coroutineScope: CoroutineScope,
    ): VrApiService {
        // The default implementation uses only the vr config and the shared scope.
        return VrApiService(config, coroutineScope)
    }

    /**
     * [STRBeaconConfig.vr] の VOD 設定用
     */
    protected open fun createVodLogMapper(
        appContext: Context,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig,
    ): VodLogMapper {
        // Receives both the whole vr config and the single VOD entry matched in
        // createVrRepository.
        return VrApiVodLogVRMapper(config, typeConfig)
    }

    protected open fun createDvrLogMapper(
        appContext: Context,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig,
    ): DvrLogMapper {
        // Called only when a DVR entry exists, with that entry as typeConfig.
        return VrDvrLogMapper(config, typeConfig)
    }

    protected open fun createLiveLogMapper(
        appContext: Context,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig,
    ): LiveLogMapper {
        // Called only when a LIVE entry exists, with that entry as typeConfig.
        return VrLiveLogMapper(config, typeConfig)
    }

    /**
     * [BeaconManager] 構築
     */
    open fun createBeaconManager(
        config: STRBeaconConfig,
        appContext: Context,
    ): BeaconManager {
        // A new Job on each call gives every BeaconManager its own scope, so cancelling one
        // manager's scope does not cancel another's.
        val coroutineScope = CoroutineScope(Dispatchers.Default + Job())

        // Built first because the VR repository takes it as a dependency. It is created even when
        // config.vr is null and is always passed to BeaconManager.
        val optInRepository = buildOptInRepository(config, appContext)
        // Null when config.vr is null, and BeaconManager then receives null for the VR repository.
        val vrRepository = config.vr?.let { vr ->
            createVrRepository(
                appContext,
                vr,
                optInRepository,
                coroutineScope
            )
        }

        return BeaconManager(
            config,
            appContext,
            coroutineScope,
            optInRepository,
            vrRepository
        )
    }

    protected open fun buildOptInRepository(
        config: STRBeaconConfig,
        appContext: Context,
    ): OptInRepository {
        // Two steps: create the Android service, then wrap it. A subclass can override either step
        // on its own.
        return createOptInRepository(
            config,
            appContext,
            createOptInAndroidService(config, appContext),
        )
    }

    protected open fun createOptInAndroidService(
        config: STRBeaconConfig,
        appContext: Context,
    ): OptInAndroidService {
        // The default implementation uses only the context and ignores config.
        return OptInAndroidService(appContext)
    }

    protected open fun createOptInRepository(
        config: STRBeaconConfig,
        appContext: Context,
        optInAndroidService: OptInAndroidService,
    ): OptInRepository {
        return OptInRepository(optInAndroidService)
    }
}
