/*
 * Drives a Leanback playback controls row for a player adapter: it decides which buttons appear
 * and routes button presses and key events either to player calls or to callbacks owned by the
 * hosting screen. Row configuration lives in the rowSettings state flow, and each emission pushes
 * the settings to the presenter and rebuilds the action lists. Playback-state changes refresh the
 * play/pause and speed buttons, sometimes after a fixed delay. Seeking depends on the player type:
 * DVR seeks the adapter directly, while SSAI reports a WatchDvrAction through actionFired.
 * Coroutines run on mainScope, which detach cancels and reattach recreates, so its collectors are
 * restarted there.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import android.content.Context
import android.view.KeyEvent
import android.view.View

import androidx.leanback.media.PlaybackBaseControlGlue
import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.PlaybackSeekUi

import jp.co.renmeto.tvapp.tver.dvr_live_tv.ActivityEventDispatcher
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlaybackRowMode
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.co.renmeto.tvapp.tver.dvr_live_tv.extension.has
import jp.co.renmeto.tvapp.tver.dvr_live_tv.extension.insertOrRemoveIfNeed
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.BackPressedAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.ChangeOverlayAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.MyPlaybackRow
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.MyPlaybackRowPresenter
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.PlaybackRowSettings
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.RateChangeAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.RenditionChangeAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.WatchDvrAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.WatchLiveAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.WatchZeroAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.ByRateChangeMode
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.BySeek
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.RenditionConfig
import jp.melrovio.streaksplayer.model.STRFormat

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * The constructor callbacks are the only outputs to the host screen. updateProgress runs on every
 * progress update, isPlayable on every play-state change, actionFired for actions the glue does
 * not handle itself, and allCompleted when playback finishes.
 */
