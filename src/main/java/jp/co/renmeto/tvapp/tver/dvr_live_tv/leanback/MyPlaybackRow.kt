/*
 * Extends the leanback controls row so each player state it receives is also published as a
 * StateFlow, with setters writing private MutableStateFlows behind read-only views. Duration and
 * position overrides call the superclass before emitting.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import androidx.leanback.widget.PlaybackControlsRow
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlaybackRowMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 既存のPlaybackControlsRowを拡張したもの
 * Playerの様々な状態をFlowとしてObserveすることができる
 */
class MyPlaybackRow : PlaybackControlsRow() {

    // 状態
    private val _mode = MutableStateFlow(PlaybackRowMode.Default)
    val mode = _mode.asStateFlow()
    fun setMode(mode: PlaybackRowMode) {
        _mode.value = mode
    }

    // setDuration():動画時間
    private val _durationAsFlow = MutableStateFlow<Long>(-1)
    /**
     * -1 means not yet set; the position flow below uses the same start.
     */
    val durationAsFlow = _durationAsFlow.asStateFlow()
    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        _durationAsFlow.value = duration
    }

    // setCurrentPosition():再生位置
    private val _currentPosAsFlow = MutableStateFlow<Long>(-1)
    val currentPosAsFlow = _currentPosAsFlow.asStateFlow()
    override fun setCurrentPosition(ms: Long) {
        super.setCurrentPosition(ms)
        _currentPosAsFlow.value = ms
    }

    /**
     * Null until set; arrays compare by identity, so collectors see a new value only when a
     * different array instance is passed.
     */
    private val _dvrAdGroupTimeMs = MutableStateFlow<Array<LongArray>?>(null)
    fun setDvrAdGroupTimeMs(dvrAdGroupTimeMs: Array<LongArray>?) {
        _dvrAdGroupTimeMs.value = dvrAdGroupTimeMs
    }
    val dvrAdGroupTimeMs = _dvrAdGroupTimeMs.asStateFlow()
}
