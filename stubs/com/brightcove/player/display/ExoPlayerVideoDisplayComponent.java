// Stand-in for the Brightcove Player SDK's com.brightcove.player.display.ExoPlayerVideoDisplayComponent (not served
// by any registry): its ExoPlayer takes playback parameters, whose speed the stand-in video view plays at.
package com.brightcove.player.display;

import com.brightcove.player.view.BaseVideoView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;

import java.lang.reflect.Proxy;

public class ExoPlayerVideoDisplayComponent extends VideoDisplayComponent {
    private float playbackSpeed = 1.0f;
    private final ExoPlayer exoPlayer;

    public ExoPlayerVideoDisplayComponent(BaseVideoView videoView) {
        super(videoView);
        // Only setPlaybackParameters does anything; any other ExoPlayer member answers its type's default.
        exoPlayer = (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class<?>[]{ExoPlayer.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setPlaybackParameters")) {
                        playbackSpeed = ((PlaybackParameters) args[0]).speed;
                        return null;
                    }
                    if (method.getName().equals("toString")) return "ExoPlayer(stand-in)";
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    if (r == long.class) return 0L;
                    if (r == float.class) return 0f;
                    if (r == double.class) return 0d;
                    return null;
                });
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }
}
