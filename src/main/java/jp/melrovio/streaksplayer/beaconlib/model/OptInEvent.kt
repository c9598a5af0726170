package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

/**
 * Opt in event for state change notification.
 * @property type The type of event.
 * @property optInState The state of opt-in after the event happened.
 */
data class OptInEvent(
    val type: EventType,
    val optInState: OptInState
) : Serializable {
    /**
     * Paired with optInState, which holds the state after the event. NONE marks an event with no
     * opt-in change.
     */
    enum class EventType { NONE, OPT_OUT, OPT_IN, GAID_RESET }
}
