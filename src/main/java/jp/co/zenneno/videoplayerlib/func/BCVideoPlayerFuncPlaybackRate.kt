/*
 * Applies and remembers the user's playback speed on the Brightcove ExoPlayer display. On attach,
 * the saved rate is loaded from shared preferences and applied again each time a video is set.
 * setPlaybackRateType pushes the speed to ExoPlayer and saves it. getCurrentPlaybackRate reports
 * 1.0 while an ad is playing.
 */
package jp.co.zenneno.videoplayerlib.func

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.EventType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerContract
import jp.co.zenneno.videoplayerlib.helper.BCSharedPrefHelper
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType

class BCVideoPlayerFuncPlaybackRate : BCVideoPlayerFuncBase() {

    private var playbackRateType = BCPlaybackRateType.BC_PLAYBACK_RATE_1_0

    override fun setVideoPlayerFragmentContract(fragmentContract: BCVideoPlayerContract) {
        super.setVideoPlayerFragmentContract(fragmentContract)

        // Prefからデフォルト値を取得
        playbackRateType =
            BCSharedPrefHelper(fragmentContract.videoPlayerContext).playbackRate
        // Calls this class's own private registerEventHandlers; the base class's private one is
        // separate and has already been run by super.
        registerEventHandlers()
    }

    fun setPlaybackRateType(playbackRateType: BCPlaybackRateType) {
        if ((fragmentContract == null)) {
            return
        }
        if ((fragmentContract!!.videoPlayerContext) == null) {
            return
        }
        // The cast fails with ClassCastException if the view uses any other display component.
        val videoDisplay =
            fragmentContract!!.videoView.videoDisplay as ExoPlayerVideoDisplayComponent
        val exoPlayer: ExoPlayer? = videoDisplay.exoPlayer
        // With no player yet, the new rate is neither stored nor saved, so the previous value
        // stays in effect.
        if (exoPlayer == null) {
            return
        }
        // Pitch stays at 1.0, so only the speed changes.
        exoPlayer.setPlaybackParameters(PlaybackParameters(playbackRateType.value, 1.0f))
        this.playbackRateType = playbackRateType
        BCSharedPrefHelper(fragmentContract!!.videoPlayerContext).savePlaybackRate(
            playbackRateType
        )
    }

    fun getCurrentPlaybackRate(): BCPlaybackRateType {
        // Throws if called before a contract is attached or after release.
        return if ((fragmentContract!!.getIsPlayingAd())) {
            // 広告再生時だけは常に等倍
            BCPlaybackRateType.BC_PLAYBACK_RATE_1_0
        } else playbackRateType
    }

    private fun registerEventHandlers() {
        if (fragmentContract == null) {
            return
        }
        val emitter = fragmentContract!!.videoView.eventEmitter
        // Applies the stored rate again each time a video is set on the view.
        emitter.on(EventType.DID_SET_VIDEO) { event ->
            this.setPlaybackRateType(this.playbackRateType)
        }
    }
}
