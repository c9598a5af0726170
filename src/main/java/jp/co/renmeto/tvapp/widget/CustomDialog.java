/*
 * Builds and shows modal alert dialogs. The public show methods pick a title, button texts and a
 * mode, then hand off to one of two private showDialog overloads. The overload taking both button
 * texts serves the on-air and play dialogs. The other overload gives RADIO_DIALOG a single OK
 * button and any other mode a confirm/no pair. Button handlers dismiss first, then call the
 * DialogClickListener 200 ms later through a Handler. After showing, the width is set to 80% of
 * the screen height in landscape or the width in portrait, which needs a FragmentActivity context.
 * showConfirmCloseDialog and showDialogCommon inflate their own layouts instead.
 */
package jp.co.renmeto.tvapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.CommonDialogErrorBinding;

/**
 * ダイアログクラス
 */
public class CustomDialog {
	
	/** 選択ダイアログ */
	public static final int SELECT_DIALOG = 1;
	/** ラジオダイアログ */
	public static final int RADIO_DIALOG = 2;
	
	
	/**
	 * Mode passed by showPlayDialog, which reaches the overload that builds both buttons from the
	 * caller's texts.
	 */
	public static final int PLAY_DIALOG = 3;

	/**
	 * 放送時間前ダイアログを表示
	 * 詳細ボタン表示
	 * @param context
	 * @param text
	 * @param listener
	 */
	public static void showOnAirAlertDialog(Context context, String text,
			final DialogClickListener listener){
		// Fixed title and positive label, the cancel string as the negative label, and a fixed
		// heading line placed above the caller's text.
		showDialog(context,"TVer","詳細", context.getString(R.string.cancel),
				"★まもなく放送開始★" + "\n" + text, listener, RADIO_DIALOG);
	}
	/**
	 * ラジオダイアログを表示
	 * @param context
	 * @param message
	 * @param listener
	 */
	public static void showRadioDialog(Context context, String message,
			final DialogClickListener listener){
		// A null button text becomes "OK" in the overload, giving one button under the
		// pointMessage title.
		showDialog(context, context.getResources().getString(R.string.pointMessage),
				null, message, listener, RADIO_DIALOG);
	}

	/**
	 * ラジオダイアログを表示
	 */
	public static void showErrorConnectDialog(Context context, String message,
											  final DialogClickListener listener){
		// Same single-button flow as showRadioDialog, but with error_title as the title.
		showDialog(context, context.getResources().getString(R.string.error_title),
				null, message, listener, RADIO_DIALOG);
	}
	
	/**
	 * ラジオダイアログを表示
	 * @param context
	 * @param buttonOK
	 * @param message
	 * @param listener
	 */
	public static void showRadioDialog(Context context, String buttonOK, String message,
			final DialogClickListener listener){
		showDialog(context, context.getResources().getString(R.string.pointMessage),
				buttonOK, message,listener, RADIO_DIALOG);
	}
	
	/**
	 * 選択ダイアログを表示
	 * @param context
	 * @param message
	 * @param listener
	 */
	public static void showSelectDialog(Context context, String message,
			final DialogClickListener listener){
		// SELECT_DIALOG shows the confirm and no strings as buttons; no custom OK text applies.
		showDialog(context, context.getResources().getString(R.string.pointMessage),
				null, message, listener, SELECT_DIALOG);
	}
	
	/**
	 * 選択ダイアログを表示
	 * @param context
	 * @param title
	 * @param message
	 * @param listener
	 */
	public static void showSelectDialog(Context context, String title, String message,
			final DialogClickListener listener){
		// The title must not be null, because the overload calls equals on it; an empty title
		// shows no title.
		showDialog(context, title,
				null, message, listener, SELECT_DIALOG);
	}
	
	/**
	 * 再生ダイアログを表示
	 * @param context
	 * @param title
	 * @param message
	 * @param listener
	 */
	public static void showPlayDialog(Context context,
									  String title,
									  String buttonOK,
									  String buttonCancel,
			String message, final DialogClickListener listener){
		// Both button labels come from the caller; the PLAY_DIALOG mode value itself does not
		// change the buttons built.
		showDialog(context, title,
				buttonOK, buttonCancel, message, listener, PLAY_DIALOG);
	}
	
