/*
 * Shows a connection-error dialog as soon as the activity is created, without setting any layout
 * of its own.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.error;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.widget.CustomDialog;

/**
 * ネットワーク切断時に表示する画面: 接続エラーのダイアログを出し、はいで閉じてアプリの元の画面に戻る
 */
public class LostInternetReceivedActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The message text comes from resources, and the dialog listener is built around this
		// activity.
		CustomDialog.showErrorConnectDialog(this, getString(R.string.no_network_connection_message), new LostInternetReceivedDialogListener(this));
	}
}
