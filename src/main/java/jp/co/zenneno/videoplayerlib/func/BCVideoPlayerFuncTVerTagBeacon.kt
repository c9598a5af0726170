/*
 * Sends viewing-measurement logs for one Brightcove video player through a TVerTagHelper. It sends
 * two kinds of log: event logs (episode, "player" category, action, position) and audience logs
 * (action, position, playback rate, optional ad custom data). setVideoPlayerFragmentContract must
 * run first: it creates the helper, starts the movie logger and registers listeners for progress,
 * play, completion and ad events. The public methods are called from player controls and return
 * early while fragmentContract is null. Instance flags keep caption-on, begin/main, play/begin and
 * end/main to one send each, while adPlayState, adStartPositionSec and tVerTagAdCustomData carry
 * the current ad break from its cue start to its exit log.
 */
package jp.co.zenneno.videoplayerlib.func

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.accessibility.CaptioningManager
import android.widget.SeekBar

import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.model.CuePoint
import com.google.ads.interactivemedia.v3.api.AdEvent

import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerContract
import jp.co.zenneno.videoplayerlib.helper.BCCuePointHelper
import jp.co.zenneno.videoplayerlib.helper.BCVideoHelper
import jp.co.zenneno.videoplayerlib.helper.TVerTagHelper
import jp.co.zenneno.videoplayerlib.model.BCTVerTagAdCustom
import jp.co.zenneno.videoplayerlib.model.BCVideoPlayerParams
import jp.co.renmeto.sdk.data.EventLogParams

/**
 * Relies on the base class for fragmentContract, videoCurrentPositionSec, videoDurationSec and
 * convertMSecToSec; every position passed to the helper is converted to Long seconds first.
 */
class BCVideoPlayerFuncTVerTagBeacon : BCVideoPlayerFuncBase() {

    /**
     * Only START is read, in videoCompletedAfterPostRoll; BEFORE_START is just the initial value,
     * and COMPLETED and ERROR are written by the ad handlers.
     */
    enum class AdPlayState {
        BEFORE_START, START, COMPLETED, ERROR
    }

    /**
     * Assigned in setVideoPlayerFragmentContract; calling any logging method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tverTagHelper: TVerTagHelper
    private var adPlayState = AdPlayState.BEFORE_START
    /**
     * Custom data of the current ad, set at AD_STARTED or back-filled at AD_COMPLETED and reused
     * for ad/exit; empty until the first ad, and failed ads log an empty string instead.
     */
    private var tVerTagAdCustomData = ""
    /**
     * Playhead second captured at AD_BREAK_STARTED; ad/enter and ad/exit both report this value,
     * so a break's pair shares one position.
     */
    private var adStartPositionSec = 0
    /**
     * Set once the end logs are sent; after that the ad handlers drop any further ad events.
     */
    private var isSentVideoEndEventLog = false
    /**
     * Last minute mark sent as "loop", so repeated PROGRESS events within the same second log it
     * only once.
     */
    private var sentLoopEventSec = 0
    /**
     * Guards the single "begin/main" audience log sent from PROGRESS.
     */
    private var sentBeginMainBeaconFlg = false
    /**
     * Guards the single "end/main" audience log, even if COMPLETED fires more than once.
     */
    private var isReceivedBcCompletedEvent = false
    /**
     * Guards the single play/begin pair sent on the first PLAY event.
     */
    private var isStartedPlayer = false
    private var isSentClosedCaptionEventLog = false
    /**
     * Set at AD_BREAK_STARTED and never cleared in this class, so once any break has started,
     * AD_COMPLETED no longer back-fills ad/enter.
     */
    private var isSentAdCueEnterEvent = false

