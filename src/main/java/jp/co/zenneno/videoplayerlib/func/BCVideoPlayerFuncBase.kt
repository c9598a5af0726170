/*
 * Shared base for player features that tracks the current video's duration and playhead in whole
 * seconds and picks the id of the video being played. setVideoPlayerFragmentContract attaches the
 * fragment, subscribes to its emitter's progress and completion events, and then reads the
 * duration from the player parameters. release only drops the fragment reference.
 */
package jp.co.zenneno.videoplayerlib.func

import com.brightcove.player.event.EventType
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerContract
import jp.co.zenneno.videoplayerlib.helper.BCVideoHelper
import jp.co.zenneno.videoplayerlib.model.ChannelId
import jp.co.zenneno.videoplayerlib.util.Util
import java.util.concurrent.TimeUnit

open class BCVideoPlayerFuncBase {
    protected var fragmentContract: BCVideoPlayerContract? = null

    /**
     * Stays -1 until a contract is attached and the duration is read.
     */
    var videoDurationSec: Int = -1
        private set
    private var currentVideoPosSec: Int = 0

    open fun setVideoPlayerFragmentContract(fragmentContract: BCVideoPlayerContract) {
        this.fragmentContract = fragmentContract
        registerEventHandlers()

        this.fragmentContract?.let {
            val durationMSec = BCVideoHelper.getInstance().getDuration(it.playerParam.video)
            videoDurationSec = convertMSecToSec(durationMSec)
        }
    }

    open fun release() {
        fragmentContract = null
    }

    /**
     * A non-empty reference id wins unless the channel is TX, GORIN or GORIN_2020_VOD; otherwise
     * the video id is used. Example: refId "ref1" and videoId "v1" on TX give "v1". The result is
     * empty when no contract is attached or neither id applies.
     */
    val playingId: String get() {
        if (fragmentContract == null) {
            return ""
        }

        if (!Util.isEmpty(fragmentContract!!.playerParam.videoRefId) &&
            !ChannelId.TX.equals(fragmentContract!!.playerParam.channelId) &&
            !ChannelId.GORIN.equals(fragmentContract!!.playerParam.channelId) &&
            !ChannelId.GORIN_2020_VOD.equals(fragmentContract!!.playerParam.channelId)
        ) {
            return fragmentContract!!.playerParam.videoRefId
        }

        return if (!Util.isEmpty(fragmentContract!!.playerParam.videoId)) {
            fragmentContract!!.playerParam.videoId
        } else ""
    }

    val videoCurrentPositionSec: Int get() {
        return currentVideoPosSec
    }

    /**
     * Truncates toward zero: 1999 ms becomes 1 s.
     */
    protected fun convertMSecToSec(mSec: Int): Int {
        return TimeUnit.MILLISECONDS.toSeconds(mSec.toLong()).toInt()
    }

    private fun registerEventHandlers() {
        if (fragmentContract == null) {
            return
        }
        val emitter = fragmentContract!!.videoView.eventEmitter

        emitter.on(EventType.PROGRESS) { event ->
            currentVideoPosSec = convertMSecToSec(
                event.getIntegerProperty("playheadPosition")
            )
        }

        emitter.on(EventType.COMPLETED) {
            // After completion the reported position equals the duration instead of the last
            // progress value.
            currentVideoPosSec = videoDurationSec
        }

    }
}
