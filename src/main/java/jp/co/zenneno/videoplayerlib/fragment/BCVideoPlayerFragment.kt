/*
 * Hosts VOD playback. onCreateView stacks the video view, ad overlay, controller, skip guide and
 * loading view. onViewCreated then fills videoParam from the video's custom fields, gives this
 * fragment to the controller and the func helpers as their contract, registers emitter handlers,
 * and adds and optionally starts the video. The handlers turn Brightcove and IMA events into
 * BCVideoEvent and BCAdEvent callbacks, track the ad break in isPlayingAd and save resume points
 * through ResumeManager. Controller buttons and keys feed funcTVerTagBeacon, while like, favorite
 * and recommend clicks go to playerControllerEventListener. onDestroyView releases every helper
 * and clears pending handler work.
 */
package jp.co.zenneno.videoplayerlib.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.model.CuePoint
import com.brightcove.player.view.BrightcoveVideoView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.gson.Gson
import jp.co.zenneno.videoplayerlib.func.BCVideoPlayerFuncAdTagReplace
import jp.co.zenneno.videoplayerlib.func.BCVideoPlayerFuncPlaybackRate
import jp.co.zenneno.videoplayerlib.func.BCVideoPlayerFuncTVerTagBeacon
import jp.co.zenneno.videoplayerlib.func.BCVideoPlayerFuncVrBeacon
import jp.co.zenneno.videoplayerlib.helper.BCCuePointHelper
import jp.co.zenneno.videoplayerlib.helper.BCVideoHelper
import jp.co.zenneno.videoplayerlib.listener.BCPlayerControllerEventListener
import jp.co.zenneno.videoplayerlib.listener.BCVideoEventListener
import jp.co.zenneno.videoplayerlib.manager.ResumeManager
import jp.co.zenneno.videoplayerlib.manager.VideoPlayerKeyEventManager
import jp.co.zenneno.videoplayerlib.manager.VideoPlayerKeyEventManagerListener
import jp.co.zenneno.videoplayerlib.model.AdInfo
import jp.co.zenneno.videoplayerlib.model.AppConfig
import jp.co.zenneno.videoplayerlib.model.BCAdEvent
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent
import jp.co.zenneno.videoplayerlib.model.BCVideoPlayerParams
import jp.co.zenneno.videoplayerlib.model.ErrorCode
import jp.co.zenneno.videoplayerlib.model.SkipGuideType
import jp.co.zenneno.videoplayerlib.model.VideoInfo
import jp.co.zenneno.videoplayerlib.model.VideoParam
import jp.co.zenneno.videoplayerlib.view.BCAdController
import jp.co.zenneno.videoplayerlib.view.BCVideoController
import jp.co.zenneno.videoplayerlib.view.BCVideoControllerListenerInf
import jp.co.zenneno.videoplayerlib.view.BaseVideoController
import jp.co.zenneno.videoplayerlib.view.LoadingView
import jp.co.zenneno.videoplayerlib.view.data.BCRecommendComponents

/**
 * The VOD player screen: plays the video of its [BCVideoPlayerParams] in a Brightcove video view with the
 * controller, ads at the video's cue points, tag and VR beacons, the playback rate and the resume point.
 */
