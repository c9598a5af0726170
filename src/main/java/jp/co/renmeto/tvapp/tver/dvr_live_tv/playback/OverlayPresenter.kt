/*
 * Leanback glue host for a custom overlay. When the glue sets its controls row, the presenter
 * observes both action adapters and pushes the combined action list to the overlay on every
 * change; overlay clicks go back through the listener the glue registered. Buffering state is
 * exposed as the loading flow, and player errors go to the onError lambda. release detaches the
 * observers and the listener.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.widget.Action
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnActionClickedListener
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.Row
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * MyTransportControlGlue のホスト。グルーの行(アクション)を PlayerOverlayLayout に反映し、
 * オーバーレイで押されたアクションをグルーへ渡す
 */
class OverlayPresenter(
    private val overlay: PlayerOverlayLayout,
    private val playerAdapter: StreaksPlayerAdapter,
    private val onError: (CharSequence?) -> Unit,
) : PlaybackGlueHost() {

    // バッファリング中か
    private val _loading = MutableStateFlow(false)
    /**
     * Read-only view, so only the player callback changes the value; it starts false.
     */
    val loading = _loading.asStateFlow()

    private var actionClickedListener: OnActionClickedListener? = null
    private var row: PlaybackControlsRow? = null

    private val observer = object : ObjectAdapter.DataObserver() {
        override fun onChanged() {
            updateActions()
        }
    }

    private val playerCallback = object : PlayerCallback() {
        override fun onBufferingStateChanged(start: Boolean) {
            _loading.value = start
        }

        override fun onError(errorCode: Int, errorMessage: CharSequence?) {
            onError(errorMessage)
        }
    }

    override fun getPlayerCallback(): PlayerCallback = playerCallback

    override fun setOnActionClickedListener(listener: OnActionClickedListener?) {
        actionClickedListener = listener
    }

    override fun setPlaybackRow(row: Row?) {
        // Unregisters from the old row first, so the adapters of a replaced row no longer trigger
        // updates here.
        this.row?.primaryActionsAdapter?.unregisterObserver(observer)
        this.row?.secondaryActionsAdapter?.unregisterObserver(observer)
        this.row = row as? PlaybackControlsRow
        this.row?.primaryActionsAdapter?.registerObserver(observer)
        this.row?.secondaryActionsAdapter?.registerObserver(observer)
        // Pushes the current actions at once, since the observer fires only on later changes; a
        // null row leaves the overlay as it was.
        updateActions()
    }

    /**
     * オーバーレイで選ばれたアクションをグルーに渡す
     */
    fun fireAction(action: Action) {
        // Does nothing before the glue registers a listener or after release.
        actionClickedListener?.onActionClicked(action)
    }

    fun isOverLiveEdgeAd(startMs: Long): Boolean = playerAdapter.isOverLiveEdgeAd(startMs)

    fun release() {
        setPlaybackRow(null)
        actionClickedListener = null
    }

    private fun updateActions() {
        val row = row ?: return
        val actions = mutableListOf<Action>()
        // Primary actions come before secondary ones and items that aren't Actions are skipped,
        // e.g. 3 primary and 2 secondary give a list of 5.
        listOfNotNull(row.primaryActionsAdapter, row.secondaryActionsAdapter).forEach { adapter ->
            for (i in 0 until adapter.size()) {
                (adapter.get(i) as? Action)?.let { actions.add(it) }
            }
        }
        overlay.updateAction(actions)
    }
}
