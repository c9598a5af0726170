package jp.co.zenneno.videoplayerlib.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.zenneno.videoplayerlib.R;

public class MessageDialogFragment extends DialogFragment {

    /**
     * ダイアログのタグ名.
     */
    public static final String TAG = "message_dialog";

    /**
     * ダイアログのメッセージ
     */
    private String mMessage;

    /**
     * OKイベント.
     */
    private DialogInterface.OnClickListener mPositiveButtonListener;

    /**
     * キャンセルイベント.
     */
    private DialogInterface.OnClickListener mNegativeButtonListener;

    /**
     * ダイアログの表示.
     *
     * @param activity
     * @param message
     */
    public static void show(FragmentActivity activity, String message) {
        show(activity, message, null, null);
    }

    /**
     * ダイアログの表示.
     *
     * @param activity
     * @param message
     * @param positiveButtonListener
     */
    public static void show(FragmentActivity activity, String message,
            DialogInterface.OnClickListener positiveButtonListener) {
        show(activity, message, positiveButtonListener, null);
    }

    /**
     * ダイアログの表示.
     *
     * @param activity
     * @param message
     * @param positiveButtonListener
     * @param negativeButtonListener
     */
    public static void show(FragmentActivity activity, String message,
            DialogInterface.OnClickListener positiveButtonListener,
            DialogInterface.OnClickListener negativeButtonListener) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        dialog.mMessage = message;
        dialog.mPositiveButtonListener = positiveButtonListener;
        dialog.mNegativeButtonListener = negativeButtonListener;
        // The listeners live only in fields of this instance, so the instance is retained
        // across configuration changes such as rotation to keep the message and buttons.
        dialog.setRetainInstance(true);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back and outside taps are disabled, so a dialog built with no listeners still gets
        // an OK button to be dismissed with.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mMessage);
        if (mPositiveButtonListener != null || mNegativeButtonListener == null) {
            // The OK button is added when its listener is non-null, or when no listener is
            // given at all, so the one-argument show yields a message with an OK button.
            builder.setPositiveButton(getActivity().getString(R.string.bc_dialog_ok_button),
                    mPositiveButtonListener);
        }
        if (mNegativeButtonListener != null) {
            builder.setNegativeButton(getActivity().getString(R.string.bc_dialog_cancel_button),
                    mNegativeButtonListener);
        }
        return builder.create();
    }
}