class BCVideoPlayerFragment : Fragment(), BCVideoPlayerContract, BCVideoControllerListenerInf,
    VideoPlayerKeyEventManagerListener {

    companion object {
        private const val ARG_PLAYER_PARAMS = "bc_video_player_params"
        private const val SKIP_GUIDE_DURATION_MS = 1000L

        /**
         * Parameters travel in the arguments bundle, which the framework keeps when it recreates
         * the fragment, so onCreate can read them again. A fragment made any other way has no such
         * entry, and the non-null assertion in onCreate throws.
         */
        @JvmStatic
        fun newInstance(params: BCVideoPlayerParams): BCVideoPlayerFragment {
            val fragment = BCVideoPlayerFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_PLAYER_PARAMS, params) }
            return fragment
        }
    }

    /**
     * Both listeners are optional; every call through them is a safe call, so a null listener just
     * drops the event.
     */
    var videoEventListener: BCVideoEventListener? = null
    var playerControllerEventListener: BCPlayerControllerEventListener? = null

    override lateinit var playerParam: BCVideoPlayerParams
    override lateinit var videoView: BrightcoveVideoView
    override val videoParam = VideoParam()
    /**
     * Set by ADS_REQUEST_FOR_VAST to the last cue point of that request, and read by adInfo for
     * the ad events that follow.
     */
    override var currentCuePoint: CuePoint? = null

    private var videoController: BCVideoController? = null
    private lateinit var adController: BCAdController
    private lateinit var loadingView: LoadingView
    private lateinit var skipGuideText: TextView
    private var imaComponent: GoogleIMAComponent? = null
    private val keyEventManager = VideoPlayerKeyEventManager()
    private val funcAdTagReplace = BCVideoPlayerFuncAdTagReplace()
    private val funcVrBeacon = BCVideoPlayerFuncVrBeacon()
    private val funcTVerTagBeacon = BCVideoPlayerFuncTVerTagBeacon()
    private val funcPlaybackRate = BCVideoPlayerFuncPlaybackRate()
    /**
     * Main-looper handler used only to hide the skip guide; onDestroyView clears whatever it still
     * holds.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True from AD_BREAK_STARTED until AD_BREAK_COMPLETED.
     */
    private var isPlayingAd = false
    private var isTouchEnableSurveyView = false
    private var isSeeking = false
    private var isDidSeek = false
    /**
     * Set by the first DID_PLAY, so later plays report RESUME instead of START.
     */
    private var isStarted = false
    /**
     * Secondary progress of the seek bar captured in onBeginSeek, reported together with the end
     * progress in onEndSeek.
     */
    private var seekBarStartPosition = 0

    /**
     * Looked up on each access by channel id, so it needs playerParam and can't be read before
     * onCreate has run.
     */
    override val appConfig: AppConfig
        get() = AppConfig.getInstance(playerParam.channelId)
    override val videoPlayerApplicationContext: Context
        get() = requireContext().applicationContext
    override val videoPlayerContext: Context
        get() = requireActivity()
    override val isFireTvDevice: Boolean
        get() = requireContext().packageManager.hasSystemFeature("amazon.hardware.fire_tv")
    override val currentPlaybackRate: BCPlaybackRateType
        get() = funcPlaybackRate.getCurrentPlaybackRate()
    /**
     * True only when the video's captionSources property is a non-empty list; a missing or
     * non-list value gives false.
     */
    override val isCaptionEnabledVideo: Boolean
        get() = (playerParam.video?.properties?.get("captionSources") as? List<*>)?.isNotEmpty() == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        playerParam = requireArguments().getParcelable(ARG_PLAYER_PARAMS)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        // The root can hold focus, and AD_BREAK_COMPLETED calls requestFocus on it to take focus
        // back after an ad.
        root.isFocusable = true
        root.isFocusableInTouchMode = true
        val match = FrameLayout.LayoutParams.MATCH_PARENT
        // A FrameLayout draws children in the order they are added, later ones on top: video, ad
        // overlay, controller, then the centred skip guide and loading view.
        videoView = BrightcoveVideoView(context)
        root.addView(videoView, FrameLayout.LayoutParams(match, match))
        adController = BCAdController(context)
        root.addView(adController, FrameLayout.LayoutParams(match, match))
        videoController = BCVideoController(context, null)
        root.addView(videoController, FrameLayout.LayoutParams(match, match))
        skipGuideText = TextView(context).apply { visibility = View.GONE; textSize = 32f }
        root.addView(skipGuideText, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loadingView = LoadingView(context, null)
        root.addView(loadingView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val video = playerParam.video
        // With no video nothing is wired or added, and the listener gets VIDEO_NOT_FOUND. onPause
        // then skips saving, because playerParam.video is null.
        if (video == null) {
            videoEventListener?.onError(ErrorCode.VIDEO_NOT_FOUND)
            return
        }
        (BCVideoHelper.getInstance().getCustomFields(video) ?: HashMap()).let { fields ->
            videoParam.adKey = fields["adkey"] ?: ""
            // A field missing from the map leaves an empty string, and so does every field when
            // the video has no custom fields at all.
            videoParam.programKey = fields["programkey"] ?: ""
            videoParam.programCategory = fields["programcategory"] ?: ""
            videoParam.programAdExclusive = fields["programadexclusive"] ?: ""
            videoParam.japanese = fields["japanese"] ?: ""
            videoParam.spotxProgramKeyInfo = fields["spotxprogramkeyinfo"] ?: ""
            videoParam.athleteId = fields["athleteid"] ?: ""
            videoParam.medal = fields["medal"] ?: ""
            videoParam.competitionId = fields["competitionid"] ?: ""
            videoParam.vrTrackingEnabled = BCVideoHelper.getInstance().isVrTrackable(video)
        }
        // A limit of 0 or less leaves ResumeManager's limit as it was.
        if (appConfig.maxResumeInfo > 0) {
            ResumeManager.setMaxCount(requireContext(), appConfig.maxResumeInfo)
        }

        // onCreateView sets videoController and only onDestroyView clears it, so it is non-null
        // here.
        val controller = videoController!!
        controller.setVideoPlayerFragmentContract(this)
        controller.setVideoView(videoView)
        controller.setVideoType(playerParam.videoType)
        controller.setVideoControllerListener(this)
        controller.setTitle(playerParam.episodeTitle)
        // An empty recommendJson gives no recommend components; otherwise Gson parses it into
        // BCRecommendComponents.
        controller.setRecommendComponents(
            if (playerParam.recommendJson.isEmpty()) null
            else Gson().fromJson(playerParam.recommendJson, BCRecommendComponents::class.java)
        )
        controller.initLikeAndFavoriteButtonState()
        controller.initClosedCaption()

        val emitter = videoView.eventEmitter
        // The controller listens to these six playback events itself; the fragment's own handlers
        // are added afterwards in registerEventHandlers.
        for (type in listOf(EventType.PROGRESS, EventType.VIDEO_DURATION_CHANGED, EventType.DID_SEEK_TO,
            EventType.DID_PLAY, EventType.DID_PAUSE, EventType.COMPLETED)) {
            emitter.on(type, controller)
        }
        registerEventHandlers()

        funcAdTagReplace.setVideoPlayerFragmentContract(this)
        funcVrBeacon.setVideoPlayerFragmentContract(this)
        funcTVerTagBeacon.setVideoPlayerFragmentContract(this)
        funcPlaybackRate.setVideoPlayerFragmentContract(this)
        // IMA is attached only for ad-enabled params. With imaComponent null, AD_BREAK_STARTED
        // skips the ad countdown.
        if (playerParam.adEnabled) {
            imaComponent = GoogleIMAComponent(videoView, emitter)
        }

        keyEventManager.setUpKeyEvent(this, view)
        keyEventManager.setListener(this)

        // All listeners and helpers are wired above, before the video is added, so they are in
        // place when it loads and plays.
        videoView.add(video)
        // playHeadTime is in seconds and seekTo takes milliseconds, so 90 becomes 90000. A value
        // of 0 or less starts from the beginning.
        if (playerParam.playHeadTime > 0) {
            videoView.seekTo(playerParam.playHeadTime * 1000)
        }
        if (playerParam.autoPlay) {
            videoView.start()
        }
    }

    private fun registerEventHandlers() {
        val emitter = videoView.eventEmitter
        emitter.on(EventType.DID_PLAY) {
            loadingView.hide()
            // isStarted is set only after reporting, so the first play reports START and every
            // later play reports RESUME.
            videoEventListener?.onVideoEvent(if (isStarted) BCVideoEvent.RESUME else BCVideoEvent.START, videoInfo())
            isStarted = true
        }
        emitter.on(EventType.DID_PAUSE) {
            // Pauses inside an ad break save nothing. Other pauses go through saveResumeInfo,
            // which also skips position 0.
            if (!isPlayingAd) saveResumeInfo()
            videoEventListener?.onVideoEvent(BCVideoEvent.PAUSE, videoInfo())
        }
        emitter.on(EventType.PROGRESS) {
            videoEventListener?.onVideoEvent(BCVideoEvent.PROGRESS, videoInfo())
        }
        emitter.on(EventType.DID_SEEK_TO) {
            videoEventListener?.onVideoEvent(BCVideoEvent.SEEK, videoInfo())
        }
        emitter.on(EventType.COMPLETED) {
            // Stores the duration as both position and duration, so the resume record shows the
            // video played to its end.
            ResumeManager.register(requireContext(), resumeId(), videoView.duration, videoView.duration)
            funcTVerTagBeacon.videoCompletedAfterPostRoll()
            videoEventListener?.onVideoEvent(BCVideoEvent.COMPLETED, videoInfo())
        }
        // Fills the request's adTagUrls list in place. For each cue point the VAST tag is tried
        // first, then the VMAP tag with the common tags replaced; a cue point with neither adds
        // nothing. currentCuePoint ends on the request's last cue point.
        emitter.on(EventType.ADS_REQUEST_FOR_VAST) { event ->
            @Suppress("UNCHECKED_CAST")
            val adTagUrls = event.properties["adTagUrls"] as MutableList<String>
            @Suppress("UNCHECKED_CAST")
            for (cuePoint in event.properties["cuePoints"] as List<CuePoint>) {
                currentCuePoint = cuePoint
                var url = funcAdTagReplace.getAdTagUrlForVast(cuePoint)
                if (url.isEmpty()) {
                    url = funcAdTagReplace.getAdTageUrlForVmap(cuePoint)
                    if (url.isNotEmpty()) url = funcAdTagReplace.replaceCommonAdTags(url, playerParam.video!!, cuePoint)
                }
                if (url.isNotEmpty()) adTagUrls.add(url)
            }
        }
        emitter.on(EventType.AD_BREAK_STARTED) {
            isPlayingAd = true
            videoController?.hide()
            adController.show()
            // The countdown needs IMA's video ad player, so it runs only when imaComponent exists.
            imaComponent?.let { adController.startAdCountdown(appConfig, it.videoAdPlayer) }
        }
        emitter.on(EventType.AD_STARTED) { event ->
            val adEvent = event.properties["adEvent"] as AdEvent
            setIsTouchEnableSurveyView(adEvent)
            videoEventListener?.onAdEvent(BCAdEvent.START, videoInfo(), adInfo(adEvent))
        }
        emitter.on(EventType.AD_COMPLETED) { event ->
            videoEventListener?.onAdEvent(BCAdEvent.COMPLETED, videoInfo(), adInfo(event.properties["adEvent"] as AdEvent))
        }
        // isTouchEnableSurveyView is reset here, so a survey ad's flag never outlasts its break.
        emitter.on(EventType.AD_BREAK_COMPLETED) {
            isPlayingAd = false
            isTouchEnableSurveyView = false
            adController.stopAdCountdown()
            adController.hide()
            view?.requestFocus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Guards against a pause before onCreateView has set videoView, and against the early
        // return in onViewCreated when there is no video.
        if (this::videoView.isInitialized && playerParam.video != null) {
            saveResumeInfo()
            videoView.pause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending skip-guide hide, so it never runs against a torn-down view.
        handler.removeCallbacksAndMessages(null)
        videoView.stopPlayback()
        keyEventManager.clear()
        funcAdTagReplace.release()
        funcVrBeacon.release()
        funcTVerTagBeacon.release()
        funcPlaybackRate.release()
        adController.release()
        videoController?.release()
        // Cleared so that getVideoController returns null once the view is gone.
        videoController = null
    }

    /**
     * Uses the caller's resumeId, falling back to funcAdTagReplace.playingId when it is empty.
     */
    private fun resumeId(): String = playerParam.resumeId.ifEmpty { funcAdTagReplace.playingId }

    private fun saveResumeInfo() {
        // Position 0 is never stored, so a video that hasn't played yet can't overwrite an earlier
        // resume point with 0.
        if (videoView.currentPosition > 0) {
            ResumeManager.register(requireContext(), resumeId(), videoView.currentPosition, videoView.duration)
        }
    }

    private fun videoInfo(): VideoInfo {
        val info = VideoInfo()
        info.videoId = playerParam.videoId
        info.videoRefId = playerParam.videoRefId
        info.duration = videoView.duration
        info.currentPosition = videoView.currentPosition
        // Reads the stored resume point, so an event fired right after a save reports the saved
        // position; the value is 0 when there is no record.
        info.lastResumePosition = ResumeManager.find(requireContext(), resumeId())?.position ?: 0
        info.videoUrl = BCVideoHelper.getInstance().getVideoUrl(videoView)
        return info
    }

    private fun adInfo(adEvent: AdEvent): AdInfo {
        val info = AdInfo()
        info.adId = adEvent.ad?.adId
        info.adTitle = adEvent.ad?.title
        // Null until an ADS_REQUEST_FOR_VAST event has set currentCuePoint.
        info.cuePointPosition = currentCuePoint?.position?.toString()
        return info
    }

    // BCVideoPlayerContract

    override fun getVideoController(): BCVideoController? = videoController

    override fun hideAdLayout() {
        adController.hideAdLayout()
    }

    override fun setIsTouchEnableSurveyView(adEvent: AdEvent) {
        // A survey is an interactive (script) creative, which takes the keys itself.
        isTouchEnableSurveyView = adEvent.ad?.contentType == "application/javascript"
    }

    override fun getIsTouchEnableSurveyView(): Boolean = isTouchEnableSurveyView

    override fun showSkipGuide(skipGuideType: SkipGuideType) {
        // forward shows the forward arrows; every other type shows the backward ones.
        skipGuideText.text = if (skipGuideType == SkipGuideType.forward) "≫ 10" else "≪ 10"
        skipGuideText.visibility = View.VISIBLE
        // The skip guide is the token, so only its pending hide is cancelled. Repeated presses
        // keep the guide visible until 1000 ms after the last press.
        handler.removeCallbacksAndMessages(skipGuideText)
        handler.postAtTime({ skipGuideText.visibility = View.GONE }, skipGuideText,
            android.os.SystemClock.uptimeMillis() + SKIP_GUIDE_DURATION_MS)
    }

    override fun getIsPlayingAd(): Boolean = isPlayingAd

    /**
     * Picks the latest ad cue point after the seek start and up to the seek end. Seeking from
     * 10000 to 70000 with ad points at 30000 and 60000 picks 60000, and a point at exactly 10000
     * is left out. A backward or zero-length seek has an empty range and returns without emitting
     * anything.
     */
    override fun makeCuePointForSeek(seekStartPosition: Int, seekEndPosition: Int) {
        // An ad cue point skipped by a forward seek plays at the seek's end.
        val skipped = playerParam.video?.cuePoints?.lastOrNull {
            it.positionType == CuePoint.PositionType.POINT_IN_TIME && BCCuePointHelper().isCuePointTypeAd(it) &&
                    it.position in (seekStartPosition + 1)..seekEndPosition
        } ?: return
        videoView.eventEmitter.emit(EventType.CUE_POINT, mapOf<String, Any>(
            Event.PLAYHEAD_POSITION to seekEndPosition, "cue_points" to listOf(skipped)))
    }

    override fun setIsSeeking(isSeeking: Boolean) {
        this.isSeeking = isSeeking
    }

    override fun getIsSeeking(): Boolean = isSeeking

    override fun setIsDidSeek(isDidSeek: Boolean) {
        this.isDidSeek = isDidSeek
    }

    override fun getIsDidSeek(): Boolean = isDidSeek

    // BCVideoControllerListenerInf

    override fun onShow(controller: BaseVideoController) {
        funcTVerTagBeacon.showController()
    }

    override fun onHide(controller: BaseVideoController) {
        funcTVerTagBeacon.hideController()
    }

    override fun onClickRewindButton(view: View) {
        val position = videoView.currentPosition
        // Clamped at 0, so a rewind near the start never reports a negative target.
        funcTVerTagBeacon.rewindEvent(position, maxOf(0, position - VideoPlayerKeyEventManager.FAST_FORWARD_SEC))
    }

    override fun onClickPlaybackButton(view: View) {
        funcTVerTagBeacon.playEvent()
    }

    override fun onClickFastForwardButton(view: View) {
        val position = videoView.currentPosition
        funcTVerTagBeacon.fastForwardEvent(position, position + VideoPlayerKeyEventManager.FAST_FORWARD_SEC)
    }

    override fun onClickPauseButton(view: View) {
        funcTVerTagBeacon.pauseEvent()
    }

    override fun onBeginSeek(seekBar: SeekBar) {
        isSeeking = true
        // The start position given to the beacon is the seek bar's secondary progress when the
        // drag begins, not its progress.
        seekBarStartPosition = seekBar.secondaryProgress
    }

    override fun onEndSeek(seekBar: SeekBar) {
        isSeeking = false
        funcTVerTagBeacon.seekBarEvent(seekBarStartPosition, seekBar.progress)
    }

    override fun onClickFavoriteButton(favorite: Boolean) {
        playerControllerEventListener?.onClickedFavoriteButton(favorite)
    }

    override fun onClickLikeButton(like: Boolean) {
        playerControllerEventListener?.onClickedLikeButton(like)
    }

    override fun onClickPlaybackRateButton(playbackRateType: BCPlaybackRateType) {
        funcPlaybackRate.setPlaybackRateType(playbackRateType)
        funcTVerTagBeacon.playbackRate()
    }

    override fun onClickCaptionOnButton() {
        funcTVerTagBeacon.captionOn()
    }

    override fun onClickCaptionOffButton() {
        funcTVerTagBeacon.captionOff()
    }

    override fun onClickRecommendItem(title: String, videoId: String) {
        playerControllerEventListener?.onClickedRecommendItem(title, videoId)
    }

    // VideoPlayerKeyEventManagerListener

    override fun KeyEventManagerSeekBarEvent(progress: Int, max: Int) {
        funcTVerTagBeacon.seekBarEvent(progress, max)
    }

    override fun KeyEventManagerFastForwardEvent(skipMilliTime: Int, duration: Int) {
        funcTVerTagBeacon.fastForwardEvent(skipMilliTime, duration)
    }

    override fun KeyEventManagerRewindEvent(skipMilliTime: Int, duration: Int) {
        funcTVerTagBeacon.rewindEvent(skipMilliTime, duration)
    }

    override fun KeyEventManagerPauseEvent() {
        funcTVerTagBeacon.pauseEvent()
    }

    override fun KeyEventManagerBackButtonKeyEvent() {
        // Saves first, so the LEAVE event's lastResumePosition, read back from ResumeManager,
        // already holds this position.
        saveResumeInfo()
        funcTVerTagBeacon.backButtonKeyEvent()
        videoEventListener?.onVideoEvent(BCVideoEvent.LEAVE, videoInfo())
    }

    override fun KeyEventManagerRepeatSeekingEvent(forward: Boolean, control: SeekBar) {
        funcTVerTagBeacon.repeatSeekingEvent(forward, control)
    }
}
