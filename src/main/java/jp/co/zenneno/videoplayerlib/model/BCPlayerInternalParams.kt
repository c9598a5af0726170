package jp.co.zenneno.videoplayerlib.model

/**
 * Internal parameters used by the library internally
 */
class BCPlayerInternalParams {
    /**
     * Playback rate type
     */
    val playbackRateType: BCPlaybackRateType = BCPlaybackRateType.BC_PLAYBACK_RATE_1_0
}
