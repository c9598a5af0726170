// Stand-in for ExoPlayer's com.google.android.exoplayer2.PlaybackParameters (not served by any registry).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
