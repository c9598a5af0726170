/*
 * Presents a single playback control row built on a ControllerView. It binds metadata from the
 * settings and streams a MyPlaybackRow's position and duration into the bound view holder, plus
 * its ad-group times when enabled. Binding starts coroutine watchers on a main-thread scope, and
 * unbinding cancels them and clears the stored holder. The watchers write through the vh field, so
 * emissions arriving after unbind reach no view.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import android.app.ActionBar
import android.view.ViewGroup

import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.RowPresenter

import jp.co.renmeto.tvapp.tver.dvr_live_tv.AppMaster
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.ControllerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

import timber.log.Timber

class MyPlaybackRowPresenter(var settings: PlaybackRowSettings?) : PlaybackRowPresenter() {
    /**
     * Holder currently bound; each watcher reads this field on every emission instead of capturing
     * a holder.
     */
    private var vh: MyPlaybackRowViewHolder? = null

    /**
     * Main dispatcher so every collected value reaches the views on the UI thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Jobs of the running watchers, replaced on each bind.
     */
    private var tasks: List<Job>? = null

    init {
        // The controls row gets no header and no selection dimming.
        headerPresenter = null
        selectEffectEnabled = false
    }

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("createRowViewHolder parent.height:%d", parent.height)
        val context = parent.context
        val controlsView = ControllerView(context)
        controlsView.layoutParams = ActionBar.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, parent.height)
        return MyPlaybackRowViewHolder(controlsView).also { it.rowPresenter = this }
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
        Timber.d("onBindRowViewHolder settings:${settings}")
        Timber.d("onBindRowViewHolder vh:${vh}")
        Timber.d("onBindRowViewHolder row:${vh.row}")
        super.onBindRowViewHolder(vh, item)

        if (vh is MyPlaybackRowViewHolder) {
            // Null settings give a null meta, and a null title becomes an empty string.
            val meta = settings?.run {
                MyPlaybackRowViewHolder.PlaybackRowMeta(
                    type, title ?: "",
                    isSpecialLive, isSeekable
                )
            }
            vh.bindRow(meta)
            this.vh = vh
            val row = vh.row
            if (row is MyPlaybackRow) {
                // Only a MyPlaybackRow provides the flows the watchers collect.
                startWatchOnProgress(row)
            }
        }
    }

    override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder?) {
        Timber.d("onUnbindRowViewHolder")
        super.onUnbindRowViewHolder(vh)
        // Cancellation runs in a launched coroutine and finishes after this method returns.
        stopWatchOnProgress()
        if (vh is MyPlaybackRowViewHolder) {
            vh.unbindRow()
            this.vh = null
        }
    }

    private fun startWatchOnProgress(row: MyPlaybackRow) {
        // Both launches queue in order on the main dispatcher, so the stop coroutine reads the old
        // task list before the start coroutine replaces it.
        stopWatchOnProgress()
        scope.launch {
            tasks = listOfNotNull(
                progressWatcher(row),
                durationWatcher(row),
                if (AppMaster.showAdPosition) adGroupWatcher(row) else null,
            )
        }
    }

    private fun stopWatchOnProgress() {
        scope.launch {
            tasks?.let {
                it.forEach { task ->
                    if (task.isActive) {
                        // Finished jobs are skipped; cancelAndJoin suspends until each cancelled
                        // watcher has completed.
                        task.cancelAndJoin()
                    }
                }
            }
        }
    }

    private fun progressWatcher(row: MyPlaybackRow) = scope.launch {
        row.currentPosAsFlow.collect { vh?.setProgress(it) }
    }
    private fun durationWatcher(row: MyPlaybackRow) = scope.launch {
        row.durationAsFlow.collect { vh?.setDuration(it) }
    }
    private fun adGroupWatcher(row: MyPlaybackRow) = scope.launch {
        row.dvrAdGroupTimeMs.collect { vh?.setAds(it) }
    }

    override fun onReappear(rowViewHolder: RowPresenter.ViewHolder) {
        Timber.d("onReappear hasFocus:${rowViewHolder.view.hasFocus()}")
        // Focus is restored only when the row view still holds focus as it reappears.
        if (rowViewHolder.view.hasFocus()) {
            if (rowViewHolder is MyPlaybackRowViewHolder) {
                // フォーカスを戻す
                rowViewHolder.resetFocus()
            }
        }
    }
}
