/*
 * Plays one channel as a live (SSAI) or DVR stream and connects the player, the transport glue,
 * the overlay with its seek bar and ad layout, the beacons and, for live, the current-programme
 * watcher. onCreate reads the arguments, onViewCreated builds every player-side object, and
 * onDestroyView releases them, so those objects live only between those two calls. All ongoing
 * work runs as coroutines and flows in one main-thread scope that onDestroyView cancels. Requests
 * to leave this screen (WatchZero, WatchLive, seek on live) go to the hosting context when it
 * implements SimplePlayerNavigation. Key events reach the player through dispatchKeyEvent.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Action
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.databinding.FragmentSimplePlayerBinding
import jp.co.renmeto.tvapp.tver.dvr_live_tv.ActivityEventDispatcher
import jp.co.renmeto.tvapp.tver.dvr_live_tv.BeaconManager
import jp.co.renmeto.tvapp.tver.dvr_live_tv.CurrentEventWatcher
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.MessageState
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.MyPlaybackRow
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.PlaybackRowSettings
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.WatchDvrAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.WatchLiveAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.WatchZeroAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MacroData
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnClickSkip
import jp.co.renmeto.tvapp.tver.dvr_live_tv.navigation.SimplePlayerNavigation
import jp.co.renmeto.tvapp.tver.dvr_live_tv.repository.MediaRepository
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.AdLayout
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.ControllerView
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.MessageView
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.widget.STRAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ライブ(SSAI)・DVRの再生画面
 */
class SimplePlayerFragment : Fragment(), ActivityEventDispatcher {

    /**
     * A new instance is created in every onViewCreated and released in onDestroyView; being
     * lateinit, it throws if touched before the first onViewCreated.
     */
    lateinit var playbackController: STRPlayBackController
    lateinit var overlayPresenter: OverlayPresenter
    lateinit var strAdLayout: STRAdLayout
    var loadingView: View? = null
    /**
     * Nulled in onDestroyView; every use except the load flow goes through ?., so those calls do
     * nothing once it is null.
     */
    var beaconManager: BeaconManager? = null
    /**
     * Set in onAttach only when the host context implements SimplePlayerNavigation; otherwise
     * null, and every navigation call in this class then does nothing.
     */
    var navigation: SimplePlayerNavigation? = null

    /**
     * These defaults hold only until onCreate overwrites them from the arguments.
     */
    var type: PlayerType = PlayerType.SSAI
    var startMs: Long = 0L
    var skipPreRoll: Boolean = false

    private var binding: FragmentSimplePlayerBinding? = null
    private var glue: MyTransportControlGlue? = null
    private var playerAdapter: StreaksPlayerAdapter? = null
    private var messageView: MessageView? = null
    /**
     * Runs on the main thread and is cancelled in onDestroyView. A cancelled scope starts nothing
     * new, so onViewCreated replaces it before launching.
     */
    private var scope = CoroutineScope(Job() + Dispatchers.Main)

    private lateinit var channel: Channel
    private var macroData: MacroData? = null
    private var title: String = ""
    /**
     * The default of true matches the default onCreate uses when the argument is absent.
     */
    private var isSpecialLive = true
    private var hasArchivedMedia = false

    /**
     * Takes the application context, so it keeps no reference to the activity; its first use must
     * come after the fragment is attached.
     */
    private val mediaRepository by lazy { MediaRepository(requireContext().applicationContext) }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives a destroyed and
     * recreated view while the fragment itself lives.
     */
    private val viewModel: SimplePlayerViewModel by lazy {
        ViewModelProvider(
            this,
            SimplePlayerViewModelFactory(requireActivity().application, mediaRepository)
        )[SimplePlayerViewModel::class.java]
    }

    // 現在の番組の監視
    private val currentEventWatcher: CurrentEventWatcher by lazy {
        // All four producers share one owner, resolved only when first needed; the watcher itself
        // is created only on first access, which happens only for SSAI.
        val ownerLazy: Lazy<ViewModelStoreOwner> =
            lazy(LazyThreadSafetyMode.NONE, OwnerProducer(FragmentProducer(this)))
        ViewModelLazy(
            CurrentEventWatcher::class,
            StoreProducer(ownerLazy),
            FactoryProducer(this, ownerLazy),
            ExtrasProducer(null, ownerLazy)
        ).value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast: a host that does not implement the interface leaves navigation null.
        navigation = context as? SimplePlayerNavigation
    }

