/*
 * A Leanback-style playback controller for live and DVR streams: it inflates its own layout, then
 * shows or hides its buttons from the cached list of Leanback Actions and forwards clicks to the
 * host through Callback. Hosts call bind first, then updateAction whenever actions change, and
 * updateProgress and updateAds as playback runs. The rate and rendition pickers open a dialog mode
 * tracked in mode; picking a value or pressing Back returns to PlaybackRowMode.Default. Focus
 * handling is overridden so D-pad moves land on the watch-from-start button, the seek bar or the
 * first visible icon.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action
import androidx.leanback.widget.PlaybackControlsRow

import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlaybackRowMode
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.BackPressedAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.RateChangeAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.RenditionChangeAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.WatchLiveAction
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.WatchZeroAction

import timber.log.Timber

class ControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Implemented by the host: fireAction receives every button or dialog action, and execSeek
     * receives the final scrub position when a scrub is not canceled.
     */
    interface Callback {
        fun fireAction(action: Action)
        fun execSeek(position: Long)
    }

    var callback: Callback? = null
    var onModeChanged: ((PlaybackRowMode) -> Unit)? = null

    /**
     * Written only by changeMode; handleKeyEvent reads it to decide whether Back belongs to this
     * view.
     */
    var mode = PlaybackRowMode.Default
        private set
    /**
     * True between onScrubStart and onScrubStop, so updateProgress cannot move the bar while the
     * user drags it.
     */
    private var inSeek = false

    /**
     * Every updateBy* method searches this list by type, and only the first match of each type is
     * used; null hides everything.
     */
    private var actions: List<Action>? = null
    /**
     * Null until the first bind, which is how bind knows to register the scrub listener exactly
     * once.
     */
    private var playerType: PlayerType? = null

    // ビューの参照を取得する前にレイアウトを展開する
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.live_presenter_controller_view, this, true)
    }

    /**
     * Property initializers and init blocks run in declaration order, so these lookups must stay
     * below the inflating init block or findViewById finds nothing.
     */
    private val positionBar: PositionBar = findViewById(R.id.position_bar)
    private val currentPosView: TextView = findViewById(R.id.current_pos_view)
    private val durationView: TextView = findViewById(R.id.duration_view)
    private val playPauseButton: ImageView = findViewById(R.id.play_pause_button)
    private val rewindButton: ImageView = findViewById(R.id.rewind_button)
    private val ffButton: ImageView = findViewById(R.id.ff_button)
    private val rateButton: TextView = findViewById(R.id.rate_button)
    private val renditionButton: TextView = findViewById(R.id.rendition_button)
    private val rateIconLayout: PlayerRateDialog = findViewById(R.id.rate_icon_layout)
    private val renditionIconLayout: PlayerRenditionDialog = findViewById(R.id.rendition_icon_layout)
    private val watchZeroButton: TextView = findViewById(R.id.watch_zero_button)
    private val watchLiveButton: TextView = findViewById(R.id.watch_live_button)
    private val titleView: TextView = findViewById(R.id.title_view)
    private val liveTagView: TextView = findViewById(R.id.live_tag_view)
    private val dvrTagView: TextView = findViewById(R.id.dvr_tag_view)
    private val tagView: FrameLayout = findViewById(R.id.tag_view)
    private val colorWhite = ContextCompat.getColor(context, R.color.white)
    private val colorBlue = ContextCompat.getColor(context, R.color.player_button_focus)

    // フォーカス移動先の候補となるコントローラーのアイコン（先頭から表示中のものを選ぶ）
    private val controllerIcons = listOf(
        playPauseButton,
        ffButton,
        rewindButton,
        watchZeroButton,
        rateButton,
        renditionButton
    )

    /**
     * Until updateAction supplies actions, the transport buttons stay INVISIBLE (space kept) while
     * the watch buttons are GONE.
     */
    init {
        playPauseButton.visibility = View.INVISIBLE
        rewindButton.visibility = View.INVISIBLE
        ffButton.visibility = View.INVISIBLE
        rateButton.visibility = View.INVISIBLE
        renditionButton.visibility = View.INVISIBLE
        watchZeroButton.visibility = View.GONE
        watchLiveButton.visibility = View.GONE
        durationView.visibility = View.INVISIBLE
        currentPosView.visibility = View.INVISIBLE

        positionBar.keyTimeIncrement = 10000

        // Runs during construction when the view cannot hold focus yet, so resetFocus returns
        // early; onModeChanged is still null here.
        changeMode(PlaybackRowMode.Default)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        Timber.d("requestChildFocus child:$child focused:$focused")
    }

    /**
     * Entering focus always targets getDefaultFocusView instead of the framework's own choice,
     * whenever the layout has children.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        Timber.d("onRequestFocusInDescendants direction:$direction previouslyFocusedRect:$previouslyFocusedRect, childCount:$childCount")
        return if (childCount > 0) {
            val targetView = getDefaultFocusView()
            Timber.d("onRequestFocusInDescendants targetView:$targetView")
            targetView?.requestFocus() ?: super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
        } else {
            super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
        }
    }

    /**
     * Intercepts D-pad searches so the icon row is reachable: the first visible icon in
     * controllerIcons is offered as the only added candidate, and the default search is skipped.
     */
    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        if (views == null) {
            super.addFocusables(views, direction, focusableMode)
            return
        }

        // The before and after snapshots exist only so dumpAddFocusableResult can log what this
        // call added.
        val before = ArrayList(views)
        var isAdd = false
        // フォーカスが無い状態で上方向、またはシークバーから下方向の場合は
        // 表示中のコントローラーのアイコンをフォーカス候補にする
        if ((direction == View.FOCUS_UP && !hasFocus())
            || (direction == View.FOCUS_DOWN && findViewById<PositionBar>(R.id.position_bar)!!.hasFocus())) {
            // Checks only visibility, not isEnabled, unlike getDefaultFocusView; an icon visible
            // but disabled can still be offered here.
            val targetView = controllerIcons.firstOrNull {
                it.visibility == View.VISIBLE
            }
            if (targetView != null) {
                views.add(targetView)
                isAdd = true
            }
        }

        if (!isAdd) {
            super.addFocusables(views, direction, focusableMode)
        }

        val after = ArrayList(views)

        Timber.d("addFocusables direction:${convertDirection(direction)} focusableMode:$focusableMode")
        dumpAddFocusableResult(before, after)
    }

    /**
     * Does nothing unless focus is already inside this view; after a dialog closes it pulls focus
     * back to the button that opened it.
     */
    fun resetFocus() {
        Timber.d("resetFocus hasFocus:${hasFocus()} findFocus:${findFocus()}")
        if(!hasFocus()) {
            return
        }

        if (rateIconLayout.hasFocus()) {
            rateButton.requestFocus()
        } else if (renditionIconLayout.hasFocus()) {
            renditionButton.requestFocus()
        } else {
            getDefaultFocusView().requestFocus()
        }
    }

    /**
     * Logs the views present in after but not in before, comma-separated; an empty dump means
     * nothing was added.
     */
    private fun dumpAddFocusableResult(before: ArrayList<View>, after: ArrayList<View>) {
        val buffer = StringBuffer()

        after.filter {
            !before.contains(it)
        }.forEach {
            if (buffer.isNotEmpty()) {
                buffer.append(", ")
            }
            buffer.append(it)
        }

        Timber.d("dump:$buffer")
    }

    /**
     * Picks the focus target by priority: watch-zero button if VISIBLE, else the seek bar if
     * visible and enabled, else the first visible and enabled icon, else the title view; it never
     * returns null.
     */
    private fun getDefaultFocusView(): View {
        var targetView: View?

        // 視聴開始ボタン
        targetView = if (watchZeroButton.visibility == VISIBLE) {
            watchZeroButton
        } else null
        if (targetView != null) {
            return targetView
        }

        // シークバー
        targetView = findViewById<PositionBar>(R.id.position_bar)
            .takeIf {
                // A non-seekable bar is disabled by bind, so it is skipped here even while shown.
                it.visibility == VISIBLE && it.isEnabled
            }

        if (targetView != null) {
            return targetView
        }

        // 視聴開始ボタンもシークバーもない場合はコントローラーに持つアイコンの1つにフォーカスする
        targetView = controllerIcons.firstOrNull {
            it.visibility == VISIBLE && it.isEnabled
        }

        return targetView ?: findViewById(R.id.title_view)
    }

    /**
     * Safe to call again for the same player: the scrub listener is added only on the first call,
     * the bar style is reapplied only when the type changes, and the click listeners and dialog
     * callbacks are simply replaced.
     */
    fun bind(type: PlayerType, name: String?, isSeekable: Boolean) {
        titleView.text = name

        val context: Context? = getContext()
        if (context != null) {
            tagView.visibility = View.VISIBLE

            // SSAI shows the live tag with the special-live text; every other type shows the DVR
            // tag instead.
            if (type == PlayerType.SSAI) {
                liveTagView.text = (context.resources.getString(R.string.player_tag_special_live))
                liveTagView.visibility = View.VISIBLE
                dvrTagView.visibility = View.GONE
            } else {
                liveTagView.visibility = View.GONE
                dvrTagView.visibility = View.VISIBLE
            }
        } else {
            tagView.visibility = View.GONE
        }

        if (type != playerType) {
            setPositionBarStyle(type == PlayerType.SSAI)
        }

        // Adding the listener on every bind would stack duplicates, so each scrub would call
        // execSeek several times.
        if (playerType == null) {
            positionBar.addListener(object : PositionBar.OnScrubListener {
                override fun onScrubStart(positionBar: PositionBar, position: Long) {
                    inSeek = true
                }

                override fun onScrubMove(positionBar: PositionBar, position: Long) {}

                override fun onScrubStop(
                    positionBar: PositionBar,
                    position: Long,
                    canceled: Boolean
                ) {
                    inSeek = false
                    if (!canceled) {
                        callback?.execSeek(position)
                    }
                }
            })
            positionBar.visibility = VISIBLE
        }
        // Seekability is refreshed on every bind; a disabled bar also stops updateProgress from
        // moving its position.
        positionBar.isEnabled = isSeekable
        positionBar.setSeekable(isSeekable)

        titleView.isFocusable = false

        rateButton.setOnClickListener {
            changeMode(PlaybackRowMode.RateChange)
        }
        renditionButton.setOnClickListener {
            changeMode(PlaybackRowMode.RenditionChange)
        }

        // Picking a value in a dialog first forwards the chosen index as an action, then closes
        // the dialog through the Default mode.
        rateIconLayout.callback = {
            fireRateChange(it)
            changeMode(PlaybackRowMode.Default)
        }
        renditionIconLayout.callback = {
            fireRenditionChange(it)
            changeMode(PlaybackRowMode.Default)
        }
        playerType = type
    }

    /**
     * Copies the list, so later changes the caller makes to its own list do not reach the cache.
     */
    fun updateAction(actions: List<Action>) {
        this.actions = ArrayList(actions)
        updateByCachedAction()
    }

    /**
     * If a list is already cached it is kept and refreshed as is; the given action becomes the
     * whole list only when nothing is cached.
     */
    fun updateAction(action: Action) {
        val actions = this.actions ?: listOf(action)
        this.actions = actions
        updateByCachedAction()
    }

    fun reset() {
        changeMode(PlaybackRowMode.Default)
    }

    /**
     * Clearing the actions runs every updateBy* with null, hiding the buttons and dropping most
     * click listeners.
     */
    fun release() {
        rateIconLayout.callback = null
        renditionIconLayout.callback = null

        actions = null
        updateByCachedAction()
    }

    /**
     * Returns the first cached action whose respondsToKeyCode matches, or null when nothing
     * matches or no list is cached.
     */
    fun getActionForKeyCode(keyCode: Int): Action? {
        return actions?.firstOrNull {
            it.respondsToKeyCode(keyCode)
        }
    }

    /**
     * Returns true only to consume Back while a picker dialog is open; everything else is left to
     * the caller.
     */
    fun handleKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) {
            return false
        }

        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if ((mode == PlaybackRowMode.RateChange || mode == PlaybackRowMode.RenditionChange)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // Setting fire and refreshing lets updateByBackPressedAction switch back to
                    // Default, so Back closes the dialog only when a BackPressedAction is cached.
                    val backPressedAction = actions?.firstOrNull { it is BackPressedAction } as? BackPressedAction
                    if (backPressedAction != null) {
                        // BackPressedActionを発火状態にし、モードの遷移はupdateByBackPressedActionで処理する
                        backPressedAction.fire = true
                        updateAction(backPressedAction)
                    }
                }

                // Both ACTION_DOWN and ACTION_UP are consumed in dialog modes, so the host never
                // sees half of the Back press.
                return true
            }
        }

        return false
    }

    /**
     * Skipped entirely while scrubbing; otherwise the bar follows playback only when seekable, and
     * the position text is shown only for DVR.
     */
    fun updateProgress(currentMs: Long, durationMs: Long) {
        if (inSeek) {
            return
        }

        if (positionBar.isEnabled) {
            positionBar.position = currentMs
            positionBar.duration = durationMs
        }

        if (playerType != null) {
            if (playerType == PlayerType.DVR) {
                // A duration of 0 or less hides the text, e.g. durationMs 0 gives INVISIBLE while
                // 120000 gives VISIBLE.
                currentPosView.visibility = if (0L < durationMs) View.VISIBLE else View.INVISIBLE
                currentPosView.text = getProgressText(currentMs)
            }
        }
    }

    /**
     * Passes the ad group times straight to the bar; null is passed through unchanged.
     */
    fun updateAds(ads: Array<LongArray>?) {
        positionBar.adGroupTimesMs = ads
    }

    /**
     * Hours appear only when nonzero: 3725000 ms gives 3725 s, hours 1, minutes 2, seconds 5, so
     * "01:02:05"; 65000 ms gives "01:05"; any negative value gives an empty string.
     */
    private fun getProgressText(progress: Long): String {
        if (progress < 0) {
            return ""
        } else {
            val totalSeconds = progress / 1000L
            val hours = (totalSeconds / 60L) / 60L
            var findProgressText = ""
            if (hours != 0L) {
                findProgressText = "${hours.toString().padStart(2, '0')}:"
            }
            val minutes = (totalSeconds / 60L) % 60L
            findProgressText = "$findProgressText${minutes.toString().padStart(2, '0')}:"
            val seconds = totalSeconds % 60L
            findProgressText = "$findProgressText${seconds.toString().padStart(2, '0')}"
            return findProgressText
        }
    }

    /**
     * BackPressed runs last, so the dialog is closed only after the buttons it returns focus to
     * have been refreshed.
     */
    private fun updateByCachedAction() {
        updateByPlayPauseAction()
        updateByWatchZeroAction()
        updateByWatchLiveAction()
        updateByRewindAction()
        updateByFastForwardAction()
        updateByRateChangeAction()
        updateByRenditionChangeAction()
        updateByBackPressedAction()
    }

    private fun updateByPlayPauseAction() {
        val action = actions?.firstOrNull {
            it is PlaybackControlsRow.PlayPauseAction
        } as? PlaybackControlsRow.PlayPauseAction
        if (action != null) {
            // Any index other than play or pause leaves the previous icon and description in
            // place.
            when (action.index) {
                PlaybackControlsRow.PlayPauseAction.INDEX_PLAY -> {
                    playPauseButton.setImageDrawable(
                        context?.let {
                            AppCompatResources.getDrawable(it, R.drawable.ic_player_play)
                        }
                    )
                    playPauseButton.contentDescription = "再生"
                }
                PlaybackControlsRow.PlayPauseAction.INDEX_PAUSE -> {
                    playPauseButton.setImageDrawable(
                        context?.let {
                            AppCompatResources.getDrawable(it, R.drawable.ic_player_pause)
                        }
                    )
                    playPauseButton.contentDescription = "一時停止"
                }
            }
            // Clicking the seek bar toggles playback with the same action as the button.
            positionBar.setOnClickListener {
                callback?.fireAction(action)
            }
            playPauseButton.setOnClickListener {
                callback?.fireAction(action)
            }
            playPauseButton.visibility = View.VISIBLE
        } else {
            playPauseButton.visibility = INVISIBLE
            playPauseButton.setOnClickListener(null)
            positionBar.setOnClickListener(null)
        }
    }

    /**
     * Runs before updateByWatchLiveAction; when both actions are cached the later call hides this
     * button, so the live button wins.
     */
    private fun updateByWatchZeroAction() {
        val action = actions?.firstOrNull {
            it is WatchZeroAction
        } as? WatchZeroAction
        if (action != null) {
            watchZeroButton.setOnClickListener {
                callback?.fireAction(action)
            }
            watchZeroButton.visibility = VISIBLE
            // The two watch buttons are kept mutually exclusive; showing one always hides the
            // other.
            watchLiveButton.visibility = GONE
        } else {
            watchZeroButton.visibility = GONE
            watchZeroButton.setOnClickListener(null)
        }
    }

    private fun updateByWatchLiveAction() {
        val action = actions?.firstOrNull {
            it is WatchLiveAction
        } as? WatchLiveAction
        if (action != null) {
            watchLiveButton.setOnClickListener {
                callback?.fireAction(action)
            }
            watchLiveButton.visibility = VISIBLE
            watchZeroButton.visibility = GONE
        } else {
            watchLiveButton.visibility = GONE
            watchLiveButton.setOnClickListener(null)
        }
    }

    private fun updateByRewindAction() {
        val action = actions?.firstOrNull {
            it is PlaybackControlsRow.RewindAction
        } as? PlaybackControlsRow.RewindAction
        if (action != null) {
            rewindButton.setOnClickListener {
                callback?.fireAction(action)
            }
            rewindButton.visibility = View.VISIBLE
        } else {
            rewindButton.visibility = View.INVISIBLE
            rewindButton.setOnClickListener(null)
        }
    }

    private fun updateByFastForwardAction() {
        val action = actions?.firstOrNull {
            it is PlaybackControlsRow.FastForwardAction
        } as? PlaybackControlsRow.FastForwardAction
        if (action != null) {
            ffButton.setOnClickListener {
                callback?.fireAction(action)
            }
            ffButton.visibility = View.VISIBLE
        } else {
            ffButton.visibility = View.INVISIBLE
            ffButton.setOnClickListener(null)
        }
    }

    /**
     * The dialog gets the action first, then the button label follows currentIndex: 1, 2 and 3 map
     * to their rate strings, and any other index, such as 0 or 5, shows player_rate_1.
     */
    private fun updateByRateChangeAction() {
        val action = actions?.firstOrNull {
            it is RateChangeAction
        } as? RateChangeAction

        if (action != null) {
            rateIconLayout.update(action)
            val resolvedRateButtonText = rateButton.context.resources
            rateButton.text = resolvedRateButtonText.getString(
                when (action.currentIndex) {
                    1 -> R.string.player_rate_125
                    2 -> R.string.player_rate_15
                    3 -> R.string.player_rate_175
                    else -> R.string.player_rate_1
                }
            )
            rateButton.visibility = View.VISIBLE
        } else {
            rateButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Same pattern as the rate button: indexes 1 to 3 pick high, middle and low, and anything else
     * shows the auto label.
     */
    private fun updateByRenditionChangeAction() {
        val action = actions?.firstOrNull {
            it is RenditionChangeAction
        } as? RenditionChangeAction

        if (action != null) {
            renditionButton.visibility = View.VISIBLE

            renditionIconLayout.update(action)
            val resolvedRenditionButtonText = renditionButton.context.resources
            renditionButton.text = resolvedRenditionButtonText.getString(
                when (action.currentIndex) {
                    1 -> R.string.player_rendition_high
                    2 -> R.string.player_rendition_middle
                    3 -> R.string.player_rendition_low
                    else -> R.string.player_rendition_auto
                }
            )
        } else {
            renditionButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Acts only on an action flagged by handleKeyEvent, and clears the flag so the next refresh
     * does not close the dialog again.
     */
    private fun updateByBackPressedAction() {
        val action = actions?.firstOrNull {
            it is BackPressedAction
        } as? BackPressedAction

        if (action != null && action.fire) {
            changeMode(PlaybackRowMode.Default)
            action.fire = false
        }
    }

    /**
     * Default hides both dialogs and restores focus; the other two modes only show their dialog,
     * leaving focus handling to it.
     */
    private fun changeMode(toMode: PlaybackRowMode) {
        when (toMode) {
            PlaybackRowMode.Default -> {
                rateIconLayout.hide()
                renditionIconLayout.hide()

                resetFocus()
            }

            PlaybackRowMode.RateChange -> {
                val action = actions?.firstOrNull {
                    it is RateChangeAction
                } as? RateChangeAction

                rateIconLayout.show()
            }

            PlaybackRowMode.RenditionChange -> {
                val action = actions?.firstOrNull {
                    it is RenditionChangeAction
                } as? RenditionChangeAction

                renditionIconLayout.show()
            }

            else -> {}
        }

        // Listeners run before mode is updated, so reading mode inside them still gives the
        // previous value.
        onModeChanged?.invoke(toMode)
        mode = toMode
    }

    /**
     * The live style leaves both scrubber colors as the last call set them; only the non-live
     * style sets scrubber colors.
     */
    private fun setPositionBarStyle(isLive: Boolean) {
        if (isLive) {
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
     * Expects a RateChangeAction in the cache; the non-null cast throws when none is present, so
     * it is only reached through the dialog shown for that action.
     */
    private fun fireRateChange(tobeIndex: Int) {
        val action =
            actions?.firstOrNull { it is RateChangeAction } as RateChangeAction

        action.tobeIndex = tobeIndex
        callback?.fireAction(action)
    }

    /**
     * Same contract as fireRateChange, for the rendition dialog and RenditionChangeAction.
     */
    private fun fireRenditionChange(tobeIndex: Int) {
        val action =
            actions?.firstOrNull { it is RenditionChangeAction } as RenditionChangeAction

        action.tobeIndex = tobeIndex
        callback?.fireAction(action)
    }

    /**
     * Only for log output; FOCUS_BACKWARD and any other value fall to the fallback label.
     */
    private fun convertDirection(direction: Int): String {
        return when (direction) {
            View.FOCUS_UP -> "FOCUS_UP"
            View.FOCUS_DOWN -> "FOCUS_DOWN"
            View.FOCUS_LEFT -> "FOCUS_LEFT"
            View.FOCUS_RIGHT -> "FOCUS_RIGHT"
            View.FOCUS_FORWARD -> "FOCUS_FORWARD"
            else -> "想定外の方向"
        }
    }
}
