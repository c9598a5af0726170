/*
 * Dialog callbacks for LostInternetReceivedActivity: choosing yes finishes that activity, while
 * choosing no does nothing and leaves it open.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.error;

import jp.co.renmeto.tvapp.widget.CustomDialog;

/**
 * カスタムダイアログイベント
 */

class LostInternetReceivedDialogListener implements CustomDialog.DialogClickListener {

	/** カスタムダイアログを表示するアクティビティ. */
	final LostInternetReceivedActivity activity;

	/**
	 * インスタンス作成
	 *
	 * @param activity 該当アクティビティ
	 */
	LostInternetReceivedDialogListener(LostInternetReceivedActivity activity) {
		this.activity = activity;
	}

	/**
	 * はいを選択時、アクティビティを終了
	 */
	@Override
	public void confirm() {
		// Ends the held activity; the listener keeps no other state.
		activity.finish();
	}

	/**
	 * いいえを選択時、なにもしない
	 */
	@Override
	public void cancel() {
	}
}
