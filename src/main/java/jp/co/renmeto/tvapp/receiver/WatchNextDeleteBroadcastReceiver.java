/*
 * Reads the episode id, user id and end time from the intent extras, then deletes the episode from
 * Watch Next, unless a check was asked for and the end time is still ahead.
 */
package jp.co.renmeto.tvapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.renmeto.tvapp.channel.AndroidTVChannelProgramUtils;

/**
 * Fired by the alarm AndroidTVChannelProgramUtils sets at an episode's end of delivery: removes the
 * episode from the user's "Watch Next" row.
 */
public class WatchNextDeleteBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String episodeId = intent.getStringExtra("KEY_EPISODE_ID");
        String userId = intent.getStringExtra("KEY_USER_ID");
        // KEY_ENDAT holds seconds, since it is compared as endAt * 1000 against milliseconds; a
        // missing extra gives 0, which is always past, so the delete goes ahead.
        long endAt = intent.getLongExtra("KEY_ENDAT", 0);
        // With the check asked for, an alarm that fires before the end of delivery does nothing.
        if (intent.getBooleanExtra("KEY_IS_CHECK_ENDAT", false) && System.currentTimeMillis() < endAt * 1000) {
            return;
        }
        AndroidTVChannelProgramUtils.deleteWatchNextProgram(context, episodeId, userId);
    }
}
