/*
 * Keeps the last loaded opt-in state and publishes changes to it as OptInEvents. update loads the
 * state outside the lock, then under the mutex compares, stores and emits. Concurrent callers
 * therefore never interleave those three steps. Events go to a SharedFlow that replays the last
 * 10, so late collectors still receive recent events.
 */
package jp.melrovio.streaksplayer.beaconlib.data.repository

import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class OptInRepository(
    private val androidService: OptInAndroidService,
) {
    private var currentState: OptInState? = null
    private val mutex = Mutex()
    /**
     * Besides replaying to new collectors, replay makes replayCache non-empty after the first
     * emit, which dispatchEvent checks.
     */
    private val mutableEvents = MutableSharedFlow<OptInEvent>(replay = 10)
    private val sharedEvents: SharedFlow<OptInEvent> = mutableEvents.asSharedFlow()

    val events: Flow<OptInEvent>
        get() = sharedEvents

    open suspend fun update(): OptInEvent {
        val curr = androidService.load()

        return mutex.withLock {
            applyState(curr).also { event ->
                dispatchEvent(event)
            }
        }
    }

    protected open fun applyState(curr: OptInState): OptInEvent {
        val prev = currentState

        val event = computeEvent(prev, curr)

        // The first load is always stored. After that the state is stored only when an event type
        // is raised, so a change outside optOut and gaid keeps the old state.
        if (prev == null || event.type != OptInEvent.EventType.NONE) {
            currentState = curr
        }

        return event
    }

    protected open fun computeEvent(prev: OptInState?, curr: OptInState): OptInEvent {
        // An optOut change takes precedence. If optOut goes from false to true and gaid also
        // changes, the type is OPT_OUT and no GAID_RESET is produced.
        val type = if (prev == null) {
            OptInEvent.EventType.NONE
        } else if (curr.optOut != prev.optOut) {
            if (curr.optOut) {
                OptInEvent.EventType.OPT_OUT
            } else {
                OptInEvent.EventType.OPT_IN
            }
        } else if (curr.gaid != prev.gaid) {
            OptInEvent.EventType.GAID_RESET
        } else {
            OptInEvent.EventType.NONE
        }

        return OptInEvent(
            type = type,
            optInState = curr,
        )
    }

    protected open suspend fun dispatchEvent(event: OptInEvent) {
        // 変化なしのイベントは、まだ何も流していない場合にだけ流す
        if (event.type == OptInEvent.EventType.NONE && mutableEvents.replayCache.isNotEmpty()) {
            return
        }

        emitEvent(event)
    }

    /**
     * Public and emits directly, skipping both the NONE filter and the mutex.
     */
    suspend fun emitEvent(event: OptInEvent) {
        mutableEvents.emit(event)
    }
}