    /**
     * The base contract is stored first because registerEventHandlers below reads fragmentContract
     * and returns early if it is null.
     */
    override fun setVideoPlayerFragmentContract(fragmentContract: BCVideoPlayerContract) {
        super.setVideoPlayerFragmentContract(fragmentContract)

        // TVerタグ初期化＆計測開始
        tverTagHelper = TVerTagHelper()
        // videoPlayerContext must be an Activity for its windowManager; any other Context fails
        // the cast with ClassCastException.
        tverTagHelper.initTVertag(
            fragmentContract.videoPlayerApplicationContext.applicationContext,
            (fragmentContract.videoPlayerContext as Activity).windowManager
        )

        val playerParam: BCVideoPlayerParams = fragmentContract.playerParam
        // For example, episodeId "ep1" gives the label "/episodes/ep1/player".
        val pageLabel = "/episodes/" + playerParam.episodeId + "/player"
        // The content id is videoRefId when it is non-empty, otherwise videoId; the duration comes
        // from BCVideoHelper for the given video.
        tverTagHelper.initMovieLogger(
            playerParam.videoType,
            playerParam.episodeId,
            playerParam.broadcastProviderId,
            playerParam.sceneShareEnabled,
            if (TextUtils.isEmpty(playerParam.videoRefId))
                playerParam.videoId else playerParam.videoRefId,
            BCVideoHelper.getInstance().getDuration(playerParam.video),
            pageLabel
        )

        // 各種イベント登録
        registerEventHandlers()
    }

    /**
     * 動画終了処理（ポストロール終了後）
     */
    fun videoCompletedAfterPostRoll() {
        // Ends the session after the post-roll: it closes a still-open ad, then sends the end logs
        // and marks the session as ended.
        if (fragmentContract == null) {
            return
        }
        // 広告配信中の場合
        if (adPlayState == AdPlayState.START) {
            // [ad/exit]のイベントを動画playheadを使って強制的に発火する
            tverTagHelper.sendAudienceLog(
                "ad/exit",
                adStartPositionSec.toLong(),
                fragmentContract!!.currentPlaybackRate.value,
                tVerTagAdCustomData
            )
        }

        // End logs report the full duration rather than the current position.
        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", "end",
            videoDurationSec.toLong()
        )
        tverTagHelper.sendAudienceLog(
            "end", videoDurationSec.toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
        // Set after the logs so the ad handlers ignore late ad events from here on.
        isSentVideoEndEventLog = true
    }

    /**
     * 再生ボタン押下
     */
    fun playEvent() {
        if (fragmentContract == null)
            return

        // Reports a resume at the current position: one event log and one matching audience log.
        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", "resume",
            videoCurrentPositionSec.toLong()
        )
        tverTagHelper.sendAudienceLog(
            "resume", videoCurrentPositionSec.toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
    }

    /**
     * 停止ボタン押下
     */
    fun pauseEvent() {
        if (fragmentContract == null) {
            return
        }
        // Same pair as playEvent, with the action "pause".
        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", "pause",
            videoCurrentPositionSec.toLong()
        )
        tverTagHelper.sendAudienceLog(
            "pause", videoCurrentPositionSec.toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
    }