class MyTransportControlGlue(
    context: Context,
    playerAdapter: StreaksPlayerAdapter,
    private val playerType: PlayerType,
    val isSpecialLive:Boolean,
    val pauseEnabled:Boolean,
    var updateProgress: (() -> Unit)? = null,
    var isPlayable: ((Boolean) -> Unit)? = null,
    var actionFired: ((Action) -> Unit)? = null,
    var allCompleted: (() -> Unit)? = null,
) : PlaybackBaseControlGlue<StreaksPlayerAdapter>(context, playerAdapter), ActivityEventDispatcher,
    StreaksPlayerAdapterCallback {

    private val playPauseAction = PlaybackControlsRow.PlayPauseAction(context)
    private val watchZeroAction = WatchZeroAction(context)
    private val watchLiveAction = WatchLiveAction(context)
    private val rewindAction = PlaybackControlsRow.RewindAction(context)
    private val fastForwardAction = PlaybackControlsRow.FastForwardAction(context)
    private val rateChangeAction = RateChangeAction()
    private val renditionChangeAction = RenditionChangeAction()
    private val backPressedAction = BackPressedAction()

    /**
     * updateJob is the pending delayed refresh started by updateProgressDelay. observeModeTask is
     * the collector of the row's mode flow, kept so that observeMode does not start a second one.
     */
    private var updateJob: Job? = null
    private var observeModeTask: Job? = null
    private var mainScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * The glue's own view of whether the player is playing. A play/pause press flips it at once,
     * and onUpdatePlaybackState resyncs it from the adapter. onPlayStateChanged compares it with
     * the adapter to choose between an immediate refresh and a delayed one.
     */
    private var cachedIsPlaying = false

    private var seekUiClient: MySeekUiClient? = null

    /**
     * Code outside this class assigns new settings here to change the buttons. Being a StateFlow,
     * an equal value causes no new emission, so no rebuild happens.
     */
    val rowSettings = MutableStateFlow<PlaybackRowSettings>(
        PlaybackRowSettings(
            type = playerType,
            isSpecialLive = isSpecialLive
        )
    )

    init {
        // Routes the adapter's ad-group and callback events to this instance until release clears
        // it.
        playerAdapter.streaksCallback = this
        seekUiClient = MySeekUiClient(
            enableProgressUpdate = {
                playerAdapter.setProgressUpdatingEnabled(it)
            },
            seek = {
                if (playerType == PlayerType.SSAI) {
                    // Under SSAI the glue does not seek itself; the scrub target goes to the host
                    // as a WatchDvrAction. For any other player type the seek lambda does nothing.
                    actionFired?.invoke(WatchDvrAction(it))
                } else if (playerType == PlayerType.DVR) {
                    playerAdapter.seekTo(it)
                }
            },
            onScrubStop = {
                actionFired?.invoke(ChangeOverlayAction(BySeek).apply { show = false })
            }
        )

        // Collection runs on mainScope, which is replaced on reattach; onAttachedToHost restarts
        // this collector on the new scope.
        observeRowSettings()
    }

    /**
     * The collector also runs once for the current value, so the presenter and action lists are
     * synced as soon as collection starts.
     */
    private fun observeRowSettings() {
        rowSettings.onEach {
            setRowSettings()
            updateAction()
        }.launchIn(mainScope)
    }

    /**
     * Drops every outward callback and the seek client, and detaches from the adapter, so later
     * player events no longer reach this glue.
     */
    fun release() {
        updateProgress = null
        seekUiClient = null
        isPlayable = null
        actionFired = null
        allCompleted = null

        playerAdapter.streaksCallback = null
    }

    /**
     * BACK is consumed only while the row is in RateChange or RenditionChange mode. Both the down
     * and the up event are consumed so that neither leaks to the screen, but only the up event
     * posts the back press, giving one press per key stroke. The method returns false when the row
     * is not a MyPlaybackRow.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        val row = (getControlsRow() as? MyPlaybackRow) ?: return false

        when (event?.keyCode) {

            KeyEvent.KEYCODE_BACK -> {

                val mode = row.mode.value

                when (mode) {
                    PlaybackRowMode.RateChange,
                    PlaybackRowMode.RenditionChange -> {

                        // ACTION_UPだったら独自のBackActionを送る
                        if (event.action == KeyEvent.ACTION_UP) {
                            postBackPress()
                        }
                        // イベントを消費する
                        return true
                    }
                    else -> { /* DO NOTHING*/ }
                }
            }
        }

        return false
    }

    override fun onCreateRowPresenter(): PlaybackRowPresenter {
        Timber.d("onCreateRowPresenter")

        // The presenter gets a snapshot of the current settings. Later changes reach it through
        // setRowSettings.
        return MyPlaybackRowPresenter(rowSettings.value)
    }

    override fun setControlsRow(controlsRow: PlaybackControlsRow?) {
        // 渡された行は使わず MyPlaybackRow に差し替える
        super.setControlsRow(MyPlaybackRow())

        // After the row is swapped, any pending delayed refresh is dropped and the new row's
        // buttons are synced with the player at once.
        cancelUpdateJob()
        onUpdatePlaybackState()
    }

    override fun onCreatePrimaryActions(primaryActionsAdapter: ArrayObjectAdapter?) {
        // The back action is the only fixed primary action. The others are added by updateAction
        // according to rowSettings.
        primaryActionsAdapter?.add(backPressedAction)
    }

    override fun onCreateSecondaryActions(secondaryActionsAdapter: ArrayObjectAdapter) {
    }

    override fun onAttachedToHost(host: PlaybackGlueHost?) {
        super.onAttachedToHost(host)

        // Detach cancels mainScope, so a reattach needs a fresh scope, and the settings collector
        // has to be relaunched on it.
        if (!mainScope.isActive) {
            mainScope = CoroutineScope(Job() + Dispatchers.Main)
            observeRowSettings()
        }

        // After the cancel, the old mode task is inactive, so observeMode starts a new collector
        // on the current scope.
        observeMode()

        (host as? PlaybackSeekUi)?.setPlaybackSeekUiClient(seekUiClient)
    }

    override fun onDetachedFromHost() {
        super.onDetachedFromHost()

        (host as? PlaybackSeekUi)?.setPlaybackSeekUiClient(null)
        // The seek client is kept so a later reattach can hand it to the host again.

        mainScope.cancel()
    }

    override fun onUpdateProgress() {
        super.onUpdateProgress()

        updateProgress?.invoke()
    }

    override fun onActionClicked(action: Action) {
        Timber.d("■■onActionClicked $action")

        dispatchAction(action, null)
    }

    /**
     * Back, escape and D-pad keys are left unhandled here. Any other key is matched against the
     * primary actions first and then the secondary ones.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {

            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ESCAPE -> {
                // BACK・ESCAPEはここでは処理しない
                return false
            }
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // 方向キーは処理しない
                return false
            }
            else -> {

                // キーに対応するアクションを探して実行する
                val primaryActions = controlsRow.primaryActionsAdapter
                var action: Action? = controlsRow.getActionForKeyCode(primaryActions, keyCode)

                if (action == null) {
                    action = controlsRow.getActionForKeyCode(controlsRow.secondaryActionsAdapter, keyCode)
                }

                if (action != null) {
                    // Only ACTION_DOWN runs the action, but true is returned for the up event too,
                    // so both halves of a matched key are consumed.
                    if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                        if (!dispatchAction(action, event)) {
                            // Actions that dispatchAction declines, such as rewind under SSAI or
                            // WatchLiveAction, are forwarded to the host instead.
                            actionFired?.invoke(action)
                        }
                    }
                    return true
                }
            }
        }

        return false
    }

    /**
     * Example: cachedIsPlaying is true while the adapter now reports not playing. The mismatch
     * schedules a refresh 2000 ms later instead of updating the buttons right away. When the two
     * agree, the refresh runs immediately.
     */
    override fun onPlayStateChanged() {

        cancelUpdateJob()

        // どれかの状態が変化したときは呼ばれる
        isPlayable?.invoke(playerAdapter.isPlayable())

        if (playerAdapter.isPlaying != cachedIsPlaying) {
            // playerAdapter.isPlaying と　cachedIsPlayingの状態が異なる場合は
            // 再生状態が変更された可能性が高いので2秒後に UIを更新しようとする
            updateProgressDelay()
        } else {
            onUpdatePlaybackState()
        }

        super.onPlayStateChanged()
    }

    override fun onPlayCompleted() {
        super.onPlayCompleted()

        allCompleted?.invoke()
    }

    override fun onDvrAdChanged(adGroupTimeMs: Array<LongArray>?, playerAdapter: StreaksPlayerAdapter) {

        // Ad-group times are applied to the row only for DVR and only when the row is a
        // MyPlaybackRow; otherwise they are dropped.
        setDvrAd(adGroupTimeMs)

    }

    /**
     * Pushes the latest settings into the presenter and asks the host to rebind the row so the
     * change becomes visible.
     */
    private fun setRowSettings() {
        ((playbackRowPresenter as? MyPlaybackRowPresenter))?.settings = rowSettings.value
        host?.notifyPlaybackRowChanged()
    }

    /**
     * Returns true when the action was handled here and false when it was not. Only onKey uses the
     * result, forwarding a declined action to actionFired; onActionClicked ignores it.
     */
    private fun dispatchAction(action: Action, keyEvent: KeyEvent?): Boolean {

        Timber.d("dispatchAction $action")

        // 再生・一時停止
        if (action is PlaybackControlsRow.PlayPauseAction) {

            // キーイベントのときは
            // MEDIA_PLAY_PAUSE or MEDIA_PLAY で再生
            // MEDIA_PLAY_PAUSE or MEDIA_PAUSE で一時停止する

            val shouldPlay = keyEvent == null || keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
            // Pausing also requires pauseEnabled. Example: MEDIA_PLAY while cachedIsPlaying is
            // true makes shouldPause false and shouldPlay true, but play needs cachedIsPlaying to
            // be false, so nothing toggles and only the refresh below runs.
            val shouldPause = (keyEvent == null || keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE)
                    && pauseEnabled

            if (shouldPause && cachedIsPlaying) {
                cachedIsPlaying = false
                pause()
            } else if (shouldPlay && !cachedIsPlaying) {
                cachedIsPlaying = true
                play()
            }

            // The buttons are updated right away from the player state, then reconciled again
            // after the delay.
            onUpdatePlaybackStatusAfterUserAction()

        // 次のプログラム
        } else if (action is PlaybackControlsRow.SkipNextAction) {
            next()

        // 前のプログラム
        } else if (action is PlaybackControlsRow.SkipPreviousAction) {
            previous()

        // 10秒巻き戻し
        // SSAIのときはWatchDvrActionを通知 DVRのときはシーク位置補正
        } else if (action is PlaybackControlsRow.RewindAction) {
            // The target is clamped at the start. Example: a position of 7000 gives max(-3000, 0)
            // = 0.
            val seekTo = max(playerAdapter.currentPosition - 10_000, 0L)

            if (playerType == PlayerType.SSAI) {

                actionFired?.invoke(WatchDvrAction(seekTo))
                return false

            } else if (playerType == PlayerType.DVR) {

                playerAdapter.seekTo(seekTo)

            } else {
                return false
            }

        // 10秒先送り
        // SSAIのときは何もしない DVRのときはシーク位置補正
        } else if (action is PlaybackControlsRow.FastForwardAction) {

            if (playerType == PlayerType.DVR) {

                // The target is clamped to the duration. Example: a position of 95000 with a
                // duration of 100000 gives min(105000, 100000) = 100000.
                val seekTo = min(playerAdapter.currentPosition + 10_000, playerAdapter.duration)
                playerAdapter.seekTo(seekTo)

            } else {
                return false
            }

        // ゼロ秒起動
        // DVRのときだけ先頭へシークする
        } else if (action is WatchZeroAction) {

            if (playerType == PlayerType.DVR) {

                playerAdapter.seekTo(0L)

            } else {
                return false
            }

        // 再生速度の変更
        // すべてのモードで同じ
        } else if (action is RateChangeAction) {

            // Only the player rate changes here. The action's currentIndex is resynced later in
            // updatePlaybackState from the rate the adapter reports.
            playerAdapter.rateChange(action.rates[action.tobeIndex].toFloat())

        // レンディショ変更
        // すべてのモードで同じ
        } else if (action is RenditionChangeAction) {

            // Choosing the rendition already in use counts as unhandled, so from a key press it is
            // forwarded to actionFired.
            if (action.tobeIndex == action.currentIndex) {
                return false
            }

            // Every entry of limits must be a RenditionConfig; any other type makes this cast
            // throw.
            val targetRendition = action.limits[action.tobeIndex] as RenditionConfig
            playerAdapter.updateRenditionSetting(targetRendition)

            action.currentIndex = action.tobeIndex

            notifyItemChanged(
                controlsRow.primaryActionsAdapter as ArrayObjectAdapter,
                action
            )

        } else {
            return false
        }

        return true
    }

    /**
     * Sets the fire flag and notifies the adapter so that the presenter rebinds the back action.
     * It does nothing when the back action is not in the row.
     */
    private fun postBackPress() {

        val primaryActions = controlsRow.primaryActionsAdapter

        if (primaryActions.has(backPressedAction)) {
            backPressedAction.fire = true

            notifyItemChanged(
                controlsRow.primaryActionsAdapter as ArrayObjectAdapter,
                backPressedAction
            )
        }
    }

    ///////////////////////////////////////////
    // playMode更新
    ///////////////////////////////////////////
    private fun onUpdatePlaybackStatusAfterUserAction() {

        // Uses the glue's isPlaying() for the immediate update. The delayed refresh then resyncs
        // cachedIsPlaying from the adapter.
        updatePlaybackState(isPlaying())
        updateProgressDelay()
    }

    private fun updateProgressDelay() {
        cancelUpdateJob()

        updateJob = mainScope.launch {
            delay(UPDATE_PLAYBACK_STATE_DELAY_MS)
            onUpdatePlaybackState()
        }
    }

    /**
     * The cancellation is launched on mainScope instead of being done inline, so the old job may
     * still be pending when this returns.
     */
    private fun cancelUpdateJob() {
        updateJob?.let {
            mainScope.launch {
                if (it.isActive) {
                    it.cancelAndJoin()
                }
            }
        }
    }

    private fun onUpdatePlaybackState() {

        cachedIsPlaying = playerAdapter.isPlaying

        updatePlaybackState(cachedIsPlaying)
    }

    private fun updatePlaybackState(isPlaying: Boolean) {

        // Nothing to update before a controls row exists.
        if (controlsRow == null) {
            return
        }

        // 再生状態のときは updateProgressをしなくて良い
        // 停止状態のときは updateProgressを行い、シーク中のみ進捗更新を有効にする
        if (!isPlaying) {
            // When playback is stopped, progress is pushed once, and after that periodic updates
            // stay enabled only while the seek client reports scrubbing.
            onUpdateProgress()
            playerAdapter.setProgressUpdatingEnabled(
                seekUiClient?.isSeek == true
            )
        } else {
            playerAdapter.setProgressUpdatingEnabled(true)
        }

        val primaryActions = controlsRow.primaryActionsAdapter

        // 再生・一時停止 uiの書き換え
        if (primaryActions.has(playPauseAction)) {
            // The button is only rewritten, and the row only notified, when the shown icon
            // disagrees with the state.
            if (playPauseAction.index != if (isPlaying) PlaybackControlsRow.PlayPauseAction.PAUSE else PlaybackControlsRow.PlayPauseAction.PLAY) {
                playPauseAction.index = if (isPlaying) PlaybackControlsRow.PlayPauseAction.PAUSE else PlaybackControlsRow.PlayPauseAction.PLAY
                notifyItemChanged(controlsRow.primaryActionsAdapter as ArrayObjectAdapter, playPauseAction)
            }
        }

        // 再生倍速 uiの書き換え
        if (primaryActions.has(rateChangeAction)) {
            val currentSpeed = playerAdapter.getCurrentRate()
            val myStatusSpeed = rateChangeAction.rates[rateChangeAction.currentIndex].toFloat()

            Timber.d("再生速度を変更する ${rateChangeAction.rates[rateChangeAction.currentIndex].toFloat()} -> $currentSpeed")

            if (myStatusSpeed != currentSpeed) {
                // A rate that is not in rates makes indexOf return -1, which max turns into index
                // 0.
                rateChangeAction.currentIndex = max(0, rateChangeAction.rates.indexOf(currentSpeed))

                notifyItemChanged(
                    controlsRow.primaryActionsAdapter as ArrayObjectAdapter,
                    rateChangeAction
                )
            }
        }

        // Every state refresh also rebuilds the visible actions from the current settings.
        updateAction()
    }

    private fun setDvrAd(adGroupTimeMs: Array<LongArray>?) {

        val controlsRow = getControlsRow()

        if (playerType == PlayerType.DVR && controlsRow is MyPlaybackRow) {
            controlsRow.setDvrAdGroupTimeMs(adGroupTimeMs)
        }
    }

    /**
     * Nothing changes until the adapter is prepared. The secondary list is handled first, so a
     * primary adapter that is not an ArrayObjectAdapter still leaves the secondary actions
     * updated.
     */
    private fun updateAction() {

        // prepare前は何もしない
        if (!playerAdapter.isPrepared) {
            return
        }

        val secondaryActions = controlsRow.secondaryActionsAdapter

        if (secondaryActions !is ArrayObjectAdapter) {
            return
        }

        val settings = rowSettings.value

        secondaryActions.insertOrRemoveIfNeed(settings.isUseWatchZeroButton, watchZeroAction)
        // The live button also needs the adapter to report a live stream.
        secondaryActions.insertOrRemoveIfNeed(settings.isUseWatchLiveButton && playerAdapter.isLive(), watchLiveAction)

        val primaryActions = controlsRow.primaryActionsAdapter

        if (primaryActions !is ArrayObjectAdapter) {
            return
        }

        primaryActions.insertOrRemoveIfNeed(settings.isUseSkipButton, rewindAction)
        primaryActions.insertOrRemoveIfNeed(settings.isUseSkipButton, fastForwardAction)
        primaryActions.insertOrRemoveIfNeed(settings.isUsePlayButton, playPauseAction)
        primaryActions.insertOrRemoveIfNeed(settings.isUseRateChangeButton, rateChangeAction)

        // rendererType 1 のトラックから roleFlags 0x4000 を持たないフォーマットを集める
        val isUse = playerAdapter.getRenditions()
            ?.filter { it.rendererType == 1 }
            ?.map { it.trackGroupArray.trackGroups }
            ?.flatMap { it.toList() }
            ?.map { group ->
                val formats = mutableListOf<STRFormat>()
                for (i in 0 until group.trackGroup.length) {
                    val format = group.trackGroup.getFormat(i)
                    if ((format.roleFlags and 0x4000) == 0) {
                        formats.add(format)
                    }
                }
                formats
            }?.flatten()
            ?.isNotEmpty() ?: false

        // Without renditions isUse falls to false, so the rendition button is shown only when at
        // least one format passes the filter and the setting allows it.
        primaryActions.insertOrRemoveIfNeed(isUse && settings.isUseRenditionChangeButton, renditionChangeAction)
    }

    private fun observeMode() {

        // Prevents a second collector while the current one is still running on this scope.
        if (observeModeTask?.isActive == true) {
            return
        }

        val controlsRow = getControlsRow()

        if (controlsRow !is MyPlaybackRow) {
            return
        }

        // Runs for the current mode and for every change after it. In each case the overlay is
        // shown, and auto-hide is allowed only in Default mode.
        observeModeTask = controlsRow.mode.onEach { mode ->

            Timber.d("モード変更検知 $mode")
            val changeOverlayAction = ChangeOverlayAction(ByRateChangeMode).apply {
                show = true
                autoHideEnable = mode == PlaybackRowMode.Default
            }
            actionFired?.invoke(changeOverlayAction)

        }.launchIn(mainScope)
    }

    companion object {
        /**
         * The wait in milliseconds before updateProgressDelay resyncs the buttons with the player.
         */
        private const val UPDATE_PLAYBACK_STATE_DELAY_MS: Long = 2000
    }
}
