/*
 * Hosts one player fragment at a time in root_container and switches it between live (SSAI) and
 * DVR playback of channels passed in the start intent. onCreate copies every extra into fields
 * that each later switch reuses, and it shows the first player only on a fresh start, because
 * after a restore the fragment manager brings the old fragment back. Player callbacks funnel into
 * showPlayer, which picks the channel for the type, records the current type and mode, and
 * replaces the fragment. Key events reach the shown fragment before the activity.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.leanback.widget.Action
import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.databinding.ActivityLiveMainBinding
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MacroData
import jp.co.renmeto.tvapp.tver.dvr_live_tv.navigation.PageNavigation
import jp.co.renmeto.tvapp.tver.dvr_live_tv.navigation.SimplePlayerNavigation
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.BEACON_PARAM
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.DVR_START
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.HAS_DVR
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.IS_LOGIN
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.SimplePlayerFragment
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.VIDEO_DVR
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.VIDEO_LIVE
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.VIDEO_MACRO
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.VIDEO_TITLE
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.VIDEO_TYPE
import timber.log.Timber

/**
 * ライブ・DVRの再生画面。LiveInstance.startLive から開かれる
 */
class LiveMainActivity : AppCompatActivity(), PageNavigation, SimplePlayerNavigation {

    private lateinit var binding: ActivityLiveMainBinding

    private var videoLive: Channel? = null
    private var videoDvr: Channel? = null
    private var macroData: MacroData? = null
    private var beaconParam: ArrayList<String>? = null
    private var title: String = ""
    private var isLogin = false
    private var hasDvr = false
    /**
     * Stays -1 when the extra is missing; it is passed on as archiveStartMs for live playback
     * only.
     */
    private var dvrStartAt = -1L

    // 表示中のプレイヤー種別
    private var currentType = PlayerType.SSAI
    /**
     * Kept so that seeks and live/DVR switches from the player stay in the mode the current player
     * was opened in.
     */
    private var currentIsSpecialLive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // as? leaves the field null when the extra is missing or of another type, and showPlayer
        // then finds no channel.
        videoLive = intent.getSerializableExtra(VIDEO_LIVE) as? Channel
        videoDvr = intent.getSerializableExtra(VIDEO_DVR) as? Channel
        macroData = intent.getSerializableExtra(VIDEO_MACRO) as? MacroData
        beaconParam = intent.getStringArrayListExtra(BEACON_PARAM)
        title = intent.getStringExtra(VIDEO_TITLE) ?: ""
        isLogin = intent.getBooleanExtra(IS_LOGIN, false)
        hasDvr = intent.getBooleanExtra(HAS_DVR, false)
        dvrStartAt = intent.getLongExtra(DVR_START, -1L)

        // A restored activity already has its fragment back, so creating one here would replace it
        // with a new player.
        if (savedInstanceState == null) {
            val isLive = intent.getBooleanExtra(VIDEO_TYPE, true)
            // VIDEO_TYPE true, or absent, opens live first; false opens the DVR player first.
            showSpecialLive(if (isLive) PlayerType.SSAI else PlayerType.DVR)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only a fragment that implements ActivityEventDispatcher sees keys first; if it returns
        // true the event stops there, otherwise default handling runs.
        val dispatcher = supportFragmentManager.findFragmentById(R.id.root_container) as? ActivityEventDispatcher
        if (dispatcher != null && dispatcher.dispatchKeyEvent(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    //==============================================================================================
    // PageNavigation

    override fun showSpecialLive(type: PlayerType, skipPreRoll: Boolean) {
        showPlayer(type, true, skipPreRoll, 0L)
    }

    override fun showSimul(type: PlayerType, skipPreRoll: Boolean) {
        showPlayer(type, false, skipPreRoll, 0L)
    }

    override fun showSimplePlayer(
        title: String,
        archiveStartMs: Long,
        hasArchivedMedia: Boolean,
        isLogin: Boolean,
        isSpecialLive: Boolean,
        skipPreRoll: Boolean,
        startMs: Long,
        channel: Channel
    ) {
        Timber.d("showSimplePlayer $currentType ${channel.id} startMs:$startMs")
        // The type comes from currentType, so showPlayer sets it before calling here.
        val fragment = SimplePlayerFragment.newInstance(
            type = currentType,
            channel = channel,
            macroData = macroData,
            title = title,
            archiveStartMs = archiveStartMs,
            hasArchivedMedia = hasArchivedMedia,
            isSpecialLive = isSpecialLive,
            skipPreRoll = skipPreRoll,
            startMs = startMs,
            beaconParam = beaconParam,
        )
        // commitAllowingStateLoss lets a switch happen even after state has been saved, e.g. when
        // playback ends in the background; such a change can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun backHome() {
        finish()
    }

    //==============================================================================================
    // SimplePlayerNavigation

    // SSAIのシーク(巻き戻し)は番組開始からの位置でDVRに切り替える
    override fun onSeek(positionMs: Long) {
        showPlayer(PlayerType.DVR, currentIsSpecialLive, false, positionMs)
    }

    override fun onBack() {
        backHome()
    }

    override fun onClickWatchZero(isLoginDialog: Boolean) {
        showPlayer(PlayerType.DVR, currentIsSpecialLive, false, 0L)
    }

    override fun onClickWatchLive(skipPreRoll: Boolean) {
        showPlayer(PlayerType.SSAI, currentIsSpecialLive, skipPreRoll, 0L)
    }

    override fun onLogin(action: Action) {
        Timber.d("onLogin $action")
    }

    // DVRを最後まで見たらライブへ戻る
    override fun onAllCompleted() {
        // Live playback ending, or DVR ending with no live channel to return to, closes the
        // screen.
        if (currentType == PlayerType.DVR && videoLive != null) {
            onClickWatchLive(false)
        } else {
            backHome()
        }
    }

    /**
     * 種別に応じたチャンネルでプレイヤーを表示する。チャンネルがなければ何もしない
     */
    private fun showPlayer(type: PlayerType, isSpecialLive: Boolean, skipPreRoll: Boolean, startMs: Long) {
        // Live always uses videoLive; DVR uses videoDvr only when hasDvr is set or there is no
        // live channel, e.g. hasDvr false with a live channel gives null and nothing is shown.
        val channel = (if (type == PlayerType.SSAI) videoLive else videoDvr.takeIf { hasDvr || videoLive == null })
        if (channel == null) {
            Timber.e("再生するチャンネルがありません type:$type")
            // Closes the screen only if nothing is showing yet, so a failed switch keeps the
            // current player.
            if (supportFragmentManager.findFragmentById(R.id.root_container) == null) finish()
            return
        }
        // Set only after a channel is found, so a failed switch leaves the previous type and mode
        // in place.
        currentType = type
        currentIsSpecialLive = isSpecialLive
        // Only live playback passes the DVR start time as archiveStartMs; DVR gets -1.
        showSimplePlayer(
            title = title,
            archiveStartMs = if (type == PlayerType.SSAI) dvrStartAt else -1L,
            hasArchivedMedia = hasDvr,
            isLogin = isLogin,
            isSpecialLive = isSpecialLive,
            skipPreRoll = skipPreRoll,
            startMs = startMs,
            channel = channel
        )
    }
}
