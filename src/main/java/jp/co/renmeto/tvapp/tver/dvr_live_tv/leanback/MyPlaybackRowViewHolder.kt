/*
 * Drives the controls view of a leanback playback row: it binds row metadata (title, tag, position
 * bar style), shows the actions held in a PlaybackControlsRow's primary and secondary adapters on
 * fixed buttons, and sends clicks back through onItemViewClickedListener. Actions are cached in
 * one field per kind. updateAll rebuilds every cache field from both adapters, while the adapter
 * observers update only the changed range, and each field's updateBy method shows, hides and wires
 * its button. Progress, duration and ad times arrive through the public setters as StateFlow
 * emissions on the main scope, and watcher jobs collect them into the PositionBar. Scrubbing sets
 * inSeek, which pauses those updates, and is reported to the PlaybackSeekUi client. bindRow wires
 * everything up; unbindRow cancels the watchers, unregisters the observers and hides the buttons.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.PlaybackSeekUi

import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlaybackRowMode
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.co.renmeto.tvapp.tver.dvr_live_tv.extension.throttle
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.ControllerView
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.PlayerRateDialog
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.PlayerRenditionDialog
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.PositionBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class MyPlaybackRowViewHolder(private val controllerView: ControllerView) :
    PlaybackRowPresenter.ViewHolder(controllerView), PlaybackSeekUi {

    /**
     * Per-bind metadata read by bindRow: type picks the tag and the position bar style, eventName
     * becomes the title, isSpecialLive picks the tag text or visibility, and isSeekable is copied
     * onto the position bar.
     */
    data class PlaybackRowMeta(
        val type: PlayerType,
        val eventName: String,
        val isSpecialLive: Boolean,
        val isSeekable: Boolean
    )

    /**
     * Main-dispatcher scope shared by the setters and the watcher jobs, so every flow emission and
     * view update runs on the UI thread.
     */
    private val mainScope = CoroutineScope(Job() + Dispatchers.Main)

    // region property __________________________________________________
    private val positionBar: PositionBar = controllerView.findViewById(R.id.position_bar)
    private val currentPosView: TextView = controllerView.findViewById(R.id.current_pos_view)
    private val durationView: TextView = controllerView.findViewById(R.id.duration_view)
    private val playPauseButton: ImageView = controllerView.findViewById(R.id.play_pause_button)
    private val rewindButton: ImageView = controllerView.findViewById(R.id.rewind_button)
    private val fastforwardButton: ImageView = controllerView.findViewById(R.id.ff_button)
    private val rateButton: TextView = controllerView.findViewById(R.id.rate_button)
    private val renditionButton: TextView = controllerView.findViewById(R.id.rendition_button)
    private val watchZeroButton: TextView = controllerView.findViewById(R.id.watch_zero_button)
    private val watchLiveButton: TextView = controllerView.findViewById(R.id.watch_live_button)
    private val titleView: TextView = controllerView.findViewById(R.id.title_view)
    private val liveTagView: TextView = controllerView.findViewById(R.id.live_tag_view)
    private val dvrTagView: TextView = controllerView.findViewById(R.id.dvr_tag_view)
    private val tagView: FrameLayout = controllerView.findViewById(R.id.tag_view)

    // region property _________ immutable ↓

    private val rateIconLayout: PlayerRateDialog =
        controllerView.findViewById(R.id.rate_icon_layout)

    /**
     * The rate and rendition dialogs are looked up once here; changeMode shows and hides them, and
     * bindRow and unbindRow set and clear their callbacks.
     */
    private val renditionIconLayout: PlayerRenditionDialog =
        controllerView.findViewById(R.id.rendition_icon_layout)

    // 初期状態ではボタン類を隠しておく
    init {
        // Buttons start hidden until an action for them is found in the row's adapters; the watch
        // buttons use GONE and the others INVISIBLE, so only the watch buttons give up their
        // layout space.
        playPauseButton.visibility = View.INVISIBLE
        rewindButton.visibility = View.INVISIBLE
        fastforwardButton.visibility = View.INVISIBLE
        rateButton.visibility = View.INVISIBLE
        renditionButton.visibility = View.INVISIBLE
        watchZeroButton.visibility = View.GONE
        watchLiveButton.visibility = View.GONE
        durationView.visibility = View.INVISIBLE
        currentPosView.visibility = View.INVISIBLE
    }

    // ____ immutable ↓
    private val colorWhite = ContextCompat.getColor(controllerView.context, R.color.white)
    /**
     * Focus colour used by setPositionBarStyle; white is used for the unfocused parts of a
     * non-live bar.
     */
    private val colorBlue = ContextCompat.getColor(controllerView.context, R.color.player_button_focus)

    // endregion property _____

    // region property _________ mutable ↓

    private val _progress: MutableStateFlow<Long> = MutableStateFlow(0)
    /**
     * Written only by setProgress and collected by watchProgress; as a StateFlow it holds just the
     * latest value and skips an emission equal to the current one.
     */
    private val progress: StateFlow<Long> = _progress.asStateFlow()

    private val _duration: MutableStateFlow<Long> = MutableStateFlow(0)
    /**
     * Same pattern as progress, feeding the bar's duration and the visibility of the
     * current-position text.
     */
    private val duration: StateFlow<Long> = _duration.asStateFlow()

    private val _ads: MutableStateFlow<Array<LongArray>?> = MutableStateFlow(null)
    /**
     * Ad group times passed to the bar as they are; null is forwarded too.
     */
    private val ads: StateFlow<Array<LongArray>?> = _ads.asStateFlow()

    // ____ mutable ↓
    var rowPresenter: PlaybackRowPresenter? = null
    /**
     * Set by bindRow and cleared by unbindRow.
     */
    private var onBind = false
    /**
     * True between onScrubStart and onScrubStop; while it is set, the progress and duration
     * watchers drop values so the user's drag is not overwritten.
     */
    internal var inSeek = false
    /**
     * Assigned only when bindRow receives non-null metadata, so a later bind with null metadata
     * keeps the previous type.
     */
    private var playerType: PlayerType? = null
    private var seekClient: PlaybackSeekUi.Client? = null
    /**
     * Jobs started by watchProgress; kept so the next watchProgress or unbindRow can cancel them.
     */
    private var watchers: List<Job>? = null
    /**
     * Ensures the scrub listener is added to the position bar only once across repeated binds.
     */
    private var scrubListenerAdded = false

    // 再生・一時停止
    private var playPauseAction: PlaybackControlsRow.PlayPauseAction? = null

    // 先頭から視聴
    private var watchZeroAction: WatchZeroAction? = null

    // ライブへ
    private var watchLiveAction: WatchLiveAction? = null

    // 巻き戻し
    private var rewindAction: PlaybackControlsRow.RewindAction? = null

    // 早送り
    private var ffAction: PlaybackControlsRow.FastForwardAction? = null

    // 速度変更
    private var rateChangeAction: RateChangeAction? = null

    // rendition変更
    private var renditionChangeAction: RenditionChangeAction? = null

    // endregion property _____

    // endregion property _________________________________________________

    // region private method __________________________________________________

    private fun watchProgressIfNeed() {
        // Returns without watching when no type has been bound yet.
        val type: PlayerType = playerType ?: return
        if (type == PlayerType.DVR) {
            watchProgress()
        }
    }

    @OptIn(FlowPreview::class)
    private fun watchProgress() {
        // Cancels the previous watchers before starting new ones, because watchProgress runs on
        // every bind and on every rate update.
        cancelWatchProgress()
        // Three independent jobs in the main scope: progress into the bar and the text label,
        // duration into the bar, and ad times into the bar.
        watchers = listOf(
            progress
                .filter { it >= 0 }
                .filter { !inSeek }
                .onEach { positionBar.setPosition(it) }
                // 以下DVR用
                .throttle(100)
                .onEach {     // テキスト表示
                    // The position is pushed to the bar before the throttle step, so only the text
                    // label goes through the throttle.
                    if (playerType == PlayerType.DVR) {
                        // For example, 369000 ms is shown as "06:09".
                        currentPosView.text = getProgressText(it)
                    }
                }
                .launchIn(mainScope),
            duration
                .filter { it >= 0 }
                .filter { !inSeek }
                .onEach {
                    // For DVR, the current-position text is shown only while the duration is above
                    // zero, so a duration of 0 hides it.
                    positionBar.setDuration(it)
                    // 以下DVR用
                    if (playerType == PlayerType.DVR) {
                        currentPosView.visibility = if (0L < it) View.VISIBLE else View.INVISIBLE
                    }
                }
                .launchIn(mainScope),
            ads
                .onEach { positionBar.setAdGroupTimesMs(it) }
                .launchIn(mainScope)
        )
    }

    /**
     * The old jobs are cancelled inside a coroutine launched on the main scope, so they stop once
     * that coroutine runs, not before this call returns; the list field itself is left for the
     * caller to replace.
     */
    private fun cancelWatchProgress() {
        watchers?.let { list ->
            mainScope.launch {
                list.forEach {
                    if (it.isActive) {
                        it.cancelAndJoin()
                    }
                }
            }
        }
    }

    // 再生速度に応じた更新間隔(ms)
    private fun getUpdateInterval(): Int {
        // Result is 1000 ms divided by the current rate; for example, a rate of 1.5 gives (1000 /
        // 1.5).toInt() = 666, and with no rate action cached it stays 1000.
        var interval = 1000
        rateChangeAction?.let {
            // Reads the entry of rates at currentIndex as a Number, so each entry must be numeric
            // and currentIndex within range.
            val floatValue = (it.rates[it.currentIndex] as Number).toFloat()
            interval = (1000 / floatValue).toInt()
            Timber.d("更新頻度計算結果 $interval speed:$floatValue")
        }
        return interval
    }

    // 現在位置をテキストに変換 (例 06:09)
    private fun getProgressText(progressMs: Long): String {
        // Negative positions produce the empty string.
        val unknown = ""
        if (progressMs < 0L) return unknown
        // The hour part is written only when it is non-zero, as two digits and a colon; hours are
        // not wrapped, so 25 hours prints "25:".
        val day0: (Long) -> String = { i ->
            if (i != 0L) {
                "${(i).toString().padStart(2, '0')}:"
            } else {
                ""
            }
        }
        // Worked example: 3723000 ms gives 3723 s, 62 min and 1 h, then "01:" + "02:" + "03" =
        // "01:02:03".
        val second = progressMs / 1000
        val minute = second / 60
        val hour = minute / 60
        var text: String = day0(hour)
        text += "${(minute % 60).toString().padStart(2, '0')}:"   // 分
        text += ("${(second % 60).toString().padStart(2, '0')}") // 秒
        return text
    }

    // endregion private method _______________________________________________

    // region private view __________________________________________________
    // region private view update _______________
    /** すべて更新 */
    private fun updateAll() {
        (row as? PlaybackControlsRow)?.run {
            // Does nothing when the bound row is not a PlaybackControlsRow.
            val primaryActionsAdapter = primaryActionsAdapter
            val secondaryActionsAdapter = secondaryActionsAdapter

            // すべて更新するので キャッシュしたaction情報 すべて無効
            clearCachedAction()

            // Collects actions from primary and then secondary, dropping items that are not
            // Actions; if two actions of the same kind exist, the later one wins the cache field.
            val actions = ArrayList<Action?>().apply {
                (0 until primaryActionsAdapter.size()).forEach {
                    add(primaryActionsAdapter.get(it) as? Action)
                }
                (0 until secondaryActionsAdapter.size()).forEach {
                    add(secondaryActionsAdapter.get(it) as? Action)
                }
            }.filterNotNull()

            // 見つけたアクションに更新
            actions.forEach { action ->
                when (action) {
                    is PlaybackControlsRow.PlayPauseAction -> {
                        // Only the cache is filled in this loop; buttons are refreshed once at the
                        // end by updateByCachedAction.
                        playPauseAction = action
                    }
                    is WatchZeroAction -> {
                        watchZeroAction = action
                    }
                    is WatchLiveAction -> {
                        watchLiveAction = action
                    }
                    is PlaybackControlsRow.RewindAction -> {
                        rewindAction = action
                    }
                    is PlaybackControlsRow.FastForwardAction -> {
                        ffAction = action
                    }
                    is RateChangeAction -> {
                        rateChangeAction = action
                    }
                    is BackPressedAction -> {
                        // fire works as a one-shot flag: the mode returns to Default and the flag
                        // is cleared so the same action does not trigger it again on the next
                        // update.
                        if (action.fire) {
                            changeMode(PlaybackRowMode.Default)
                            action.fire = false
                        }
                    }
                    is RenditionChangeAction -> {
                        renditionChangeAction = action
                    }
                }
            }
            // Because the cache was cleared first, any action no longer in either adapter is now
            // null and its button is hidden here.
            updateByCachedAction()
        }
    }

    // ____________________
    private fun updateByAction(action: Action?) {
        // Single-action form of updateAll, used by updateByIndex: it caches the action and
        // refreshes only its own button; non-Action items and null are ignored.
        when (action) {
            is PlaybackControlsRow.PlayPauseAction -> {
                playPauseAction = action
                updateByPlayPauseAction()
            }
            is WatchZeroAction -> {
                watchZeroAction = action
                updateByWatchZeroAction()
            }
            is WatchLiveAction -> {
                watchLiveAction = action
                updateByWatchLiveAction()
            }
            is PlaybackControlsRow.RewindAction -> {
                rewindAction = action
                updateByRewindAction()
            }
            is PlaybackControlsRow.FastForwardAction -> {
                ffAction = action
                updateByFastForwardAction()
            }
            is RateChangeAction -> {
                rateChangeAction = action
                updateByRateChangeAction()
            }
            is BackPressedAction -> {
                if (action.fire) {
                    changeMode(PlaybackRowMode.Default)
                    action.fire = false
                }
            }
            is RenditionChangeAction -> {
                renditionChangeAction = action
                updateByRenditionChangeAction()
            }
            else -> {
            }
        }
    }

    // ____________________
    // 再生・一時停止ボタン
    private fun updateByPlayPauseAction() {
        // The click listeners below capture this action, so they are set again whenever a new
        // PlayPauseAction is cached.
        playPauseAction?.let { action ->
            when (action.index) {
                // The icon follows the action's index: PLAY shows the play icon, PAUSE the pause
                // icon, and any other index leaves the current icon.
                PlaybackControlsRow.PlayPauseAction.PLAY -> {
                    playPauseButton.setImageDrawable(view.context.getDrawable(R.drawable.ic_player_play))
                    playPauseButton.contentDescription = "再生"
                }
                PlaybackControlsRow.PlayPauseAction.PAUSE -> {
                    playPauseButton.setImageDrawable(view.context.getDrawable(R.drawable.ic_player_pause))
                    playPauseButton.contentDescription = "一時停止"
                }
                else -> {
                }
            }
            // Clicking the position bar sends the same play/pause action as the button itself.
            positionBar.setOnClickListener {
                onItemViewClickedListener?.onItemClicked(
                    this,
                    action,
                    this,
                    row
                )
            }

            playPauseButton.setOnClickListener {
                onItemViewClickedListener?.onItemClicked(
                    this,
                    action,
                    this,
                    row
                )
            }
            playPauseButton.visibility = View.VISIBLE
        } ?: apply {
            // With no play/pause action, both the button and the bar lose their click listeners.
            playPauseButton.visibility = View.INVISIBLE
            playPauseButton.setOnClickListener(null)
            positionBar.setOnClickListener(null)
        }
    }

    // ____________________
    // 先頭から視聴ボタン
    private fun updateByWatchZeroAction() {
        // The start-over and live buttons are mutually exclusive; showing one hides the other.
        // When both actions are cached, updateByCachedAction runs the live update second, so the
        // live button is the one left visible.
        watchZeroAction?.let { action ->
            watchZeroButton.setOnClickListener {
                onItemViewClickedListener?.onItemClicked(
                    this,
                    action,
                    this,
                    row
                )
            }
            watchZeroButton.visibility = View.VISIBLE
            watchLiveButton.visibility = View.GONE
        } ?: apply {
            watchZeroButton.visibility = View.GONE
            watchZeroButton.setOnClickListener(null)
        }
    }

    // ____________________
    // ライブへ ボタン
    private fun updateByWatchLiveAction() {
        // Mirror of updateByWatchZeroAction for the live button.
        watchLiveAction?.let { action ->
            watchLiveButton.setOnClickListener {
                onItemViewClickedListener?.onItemClicked(
                    this,
                    action,
                    this,
                    row
                )
            }
            watchLiveButton.visibility = View.VISIBLE
            watchZeroButton.visibility = View.GONE
        } ?: apply {
            watchLiveButton.visibility = View.GONE
            watchLiveButton.setOnClickListener(null)
        }
    }

    // ____________________
    // 巻き戻しボタン
    private fun updateByRewindAction() {
        // The button click is forwarded to onItemViewClickedListener with the cached action.
        rewindAction?.let { action ->
            rewindButton.setOnClickListener {
                onItemViewClickedListener?.onItemClicked(
                    this,
                    action,
                    this,
                    row
                )
            }
            rewindButton.visibility = View.VISIBLE
        } ?: apply {
            rewindButton.visibility = View.INVISIBLE
            rewindButton.setOnClickListener(null)
        }
    }

    // ____________________
    // 早送りボタン
    private fun updateByFastForwardAction() {
        // Same pattern as the rewind button.
        ffAction?.let { action ->
            fastforwardButton.setOnClickListener {
                onItemViewClickedListener?.onItemClicked(
                    this,
                    action,
                    this,
                    row
                )
            }
            fastforwardButton.visibility = View.VISIBLE
        } ?: apply {
            fastforwardButton.visibility = View.INVISIBLE
            fastforwardButton.setOnClickListener(null)
        }
    }

    // ____________________
    // 再生速度変更ボタン
    private fun updateByRateChangeAction() {
        // The rate button's click listener is set in bindRow rather than here, and it is not
        // cleared when the action goes away.
        rateChangeAction?.let { action ->

            // ダイアログ再設定
            rateIconLayout.update(action)

            // 表示も更新
            rateButton.text = rateButton.context.resources.getString(
                when (action.currentIndex) {
                    // Indexes 1 to 3 map to the 1.25, 1.5 and 1.75 labels; 0 and any out-of-range
                    // index fall back to the 1x label.
                    1 -> R.string.player_rate_125
                    2 -> R.string.player_rate_15
                    3 -> R.string.player_rate_175
                    else -> R.string.player_rate_1
                }
            )
            rateButton.visibility = View.VISIBLE

            // 進捗の監視をやり直す
            watchProgress()
        } ?: apply {
            // Hiding the button leaves the progress watchers as they are.
            rateButton.visibility = View.INVISIBLE
        }
    }

    // ____________________
    // 画質変更ボタン
    private fun updateByRenditionChangeAction() {
        // The rendition button's click listener is also set in bindRow, not here.
        renditionChangeAction?.let { action ->
            renditionButton.visibility = View.VISIBLE

            // ダイアログ再設定
            renditionIconLayout.update(action)

            // 表示も更新
            renditionButton.text = renditionButton.context.resources.getString(
                when (action.currentIndex) {
                    // Indexes 1 to 3 select high, middle and low; anything else shows auto.
                    1 -> R.string.player_rendition_high
                    2 -> R.string.player_rendition_middle
                    3 -> R.string.player_rendition_low
                    else -> R.string.player_rendition_auto
                }
            )
        } ?: apply {
            renditionButton.visibility = View.INVISIBLE
        }
    }
    // endregion private view update _____________

    // ____ helper ↓
    private fun clearCachedAction() {
        // BackPressedAction is never cached, so it has no field to clear.
        playPauseAction = null
        watchZeroAction = null
        watchLiveAction = null
        rewindAction = null
        ffAction = null
        rateChangeAction = null
        renditionChangeAction = null
    }

    /**
     * Calls every per-button update once, so each button ends up shown or hidden to match its
     * cache field.
     */
    private fun updateByCachedAction() {
        updateByPlayPauseAction()
        updateByWatchZeroAction()
        updateByWatchLiveAction()
        updateByRewindAction()
        updateByFastForwardAction()
        updateByRateChangeAction()
        updateByRenditionChangeAction()
    }

    // 指定範囲のアクションで更新
    private fun updateByIndex(adapter: ObjectAdapter, positionStart: Int, itemCount: Int) {
        // A range past the adapter's end is ignored as a whole; for example, with size 5, start 3
        // and count 3, 6 > 5, so nothing is updated.
        if (positionStart < 0 || adapter.size() < positionStart + itemCount) {
            return
        }
        for (i in positionStart until positionStart + itemCount) {
            updateByAction(adapter.get(i) as? Action)
        }
    }

    // ボタンのクリック
    private fun onClickView(view: View) {
        // Only the rate and rendition buttons are routed here, from bindRow.
        when (view.id) {
            R.id.rate_button -> {
                // 再生速度ダイアログ表示
                changeMode(PlaybackRowMode.RateChange)
            }

            R.id.rendition_button -> {
                // 画質ダイアログ表示
                changeMode(PlaybackRowMode.RenditionChange)
            }
            else -> {
                // ここは通らない
            }
        }
    }

    // 再生速度ダイアログから通知
    private fun fireRateChange(index: Int) {
        // tobeIndex carries the chosen index to the click listener; currentIndex is left as it is,
        // so the button label changes only when the action is updated again through the adapter.
        rateChangeAction?.let { action ->
            action.tobeIndex = index
            onItemViewClickedListener?.onItemClicked(
                this,
                action,
                this,
                row
            )
        }
    }

    // 画質ダイアログから通知
    private fun fireRenditionChange(index: Int) {
        // Same hand-off as fireRateChange, for the rendition dialog.
        renditionChangeAction?.let { action ->
            action.tobeIndex = index
            onItemViewClickedListener?.onItemClicked(
                this,
                action,
                this,
                row
            )
        }
    }

    /**
     * The mode is always passed to a MyPlaybackRow at the end, even when the requested dialog was
     * not shown because its action is missing.
     */
    private fun changeMode(mode: PlaybackRowMode) {
        when (mode) {
            // Default closes both dialogs and moves focus back through controllerView.resetFocus.
            PlaybackRowMode.Default -> {
                rateIconLayout.hide()
                renditionIconLayout.hide()
                // フォーカスを戻す
                controllerView.resetFocus()
            }
            PlaybackRowMode.RateChange -> {
                if (rateChangeAction != null) {
                    rateIconLayout.show()
                }
            }
            PlaybackRowMode.RenditionChange -> {
                if (renditionChangeAction != null) {
                    renditionIconLayout.show()
                }
            }
            else -> {
            }
        }
        (row as? MyPlaybackRow)?.setMode(mode)
    }
    // endregion private view ___________________________________________________

    // region public ___________________________________________________
    fun bindRow(rowMeta: PlaybackRowMeta?) {
        // Null metadata clears the title, hides the tag and the bar, and makes the title
        // focusable; the observers, the watchers and the action refresh below run in either case.
        Timber.d("bind $rowMeta")

        onBind = true

        rowMeta?.let { meta ->
            val type = meta.type
            val context = view.context

            // region update title __________
            titleView.text = meta.eventName
            //endregion update title ______

            // region update  tag ______
            if (context != null) {
                // SSAI shows the live tag, with special-live text when isSpecialLive is true;
                // every other type hides the live tag and shows the DVR tag only for special live.
                tagView.visibility = View.VISIBLE
                if (type == PlayerType.SSAI) {
                    liveTagView.text =
                        if (meta.isSpecialLive) context.resources.getString(R.string.player_tag_special_live)
                        else context.resources.getString(R.string.player_tag_live)
                    liveTagView.visibility = View.VISIBLE
                    dvrTagView.visibility = View.GONE
                } else {
                    liveTagView.visibility = View.GONE
                    dvrTagView.visibility = if (meta.isSpecialLive) View.VISIBLE else View.GONE
                }
            } else {
                tagView.visibility = View.GONE
            }
            // endregion update tag _____

            // region テーマ色設定・その他のViewの設定 ______
            val isLive = (type == PlayerType.SSAI)
            // Only SSAI counts as live for the bar style.
            setPositionBarStyle(isLive)

            // region PositionBarのリスナ ______
            // inSeekの設定と、seekUIにリスナ
            if (!scrubListenerAdded) positionBar.addListener(object : PositionBar.OnScrubListener {
                // Starting a drag sets inSeek before notifying the client, so the watchers stop
                // moving the bar from the first touch.
                override fun onScrubStart(positionBar: PositionBar, position: Long) {
                    inSeek = true
                    seekClient?.onSeekStarted()
                }

                override fun onScrubMove(positionBar: PositionBar, position: Long) {
                    seekClient?.onSeekPositionChanged(position)
                }

                override fun onScrubStop(positionBar: PositionBar, position: Long, canceled: Boolean) {
                    // The final position is reported before inSeek is cleared and onSeekFinished
                    // is sent, so the client sees the last position first.
                    seekClient?.onSeekPositionChanged(position)
                    inSeek = false
                    seekClient?.onSeekFinished(canceled)
                }
            })
            scrubListenerAdded = true

            // Copied on every bind, unlike the scrub listener, which is added only once.
            positionBar.isSeekable = meta.isSeekable
            // endregion PositionBarのリスナ _____

            positionBar.visibility = View.VISIBLE
            titleView.isFocusable = false
            // These listeners and the dialog callbacks are set again on every non-null bind,
            // replacing the previous ones.
            rateButton.setOnClickListener { onClickView(it) }
            renditionButton.setOnClickListener { onClickView(it) }

            rateIconLayout.callback = { fireRateChange(it) }
            renditionIconLayout.callback = { fireRenditionChange(it) }

            this.playerType = type
        } ?: apply {
            titleView.text = null
            tagView.visibility = View.GONE
            positionBar.visibility = View.INVISIBLE
            titleView.isFocusable = true
        }

        // Restarts the watchers on every bind; updateAll below may restart them again if a rate
        // action is cached.
        watchProgress()

        // region adapter listener ______
        (row as? PlaybackControlsRow)?.let { row ->
            if (!row.primaryActionsAdapter.hasObserver()) {
                // Registration is skipped whenever the adapter already has any observer, which
                // keeps a rebind from adding this holder's observer twice.
                row.primaryActionsAdapter.registerObserver(primaryObserver)
            }
            if (!row.secondaryActionsAdapter.hasObserver()) {
                row.secondaryActionsAdapter.registerObserver(secondaryObserver)
            }
        }
        // endregion adapter listener ____

        updateAll()

        // Runs last, after the buttons' visibility has been settled by updateAll.
        controllerView.resetFocus()
    }

    /**
     * The live branch does not set the scrubber colours, so a bar switched from non-live to live
     * keeps its earlier scrubber colours.
     */
    private fun setPositionBarStyle(isLive: Boolean) {
        if (isLive) {
            // Scrubber form values are passed to the PositionBar unchanged.
            positionBar.scrubberForm = -1
            positionBar.focusedPlayedColor = colorBlue
            positionBar.playedColor = colorBlue
        } else {
            positionBar.scrubberForm = 0
            positionBar.focusedPlayedColor = colorBlue
            positionBar.focusedScrubberColor = colorBlue
            positionBar.playedColor = colorWhite
            positionBar.scrubberColor = colorWhite
        }
    }

    /**
     * Sets onBind to false and cancels the watchers so bound values stop reaching the views.
     */
    fun unbindRow() {
        Timber.d("unbindRow")
        onBind = false

        // The playerType and the setters' StateFlow values are kept.
        cancelWatchProgress()

        (row as? PlaybackControlsRow)?.run {
            primaryActionsAdapter.unregisterObserver(primaryObserver)
            secondaryActionsAdapter.unregisterObserver(secondaryObserver)
        }
        clearCachedAction()

        // With the cache cleared, this hides every button and removes the click listeners of the
        // play/pause bar and button, the watch buttons, rewind and fast-forward.
        updateByCachedAction()

        // Listenerの解除
        rateIconLayout.callback = null
        // Clearing the callbacks stops the dialogs from sending rate or rendition changes to an
        // unbound holder.
        renditionIconLayout.callback = null
    }

    // 外部からの設定は 非同期
    fun setProgress(ms: Long): Job {
        // Emission is posted to the main scope and the Job is returned so callers can wait for it
        // or cancel it; only the latest value survives if several arrive before collection.
        return mainScope.launch {
            _progress.emit(ms)
        }
    }

    fun setDuration(ms: Long): Job {
        return mainScope.launch {
            _duration.emit(ms)
        }
    }

    /**
     * The array is passed through as given, including null.
     */
    fun setAds(ads: Array<LongArray>?): Job {
        return mainScope.launch {
            _ads.emit(ads)
        }
    }

    // region PlaybackSeekUi
    override fun setPlaybackSeekUiClient(client: PlaybackSeekUi.Client?) {
        // The scrub listener sends its seek start, position and finish events to this client; null
        // stops them.
        seekClient = client
    }

    fun resetFocus() {
        // Closes any open dialog and returns focus, through Default mode.
        changeMode(PlaybackRowMode.Default)
    }
    // endregion PlaybackSeekUi

    // endregion public _________________________________________________

    private val primaryObserver = object : ObjectAdapter.DataObserver() {
        // Whole-adapter change notifications are ignored here.
        override fun onChanged() {
        }

        // The ?: return exits the callback when the row is no longer a PlaybackControlsRow.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // キャッシュ更新
            Timber.d("プライマリー onItemRangeChanged positionStart:$positionStart itemCount:$itemCount")
            updateByIndex(
                (row as? PlaybackControlsRow)?.primaryActionsAdapter ?: return,
                positionStart,
                itemCount
            )
        }

        // Inserted actions are cached and shown the same way as changed ones.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // キャッシュ更新 + 表示更新
            updateByIndex(
                (row as? PlaybackControlsRow)?.primaryActionsAdapter ?: return,
                positionStart,
                itemCount
            )
        }

        // Removals trigger a full rebuild, since the removed actions must drop out of the cache
        // and the later indexes have shifted.
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateAll()
        }
    }

    private val secondaryObserver = object : ObjectAdapter.DataObserver() {
        // As in the primary observer, whole-adapter change notifications do nothing.
        override fun onChanged() {
        }

        // Range changes update only the affected positions, using the secondary adapter.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            Timber.d("セカンダリー onItemRangeChanged positionStart:$positionStart itemCount:$itemCount")
            // キャッシュ更新 + 表示更新
            updateByIndex(
                (row as? PlaybackControlsRow)?.secondaryActionsAdapter ?: return,
                positionStart,
                itemCount
            )
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Insertions in the secondary adapter are handled like range changes.
            Timber.d("セカンダリー onItemRangeInserted positionStart:$positionStart itemCount:$itemCount")
            // キャッシュ更新 + 表示更新
            updateByIndex(
                (row as? PlaybackControlsRow)?.secondaryActionsAdapter ?: return,
                positionStart,
                itemCount
            )
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // すべて更新
            Timber.d("onItemRangeRemoved onItemRangeInserted positionStart:$positionStart itemCount:$itemCount")
            // A removal from either adapter rebuilds the cache from both adapters.
            updateAll()
        }
    }
}
