/*
 * Relays STREAKS player events to lists of beacon PlaybackListener objects, picking the VOD, LIVE
 * or DVR list for each video through getControllers. attach registers an internal player listener
 * and resets the session flags. After that, player callbacks, lifecycle events, setProgramId and
 * start drive one session through onStart, periodic onLoop reports, onPrepare after seeks, onEnd
 * when playback ends, and reset on termination. The started flag lets a session open once, and the
 * gated path also needs liveStarted, which a LIVE PLAY event or an ad mode change sets while
 * isReady holds. release stops the session and detaches from the player, and the destroy of an
 * observed fragment's view triggers it too.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.manager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.StreaksPlaybackException
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType.DVR
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType.LIVE
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType.VOD
import jp.melrovio.streaksplayer.beaconlib.feature.controller.PlaybackListener
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType.AD_PROGRESS
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType.ALL_ADS_COMPLETED
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType.COMPLETED
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType.CONTENT_PAUSE_REQUESTED
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType.CONTENT_RESUME_REQUESTED
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType.FIRST_QUARTILE
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType.MIDPOINT
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType.STARTED
import jp.melrovio.streaksplayer.model.STRAd.STRAdEventType.THIRD_QUARTILE
import jp.melrovio.streaksplayer.model.STRFormat
import jp.melrovio.streaksplayer.model.STRMeta
import jp.melrovio.streaksplayer.model.STRSource
import jp.melrovio.streaksplayer.model.STRTrackGroupArray
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener

/**
 * Beaconのコアロジック。STREAKS Player の状態変化を PlaybackListener 群に転送する。
 */