	/**
	 * ダイアログを表示するメソッド
	 * @param context
	 * @param title
	 * @param titleOK
	 * @param titleCancel
	 * @param message
	 * @param dialogClickListener
	 * @param modeDialog
	 */
	private static void showDialog(Context context, String title, String titleOK,  String titleCancel, String message,
			final DialogClickListener dialogClickListener, int modeDialog){

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The title must be non-null; "" leaves the dialog without a title.
		if(!title.equals("")) {
			builder.setTitle(title);
		}

		// Cancelable, so the back key closes this dialog without calling either listener method.
		builder.setMessage(message).setCancelable(true)
				.setNegativeButton(titleCancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The listener runs 200 ms after dismiss, posted to a Handler on the
						// current thread's looper.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								dialogClickListener.cancel();
							}
						}, 200);
					}
				});

		builder.setPositiveButton(titleOK, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						dialogClickListener.confirm();
					}
				}, 200);
			}
		});

		// The window attributes are resized only after show has returned the dialog.
		AlertDialog alert = builder.show();
		Window window = alert.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Integer division runs first. For example, a height of 1080 gives 108 * 8 = 864, and
			// 1085 also gives 864.
			params.width = getScreenHeight(context) / 10 * 8;
		} else {
			params.width = getScreenWidth(context) / 10 * 8;
		}
		window.setAttributes(params);
	}

	public static void showConfirmCloseDialog(Context context, final DialogClickListener dialogClickListener){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The context must be an Activity; the layout is inflated with no parent and then set as
		// the dialog view.
		View view = ((Activity)context).getLayoutInflater().inflate(R.layout.dialog_confirm_close, null);
		builder.setView(view);
		AppCompatButton btnQuit = view.findViewById(R.id.btnQuit);
		AppCompatButton btnCancel = view.findViewById(R.id.btnCancel);
		AlertDialog alertDialog = builder.create();
		// A transparent window background leaves only the inflated layout's own drawing visible.
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.show();
		btnQuit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike showDialog, the listener is called right after dismiss, with no delay.
				alertDialog.dismiss();
				dialogClickListener.confirm();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
				dialogClickListener.cancel();
			}
		});
	}
	
	/**
	 * ダイアログを表示するメソッド
	 * @param context
	 * @param title
	 * @param buttonOk
	 * @param message
	 * @param dialogClickListener
	 * @param modeDialog
	 */
	private static void showDialog(Context context, String title, String buttonOk, String message,
			final DialogClickListener dialogClickListener, int modeDialog){
		// A null OK text falls back to "OK"; only RADIO_DIALOG uses it.
		if(buttonOk==null){
			buttonOk = "OK";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if(!title.equals("")) {
			builder.setTitle(title);
		}
		// The message must be non-null; an empty message is left out.
		if(!message.equals("")) {
			builder.setMessage(message);
		}
		
		// Not cancelable, so only a button press closes this dialog.
		builder.setCancelable(false);

		// RADIO_DIALOG gets one positive button. Every other mode gets confirm and no buttons,
		// with buttonOk ignored.
		if (modeDialog == RADIO_DIALOG) {
			builder.setPositiveButton(buttonOk, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							dialogClickListener.confirm();
						}
					}, 200);
				}
			} );
		} else {
			builder.setPositiveButton(context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							dialogClickListener.confirm();
						}
					}, 200);
				}
			} );

			builder.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							dialogClickListener.cancel();
						}
					}, 200);
				}
			} );
		}


		AlertDialog alert;
		// If show throws, the method returns without a dialog and without resizing.
		try {
			alert = builder.show();
		} catch (Exception e){
			return;
		}
		Window window = alert.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			params.width = getScreenHeight(context) / 10 * 8;
		} else {
			params.width = getScreenWidth(context) / 10 * 8;
		}
		window.setAttributes(params);
	}

	/***************
	 *
	 * @param context
	 * @param msg
	 * @param buttonOK
	 * @param listener
	 */
	public static void showDialogCommon(Context context, String msg, String buttonOK, final DialogClickListener listener) {
		// Uses a themed plain Dialog with a bound layout, not an AlertDialog.
		Dialog dialog = new Dialog(context, R.style.transparentBackgroundDialogTheme);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		CommonDialogErrorBinding binding = CommonDialogErrorBinding.inflate(inflater);
		dialog.setContentView(binding.getRoot());
		dialog.setCancelable(false);
		binding.tvMessage.setText(msg);
		binding.btnOK.setText(buttonOK);
		binding.btnOK.requestFocus();
		// The button only calls confirm. It does not dismiss the dialog, and cancel is never
		// called.
		binding.btnOK.setOnClickListener(v -> listener.confirm());
		// Exceptions from show are ignored, leaving no dialog on screen.
		try{
			dialog.show();
		}catch (Exception e){

		}
	}

	/**
	 * 画面幅を取得するメソッド
	 * @return
	 */
	public static int getScreenWidth(Context context) {
		// The context must be a FragmentActivity; the pixel size is read from the default
		// display's metrics.
		DisplayMetrics outMetrics = new DisplayMetrics();
		((FragmentActivity)context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * 画面高さを取得するするメソッド
	 * @return
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		((FragmentActivity)context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}
	
	
	/**
	 * ダイアログクリックリスナー
	 */
	public interface DialogClickListener {
		/**
		 * 決定ボタン押下
		 */
		void confirm();

		/**
		 * キャンセルボタン押下
		 */
		void cancel();
	}
}
