package jp.co.zenneno.videoplayerlib.fragment

import android.content.Context
import com.brightcove.player.model.CuePoint
import com.brightcove.player.view.BrightcoveVideoView
import com.google.ads.interactivemedia.v3.api.AdEvent
import jp.co.zenneno.videoplayerlib.model.AppConfig
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType
import jp.co.zenneno.videoplayerlib.model.BCVideoPlayerParams
import jp.co.zenneno.videoplayerlib.model.SkipGuideType
import jp.co.zenneno.videoplayerlib.model.VideoParam
import jp.co.zenneno.videoplayerlib.view.BCVideoController

/**
 * Implemented by the player fragment, which the func classes call back into for its state and
 * views.
 */
interface BCVideoPlayerContract {
    fun getAppConfig(): AppConfig
    fun getVideoPlayerApplicationContext(): Context
    fun getVideoPlayerContext(): Context?
    fun getVideoController(): BCVideoController?
    fun getVideoView(): BrightcoveVideoView
    fun getPlayerParam(): BCVideoPlayerParams
    fun getIsFireTvDevice(): Boolean
    fun getVideoParam(): VideoParam
    fun hideAdLayout()
    fun getCurrentPlaybackRate(): BCPlaybackRateType
    fun setIsTouchEnableSurveyView(adEvent: AdEvent)
    fun showSkipGuide(skipGuideType: SkipGuideType)
    fun getIsPlayingAd(): Boolean
    /**
     * Takes the seek start and end positions, from which a cue point is created for the seek.
     */
    fun makeCuePointForSeek(seekStartPosition: Int, seekEndPosition: Int)
    fun getCurrentCuePoint(): CuePoint?
    fun getIsTouchEnableSurveyView(): Boolean
    fun isCaptionEnabledVideo(): Boolean
    fun setIsSeeking(isSeeking: Boolean)
    fun getIsSeeking(): Boolean
    fun setIsDidSeek(isDidSeek: Boolean)
    fun getIsDidSeek(): Boolean
}
