/*
 * Holds string constants for a system feature name and an advertising-ID opt-out value.
 */
package jp.co.zenneno.videoplayerlib.player

class Constants {
    companion object {
        const val FIRE_TV_FEATURE_NAME = "amazon.hardware.fire_tv"

        const val ADVERTISING_ID_OPT_OUT = "optout"
    }
}
