/*
 * Base class for repositories that react to opt-in changes. At construction it launches a
 * collector in externalScope on the OptInRepository events, which include replayed ones. For each
 * event it first stores the event's state and then calls onOptInEvent. _optInState is lateinit, so
 * reading it before the first event arrives throws.
 */
package jp.melrovio.streaksplayer.beaconlib.data.repository

import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class OptInSensitiveRepository(
    protected val tag: String,
    protected val repository: OptInRepository,
    private val externalScope: CoroutineScope,
) {
    protected lateinit var _optInState: OptInState

    /**
     * Collecting a SharedFlow never completes, so this runs until externalScope or this job is
     * cancelled.
     */
    private val watcherJob = externalScope.launch {
        repository.events.collect(OptInEventCollector(this@OptInSensitiveRepository))
    }

    protected abstract fun onOptInEvent(event: OptInEvent)

    protected fun updateState(state: OptInState) {
        synchronized(this) {
            _optInState = state
        }
    }

    protected fun getStateSynchronized(): OptInState {
        return synchronized(this) {
            _optInState
        }
    }

    private class OptInEventCollector(
        private val repository: OptInSensitiveRepository
    ) : FlowCollector<OptInEvent> {
        override suspend fun emit(value: OptInEvent) {
            // The state is stored before the callback, so onOptInEvent can already read it through
            // getStateSynchronized.
            repository.updateState(value.optInState)
            repository.onOptInEvent(value)
        }
    }
}
