/*
 * Wraps the STRBeacon library to send viewing beacons for one player, which is registered as LIVE
 * when its type is SSAI and as DVR otherwise. create must run first: it stores the two IsLat
 * values, tears down any earlier handler, creates the library-wide STRBeaconManager from a config
 * that holds both LIVE and DVR settings, and attaches a handler to the fragment. prepare then
 * binds that handler to a video and a playback controller, updateProgress and updateProgramId
 * forward to it, and release tears it all down. The UUID that the handler reports is published
 * through the uuid StateFlow.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.beaconlib.STRBeaconManager
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideoData
import jp.melrovio.streaksplayer.player.STRPlayBackController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BeaconManager(private val type: PlayerType) {
    /**
     * Null until the handler's listener first reports a value; release does not reset it, so it
     * keeps the last reported UUID.
     */
    private val _uuid = MutableStateFlow<String?>(null)
    val uuid = _uuid.asStateFlow()

    // region STRBeacon
    private var beaconHandler: STRBeaconHandler? = null
    /**
     * Defaults to false and is set only by prepare, so updateProgramId does nothing until prepare
     * has been called with true.
     */
    private var willUpdateLater = false
    /**
     * Empty until create assigns them; makeConfig reads these fields, which is why create sets
     * them before building the config.
     */
    private var researchPartnerIsLat = ""
    private var contentPartnerIsLat = ""


    fun prepare(
        playbackController: STRPlayBackController,
        videoId: String,
        willUpdateLater: Boolean
    ) {
        // Throws IllegalArgumentException if create has not run yet, or if release has since
        // cleared the handler.
        val handler = requireNotNull(beaconHandler)
        this.willUpdateLater = willUpdateLater
        // For example, a manager built with PlayerType.SSAI registers the video as LIVE, and any
        // other type registers it as DVR.
        handler.prepare(
            BeaconVideoData(
                videoId,
                if (type == PlayerType.SSAI) STRBeaconType.LIVE else STRBeaconType.DVR
            ),
            playbackController
        )
    }

// endregion

    fun create(
        activity: AppCompatActivity,
        fragment: Fragment,
        accountId: String,
        researchPartnerIsLat: String,
        contentPartnerIsLat: String
    ) {
        this.researchPartnerIsLat = researchPartnerIsLat
        this.contentPartnerIsLat = contentPartnerIsLat
        // Releasing first means a second call to create does not leave the earlier handler alive
        // with its listener still set.
        releaseBeaconHandler()
        // 設定を作成してBeaconManagerを生成する
        STRBeaconManager.create(
            activity,
            makeConfig(accountId, activity)
        )
        // The handler is attached only after STRBeaconManager.create, so it belongs to the manager
        // that was just created.
        beaconHandler = getBeaconHandler(fragment)
    }

    /**
     * Returns null when there is no handler, so calling it before create or after release is a
     * no-op rather than a crash.
     */
    fun updateProgress(): Unit? = beaconHandler?.update()

    fun updateProgramId(id: String) {
        if (willUpdateLater) {
            beaconHandler?.updateProgramId(id)
        }
    }

    /**
     * The handler is released before the library-wide manager, which is the reverse of the order
     * used in create.
     */
    fun release() {
        releaseBeaconHandler()
        STRBeaconManager.release()
    }

    private fun getBeaconHandler(fragment: Fragment): STRBeaconHandler {
        val handler: STRBeaconHandler = STRBeaconManager.attach(fragment)
        // Each UUID the handler reports is written into the StateFlow; a value equal to the
        // current one causes no new emission.
        handler.setBeaconListener { uuid ->
            _uuid.value = uuid
        }
        return handler
    }

    private fun releaseBeaconHandler() {
        // The listener is cleared first, which detaches the handler from uuid before it is
        // released and destroyed.
        beaconHandler?.let { handler ->
            // リスナーを解除
            handler.setBeaconListener(null)
            handler.release()
            // Beaconハンドラーを破棄する
            handler.destory()
        }
        // This runs even when there was no handler, so prepare's requireNotNull fails until create
        // is called again.
        beaconHandler = null
    }

    /**
     * LIVE・DVR それぞれのビーコン設定を作成する
     */
    private fun makeConfig(accountId: String, context: Context): STRBeaconConfig {
        // 本番環境向けの場合は本番ホストを使う (システムプロパティ live.beacon.host で差し替え可能)
        val host = System.getProperty("live.beacon.host") ?: if ("productionTvWithoutLog".contains("production")) {
            "https://v-img-mv.interactive-circle.jp/live/trackadc/"
        } else {
            "https://v-img-mv-stg.interactive-circle-test.jp/live/trackadc/"
        }
        // The LIVE and DVR type configs share the host, the 60000L value, the account ID and both
        // IsLat values, and differ only in the type, the "splive"/"spdvr" string and the device
        // string.
        val liveConfig = STRBeaconVrConfig.TypeConfig(
            STRBeaconType.LIVE,
            host,
            "default-v",
            60000L,
            accountId,
            "splive",
            "appl",
            "tv",
            "androidtv",
            "1028",
            "streamportal.example",
            "play",
            this.researchPartnerIsLat,
            this.contentPartnerIsLat
        )
        val dvrConfig = STRBeaconVrConfig.TypeConfig(
            STRBeaconType.DVR,
            host,
            "default-v",
            60000L,
            accountId,
            "spdvr",
            "appl",
            "tv",
            "firetv",
            "1028",
            "streamportal.example",
            "play",
            this.researchPartnerIsLat,
            this.contentPartnerIsLat
        )
        // The top-level config carries both type configs along with the package name taken from
        // the given context.
        val config = STRBeaconVrConfig(
            "StreamPortal",
            accountId,
            "",
            "",
            "appl",
            context.packageName,
            "tv",
            "",
            "streamportal",
            "streamportal.example",
            "play",
            listOf(liveConfig, dvrConfig),
        )
        return STRBeaconConfig(config)
    }
}
