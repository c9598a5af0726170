/*
 * Sends key events through Instrumentation on a new thread per call, so the caller returns at
 * once. The "Sync" methods wait for the event to be handled only on that thread. Failures on the
 * worker thread are printed and never reach the caller.
 */
package cc.popin.aladdin.common.utils;

import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Injects key presses into the system, off the calling thread.
 */
public class KeystrokeUtils {

    public static void simulateKeystroke(final int keyCode) {
        sendKeyDownUpSync(keyCode);
    }

    public static void sendKeyDownUpSync(final int keyCode) {
        // Instrumentation's sync sends block until the event is handled, so they run here rather
        // than on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new Instrumentation().sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * A long press: the key is held for the long-press time before it is released.
     */
    public static void sendKeyDownUpLongSync(final int keyCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    // Every event of the press shares this downTime, which makes them read as one
                    // gesture.
                    long down = SystemClock.uptimeMillis();
                    inst.sendKeySync(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0));
                    // A repeat event (repeat count 1) carrying FLAG_LONG_PRESS marks the hold as a
                    // long press before the key goes up.
                    inst.sendKeySync(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, keyCode, 1, 0, 0, 0, KeyEvent.FLAG_LONG_PRESS));
                    // Holds the key for the system's long-press timeout before the up event is
                    // sent.
                    Thread.sleep(ViewConfiguration.getLongPressTimeout());
                    inst.sendKeySync(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
