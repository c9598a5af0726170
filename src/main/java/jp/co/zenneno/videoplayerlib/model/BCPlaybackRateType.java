/*
 * Playback-speed choices; getValue gives the multiplier, so BC_PLAYBACK_RATE_1_25 yields 1.25f.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum BCPlaybackRateType {
    BC_PLAYBACK_RATE_1_0(1),
    BC_PLAYBACK_RATE_1_25(1.25f),
    BC_PLAYBACK_RATE_1_5(1.5f),
    BC_PLAYBACK_RATE_1_75(1.75f);

    private final float value;
    BCPlaybackRateType(float value) { this.value = value; }
    public float getValue() { return value; }
}
