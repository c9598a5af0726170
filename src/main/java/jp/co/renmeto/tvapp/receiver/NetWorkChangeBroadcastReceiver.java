/*
 * On each broadcast it reads the active network; when none is connected, or the connectivity
 * service is missing, it starts the lost-network screen. A regained connection does nothing here.
 */
package jp.co.renmeto.tvapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import jp.co.renmeto.tvapp.tver.ui.androidtv.error.LostInternetReceivedActivity;

/**
 * Connectivity changes before Android N (registered by the main screen): losing the network opens
 * the lost-network screen over the app.
 */
public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            // NEW_TASK is needed because a receiver's context is not an activity, and starting an
            // activity from such a context without the flag throws.
            context.startActivity(new Intent(context, LostInternetReceivedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
