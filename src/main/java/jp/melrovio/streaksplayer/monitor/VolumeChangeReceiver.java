/*
 * Forwards volume-change broadcasts for the music stream to a listener as the old and new levels.
 * Broadcasts with other actions or stream types are dropped.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class VolumeChangeReceiver extends BroadcastReceiver {

    public static final String TAG = "j";

    private final VolumeChangeListener listener;

    public VolumeChangeReceiver(VolumeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != intent && intent.getAction() != null &&
                intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
            // A missing extra reads as 0, so a broadcast without a stream type never matches
            // STREAM_MUSIC.
            int newVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
            int oldVolume = intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0);
            int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 0);
            if (streamType == AudioManager.STREAM_MUSIC) {
                // A null listener is accepted by the constructor, and broadcasts are then quietly
                // ignored.
                if (listener != null) {
                    listener.onVolumeChanged(oldVolume, newVolume);
                }
            }
        }
    }

    public interface VolumeChangeListener {
        void onVolumeChanged(int oldVolume, int newVolume);
    }
}