    /**
     * 早送りボタン押下
     */
    fun fastForwardEvent(seekStartPosition: Int, seekEndPosition: Int) {
        // The positions are in milliseconds and go through convertMSecToSec. One "seek/next" event
        // log is sent for the start, plus "from" and "to" audience logs for start and end.
        if (fragmentContract == null)
            return
        // 動画移動開始
        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", "seek/next",
            convertMSecToSec(seekStartPosition).toLong()
        )
        tverTagHelper.sendAudienceLog(
            "seek/next/from", convertMSecToSec(seekStartPosition).toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
        // 動画移動終了
        tverTagHelper.sendAudienceLog(
            "seek/next/to", convertMSecToSec(seekEndPosition).toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
    }

    /**
     * 早送り・巻き戻しボタンの長押し・押下
     */
    fun repeatSeekingEvent(isPressedSeekButton: Boolean, seekBar: SeekBar) {
        if (fragmentContract == null)
            return

        // true sends only the "to" log; false sends the "seek/move" event log and the "from" log.
        // Both branches use seekBar.secondaryProgress as the position, not the primary progress.
        if (isPressedSeekButton) {
            // 動画移動終了（リピートシーク停止）
            tverTagHelper.sendAudienceLog(
                "seek/move/to", convertMSecToSec(seekBar.secondaryProgress).toLong(),
                fragmentContract!!.currentPlaybackRate.value
            )

        } else {
            // 動画移動開始（リピートシーク開始）
            tverTagHelper.sendEventLog(
                fragmentContract!!.playerParam.episodeId, "player", "seek/move",
                convertMSecToSec(seekBar.secondaryProgress).toLong()
            )
            tverTagHelper.sendAudienceLog(
                "seek/move/from", convertMSecToSec(seekBar.secondaryProgress).toLong(),
                fragmentContract!!.currentPlaybackRate.value
            )
        }
    }

    /**
     * 巻き戻しボタン押下
     */
    fun rewindEvent(seekStartPosition: Int, seekEndPosition: Int) {
        // Mirrors fastForwardEvent with "seek/prev" actions.
        if (fragmentContract == null)
            return
        // 動画移動開始
        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", "seek/prev",
            convertMSecToSec(seekStartPosition).toLong()
        )
        tverTagHelper.sendAudienceLog(
            "seek/prev/from", convertMSecToSec(seekStartPosition).toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
        // 動画移動終了
        tverTagHelper.sendAudienceLog(
            "seek/prev/to", convertMSecToSec(seekEndPosition).toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
    }

    /**
     * シークバーのタッチドラッグ
     */
    fun seekBarEvent(seekStartPosition: Int, seekEndPosition: Int) {
        // Same shape as the other seeks: a "seek/move" event log plus "from"/"to" audience logs
        // for the drag start and release.
        if (fragmentContract == null) {
            return
        }

        // 動画移動開始（シークバータッチ）
        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", "seek/move",
            convertMSecToSec(seekStartPosition).toLong()
        )
        tverTagHelper.sendAudienceLog(
            "seek/move/from", convertMSecToSec(seekStartPosition).toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
        // 動画移動終了（シークバーリリース）
        tverTagHelper.sendAudienceLog(
            "seek/move/to", convertMSecToSec(seekEndPosition).toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
    }

    /**
     * 戻るボタン（バックキー、アクションバーの左ボタン）押下
     */
    fun backButtonKeyEvent() {
        if (fragmentContract == null)
            return

        // Sends "stop" at the current position before leaving; only the logs are sent here, and no
        // state is changed.
        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", "stop",
            videoCurrentPositionSec.toLong()
        )
        tverTagHelper.sendAudienceLog(
            "stop", videoCurrentPositionSec.toLong(),
            fragmentContract!!.currentPlaybackRate.value
        )
    }

    /**
     * クローズドキャプションオン
     */
    fun captionOn() {
        if (fragmentContract == null)
            return

        // Also reached from the PROGRESS handler the first time system captions are found on.
        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", "caption/on",
            videoCurrentPositionSec.toLong()
        )
    }

    /**
     * クローズドキャプションオフ
     */
    fun captionOff() {
        if (fragmentContract == null)
            return

        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", "caption/off",
            videoCurrentPositionSec.toLong()
        )
    }

