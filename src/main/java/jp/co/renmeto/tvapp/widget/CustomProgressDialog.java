/*
 * Wraps a progress dialog tied to an Activity that taps outside cannot close. showDialog shows it
 * only if it is not already showing. removeDialog cancels it, and both that and a back-key cancel
 * pass through onCancel to the optional DialogCancelListener. destroy drops every reference, so it
 * has to be the last call.
 */
package jp.co.renmeto.tvapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import jp.co.renmeto.tvapp.R;

public class CustomProgressDialog implements DialogInterface.OnCancelListener{

	private Context mContext = null;
	private MyDialog mDialog = null;

	private DialogCancelListener mCancelListener;

	public CustomProgressDialog(Context context) {
		mContext = context;
		mDialog = new MyDialog(mContext, R.style.NobackDialog);
		mDialog.setContentView(R.layout.view_dialog_progress);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(true);
		mDialog.setOnCancelListener(this);
	}

	public void showDialog() {
		if(!mDialog.isShowing()){
			mDialog.show();
		}
	}

	public void removeDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			// cancel is used rather than dismiss, so onCancel runs and the listener is notified.
			mDialog.cancel();
		}
	}

	public void destroy(){
		mDialog.destroy();
		mContext = null;
		mDialog = null;
		mCancelListener = null;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if(mCancelListener != null) mCancelListener.onDialogCancel();
	}

	public void setOnCancelListener(DialogCancelListener listener){
		mCancelListener = listener;
	}

	public interface DialogCancelListener{
		public void onDialogCancel();
	}
	class MyDialog extends Dialog{

		Activity activity;

		public MyDialog(Context context, int theme) {
			super(context, theme);
			// The context must be an Activity, or this cast throws.
			activity = (Activity)context;
		}

		@Override
		public void dismiss() {
			// Skips the dismiss while the activity is finishing or after destroy has cleared it;
			// cancel routes through this method too.
			if(activity != null &&  !activity.isFinishing()){
				super.dismiss();
			}
		}

		public void destroy(){
			activity = null;
		}

	}
}
