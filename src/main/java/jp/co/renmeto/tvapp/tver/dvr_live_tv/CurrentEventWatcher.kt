/*
 * A ViewModel that follows which EPG event is currently airing on one channel. attach launches a
 * coroutine that loads the channel's media from MediaRepository, adds ad fields built from
 * MacroData under the "ads_params." prefix, and hands the result to updateEvent. updateEvent
 * replaces any running EPG watch with a new flow from EpgRepository and writes its EventChanged
 * and EventUpdated events into currentEvent. detach, which onCleared also calls, cancels both jobs
 * and resets currentEvent to null once an EPG watch has existed.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.EpgEvent
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MacroData
import jp.co.renmeto.tvapp.tver.dvr_live_tv.repository.EpgRepository
import jp.co.renmeto.tvapp.tver.dvr_live_tv.repository.MediaRepository
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRMedia
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 現在放送されている番組（番組表で現在放送中として読み込んだ番組）を取得するviewmodel
 */
class CurrentEventWatcher(application: Application) : AndroidViewModel(application) {
    /**
     * Null before the first EventChanged or EventUpdated arrives, and again after cancelEpgJob
     * runs.
     */
    private val _currentEvent = MutableStateFlow<STREPGEvent?>(null)
    val currentEvent = _currentEvent.asStateFlow()


    /**
     * Job of the media load, started in viewModelScope.
     */
    private var channleJob: Job? = null
    /**
     * Job collecting the EPG flow, also started in viewModelScope.
     */
    private var epgJob: Job? = null

    /**
     * The framework cancels viewModelScope on clear, but detach also resets currentEvent.
     */
    override fun onCleared() {
        super.onCleared()
        detach()
    }

    /**
     * Each call overwrites channleJob, so only the most recent load can be cancelled through
     * cancelLoadMedia.
     */
    fun attach(mediaRepository: MediaRepository, macroData: MacroData?, channel: Channel) {
        loadMedia(
            mediaRepository = mediaRepository,
            macroData = macroData,
            channel = channel
        )
    }

    fun detach() {
        cancelLoadMedia()
        cancelEpgJob()
    }

    /**
     * チャンネルのメディアを読み込み、番組表の監視を開始する
     */
    private fun loadMedia(
        mediaRepository: MediaRepository,
        macroData: MacroData?,
        channel: Channel,
    ) {
        channleJob = viewModelScope.launch {
            val result = mediaRepository.loadMedia(channel)
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked just above. Every
                // MacroData property is mapped to a key, and when macroData is null every value is
                // null.
                val media = result.getOrThrow().buildUpon()
                    .adFields(
                        mapOf(
                            "tvcu_pcode" to macroData?.tvcu_pcode,
                            "tvcu_ccode" to macroData?.tvcu_ccode,
                            "tvcu_zcode" to macroData?.tvcu_zcode,
                            "tvcu_gender" to macroData?.tvcu_gender,
                            "tvcu_gender_code" to macroData?.tvcu_gender_code,
                            "tvcu_age" to macroData?.tvcu_age,
                            "tvcu_agegrp" to macroData?.tvcu_agegrp,
                            "tvcu_audience" to macroData?.tvcu_audience,
                            "delivery_type" to macroData?.delivery_type,
                            "is_dvr" to macroData?.is_dvr,
                            "rdid" to macroData?.rdid,
                            "idtype" to macroData?.idtype,
                            "is_lat" to macroData?.is_lat,
                            "bundle" to macroData?.bundle,
                            "iuid" to macroData?.iuid,
                            "interest" to macroData?.interest,
                            "video_id" to macroData?.video_id,
                            "device" to macroData?.device,
                            "device_code" to macroData?.device_code,
                            "tag_type" to macroData?.tag_type,
                            "item_eventid" to macroData?.item_eventid,
                            "item_programkey" to macroData?.item_programkey,
                            "item_category" to macroData?.item_category,
                            "item_episodecode" to macroData?.item_episodecode,
                            "item_originalmeta1" to macroData?.item_originalmeta1,
                            "item_originalmeta2" to macroData?.item_originalmeta2,
                            "ntv_ppid" to macroData?.ntv_ppid,
                            "tbs_ppid" to macroData?.tbs_ppid,
                            "tx_ppid" to macroData?.tx_ppid,
                            "ex_ppid" to macroData?.ex_ppid,
                            "cx_ppid_gam" to macroData?.cx_ppid_gam,
                            "mbs_ppid_gam" to macroData?.mbs_ppid_gam,
                            "abc_ppid" to macroData?.abc_ppid,
                            "tvo_ppid" to macroData?.tvo_ppid,
                            "ktv_ppid" to macroData?.ktv_ppid,
                            "ytv_ppid" to macroData?.ytv_ppid,
                            "vr_uuid" to macroData?.vr_uuid,
                            "personalIsLat" to macroData?.personalIsLat,
                            "platformAdUid" to macroData?.platformAdUid,
                            "platformUid" to macroData?.platformUid,
                            "memberId" to macroData?.memberId
                        )
                    )
                    .adMacroPrefix("ads_params.")
                    .build()
                // Posting defers the cancel to a later main-looper turn, so updateEvent on the
                // next line runs first.
                Handler(Looper.getMainLooper()).post {
                    cancelLoadMedia()
                }
                updateEvent(media)
            }
            // A Result is either success or failure, so exactly one of these two branches runs.
            if (result.isFailure) {
                Timber.e("データロード失敗")
                Handler(Looper.getMainLooper()).post {
                    cancelLoadMedia()
                }
            }
        }
    }

    /**
     * Only an active job is cancelled; a finished or missing job is left alone and its reference
     * is kept.
     */
    internal fun cancelLoadMedia() {
        channleJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    /**
     * currentEvent is reset only when an epgJob has ever been set, whether or not it is still
     * active. Before the first updateEvent, it is left untouched.
     */
    private fun cancelEpgJob() {
        epgJob?.run {
            if (isActive) {
                cancel()
            }
            _currentEvent.value = null
        }
    }

    /**
     * For example, calling this twice cancels the first watch and sets currentEvent to null before
     * the second flow emits anything.
     */
    internal fun updateEvent(media: STRMedia) {
        Timber.d("番組表取得開始")
        cancelEpgJob()
        // A new EpgRepository is built on each call, and null is passed as watchEpg's first
        // argument. catch logs an upstream error and ends the flow without rethrowing. Because it
        // sits before onEach, it does not catch exceptions thrown inside onEach.
        epgJob =
            EpgRepository(getApplication()).watchEpg(null, media)
                .catch { Timber.e("番組表処理失敗") }
                .onEach { event ->
                    when (event) {
                        // EPG更新エラーが発生した時
                        is EpgEvent.Failed -> {
                            // Failed and EpgUpdated are only logged, and currentEvent keeps its
                            // previous value.
                            Timber.e("EpgEvent.Failed")
                        }

                        // EPG情報が更新された時
                        is EpgEvent.EpgUpdated -> {
                            Timber.d("EpgEvent.EpgUpdated")
                        }

                        // 現在のイベントが切り替わった時
                        is EpgEvent.EventChanged -> {
                            Timber.d("EpgEvent.EventChanged")
                            // EventChanged and EventUpdated both store the carried event, and an
                            // event equal to the current one is not re-emitted.
                            _currentEvent.value = event.event
                        }

                        // 現在のイベントが更新された時
                        is EpgEvent.EventUpdated -> {
                            Timber.d("EpgEvent.EventUpdated")
                            _currentEvent.value = event.event
                        }
                    }
                }.launchIn(viewModelScope)
    }
}