    /**
     * 再生スピード
     */
    fun playbackRate() {
        if (fragmentContract == null)
            return

        // Replaces {SPEED}, matched case-insensitively, with the rate's string form; a rate
        // printing as 1.5 gives the action "speed/1.5".
        val event = "speed/{SPEED}".replace("(?i)\\{SPEED\\}".toRegex(), "${fragmentContract!!.currentPlaybackRate.value}")

        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId, "player", event,
            videoCurrentPositionSec.toLong()
        )
    }

    /**
     * OSコントローラー表示
     */
    fun showController() {
        if (fragmentContract == null)
            return

        // JSON built by string concatenation; position 42 gives {"view_point": 42}.
        val data = "{\"view_point\": " + videoCurrentPositionSec.toLong() + "}"
        val eventLogParams = EventLogParams()
        eventLogParams.setAction("view")
        eventLogParams.setCategory("player")
        eventLogParams.setLabel("/player/controll")
        eventLogParams.setCustom(data)

        // Uses the EventLogParams overload, so action, category, label and custom data come from
        // the object built above.
        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId,
            eventLogParams
        )
    }

    /**
     * OSコントローラー非表示
     */
    fun hideController() {
        if (fragmentContract == null)
            return

        val data = "{\"view_point\": " + videoCurrentPositionSec.toLong() + "}"
        val eventLogParams = EventLogParams()
        // Same payload as showController except the action "hidden".
        eventLogParams.setAction("hidden")
        eventLogParams.setCategory("player")
        eventLogParams.setLabel("/player/controll")
        eventLogParams.setCustom(data)

        tverTagHelper.sendEventLog(
            fragmentContract!!.playerParam.episodeId,
            eventLogParams
        )
    }

    /**
     * TVerTagにログする広告のcustom dataを生成
     * @return makeTVerTagAdCustom data string
     */
    private fun getTVerTagAdCustomData(cuePoint: CuePoint, adEvent: AdEvent): String {
        // Packs cue name, pod size, position in pod, duration and the three ad ids into the
        // helper's format. toInt drops the fraction of the IMA duration, so 15.9 becomes 15.
        val makeTVerTagAdCustom = BCTVerTagAdCustom()
        makeTVerTagAdCustom.cueName = BCCuePointHelper().getCueName(cuePoint)
        makeTVerTagAdCustom.totalAdCount = adEvent.ad.adPodInfo.totalAds
        makeTVerTagAdCustom.adIndex = adEvent.ad.adPodInfo.adPosition
        makeTVerTagAdCustom.adDuration = adEvent.ad.duration.toInt()
        makeTVerTagAdCustom.creativeId = adEvent.ad.creativeId
        makeTVerTagAdCustom.adId = adEvent.ad.adId
        makeTVerTagAdCustom.creativeAdId = adEvent.ad.creativeAdId
        return makeTVerTagAdCustom.getTVerTagAdCustomFormat()
    }

    /**
     * 各種イベント登録
     */
    private fun registerEventHandlers() {
        if (fragmentContract == null)
            return
        // All listeners share this emitter and the fields above; they run on emitter events, not
        // through the public methods.
        val eventEmitter: EventEmitter = fragmentContract!!.videoView.eventEmitter
        val playerParam = fragmentContract!!.playerParam

        // プログレスイベント登録
        // CC ONをここで検知
        eventEmitter.on(EventType.PROGRESS) { _ ->
            val captioningManager = fragmentContract!!.videoPlayerContext
                    .getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
            // captionOn is sent once, and only when the user's system captions are enabled and the
            // video supports captions.
            if (!isSentClosedCaptionEventLog && captioningManager.isEnabled && fragmentContract!!.isCaptionEnabledVideo) {
                isSentClosedCaptionEventLog = true
                captionOn()
            }

            // 再生開始
            if (!sentBeginMainBeaconFlg && ((videoCurrentPositionSec == 0
                            && fragmentContract!!.playerParam.playHeadTime == 0)
                        || fragmentContract!!.playerParam.playHeadTime == videoCurrentPositionSec)) {
                sentBeginMainBeaconFlg = true
                tverTagHelper.sendAudienceLog(
                    "begin/main", videoCurrentPositionSec.toLong(),
                    fragmentContract!!.currentPlaybackRate.value
                )
            }
            // ループ通知
            if (sentLoopEventSec != videoCurrentPositionSec) {
                if (videoCurrentPositionSec > 0 && videoCurrentPositionSec % 60 == 0) {
                    sentLoopEventSec = videoCurrentPositionSec
                    tverTagHelper.sendAudienceLog(
                        "loop", videoCurrentPositionSec.toLong(),
                        fragmentContract!!.currentPlaybackRate.value
                    )
                }
            }
        }

        // 本編再生
        eventEmitter.on(EventType.PLAY) { _ ->
            if (fragmentContract == null) {
                return@on
            }
            // The start position reported is playHeadTime when it is positive, otherwise the
            // current position.
            if (!isStartedPlayer) {
                isStartedPlayer = true
                var playHeadTimeSec = videoCurrentPositionSec.toLong()
                if (fragmentContract!!.playerParam.playHeadTime > 0) {
                    playHeadTimeSec = fragmentContract!!.playerParam.playHeadTime.toLong()
                }
                tverTagHelper.sendEventLog(
                    playerParam.episodeId, "player", "play", playHeadTimeSec
                )
                tverTagHelper.sendAudienceLog(
                    "begin", playHeadTimeSec, fragmentContract!!.currentPlaybackRate.value
                )
            }
        }

        // 動画再生完了
        eventEmitter.on(EventType.COMPLETED) { _ ->
            // 本編終了は一度だけ送る
            if (!isReceivedBcCompletedEvent) {
                tverTagHelper.sendAudienceLog(
                    "end/main", videoDurationSec.toLong(),
                    fragmentContract!!.currentPlaybackRate.value
                )
                isReceivedBcCompletedEvent = true
            }
        }

        // 広告キュー開始
        eventEmitter.on(EventType.AD_BREAK_STARTED) { _ ->
            // AdEnterイベントの取り残しの補完に使うフラグを立てる
            isSentAdCueEnterEvent = true
            // CMのenter/exitはキューを受け取った段階で考える
            // - enterする再生ヘッドタイムが決まっている => 広告キュー開始
            // - exitタイムを決定させるにはCM終了イベントを受けなくてはならない
            adStartPositionSec = videoCurrentPositionSec
        }
        // 広告再生開始
        eventEmitter.on(EventType.AD_STARTED) { event ->
            if (fragmentContract == null) {
                return@on
            }
            // Ads arriving after the session end are not logged.
            if (isSentVideoEndEventLog) {
                return@on
            }
            adPlayState = AdPlayState.START

            // CMのenter/exitはキューを受け取った段階で考える
            // - enterする再生ヘッドタイムが決まっている => 広告キュー開始
            // - exitタイムを決定させるにはCM終了イベントを受けなくてはならない
            val adEvent = event.properties["adEvent"] as AdEvent
            // CueNameに連結させるためにCUEタイプを取る
            tVerTagAdCustomData =
                getTVerTagAdCustomData(fragmentContract!!.currentCuePoint!!, adEvent)
            // 広告キュー開始時の再生位置でad/enterを送る
            tverTagHelper.sendAudienceLog(
                "ad/enter", adStartPositionSec.toLong(),
                fragmentContract!!.currentPlaybackRate.value, tVerTagAdCustomData
            )
        }
        // 広告再生完了
        eventEmitter.on(EventType.AD_COMPLETED) { event ->
            // 広告終了（再生完了）
            if (isSentVideoEndEventLog || fragmentContract == null) {
                return@on
            }
            adPlayState = AdPlayState.COMPLETED
            val adEvent = event.properties["adEvent"] as AdEvent
            // Without a prior AD_BREAK_STARTED, ad/enter and its custom data are sent here, just
            // before exit.
            if (!isSentAdCueEnterEvent) {
                // 広告キュー開始を受け取っていない場合はad/enterを補完する
                tVerTagAdCustomData =
                    getTVerTagAdCustomData(fragmentContract!!.currentCuePoint!!, adEvent)
                tverTagHelper.sendAudienceLog(
                    "ad/enter", adStartPositionSec.toLong(),
                    fragmentContract!!.currentPlaybackRate.value, tVerTagAdCustomData
                )
            }
            tverTagHelper.sendAudienceLog(
                "ad/exit", adStartPositionSec.toLong(),
                fragmentContract!!.currentPlaybackRate.value, tVerTagAdCustomData
            )
        }
        // 広告再生失敗時
        eventEmitter.on(EventType.DID_FAIL_TO_PLAY_AD) { _ ->
            if (fragmentContract == null) {
                return@on
            }
            if (isSentVideoEndEventLog) {
                return@on
            }
            adPlayState = AdPlayState.ERROR

            // 広告再生失敗時はCMのcustom dataは無し
            tverTagHelper.sendAudienceLog(
                "ad/enter", adStartPositionSec.toLong(),
                fragmentContract!!.currentPlaybackRate.value, ""
            )
            tverTagHelper.sendAudienceLog(
                "ad/exit", adStartPositionSec.toLong(),
                fragmentContract!!.currentPlaybackRate.value, ""
            )
        }
    }
}
