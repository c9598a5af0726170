/*
 * Declares what the player fragment exposes to feature helpers: app configuration, contexts, the
 * Brightcove video view and its controller, player parameters, and the ad, caption, seek and
 * survey-view state they read or set. Helpers such as the playback-rate feature hold this
 * interface instead of the fragment. They get the video view's event emitter from it and ask it
 * whether an ad is playing. Seeking and did-seek are separate flags, and each has its own setter
 * and getter.
 */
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

interface BCVideoPlayerContract {
    val appConfig: AppConfig
    val videoPlayerApplicationContext: Context
    val videoPlayerContext: Context
    fun getVideoController(): BCVideoController?
    val videoView: BrightcoveVideoView
    val playerParam: BCVideoPlayerParams
    val isFireTvDevice: Boolean
    val videoParam: VideoParam
    fun hideAdLayout()
    val currentPlaybackRate: BCPlaybackRateType
    fun setIsTouchEnableSurveyView(adEvent: AdEvent)
    fun showSkipGuide(skipGuideType: SkipGuideType)
    fun getIsPlayingAd(): Boolean
    fun makeCuePointForSeek(seekStartPosition: Int, seekEndPosition: Int)
    val currentCuePoint: CuePoint?
    fun getIsTouchEnableSurveyView(): Boolean
    val isCaptionEnabledVideo: Boolean
    fun setIsSeeking(isSeeking: Boolean)
    fun getIsSeeking(): Boolean
    fun setIsDidSeek(isDidSeek: Boolean)
    fun getIsDidSeek(): Boolean
}
