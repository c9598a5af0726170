/*
 * Starts the live/DVR player screen through a chain of asynchronous steps. startLive first makes
 * sure VR tracking in BCVideoPlayerManager is initialized and caches the result in
 * TVerApplication.videoVrTrack. startGetAds then fetches privacy settings from the TVerTV SDK and
 * decides whether the ad ID may be sent. handleAddMacroData builds ad macro data and beacon
 * parameters from those settings and packs them, with the channels and flags, into an intent for
 * LiveMainActivity. Each step runs only from the callback of the step before it, so the activity
 * starts only after both asynchronous calls have returned.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import android.app.Activity
import android.content.Context
import android.content.Intent
import jp.co.calsazo.tver.basis.debug.DebugLog
import jp.co.calsazo.tver.basis.model.episode.epsode_content.Mrss
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager
import jp.co.renmeto.sdk.TVerTV
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.tver.TVerApplication
import jp.co.renmeto.tvapp.tver.dvr_live_tv.LiveMainActivity
import jp.co.renmeto.tvapp.tver.dvr_live_tv.extension.getBeaconParam
import jp.co.renmeto.tvapp.tver.dvr_live_tv.extension.getMacroData
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel
import jp.co.renmeto.tvapp.util.preference.TverPreference

class LiveInstance {
    companion object {
        /**
         * JvmStatic lets Java callers use this as a plain static method. If tracking is not yet
         * set up, the cast requires context to be an Activity.
         */
        @JvmStatic
        fun startLive(context : Context,videoLive : Channel?,videoDvr : Channel?,mrss : Mrss,isLive : Boolean, isLogin : Boolean, hasDvr : Boolean, dvrStartAt : Long,title : String ){
            // VR tracking is initialized once before ads are requested
            if (TVerApplication.videoVrTrack) startGetAds(context,videoLive,videoDvr,mrss,isLive,isLogin,hasDvr,dvrStartAt,title)
            else BCVideoPlayerManager.initVrTracking(context as Activity, context.getString(R.string.app_name)) {
                // Only a true result lets later launches skip the init call; ads are requested
                // whatever the result is.
                TVerApplication.videoVrTrack = it
                startGetAds(context,videoLive,videoDvr,mrss,isLive,isLogin,hasDvr,dvrStartAt,title)
            }
        }

        private fun startGetAds(context : Context,videoLive : Channel?,videoDvr : Channel?,mrss : Mrss,isLive : Boolean,isLogin: Boolean, hasDvr: Boolean, dvrStartAt: Long,title : String) {
            TVerTV.getPrivacySettings(object : GetPrivacySettingsCallback {
                override fun onSuccess(privacySettings: PrivacySettings) {
                    DebugLog.d("getPrivacySettings","onSuccess=$privacySettings")
                    // The ad ID is only passed on when ads are not limited and personalized ads are accepted
                    val adId : String? = TverPreference.getClientIdAD()
                    val isClientLimitAD : Boolean = TverPreference.isClientLimit()
                    // A null acceptPersonalizedAd counts as accepted; only an explicit false withholds the ad ID.
                    val idAd : String? = if (isClientLimitAD || privacySettings.acceptPersonalizedAd == false) {
                        null
                    } else {
                        adId
                    }
                    handleAddMacroData(context,videoLive,videoDvr,mrss,isLive,idAd,isClientLimitAD,privacySettings,isLogin,hasDvr,dvrStartAt,title)
                }

                // On failure only a log line is written, so the player activity is not started.
                override fun onError(error: TVerSDKError) {
                    DebugLog.d("getPrivacySettings","onError=${error.error}")
                }
            })
        }

        /**
         * When this is reached from startGetAds, adId is already null if ads are limited or
         * personalized ads were refused, and that value is what goes into VIDEO_ADID.
         */
        fun handleAddMacroData(context : Context,
            videoLive : Channel?,
            videoDvr : Channel?,
            mrss: Mrss,
            isLive: Boolean,
            adId: String?,
            isLimitAD : Boolean,
            privacySettings: PrivacySettings,
            isLogin: Boolean,
            hasDvr: Boolean,
            dvrStartAt: Long,
            title: String
        ) {

            val data = getMacroData(videoLive,videoDvr,mrss,isLive,adId,privacySettings)

            // Beacon parameters also come from privacySettings and are passed as a string list
            // under BEACON_PARAM.
            val parameterBeacon: ArrayList<String> =
                getBeaconParam(privacySettings)

            // Each key comes from LiveInstanceKt; VIDEO_TYPE carries isLive, and VIDEO_MACRO
            // carries the macro data built above.
            val intent = Intent(context, LiveMainActivity::class.java).apply {
                putExtra(VIDEO_LIVE, videoLive)
                putExtra(VIDEO_DVR, videoDvr)
                putExtra(VIDEO_TYPE, isLive)
                putExtra(IS_LOGIN, isLogin)
                putExtra(HAS_DVR, hasDvr)
                putExtra(DVR_START, dvrStartAt)
                putExtra(VIDEO_MRSS, mrss)
                putExtra(VIDEO_ADID, adId)
                putExtra(VIDEO_TITLE, title)
                putExtra(VIDEO_MACRO, data)
                putStringArrayListExtra(BEACON_PARAM, parameterBeacon)
            }
            context.startActivity(intent)
        }
    }
}
