/*
 * Adapts a STRPlayBackController to Leanback's PlayerAdapter. On attach it registers itself as the
 * controller's listener. It then records the playback state, play-when-ready and ad state that the
 * controller reports, and turns each change into PlayerAdapter callback notifications. Prepared
 * state depends on the playback state and, when the host is a SurfaceHolderGlueHost, on a surface
 * having been passed to the controller. While progress updating is enabled and the player is
 * prepared, a main-dispatcher coroutine loop pushes position updates. Ad events, ad mode and a
 * text summary of the formats are exposed as StateFlows, and live ad-group times are kept so
 * isOverLiveEdgeAd can judge the last ad against the live edge.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import android.view.Surface
import android.view.SurfaceHolder
import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.media.PlayerAdapter
import androidx.leanback.media.SurfaceHolderGlueHost
import com.google.android.exoplayer2.StreaksPlaybackException
import jp.co.renmeto.tvapp.tver.dvr_live_tv.extension.getCurrentPositionAsUtcByTarget
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.RenditionConfig
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STRFormat
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The constructor values seed the mutable properties of the same names; a negative archiveStartMs
 * makes position and duration come straight from the controller.
 */
class StreaksPlayerAdapter(
    private val playbackController: STRPlayBackController,
    updatePeriodMs: Long = 100L,
    archiveStartMs: Long = -1L,
    private val errorMessageProvider: StreaksPlaybackErrorMessageProvider = StreaksPlaybackErrorMessageProvider(),
) : PlayerAdapter(), STRPlayerListener {

    /**
     * 更新間隔. ミリ秒単位.
     */
    var updatePeriodMs: Long = updatePeriodMs
    /**
     * Set only by setProgressUpdatingEnabled; the progress loop runs only while this is true and
     * isPrepared() holds.
     */
    private var _isProgressUpdateEnable: Boolean = false

    /**
     * Last value from onPlaybackStateChanged; it stays -1 until the first report, so isPrepared()
     * and isPlaying() are false before then.
     */
    private var playerState: Int = -1
    private var playWhenReady: Boolean = false
    /**
     * The running progress loop, replaced by progressTask() and cleared by cancelProgressTask().
     */
    private var _job: Job? = null

    // SurfaceViewから受け取ったSurface.
    private var surface: Surface? = null
    /**
     * Non-null only while a SurfaceHolderGlueHost is attached; in that case isPrepared() also
     * requires hasSurface.
     */
    private var surfaceHolderGlueHost: SurfaceHolderGlueHost? = null

    var streaksCallback: StreaksPlayerAdapterCallback? = null

    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Live flag seen on the last prepared TIMELINE_UPDATE; it is null until then and reset on
     * detach, so the first prepared update always reports a play-state change.
     */
    private var isLive: Boolean? = null

    /**
     * 0以上のときは再生位置・長さをこの時刻を基準に返す
     */
    var archiveStartMs: Long = archiveStartMs
        set(value) {
            field = value
            // The callbacks run in a launched main-dispatcher coroutine, so listeners hear of the
            // new base after the setter has returned.
            scope.launch {
                callback.onDurationChanged(this@StreaksPlayerAdapter)
                callback.onCurrentPositionChanged(this@StreaksPlayerAdapter)
            }
        }

    // 広告情報
    private val _adEvent =
        MutableStateFlow<STRAd?>(value = null)
    /**
     * Holds the latest event from onAdEvent, including AD_PROGRESS events that are not logged.
     */
    var adEvent: StateFlow<STRAd?> = _adEvent.asStateFlow()

    //　広告を再生中
    private val _playingAd = MutableStateFlow(false)
    val playingAd: StateFlow<Boolean> = _playingAd.asStateFlow()

    //　動画情報
    private val _mediaInfo = MutableStateFlow("")
    /**
     * Filled by the combine in init; it starts empty and stays empty while both formats are null.
     */
    var mediaInfo: MutableStateFlow<String> = _mediaInfo
    private val videoFormat = MutableStateFlow<STRFormat?>(value = null)
    private val audioFormat = MutableStateFlow<STRFormat?>(value = null)

    // 広告込みのplayer情報
    private var adPlayerState = -1
    /**
     * Read together with adPlayerState in notifyStateChanged to hide the buffering indicator while
     * an ad is ready to play.
     */
    private var adPlayWhenReady = false

    /**
     * Emits new text whenever either format changes. For example, a video format of 1920x1080 at
     * bitrate 3000000 gives "size:1920x1080 bitrate:3,000,000", with grouping from the default
     * locale.
     */
    init {
        // 動画、音声フォーマット情報を合わせて監視
        videoFormat
            .combine(audioFormat) { video, audio ->
                val tempVideoText = video?.run {
                    "動画品質\nsize:${this.width}x${this.height} bitrate:${formatNums(this.bitrate)} codec:${this.codecs}"
                } ?: ""
                // The audio block is prefixed with a newline only when video text exists, so audio
                // alone starts without a blank line.
                val tempAudioText = audio?.run {
                    "${if (tempVideoText.isNotEmpty()) "\n" else ""}音声品質\nchannelCount:${this.channelCount} sampleRate:${formatNums(this.sampleRate)} codec:${this.codecs}"
                } ?: ""
                tempVideoText + tempAudioText

            }
            .onEach { info ->
                _mediaInfo.emit(info)
            }
            .launchIn(scope)
    }

    override fun onAttachedToHost(host: PlaybackGlueHost?) {
        if (host is SurfaceHolderGlueHost) {
            // Surface creation and destruction both go through setSurface, which also re-evaluates
            // prepared state; size changes are ignored.
            host.setSurfaceHolderCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                    setSurface(surfaceHolder.surface)
                }

                override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
                }

                override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                    setSurface(null)
                }
            })
            this.surfaceHolderGlueHost = host
        }
        // Pushes the current state to the new host's callback before the controller begins calling
        // this listener.
        notifyStateChanged()
        playbackController.addPlayerListener(this)
    }

    /**
     * Undoes attach: stops the loop, unregisters, drops the surface callback, then reports not
     * buffering and the play state, and re-evaluates prepared state now that hasSurface is false.
     */
    override fun onDetachedFromHost() {
        cancelProgressTask()
        playbackController.removePlayerListener(this)
        surfaceHolderGlueHost?.let {
            it.setSurfaceHolderCallback(null)
            surfaceHolderGlueHost = null
        }
        hasSurface = false

        // Releasing state.
        callback.onBufferingStateChanged(this,false)
        callback.onPlayStateChanged(this)
        maybeNotifyPreparedStateChanged()
        isLive = null
    }

    /**
     * isPlaying() reads playWhenReady, which changes only through onPlayWhenReadyChanged, so this
     * notification may still reflect the old value.
     */
    override fun play() {
        Timber.d("play")
        playbackController.play()
        callback.onPlayStateChanged(this)
    }

    override fun pause() {
        Timber.d("pause")
        playbackController.pause()
        callback.onPlayStateChanged(this)
    }

    /**
     * Example: state 3 with a SurfaceHolderGlueHost but no surface yet gives false; the same state
     * with any other host gives true.
     */
    override fun isPrepared(): Boolean {
        // 1(アイドル)より後の状態なら準備済み
        return 1 < playerState && (surfaceHolderGlueHost == null || hasSurface)
    }

    override fun seekTo(positionInMs: Long) {
        playbackController.seekTo(positionInMs)
    }

    /**
     * Enabling starts the loop only if already prepared; otherwise a later notifyStateChanged
     * starts it once prepared.
     */
    override fun setProgressUpdatingEnabled(enable: Boolean) {
        Timber.d("setProgressUpdatingEnabled enable:$enable")
        _isProgressUpdateEnable = enable
        startProgressTaskIfNeed()
    }

    /**
     * Buffering counts as playing as long as playWhenReady is set.
     */
    override fun isPlaying(): Boolean {
        // 2: バッファリング中, 3: 再生可能
        return (playerState == 2 || playerState == 3)
                && playWhenReady
    }

    // ライブのときと、タイムシフトのときとでセットされる値の基準が異なる
    override fun getDuration(): Long {
        // With a non-negative base, both duration and position come from the extension relative to
        // archiveStartMs; otherwise the live seekable end is used.
        return if (0L <= archiveStartMs) {
            playbackController.getCurrentPositionAsUtcByTarget(archiveStartMs)
        } else {
            playbackController.seekableEnd
        }
    }

    override fun getCurrentPosition(): Long {
        return if (0L <= archiveStartMs) {
            playbackController.getCurrentPositionAsUtcByTarget(archiveStartMs)
        } else {
            playbackController.currentMsPosition
        }
    }

    override fun getBufferedPosition(): Long {
        return playbackController.videoBufferedPosition
    }

    /**
     * Each playback-state listener change funnels through notifyStateChanged, which recomputes the
     * first-play flag, the loop, prepared state and buffering.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        Timber.d("[Player] onPlayWhenReadyChanged $playWhenReady")
        this.playWhenReady = playWhenReady
        notifyStateChanged()
    }

    override fun onPlaybackStateChanged(state: Int) {
        Timber.d("[Player] onPlaybackStateChanged $state")
        playerState = state
        notifyStateChanged()
    }

    override fun onLoadSucceed(path: String) {
        // nothing to do here.
    }

    override fun onLoadFailed(path: String, throwable: Throwable) {
        Timber.d("[Player] ロード失敗 path:$path throwable:$throwable")
    }

    override fun onFallBackExecuted(first: String, second: String) {
        Timber.e("[Player] フォールバック実施")
    }

    override fun onPlayerError(exception: StreaksPlaybackException?) {
        Timber.e(exception, "[Player] エラー発生")
        // Clearing this makes isPlayable() false until the player is ready and playing again, or
        // until ad mode begins.
        isFirstPlay = false
    }

    override fun onVideoInputFormatChanged(format: STRFormat?) {
        Timber.d("[Player] 動画フォーマット決定 $format")
        videoFormat.value = format
    }

    override fun onAudioInputFormatChanged(format: STRFormat?) {
        Timber.d("[Player] 音声フォーマット決定 $format")
        audioFormat.value = format
    }

    override fun onAdEvent(strAd: STRAd?) {
        val eventType = strAd?.eventType
        if (STRAd.STRAdEventType.AD_PROGRESS != eventType) {
            Timber.d("onAdEvent eventType:$eventType")
        }
        _adEvent.value = strAd
    }

    override fun onAdError(exception: STRAdLoadException?) {
        Timber.e("onAdError $exception")
    }

    /**
     * Entering ad mode counts as a first play, so isPlayable() turns true while an ad shows, even
     * before the main content is ready.
     */
    override fun onAdModeChanged(isAd: Boolean, first: Int, second: Int) {
        if (!isFirstPlay && isAd) {
            isFirstPlay = true
        }
        _playingAd.value = isAd

        notifyStateChanged()
    }

    override fun onAdPlaybackStateChanged(playbackState: Int) {
        // Only recorded here; it takes effect the next time notifyStateChanged runs.
        adPlayerState = playbackState
    }

    override fun onAdPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        adPlayWhenReady = playWhenReady
    }

    override fun notifyLiveAdStatus(adGroupTimeMs: Array<LongArray>?) {
        // Stored for isOverLiveEdgeAd and forwarded; a null value clears the stored ad groups.
        this.adGroupTimeMs = adGroupTimeMs
        streaksCallback?.onDvrAdChanged(adGroupTimeMs, this)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        Timber.d("[Player] onPositionDiscontinuity reason:$reason")
        callback.onCurrentPositionChanged(this)
        callback.onBufferedPositionChanged(this)
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // The width is scaled by the pixel aspect ratio to give the display width, e.g. 1440 at
        // ratio 1.3333 rounds to 1920.
        callback.onVideoSizeChanged(this, (width * pixelWidthHeightRatio).roundToInt(), height)
    }

    private var hasSurface: Boolean = false

    override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent?) {
        Timber.d("[Player] onReceiveLifecycleEvent $lifecycleEvent")
        when (lifecycleEvent) {
            LifecycleEvent.ALL_COMPLETE -> {
                callback.onPlayCompleted(this)
            }
            LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> {
                callback.onPlayStateChanged(this)
            }
            LifecycleEvent.TIMELINE_UPDATE -> {
                callback.onDurationChanged(this)
                callback.onCurrentPositionChanged(this)
                callback.onBufferedPositionChanged(this)
                if (isPrepared()) {
                    val isLive = playbackController.isLive
                    // Re-reports play state only when the live flag first appears or flips, not on
                    // every timeline tick.
                    if (this.isLive == null || this.isLive != isLive) {
                        callback.onPlayStateChanged(this)
                    }
                    this.isLive = isLive
                }
            }
            else -> {
                // nothing to do
            }
        }
        // エラー判定
        errorMessageProvider.getErrorMessageByLifecycle(lifecycleEvent)?.let {
            // The provider is consulted after the when for every event, including handled ones; a
            // non-null pair becomes onError's code and message.
            callback.onError(
                this,
                it.first,
                it.second,
            )
        }
    }

    /**
     * Starts false, so the first true isPrepared() fires onPreparedStateChanged; afterwards only a
     * flip fires it.
     */
    private var lastNotifiedPreparedState: Boolean = false

    private var isFirstPlay: Boolean = false

    private fun setSurface(surface: Surface?) {
        // hasSurface must be set before maybeNotifyPreparedStateChanged below, because
        // isPrepared() reads it.
        hasSurface = surface != null
        Timber.d("surfaceviewセット")
        this.surface = surface
        playbackController.updateSurface(surface)

        maybeNotifyPreparedStateChanged()
    }

    private fun notifyStateChanged() {
        setIsFirstPlay()
        startProgressTaskIfNeed()
        maybeNotifyPreparedStateChanged()
        callback.onPlayStateChanged(this)

        // Example: playerState 2 with adPlayerState 3 and adPlayWhenReady true reports not
        // buffering; with either ad value different it reports buffering.
        val isAdReady = adPlayWhenReady && adPlayerState == 3
        this.callback.onBufferingStateChanged(
            this,
            playerState == 2 && !isAdReady
        )
    }

    private fun startProgressTaskIfNeed() {
        if (_isProgressUpdateEnable && isPrepared()) {
            progressTask()
        } else {
            cancelProgressTask()
        }
    }

    /**
     * 初回再生したときにフラグを立てる.
     */
    private fun setIsFirstPlay() {
        if (!isFirstPlay) {
            // Once set, the flag stays set until onPlayerError clears it.
            if (playerState == 3 && playWhenReady) {
                isFirstPlay = true
            }
        }
    }

    private fun maybeNotifyPreparedStateChanged() {
        val isPrepared = isPrepared()
        if (lastNotifiedPreparedState != isPrepared) {
            lastNotifiedPreparedState = isPrepared
            callback.onPreparedStateChanged(this)
        }
    }

    /**
     * 再生中の時間を通知するように更新.
     */
    private fun progressTask() {
        // Cancelling first keeps a single loop. updatePeriodMs is read on every pass, so a new
        // period applies from the next delay.
        cancelProgressTask()
        _job = scope.launch {
            while (isActive) {
                callback.onCurrentPositionChanged(this@StreaksPlayerAdapter)
                callback.onBufferedPositionChanged(this@StreaksPlayerAdapter)
                delay(updatePeriodMs)
            }
        }
    }

    private fun cancelProgressTask() {
        // The cancel-and-join runs in a launched coroutine, so it completes after this call
        // returns, while _job is cleared at once.
        _job?.also {
            if (it.isActive) {
                scope.launch {
                    it.cancelAndJoin()
                }
            }
        }
        _job = null
    }

    private fun formatNums(num: Int): String{
        // Groups thousands per the default locale, e.g. 48000 becomes "48,000".
        return "%,d".format(num)
    }

    companion object {
        /**
         * Margin in milliseconds added to the live edge before comparing with the last ad's end.
         */
        private const val DVR_AD_LIVE_EDGE_DIFF = 1000
    }

    private var adGroupTimeMs: Array<LongArray>? = null

    fun isPlayable():Boolean{
        return isFirstPlay
    }

    // 最後の広告がライブエッジをまたぐか判定
    fun isOverLiveEdgeAd(adStartMs:Long): Boolean {
        // ライブエッジ 現状の遅延量含む
        val liveEdge = playbackController.seekableEnd
        // Each ad-group entry is read as [start, end], and only the last entry is checked, matched
        // by an exact start. Example: live edge 60000 and last ad [58000, 62000] gives 61000 <
        // 62000, so true; an end of 61000 gives false.
        val tempTime = adGroupTimeMs

        // With no live edge or no stored ad groups, nothing can cross the edge.
        if (liveEdge <= 0L || tempTime==null || tempTime.isEmpty()) {
            return false
        }

        // 一番後ろの広告
        val lastAd = tempTime[tempTime.size - 1]

        // 最後の広告じゃない
        if (lastAd[0] != adStartMs) {
            return false
        }

        // ライブエッジを越えて広告でるか
        if (liveEdge + DVR_AD_LIVE_EDGE_DIFF <  lastAd[1]) {
            Timber.d("ライブエッジをまたぐ広告なのでライブへ切り替える必要あり 対象:$adStartMs　lastAd:[${lastAd[0]}-${lastAd[1]}]")
            return true
        }

        Timber.d("ライブエッジをまたがない 対象:$adStartMs　lastAd:[${lastAd[0]}-${lastAd[1]}]")
        return false
    }

    /**
     * 再生中レートを取得
     */
    fun getCurrentRate(): Float {
        return playbackController.rate
    }

    /**
     * レート変更処理
     */
    fun rateChange(rate: Float) {
        playbackController.rate = rate
    }

    /**
     * renditionの取得
     */
    fun getRenditions(): Array<STRSwitchableTrackGroup> {
        return playbackController.switchableTracks
    }

    /**
     * switchabletrackを選択する
     */
    fun updateRenditions(tracks: Array<STRSwitchableTrackGroup>) {
        playbackController.updateTrackSelection(tracks)
    }

    /**
     * レンディション設定の変更
     */
    fun updateRenditionSetting(config: RenditionConfig) {
        // The maximum is applied before the minimum, both taken from the same config.
        playbackController.setMaxVideoSize(config.maxWidth, config.maxHeight)
        playbackController.setMinVideoSize(config.minWidth, config.minHeight)
    }

    /**
     * ライブ動画か判定.
     * trueはlive
     */
    fun isLive(): Boolean {
        // Reads the controller directly, unlike the cached isLive field that is updated on
        // timeline events.
        return playbackController.isLive
    }
}
