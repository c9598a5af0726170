/*
 * Serializable pair of a gaid string and an opt-out flag.
 */
package jp.melrovio.streaksplayer.beaconlib.model

import java.io.Serializable

data class OptInState(
    val gaid: String,
    val optOut: Boolean
) : Serializable {
    companion object {



    }
}