open class BeaconHandler(
    private val context: Context,
    private val vodControllers: List<PlaybackListener>,
    private val liveControllers: List<PlaybackListener>,
    private val dvrControllers: List<PlaybackListener>
) {
    private val logTag = "[Beacon H]"
    /**
     * Null until attach and again after release; most methods return early while it is null.
     */
    private var video: BeaconVideo? = null
    private var playbackController: STRPlayBackController? = null
    /**
     * Set from onAdModeChanged and passed to onStart and onLoop; while true it blocks seek
     * reports, and periodic reports for DVR and VOD.
     */
    private var inAd = false
    /**
     * Null before a session starts and after resetSession, and reportPosition and reportPeriodic
     * do nothing while it is null; startSession and updateDuration fill it.
     */
    private var durationMs: Long? = null
    private var lastPositionMs: Long? = null

    // Offset mode: skip maybeStartSession until manually started
    private var offsetTime = false

    // DVR/LIVE: allows maybeStartSession to start a session
    private var liveStarted = false

    /**
     * Lets onStart go out at most once per session until resetSession clears it.
     */
    private var started = false
    // onEnd 送出済み
    private var reported = false
    /**
     * Makes stopSession reset the listeners at most once per session; resetSession clears it.
     */
    private var terminated = false

    private var seekPending = false
    private var playWhenReady = false
    // 広告イベントにより DVR/LIVE のセッション開始可否を切り替える
    private var isReady = true
    private var playbackParameters = 1.0f
    /**
     * Starts at -1, which is neither 1 nor 4, so isActiveState is true before the first state
     * callback arrives.
     */
    private var playbackState = -1
    /**
     * Holds a program id given before attach; attach copies it into a video whose id is null or
     * empty, and release clears it.
     */
    private var pendingVideoId: String = ""

    /**
     * Registered by observeFragment, so the destroy of the fragment's view lifecycle leads to
     * release.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            onHostDestroy()
        }
    }

    // 1 (IDLE) と 4 (ENDED) 以外はすべて再生期間中とみなす
    private val isActiveState: Boolean
        get() = playbackState != 1 &&
            playbackState != 4

    /**
     * For example, a video whose type is DVR gets dvrControllers; subclasses can override
     * getVideoType to change the pick without touching this method.
     */
    protected open fun getControllers(
        video: BeaconVideo,
        playbackController: STRPlayBackController,
    ): List<PlaybackListener> {
        return when (getVideoType(video, playbackController)) {
            STRBeaconType.VOD -> vodControllers
            STRBeaconType.LIVE -> liveControllers
            STRBeaconType.DVR -> dvrControllers
        }
    }

    // オフセット再生時にセッションを手動で開始する
    open fun start() {
        // Clearing offsetTime lifts only the offset gate; maybeStartSession still needs a video
        // id, liveStarted and an active player state.
        offsetTime = false
        maybeStartSession()
    }

    fun observeFragment(fragment: Fragment) {
        // viewLifecycleOwner is only available while the fragment has a view, so this must be
        // called after the view is created.
        fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    open fun setProgramId(programId: String) {
        // Compared before the new id is written; with no video attached the comparison is against
        // null, so any id counts as changed.
        val changed = programId != video?.videoId
        getLogTag()
        // Without a video the id waits in pendingVideoId until attach.
        video?.let { it.videoId = programId } ?: run { pendingVideoId = programId }
        when {
            // Before a session starts, a new id only retries the gated start; once started, the
            // same id does nothing.
            !started -> maybeStartSession()
            // 番組が差し替わっている場合のみセッションを作り直す
            changed -> {
                // A different id clears the flags and goes to tryStartSession directly, skipping
                // the offset and liveStarted gates but not the active-state check.
                resetSession()
                tryStartSession()
            }
        }
    }

    open fun attach(
            video: BeaconVideo,
            playbackController: STRPlayBackController,
            speed: Float,
            isOffsetTime: Boolean) {
        getLogTag()
        // The pending id is used only when the video has no id of its own.
        if (video.videoId.isNullOrEmpty()) {
            video.videoId = pendingVideoId
        }
        this.video = video
        playbackController.addPlayerListener(playerListener)
        this.playbackController = playbackController
        this.playbackParameters = speed
        this.offsetTime = isOffsetTime
        // Clears the per-session flags for the new video; liveStarted and inAd keep their values.
        resetSession()
    }

    protected open fun getLogTag(): String { return logTag }

    protected open fun getVideoType(
        video: BeaconVideo,
        playbackController: STRPlayBackController
    ): STRBeaconType {
        // Default choice is the video's own type; subclasses may derive it from the controller
        // instead.
        return video.videoType
    }

    protected open fun reportPosition() {
        // Sends onEnd at most once per session; the durationMs check below also means nothing is
        // sent before a session has recorded a duration.
        if (reported) return
        val video = video ?: return
        val playbackController = playbackController ?: return
        val durationMs = durationMs ?: return
        val playbackParameters = playbackParameters
        val durationPosMs = playbackController.currentMsPosition
        lastPositionMs = durationPosMs
        // The UTC position in milliseconds becomes whole seconds as text, e.g. 5,999 gives "5";
        // zero or negative gives an empty string.
        val date = playbackController.currentPositionAsUTC.let { if (it <= 0L) "" else (it / 1000).toString() }
        getLogTag()
        // Marked before notifying, so onEnd goes out only once per session; reportSeek clears it
        // again.
        reported = true
        val controllers = getControllers(video, playbackController)
        for (l in controllers) l.onEnd(video, durationMs, durationPosMs, playbackParameters, date)
    }

    protected open fun startSession(video: BeaconVideo, playbackController: STRPlayBackController) {
        getLogTag()
        started = true
        seekPending = false
        // Duration and position are recorded here so later onEnd and onLoop reports have a
        // duration to send.
        val durationMs = playbackController.msDuration.also { durationMs = it }
        val durationPosMs = playbackController.currentMsPosition.also { lastPositionMs = it }
        val playbackParameters = playbackParameters
        val date = playbackController.currentPositionAsUTC.let { if (it <= 0L) "" else (it / 1000).toString() }
        val pos = playbackController.totalPlayedPosition
        getLogTag()
        val controllers = getControllers(video, playbackController)
        // onStart also carries the inAd flag and totalPlayedPosition read at this moment.
        for (l in controllers) l.onStart(video, inAd, durationMs, durationPosMs, playbackParameters, date, pos)
    }

    /**
     * The ungated start: it needs only a video, a controller and a player state other than 1 or 4;
     * for example, after state 4 it returns without starting.
     */
    protected open fun tryStartSession() {
        val video = video ?: return
        val playbackController = playbackController ?: return
        if (!isActiveState) return
        if (!started) startSession(video, playbackController)
    }

    /**
     * Checks run in order: an already started session, a missing id, offset mode, then
     * liveStarted, which is required for every video type; VOD PLAY events go to tryStartSession
     * instead.
     */
    fun maybeStartSession() {
        getLogTag()
        when {
            started -> return
            video?.videoId.isNullOrEmpty() -> return
            offsetTime -> return
            !liveStarted -> return
        }
        tryStartSession()
    }

    protected open fun reportSeek() {
        val video = video ?: return
        val playbackController = playbackController ?: return
        // Discontinuities during ads, reported by either the flag or the controller, are ignored.
        if (inAd || playbackController.isPlayingAd) return
        // Clearing reported lets a later ENDED state send onEnd again after a seek back.
        if (reported) { getLogTag(); reported = false }
        getLogTag()
        val controllers = getControllers(video, playbackController)
        for (l in controllers) l.onPrepare(video)
    }

    protected open fun stopSession() {
        if (terminated) return
        if (video == null) return
        getLogTag()
        terminated = true
        // All three lists are reset whatever the current video's type.
        vodControllers.forEach { it.reset() }
        liveControllers.forEach { it.reset() }
        dvrControllers.forEach { it.reset() }
    }

    protected open fun resetSession() {
        // offsetTime, liveStarted and inAd are not touched here; only attach and start change
        // offsetTime.
        started = false
        durationMs = null
        reported = false
        terminated = false
        seekPending = false
        isReady = true
    }

    protected open fun onHostDestroy() {
        release()
    }

    open fun release() {
        getLogTag()
        // Runs before video is cleared, because stopSession returns early when video is null.
        stopSession()
        video = null
        playbackController?.removePlayerListener(playerListener)
        playbackController = null
        pendingVideoId = ""
    }

    open fun reportPeriodic() {
        // During ads, LIVE keeps reporting with inAd true, while DVR and VOD skip the tick.
        if (inAd) {
            if (video?.videoType == STRBeaconType.DVR) return
            if (video?.videoType == STRBeaconType.VOD) return
        }
        val video = video ?: return
        val playbackController = playbackController ?: return
        val durationPosMs = playbackController.currentMsPosition
        // The position is stored even when the missing duration check below ends the report.
        lastPositionMs = durationPosMs
        val durationMs = durationMs ?: return
        val playbackParameters = playbackParameters
        val date = playbackController.currentPositionAsUTC.let { if (it <= 0L) "" else (it / 1000).toString() }
        val pos = playbackController.totalPlayedPosition
        for (l in getControllers(video, playbackController)) l.onLoop(video, inAd, durationMs, durationPosMs, playbackParameters, date, pos)
    }

    /**
     * Only ad events, ad mode, player state, discontinuities and lifecycle events are handled; the
     * other callbacks are empty.
     */
    private val playerListener = object : STRPlayerListener {

        // COMPLETED / ALL_ADS_COMPLETED / CONTENT_RESUME_REQUESTED を広告の終端として扱う
        private fun isEndEvent(ad: STRAd): Boolean = when (ad.eventType) {
            COMPLETED, ALL_ADS_COMPLETED, CONTENT_RESUME_REQUESTED -> true
            else -> false
        }

        // These events mark an ad as under way and clear isReady for videos that are not LIVE.
        private fun isProgressEvent(ad: STRAd): Boolean = when (ad.eventType) {
            CONTENT_PAUSE_REQUESTED, AD_PROGRESS, STARTED, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE -> true
            else -> false
        }

        override fun onAdEvent(ad: STRAd?) {
            if (ad?.eventType != AD_PROGRESS) getLogTag()
            val video = video ?: return
            when {
                // Branch order matters: a null or ending event always restores readiness, and LIVE
                // then follows only the ad role, so a mid-roll progress event still leaves it
                // ready; other events leave isReady as it was.
                ad == null || isEndEvent(ad) -> isReady = true
                // LIVE ではミッドロールのときのみ開始可能にする
                video.videoType == LIVE -> isReady = (ad.role == STRAd.STRAdRoll.MID_ROLL)
                isProgressEvent(ad) -> isReady = false
            }
        }

        override fun onAdError(exception: STRAdLoadException?) {
            getLogTag()
            video?.run {
                // Only LIVE restores readiness after an ad load error; DVR stays blocked until a
                // later ending event.
                if (videoType == LIVE) isReady = true
            }
        }

        override fun onAdModeChanged(isAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
            // Stored before the readiness check, so inAd stays current even when the start below
            // is blocked.
            inAd = isAd
            getLogTag()
            if (!isReady) return
            when (video?.videoType) {
                DVR, LIVE -> {
                    // For DVR this is the only path that sets liveStarted, because PLAY does
                    // nothing for DVR.
                    liveStarted = true
                    maybeStartSession()
                }
                else -> Unit
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            getLogTag()
            // Stored so isActiveState reflects the latest state for later session starts.
            this@BeaconHandler.playbackState = playbackState
            this@BeaconHandler.playWhenReady = playWhenReady
            when (playbackState) {
                // STATE_ENDED
                4 -> reportPosition()
                else -> Unit
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            // Every discontinuity reason is treated as a seek.
            reportSeek()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

        override fun onPlayerError(error: StreaksPlaybackException?) {}

        override fun onAdPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

        override fun onAdPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

        override fun onAdPlaybackStateChanged(playbackState: Int) {}

        override fun onAdPlayerError(error: StreaksPlaybackException?) {}

        override fun onAdPositionDiscontinuity(reason: Int) {}

        override fun onRenderedFirstFrame() {}

        override fun onAudioInputFormatChanged(format: STRFormat?) {}

        override fun onVideoInputFormatChanged(format: STRFormat?) {}

        override fun notifyAdStatus(adGroupTimesMs: LongArray?, playedAdGroups: BooleanArray?, adGroupCount: Int) {}

        override fun notifyLiveAdStatus(adGroupTimeMs: Array<LongArray>?) {}

        override fun onSeekProcessed() {}

        override fun onCSAILoadingChanged(isLoading: Boolean, type: Int) {}

        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {}

        override fun onReachToLiveEdge(remainingMs: Long) {}

        override fun onPlaybackStateChanged(playbackState: Int) {}

        override fun onDetectMetadata(meta: STRMeta?) {}

        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onSurfaceSizeChanged(width: Int, height: Int) {}

        override fun onFallBackExecuted(failedUri: String?, nextUri: String?) {}

        override fun onLoadFailed(uri: String, throwable: Throwable) {}

        override fun onLoadSucceed(uri: String) {}

        override fun onCurrentMediaSet(source: STRSource?) {}

        override fun onTracksChanged(trackGroupArray: STRTrackGroupArray?) {}

        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            getLogTag()
            when (lifecycleEvent) {
                LifecycleEvent.PLAY -> {
                    val video = video ?: return
                    when (video.videoType) {
                        // VOD skips the gates of maybeStartSession and needs only an active player
                        // state.
                        VOD -> tryStartSession()
                        LIVE -> playbackController?.let { controller ->
                            val ssaiTrackingEnabled = controller.currentSource?.isSsaiTrackingEnabled ?: false
                            getLogTag()
                            // SSAI トラッキングが有効な場合はここでは開始しない
                            if (!ssaiTrackingEnabled) {
                                liveStarted = true
                                maybeStartSession()
                            }
                        }
                        // DVR starts only through onAdModeChanged.
                        DVR -> Unit
                    }
                }
                LifecycleEvent.TERMINATE -> stopSession()
                LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> updateRate()
                LifecycleEvent.TIMELINE_UPDATE -> updateDuration()
                else -> Unit
            }
        }
    }

    fun updateDuration() {
        playbackController?.apply {
            if (isPlaying && !isPlayingAd) {
                // Only a positive duration read while content (not an ad) is playing replaces the
                // stored one; this can also fill durationMs before a session starts.
                msDuration.takeIf { i -> i > 0L }?.let { durationMs = it }
            }
        }
    }

    fun updateRate() {
        playbackController?.apply {
            // Later onStart, onLoop and onEnd reports send this rate as playbackParameters.
            this@BeaconHandler.playbackParameters = rate
        }
    }   
}
