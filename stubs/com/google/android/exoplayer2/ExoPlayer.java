// Stand-in for ExoPlayer's com.google.android.exoplayer2.ExoPlayer (the build the player SDKs here embed is not
// served by any registry): the members videoplayerlib calls.
package com.google.android.exoplayer2;

public interface ExoPlayer {
    void setPlaybackParameters(PlaybackParameters playbackParameters);
}
