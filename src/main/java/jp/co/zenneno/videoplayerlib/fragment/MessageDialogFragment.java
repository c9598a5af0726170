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
        // The listeners live only in fields of this instance, so a fragment recreated by the
        // framework, such as after rotation, comes back with no message and no buttons.
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back and outside taps are disabled, so a dialog built with no listeners has no button
        // and no way to be dismissed.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mMessage);
        if (mPositiveButtonListener != null) {
            // A button is added only when its listener is non-null; the one-argument show
            // therefore yields a message with no buttons.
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
