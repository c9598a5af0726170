/*
 * Sends Vr tracking beacons for the current video by listening to player events once the fragment
 * contract is set. PROGRESS events produce a single "start" beacon and then a "loop" beacon on
 * each 60-second boundary. COMPLETED produces one "ended" beacon, and SEEK_TO lets the next beacon
 * through the repeat filter. Each event goes through sendVrBeacon. That method drops untrackable
 * videos and repeated seconds, then builds a positional option array and hands it to
 * VrTrackingHelper. Shared state is the start flag, the last sent second, the seek flag and the
 * completion flag.
 */
package jp.co.zenneno.videoplayerlib.func

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType

import java.util.Random
import java.util.regex.Pattern

import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerContract
import jp.co.zenneno.videoplayerlib.helper.BCVideoHelper
import jp.co.zenneno.videoplayerlib.helper.VrTrackingHelper
import jp.co.zenneno.videoplayerlib.model.AppConfig
import jp.co.zenneno.videoplayerlib.model.PlaybackStartType
import jp.co.zenneno.videoplayerlib.model.VideoType
import jp.co.zenneno.videoplayerlib.util.Util

class BCVideoPlayerFuncVrBeacon : BCVideoPlayerFuncBase() {
    private var sentStartBeaconFlg = false
    /**
     * Set from the first live beacon's position; never reset by the code here.
     */
    private var liveStartPosition = -1
    private var isSeekBeforeSendBeacon = false // シーク操作した時はビーコン送信できるようにする
    private var sentBeaconTime = -1
    private var isCompletedEventReceived = false // complete イベントを2重受信する問題回避

    override fun setVideoPlayerFragmentContract(fragmentContract: BCVideoPlayerContract) {
        super.setVideoPlayerFragmentContract(fragmentContract)

        // Handlers can only be attached after super has stored the contract, because
        // registerEventHandlers returns early when it is null.
        registerEventHandlers()
    }

    private fun registerEventHandlers() {
        val contract = fragmentContract ?: return
        val eventEmitter = contract.videoView.eventEmitter

        eventEmitter.on(EventType.PROGRESS) { event ->
            val currentPosition = convertMSecToSec(
                event.getIntegerProperty(Event.PLAYHEAD_POSITION)
            )

            // Position 0 also passes the modulo test, but the start beacon has just recorded
            // second 0, so the repeat filter in sendVrBeacon skips it.
            if (currentPosition % 60 == 0 && sentStartBeaconFlg) sendVrBeacon(VR_BEACON_EVENT_LOOP, currentPosition)

            if (!sentStartBeaconFlg) {
                // When the resume point or the current second is nonzero, the start beacon waits
                // for an exact match. For example, with playHeadTime 30, progress at seconds 0–29
                // returns and second 30 sends "start". When both are 0, it is sent at once.
                if (currentPosition != 0 || fragmentContract!!.playerParam.playHeadTime != 0) {
                    // 再生開始開始秒数
                    if (fragmentContract!!.playerParam.playHeadTime != currentPosition) return@on
                }

                // The flag stays false when cast type is 1, so every later progress event re-runs
                // this check and no start or loop beacon is ever sent.
                if (fragmentContract!!.playerParam.castType == PLAY_TO_CAST_TYPE) return@on
                // ビーコンスタート送信
                sendVrBeacon(VR_BEACON_EVENT_START, currentPosition)
                sentStartBeaconFlg = true
            }
        }

        eventEmitter.on(EventType.SEEK_TO) { event ->
            // シーク操作した時はビーコン送信できるように
            isSeekBeforeSendBeacon = true
        }

        eventEmitter.on(EventType.COMPLETED) { event ->
            println("BCPlayerLogicExtender BC Event = COMPLETED")
            // Never reset here, so only the first COMPLETED per instance sends "ended".
            if (isCompletedEventReceived) return@on
            isCompletedEventReceived = true
            sendVrBeacon(VR_BEACON_EVENT_END, videoDurationSec)
        }
    }