    override fun onDetach() {
        navigation = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was not built with arguments, as newInstance
        // does.
        val args = requireArguments()
        // The channel argument is required: the non-null cast throws when it is missing.
        channel = args.getSerializable(ARG_CHANNEL) as Channel
        macroData = args.getSerializable(ARG_MACRO) as? MacroData
        // valueOf throws on an unknown name. When the argument is absent, the default "SSAI" gives
        // PlayerType.SSAI.
        type = PlayerType.valueOf(args.getString(ARG_TYPE, PlayerType.SSAI.name))
        startMs = args.getLong(ARG_START_MS, 0L)
        skipPreRoll = args.getBoolean(ARG_SKIP_PRE_ROLL, false)
        title = args.getString(ARG_TITLE, "")
        isSpecialLive = args.getBoolean(ARG_IS_SPECIAL_LIVE, true)
        hasArchivedMedia = args.getBoolean(ARG_HAS_ARCHIVED_MEDIA, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSimplePlayerBinding.inflate(inflater, container, false)
        this.binding = binding
        strAdLayout = binding.adLayout
        loadingView = binding.progressBar
        // Added over the whole root and kept GONE until showMessage makes it visible.
        messageView = MessageView(inflater.context).also {
            it.visibility = View.GONE
            binding.root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding from onCreateView there is nothing to attach the player to, so setup
        // stops here.
        val binding = binding ?: return
        if (!scope.isActiveScope()) scope = CoroutineScope(Job() + Dispatchers.Main)

        playbackController = STRPlayBackController(requireContext())
        // The ad library type follows the player type: DVR for DVR, SSAI for everything else.
        playbackController.createPlayer(
            PlayerParams()
                .adLibraryType(if (type == PlayerType.DVR) PlayerParams.AD_LIBRARY_TYPE_DVR else PlayerParams.AD_LIBRARY_TYPE_SSAI)
                .surfaceView(binding.surfaceView)
                .subtitleView(binding.subtitleView)
        )

        // -1 when the argument is absent. For SSAI, the current-event collector below replaces it
        // with the programme's start time.
        val archiveStartMs = requireArguments().getLong(ARG_ARCHIVE_START_MS, -1L)
        val playerAdapter = StreaksPlayerAdapter(playbackController, archiveStartMs = archiveStartMs)
        this.playerAdapter = playerAdapter

        val overlay = binding.overlayLayout
        // Errors reported by the overlay become the error message view; a null message is passed
        // on as null text.
        overlayPresenter = OverlayPresenter(overlay, playerAdapter) { message ->
            showMessage(message?.toString())
        }

        // Pause is enabled only for DVR. updateProgress pushes the adapter's position and duration
        // to the overlay's seek bar.
        val glue = MyTransportControlGlue(
            context = requireContext(),
            playerAdapter = playerAdapter,
            playerType = type,
            isSpecialLive = isSpecialLive,
            pauseEnabled = type == PlayerType.DVR,
            updateProgress = {
                overlay.updateProgress(playerAdapter.currentPosition, playerAdapter.duration)
            },
            actionFired = { onActionFired(it) },
            allCompleted = { navigation?.onAllCompleted() },
        )
        this.glue = glue
        // Cleared again in onDestroyView before the glue is released.
        glue.host = overlayPresenter
        // DVRの広告位置をシークバーに表示する
        (glue.controlsRow as? MyPlaybackRow)?.dvrAdGroupTimeMs?.onEach { overlay.updateAds(it) }?.launchIn(scope)

        overlay.setControllerViewCallback(object : ControllerView.Callback {
            override fun fireAction(action: Action) {
                // WatchLive leaves through navigation for every player type. Everything else,
                // including WatchZero in DVR, goes to overlayPresenter.
                when {
                    // SSAIのときはグルーが処理しないので画面を切り替える
                    action is WatchZeroAction && type == PlayerType.SSAI -> navigation?.onClickWatchZero(false)
                    action is WatchLiveAction -> navigation?.onClickWatchLive(false)
                    else -> overlayPresenter.fireAction(action)
                }
            }

            override fun execSeek(position: Long) {
                // DVR seeks within this player; live cannot seek, so the position is handed to
                // navigation.
                if (type == PlayerType.DVR) {
                    playerAdapter.seekTo(position)
                } else {
                    navigation?.onSeek(position)
                }
            }
        })
        // The skip request goes through the view model rather than straight to the player; the
        // adEvent collector below calls skipAd when OnClickSkip arrives.
        overlay.findViewById<AdLayout>(R.id.ad_layout)?.onSkipClick = { viewModel.onSkipClick() }

        // Uses the argument title for now; for SSAI the current-event collector calls it again
        // with the programme's title.
        applySettings(title)

        // ビーコン (アカウント別の計測設定はないので、空のアカウントIDでライブラリ既定の設定を使う)
        val beaconParam = requireArguments().getStringArrayList(ARG_BEACON_PARAM) ?: arrayListOf()
        // Must exist before the load flow below, which reads beaconManager!!.uuid.
        beaconManager = BeaconManager(type).also {
            it.create(
                requireActivity() as AppCompatActivity,
                this,
                "",
                beaconParam.getOrNull(0) ?: "",
                beaconParam.getOrNull(1) ?: ""
            )
        }

        // 定期ビーコン: ライブラリは再生時間を積算して設定の間隔 (60秒) ごとに送り、5秒以上の差は飛びとして数えないので、1秒ごとに進捗を渡す
        scope.launch {
            // Ends only when the scope is cancelled, because delay is cancellable.
            while (true) {
                delay(1000L)
                beaconManager?.updateProgress()
            }
        }

        // メディアのロード -> 再生準備
        scope.launch {
            // combine emits once both the load result and the uuid have a value, then again
            // whenever either changes.
            viewModel.loadMedia(channel, macroData)
                .combine(beaconManager!!.uuid, LoadResultPairing()::invoke)
                .collect(LoadResultCollector<Unit>(this@SimplePlayerFragment, channel))
        }
        scope.launch { LoadingObserver(this@SimplePlayerFragment).run() }

        // 広告
        playerAdapter.adEvent.onEach { viewModel.setAdEvent(it, playbackController) }.launchIn(scope)
        playerAdapter.playingAd.onEach {
            viewModel.playingAd.value = it
            overlay.onPlayerChanged(it)
        }.launchIn(scope)
        // OnClickSkip triggers the player's skip; every other non-null event is passed to the
        // overlay.
        viewModel.adEvent.filterNotNull().onEach {
            if (it == OnClickSkip) {
                playbackController.skipAd()
            } else {
                overlay.updateAdEvent(it)
            }
        }.launchIn(scope)
        viewModel.isSubtitleVisibile.onEach { binding.subtitleView.isVisible = it }.launchIn(scope)

        // ライブのときは番組表から現在の番組を表示する
        if (type == PlayerType.SSAI) {
            currentEventWatcher.currentEvent.filterNotNull().onEach { event ->
                Timber.d("現在の番組 ${event.title}")
                // Negative start times are ignored, so archiveStartMs keeps its previous value,
                // such as -1 from the arguments. A start of 0 is accepted.
                if (0L <= event.startAtMs) {
                    playerAdapter.archiveStartMs = event.startAtMs
                }
                // A programme without a title falls back to the argument title.
                applySettings(event.title ?: title)
            }.launchIn(scope)
            // Attached only for SSAI; onDestroyView detaches under the same condition.
            currentEventWatcher.attach(mediaRepository, macroData, channel)
        }

        glue.playWhenPrepared()
    }

    override fun onDestroyView() {
        // Cancelled first, so no collector or the progress loop runs while the objects below are
        // released.
        scope.cancel()
        if (type == PlayerType.SSAI) currentEventWatcher.detach()
        glue?.let {
            // The host is cleared before release, so the glue stops driving overlayPresenter
            // before both are torn down.
            it.host = null
            it.release()
        }
        glue = null
        overlayPresenter.release()
        binding?.overlayLayout?.release()
        beaconManager?.release()
        beaconManager = null
        playbackController.release()
        binding = null
        messageView = null
        loadingView = null
        super.onDestroyView()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returning false leaves the key to the caller: before the view exists, and while an error
        // message is shown.
        val glue = glue ?: return false
        if (messageView?.isVisible == true) return false
        // Order matters: the glue gets the event first, then the overlay, and finally the glue's
        // onKey, but only for keys bound to an action.
        if (glue.dispatchKeyEvent(event)) return true
        if (binding?.overlayLayout?.handleKeyEvent(event) == true) return true
        // メディアキーなどはアクションに対応していればグルーで処理する
        return glue.onKey(null, event.keyCode, event)
    }

    /**
     * エラーメッセージを表示する
     */
    fun showMessage(message: String?) {
        Timber.e("再生エラー $message")
        // Does nothing to the message view after onDestroyView, but still logs and hides the
        // loading view when it exists.
        messageView?.let {
            it.text = message
            it.type = MessageState.Error
            it.visibility = View.VISIBLE
        }
        loadingView?.isVisible = false
    }

    private fun applySettings(title: String) {
        // Row settings come from type, isSpecialLive, title and hasArchivedMedia. The same
        // settings feed the glue's row and the overlay's title and seekability.
        val settings = PlaybackRowSettings.forSpecialLivePlayer(type, isSpecialLive, title, hasArchivedMedia)
        glue?.rowSettings?.value = settings
        binding?.overlayLayout?.bind(type, settings.title, settings.isSeekable)
    }

    private fun onActionFired(action: Action) {
        Timber.d("onActionFired $action")
        // Reached from the glue. WatchDvr asks navigation to seek to the action's startMs;
        // WatchZero leaves only in SSAI; other actions are ignored.
        when (action) {
            is WatchZeroAction -> if (type == PlayerType.SSAI) navigation?.onClickWatchZero(false)
            is WatchDvrAction -> navigation?.onSeek(action.startMs)
            is WatchLiveAction -> navigation?.onClickWatchLive(false)
            else -> Unit
        }
    }

    /**
     * False once the scope's Job has been cancelled, and also when the scope has no Job.
     */
    private fun CoroutineScope.isActiveScope(): Boolean = coroutineContext[Job]?.isActive == true

    companion object {
        private const val ARG_CHANNEL = "channel"
        private const val ARG_MACRO = "macro"
        private const val ARG_TYPE = "type"
        private const val ARG_START_MS = "startMs"
        private const val ARG_ARCHIVE_START_MS = "archiveStartMs"
        private const val ARG_SKIP_PRE_ROLL = "skipPreRoll"
        private const val ARG_TITLE = "title"
        private const val ARG_IS_SPECIAL_LIVE = "isSpecialLive"
        private const val ARG_HAS_ARCHIVED_MEDIA = "hasArchivedMedia"
        private const val ARG_BEACON_PARAM = "beaconParam"

        /**
         * Builds the fragment with all its arguments. macroData and beaconParam may be null:
         * macroData is read with a safe cast, and a null beaconParam becomes an empty list.
         */
        fun newInstance(
            type: PlayerType,
            channel: Channel,
            macroData: MacroData?,
            title: String,
            archiveStartMs: Long,
            hasArchivedMedia: Boolean,
            isSpecialLive: Boolean,
            skipPreRoll: Boolean,
            startMs: Long,
            beaconParam: ArrayList<String>?,
        ) = SimplePlayerFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CHANNEL, channel)
                putSerializable(ARG_MACRO, macroData)
                putString(ARG_TYPE, type.name)
                putString(ARG_TITLE, title)
                putLong(ARG_ARCHIVE_START_MS, archiveStartMs)
                putBoolean(ARG_HAS_ARCHIVED_MEDIA, hasArchivedMedia)
                putBoolean(ARG_IS_SPECIAL_LIVE, isSpecialLive)
                putBoolean(ARG_SKIP_PRE_ROLL, skipPreRoll)
                putLong(ARG_START_MS, startMs)
                putStringArrayList(ARG_BEACON_PARAM, beaconParam)
            }
        }
    }
}
