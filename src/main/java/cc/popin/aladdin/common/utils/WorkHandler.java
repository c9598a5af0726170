/*
 * Wraps a Handler on its own HandlerThread so callers can post runnables and send, delay, query or
 * remove messages on a single background thread. The constructor starts the thread and attaches
 * the handler with the given callback. Every later method checks for a null handler, so after
 * destroy they silently do nothing. A shared counter gives each instance's thread a distinct name.
 */
package cc.popin.aladdin.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

public class WorkHandler {
    private Handler handler;
    private HandlerThread thread;
    /**
     * Shared across all instances; getAndIncrement gives the first thread the suffix 1, then 2,
     * and so on.
     */
    private static final AtomicInteger THREAD_NUMBER = new AtomicInteger(1);

    public WorkHandler(Handler.Callback callback) {
        initThreadIfNecessary(callback);
    }

    private synchronized void initThreadIfNecessary(Handler.Callback callback) {
        // Only the constructor calls this, while both fields are still null, so it always starts a
        // new thread there.
        if (thread == null || handler == null) {
            if (thread != null && thread.isAlive()) {
                thread.quitSafely();
            }
            String threadName = "work-handle-" + THREAD_NUMBER.getAndIncrement();
            thread = new HandlerThread(threadName);
            thread.start();
            handler = new Handler(thread.getLooper(), callback);
        }
    }

    public boolean hasMessage(int msgCode) {
        return handler != null && handler.hasMessages(msgCode);
    }

    public void sendMessage(int msgCode, Object data) {
        if (handler != null) {
            handler.obtainMessage(msgCode, data).sendToTarget();
        }
    }

    public void sendMessageDelayed(int msgCode, Object data, long delay) {
        if (handler != null) {
            Message msg = handler.obtainMessage(msgCode, data);
            handler.sendMessageDelayed(msg, delay);
        }
    }

    public void sendMessageDelayed(int msgCode, int data, long delay) {
        if (handler != null) {
            // The int goes into arg1 with arg2 set to -1, so the callback must read msg.arg1, not
            // msg.obj, for this overload.
            Message msg = handler.obtainMessage(msgCode, data, -1);
            handler.sendMessageDelayed(msg, delay);
        }
    }

    public void removeMessage(int msgCode) {
        // A null tag removes every pending message with this code, whatever object it carries.
        removeMessage(msgCode, null);
    }

    public void removeMessage(int msgCode, Object tag) {
        if (handler != null) {
            handler.removeMessages(msgCode, tag);
        }
    }

    public void removeCallbacksAndMessages() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void post(Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }

    /**
     * Clears all pending work before quitting, and nulls both fields so later send and post calls
     * are ignored.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }

}