    /**
     * VrBeacon送信
     * @param beaconType
     * @param beaconSecPosition
     */
    private fun sendVrBeacon(beaconType: String, beaconSecPosition: Int) {
        val contract = fragmentContract ?: return
        val playerParam = contract.playerParam

        if (!BCVideoHelper.getInstance().isVrTrackable(playerParam.video)) {
            return
        }

        // 前回送信時と秒数が違うとき(もしくは動画最終時間)・シーク操作が入ったときだけ送信する事
        val currentPosition = beaconSecPosition
        // PROGRESS fires several times per second. With sentBeaconTime 60, position 60, duration
        // 600 and no seek, the call is skipped. At position 600 the last test fails, so a beacon
        // at the full duration is never filtered.
        if (!isSeekBeforeSendBeacon && sentBeaconTime == currentPosition && sentBeaconTime < videoDurationSec){
            return
        }
        else{
            isSeekBeforeSendBeacon = false
            sentBeaconTime = currentPosition
        }

        val isLiveVideo = playerParam.videoType == VideoType.LIVE
        // Slots are positional by index, 0 to 21; the nulls keep unused indices empty so later
        // fields land at 17, 20 and 21.
        val vrBeaconOptions = arrayOf(
            /* 0:collectiontype               */ if (isLiveVideo) "live-movie" else "movie",
            /* 1:channelid                    */ playingId,
            /* 2:playhead                     */ if (isLiveVideo) {
                // For live video the playhead sent is wall-clock epoch seconds rather than the
                // stream position.
                if (liveStartPosition < 0) liveStartPosition = currentPosition
                (System.currentTimeMillis() / 1000).toString()
            } else {
                currentPosition.toString()
            },
            /* 3:total-playhead               */ if (isLiveVideo) null else videoDurationSec.toString(),
            /* 4:startcondition               */ if (isLiveVideo) null else
                when (playerParam.playbackStartType) {
                    PlaybackStartType.SHARE ->
                        KEY_VR_BEACON_OPT_VALUE_SHARE
                    else -> null
                },
            /* 5:projectid                    */ playerParam.accountId,
            /* 6:eventtype                    */ beaconType,
            /* 7:streamid                     */ if (playerParam.isLat) {
                "optout"
            } else playerParam.deviceId,
            null, null, null, null,
            null, null, null, null,
            null,
            /* 17:playbackspeed               */ fragmentContract!!.currentPlaybackRate.value.toString(),
            null, null,
            /* 20:b:was-sent-islat-research   */ if (playerParam.researchPartnerIsLat) "1" else "0",
            /* 21:b:was-sent-islat-generating */ if (playerParam.contentPartnerIsLat) "1" else "0"
        )
        val baseUri = AppConfig.getInstance(playerParam.channelId).vrBaseUri
        // Replaces every "{random}" in the base URI, in any letter case, with a random number from
        // 0 to 99999. A null base URI yields an empty string.
        val dateNowNum = if (baseUri == null) "" else baseUri.replace(
            Pattern.compile("(?i)\\{random\\}").pattern().toRegex(),
            Random().nextInt(100000).toString()
        ) + ""
        // The identity string depends only on whether the device is Fire TV.
        val vrIdentity = if (fragmentContract!!.isFireTvDevice) "tver-fireos" else "tver-androidtv"
        Util.dlog("new vr beacon send!!!!!!!")
        VrTrackingHelper.sendBeacon(
            "movie",
            "", dateNowNum, vrBeaconOptions,
            fragmentContract!!.playerParam.vrOptValues, {
                // The result callback only logs; a failed send is not retried.
                Util.dlog("vr beacon send identity = $vrIdentity result = $it")
            }, vrIdentity
        )
    }

    companion object {
        private const val KEY_VR_BEACON_OPT_VALUE_SHARE = "share"
        private const val VR_BEACON_EVENT_START = "start"
        private const val VR_BEACON_EVENT_END = "ended"
        private const val VR_BEACON_EVENT_LOOP = "loop"
        private const val PLAY_TO_CAST_TYPE = 1
    }
}
