/*
 * Keeps the playback screen's state and turns player callbacks into UI state. loadMedia returns a
 * cold Flow: it emits a loading state, asks MediaRepository for the channel's stream, adds ad
 * macro fields on success, then emits a success or failure. Ad callbacks from the Streaks player
 * go to setAdEvent, which publishes ad events and runs a 200 ms polling job for the countdown.
 * Subtitle visibility is derived from the caption setting and the ad-playing flag, and is
 * recomputed whenever either one changes.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.AdEvent
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.CanSkipAd
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.LoadingMedia
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MacroData
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MediaLoadFail
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MediaLoadResult
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MediaLoadSuccess
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnAdProgress
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnClickSkip
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnFinishAd
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnStartAd
import jp.co.renmeto.tvapp.tver.dvr_live_tv.repository.MediaRepository
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.player.STRPlayBackController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * 再生画面のViewModel
 */
class SimplePlayerViewModel(
    application: Application,
    private val mediaRepository: MediaRepository,
) : AndroidViewModel(application) {

    // 広告再生に関するUIイベント
    private val _adEvent = MutableStateFlow<AdEvent?>(null)
    /**
     * Holds only the latest ad event. Assigning the same object again does not notify collectors,
     * so a repeated event reaches them only once.
     */
    val adEvent = _adEvent.asStateFlow()

    /**
     * At most one ad countdown loop is referenced here: startAdProgressJob replaces it and
     * cancelAdProgressJob clears it.
     */
    private var adProgressJob: Job? = null

    // キャプション表示フラグ
    private val _captionEnable = MutableStateFlow(true)
    /**
     * The user's caption setting, written through changeCaptionEnability. It is one of the two
     * inputs to subtitle visibility.
     */
    val captionEnable: MutableStateFlow<Boolean> = _captionEnable

    /**
     * Written from outside this class. While it is true, subtitles are hidden even when captions
     * are enabled.
     */
    val playingAd = MutableStateFlow(false)
    private val _isSubtitleVisibile = MutableStateFlow(false)
    /**
     * Derived state only, computed by setIsSubtitleVisibile.
     */
    val isSubtitleVisibile: MutableStateFlow<Boolean> = _isSubtitleVisibile

    val uuid: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * A StateFlow gives a new collector its current value at once, so each collector runs
     * setIsSubtitleVisibile right away and the initial visibility is set before any change.
     */
    init {
        // captionEnable が変化したら setIsSubtitleVisibile() を実行する
        viewModelScope.launch {
            _captionEnable.collect {
                setIsSubtitleVisibile()
            }
        }
        // playingAd が変化したら setIsSubtitleVisibile() を実行する
        viewModelScope.launch {
            playingAd.collect {
                setIsSubtitleVisibile()
            }
        }
    }

    override fun onCleared() {

        super.onCleared()
        // The polling job is a child of viewModelScope, which is cancelled when the ViewModel is
        // cleared; this call also drops the stored reference.
        cancelAdProgressJob()
    }

    /**
     * チャンネルに対応した放送のデータロードを行う
     *
     * @param channel　チャンネル
     * @param macroData　広告マクロに渡すデータ
     *
     * @return　ロード結果をProgressか成功か失敗かで返す
     */
    fun loadMedia(channel: Channel?, macroData: MacroData?) = flow<MediaLoadResult> {
        // Emitted first so the collector can show progress before the repository call suspends.
        emit(LoadingMedia)

        // A null channel fails at once and ends the flow, without calling the repository.
        if (channel == null) {
            emit(
                MediaLoadFail(
                    exception = IllegalArgumentException(),
                    message = "引数が不足しているためデータロードに失敗しました channel:$channel",
                )
            )
            return@flow
        }

        // Returns a Result wrapping the stream information, so failures arrive as values rather
        // than as thrown exceptions.
        val streaksUrlAndKeyResult = mediaRepository.loadMedia(channel)

        // On success the stream information is rebuilt with ad macro fields. If macroData is null,
        // every value in the map is null. A failure is passed through unchanged.
        val adFiledsStreaksUrlAndKeyResult = if (streaksUrlAndKeyResult.isSuccess) {
            streaksUrlAndKeyResult.getOrThrow()
                .buildUpon()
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
                .let { Result.success(it) }

        } else {
            streaksUrlAndKeyResult
        }

        // A Result is either a success or a failure, so after LoadingMedia exactly one of
        // MediaLoadSuccess or MediaLoadFail is emitted.
        if (adFiledsStreaksUrlAndKeyResult.isSuccess) {
            val url = adFiledsStreaksUrlAndKeyResult.getOrThrow()
            Timber.d("データロード成功 ${channel.name} $url")
            emit(
                MediaLoadSuccess(
                    media = url,
                    channel = channel,
                )
            )
        }

        adFiledsStreaksUrlAndKeyResult.exceptionOrNull()?.let { throwable ->
            Timber.e("データロード失敗 ${channel.name}")
            emit(
                MediaLoadFail(
                    exception = throwable,
                    message = "データロードに失敗しました",
                )
            )
        }
    }

    /**
     * Maps Streaks ad callbacks to AdEvent values. A null ad or any event type not listed here
     * leaves the state unchanged.
     */
    fun setAdEvent(strAd: STRAd?, controller : STRPlayBackController) {
        when (strAd?.eventType) {
            // Publishes the start event first, then begins polling so OnAdProgress values follow
            // it.
            STRAd.STRAdEventType.STARTED -> {
                _adEvent.value = OnStartAd

                strAd?.let {
                    startAdProgressJob(it, controller)
                }
            }
            // Finishing one ad or all ads both stop the countdown polling and publish OnFinishAd.
            STRAd.STRAdEventType.COMPLETED,
            STRAd.STRAdEventType.ALL_ADS_COMPLETED -> {
                cancelAdProgressJob()
                _adEvent.value = OnFinishAd
            }
            STRAd.STRAdEventType.SKIPPABLE_STATE_CHANGED -> {
                _adEvent.value = CanSkipAd
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Only publishes the click. Collectors of adEvent are expected to carry out the skip.
     */
    fun onSkipClick() {
        _adEvent.value = OnClickSkip
    }

    /**
     * Cancels any earlier loop first, so two loops never write to adEvent together. The loop reads
     * the controller's ad position every 200 ms on the main thread until cancelled.
     */
    private fun startAdProgressJob(strAd : STRAd, controller : STRPlayBackController) {
        cancelAdProgressJob()
        adProgressJob = viewModelScope.launch(Dispatchers.Main) {
            while (isActive) {
                onAdProgress(strAd, controller.adCurrentPosition)
                delay(200)
            }
        }
    }

    /**
     * cancelAndJoin suspends, so it runs in its own coroutine. The reference is cleared at once,
     * so a following start can store its new job right away.
     */
    private fun cancelAdProgressJob() {
        adProgressJob?.let {
            viewModelScope.launch {
                if (it.isActive) {
                    it.cancelAndJoin()
                }
            }
        }
        adProgressJob = null
    }

    /**
     * Rounds the remaining time up to whole seconds. For example, duration 15 and position 12300
     * ms give 2700 ms, then (2700 + 999) / 1000 = 3. A remaining time of zero or less gives 0.
     */
    private fun onAdProgress(strAd: STRAd, position: Long) {
        val remainMsec = strAd.duration * 1000L - position
        val remainSec = if (remainMsec > 0.0) {
            (remainMsec.toInt() + 1000 - 1) / 1000
        } else {
            0
        }

        // Seconds until skipping is allowed, with the position truncated to whole seconds. For
        // example, offset 5 and position 3400 ms give 5 - 3 = 2. The value can go negative after
        // the offset passes. A non-skippable ad gives -1.
        val skipAvailableAfterSec = if (strAd.isSkippable) {
            strAd.skipTimeOffset.toInt() - (position / 1000).toInt()
        } else {
            -1
        }

        _adEvent.value = OnAdProgress(
            adTimeLeftSec = remainSec,
            skipAvailableAfterSec = skipAvailableAfterSec,
        )
    }

    /**
     * 字幕表示設定変更
     */
    fun changeCaptionEnability(isEnable: Boolean) {
        _captionEnable.value = isEnable
    }

    /**
     * 字幕表示制御
     */
    private fun setIsSubtitleVisibile() {
        // Subtitles show only when captions are enabled and no ad is playing. Any other
        // combination hides them.
        if (!_captionEnable.value) {
            _isSubtitleVisibile.value = false
        } else {
            _isSubtitleVisibile.value = !playingAd.value
        }
    }

    private fun testWriteLog() {
    }
}
