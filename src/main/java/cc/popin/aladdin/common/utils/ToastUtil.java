/*
 * Shows toasts through one shared static Toast. Below Android P that Toast is reused with its text
 * and duration replaced, so a new message takes over the one on screen instead of queueing. On P
 * and later the previous toast is cancelled and a fresh one is created on each call. The showMsg
 * helpers only choose the duration and forward to showToast.
 */
package cc.popin.aladdin.common.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Shared by both showToast overloads, so a string message and a resource message replace each
     * other.
     */
    private static Toast mToast;

    public static void showToast(Context context, int msg, int duration) {
        // Before P only the first call creates the toast, and later calls keep using it with the
        // Context it was first made with.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (mToast == null) {
                mToast = Toast.makeText(context, msg, duration);
            } else {
                mToast.setText(msg);
                mToast.setDuration(duration);
            }
        } else {
            // On P and later the old toast is cancelled and dropped, then rebuilt rather than
            // updated in place.
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
            mToast = Toast.makeText(context, msg, duration);
        }
        mToast.show();
    }

    public static void showToast(Context context, String msg, int duration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (mToast == null) {
                mToast = Toast.makeText(context, msg, duration);
            } else {
                mToast.setText(msg);
                mToast.setDuration(duration);
            }
        } else {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
            mToast = Toast.makeText(context, msg, duration);
        }
        mToast.show();
    }

    /**
     * 弹出短消息提示
     *
     * @param pContext
     *            上下文
     * @param pMsg
     *            提示内容
     */
    public static void showMsgShort(Context pContext, String pMsg) {
        showToast(pContext,pMsg,Toast.LENGTH_SHORT);
    }

    /**
     * 弹出短消息提示
     *
     * @param pContext
     *            上下文
     * @param resId
     *            提示内容id
     */
    public static void showMsgShort(Context pContext, int resId) {
        showToast(pContext,resId,Toast.LENGTH_SHORT);
    }

    /**
     * 弹出长消息提示
     *
     * @param pContext
     *            上下文
     * @param pMsg
     *            提示内容
     */
    public static void showMsgLong(Context pContext, String pMsg) {
        showToast(pContext,pMsg,Toast.LENGTH_LONG);
    }
}
