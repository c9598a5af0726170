package jp.co.renmeto.tvapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.widget.CustomDialog;

/**
 * Connectivity changes before Android N (registered by the main screen): losing the network shows
 * the no-connection dialog on the screen that registered it.
 */
public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            CustomDialog.showErrorConnectDialog(context, context.getString(R.string.no_network_connection_message), new CustomDialog.DialogClickListener() {
                @Override
                public void confirm() {
                }

                @Override
                public void cancel() {
                }
            });
        }
    }
}
