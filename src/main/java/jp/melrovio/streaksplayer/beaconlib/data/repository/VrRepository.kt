/*
 * Turns VOD, live and DVR log models into API logs and queues them on the VR API service. Each
 * send method runs its optional mapper with the current opt-in state from the base repository. A
 * null mapping result drops the log, and a missing mapper throws. Opt-in events go to the same
 * service. attachActivity and reset attach and detach an activity, and status exposes the
 * service's UUID flow.
 */
package jp.melrovio.streaksplayer.beaconlib.data.repository

import android.app.Activity
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.data.mapper.DvrLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.mapper.LiveLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VodLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.service.VrApiService
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent
import jp.melrovio.streaksplayer.beaconlib.model.VrDvrLog
import jp.melrovio.streaksplayer.beaconlib.model.VrLiveLog
import jp.melrovio.streaksplayer.beaconlib.model.VrVodLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Each mapper is optional, and the matching send method throws IllegalStateException when it is
 * null, so only log types with a mapper can be sent.
 */
open class VrRepository(
    private val config: STRBeaconVrConfig,
    private val apiService: VrApiService,
    optInRepository: OptInRepository,
    externalScope: CoroutineScope,
    private val vodLogMapper: VodLogMapper?,
    private val liveLogMapper: LiveLogMapper?,
    private val dvrLogMapper: DvrLogMapper?,
) : OptInSensitiveRepository("[VR R]", optInRepository, externalScope) {
    /**
     * Passes each opt-in event straight to the API service's queue instead of handling it here.
     */
    override fun onOptInEvent(event: OptInEvent) {
        apiService.enqueueOptInEvent(event)
    }

    val status: StateFlow<String>
        get() = apiService.uuidFlow

    open fun attachActivity(activity: Activity) {
        apiService.attach(activity)
    }

    open fun sendVodLog(vrVodLog: VrVodLog) {
        if (vodLogMapper != null) {
            // The elvis return drops the log silently when the mapper yields null, which differs
            // from the exception thrown for a missing mapper.
            apiService.enqueueApiLog(vodLogMapper
                .map(vrVodLog, getStateSynchronized()) ?: return)
        } else {
            throw IllegalStateException("VrRepository: Pb Log Not Configured")
        }
    }

    open fun sendLiveLog(vrLiveLog: VrLiveLog) {
        if (liveLogMapper != null) {
            // getStateSynchronized supplies the opt-in state the mapper combines with the live
            // log.
            apiService.enqueueApiLog(liveLogMapper
                .map(vrLiveLog, getStateSynchronized()) ?: return)
        } else {
            throw IllegalStateException("VrRepository: Lv Log Not Configured")
        }
    }

    open fun sendDvrLog(vrDvrLog: VrDvrLog) {
        if (dvrLogMapper != null) {
            // Same rule as the other send methods: a null mapping skips the enqueue without an
            // error.
            apiService.enqueueApiLog(dvrLogMapper
                .map(vrDvrLog, getStateSynchronized()) ?: return)
        } else {
            throw IllegalStateException("VrRepository: DVR Log Not Configured")
        }
    }

    /**
     * Only detaches the activity from the service; the config and mappers are left unchanged.
     */
    open fun reset(){
        apiService.detach()
    }
}
