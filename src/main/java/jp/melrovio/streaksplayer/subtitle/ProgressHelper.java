/*
 * Polls a playback controller and reports the playback position to listeners. A self-rescheduling
 * loop runs on the player looper: it reads the position only while the controller reports playing,
 * then waits 10 ms while playing or 1000 ms otherwise. Each position is posted to a private
 * background thread, which calls every listener. Adding and removing listeners is also posted to
 * that thread, so these changes run in order with the notifications. start begins the loop, and
 * shutdown quits the background thread and clears the player-looper queue of this handler.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.j0;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.player.STRPlayBackController;

/**
 * 再生イベントをポーリングするヘルパークラス.
 */
public class ProgressHelper {
    /**
     * 再生状態をポーリングする時間間隔のデフォルト値(ms).
     * 再生中でない場合に適用される.
     */
    private final static int LOOP_INTERVAL_DEFAULT = 1000;
    /**
     * 再生状態をポーリングする時間間隔のデフォルト値(ms).
     * 再生中である場合に適用される.
     */
    private final static int LOOP_INTERVAL_PLAYING_DEFAULT = 10;

    public static final String TAG = "ProgressHelper";

    /**
     * A null controller makes getCurrentMsPosition return -1 and isPlaying return false, so the
     * loop then reports nothing.
     */
    private STRPlayBackController mPlayBackController;
    /**
     * Started in the constructor, so every instance owns a live thread until shutdown; listener
     * calls and listener-list changes run on it.
     */
    private final HandlerThread mHandlerThread;
    private final Handler mHandler;
    /**
     * Runs the polling loop on the looper chosen by the builder, normally the controller's own
     * looper.
     */
    private final Handler mPlayerHandler;
    /**
     * Copy-on-write, so a notification pass can iterate while changes are queued.
     */
    public final CopyOnWriteArrayList<ProgressHelperListener> mListeners = new CopyOnWriteArrayList<>();
    private int loopInterval;
    /**
     * Delay before the next poll while playing; loopInterval is used while not playing.
     */
    private int loopIntervalPlaying;

    /**
     * Package-private, so instances come from Builder.build().
     */
    ProgressHelper(@NonNull final STRPlayBackController model, @NonNull final Looper looper, final int loopInterval, final int loopIntervalPlaying) {
        mPlayBackController = model;
        mHandlerThread = new HandlerThread("ProgressHelper");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mPlayerHandler = new Handler(looper);
        this.loopInterval = loopInterval;
        this.loopIntervalPlaying = loopIntervalPlaying;
    }

    private void callOnProgress(final long position) {
        // Once the background thread has ended, positions are dropped instead of posted.
        if (!mHandlerThread.isAlive()) {
            return;
        }

        mHandler.post(() -> {
            // The size is read once per pass; add and remove requests posted to the same queue run
            // before or after the pass, never during it.
            int length = mListeners.size();

            for (int i = 0; i < length; i++) {
                ProgressHelperListener listener = mListeners.get(i);

                // Null entries are skipped here and purged just below. addListener rejects null,
                // so nulls can only come from direct use of the public list.
                if (listener != null) {
                    listener.onProgress(position);
                }
            }

            mListeners.removeAll(Collections.singleton(null));
        });
    }

    /**
     * 再生中の動画の時間位置をミリ秒で取得する.
     *
     * @return 再生中の位置、あるいはエラーの場合-1.
     */
    private long getCurrentMsPosition() {
        // -1 marks "no controller", unlike getCurrentPositionMS, which returns 0 for the same
        // case.
        if (mPlayBackController != null) return mPlayBackController.getCurrentMsPosition();
        return -1;
    }

    private boolean isPlaying() {
        return mPlayBackController != null && mPlayBackController.isPlaying();
    }

    private void task() {
        // Nothing is reported while paused or stopped, so listeners only see positions during
        // playback.
        if (!isPlaying()) {
            return;
        }
        callOnProgress(getCurrentMsPosition());
    }

    /**
     * Add progress listener.
     *
     * @param listener listener
     */
    public void addListener(final ProgressHelperListener listener) {
        // After shutdown, registrations are silently ignored.
        if (!mHandlerThread.isAlive()) {
            return;
        }

        if (listener == null) {
            return;
        }

        // addIfAbsent makes a repeated registration of the same listener a no-op.
        mHandler.post(() -> mListeners.addIfAbsent(listener));
    }

    /**
     * Get current position of media(milliseconds).
     *
     * @return current position
     */
    public long getCurrentPositionMS() {
        // Reads the controller directly on the caller's thread and returns 0 without a controller.
        return mPlayBackController != null ? mPlayBackController.getCurrentMsPosition() : 0;
    }

    /**
     * Remove progress listener.
     *
     * @param listener listener
     */
    public void removeListener(final ProgressHelperListener listener) {
        if (!mHandlerThread.isAlive()) {
            return;
        }

        if (listener == null) {
            return;
        }

        // Posted like addListener, so a remove issued after an add is applied after it.
        mHandler.post(() -> mListeners.remove(listener));
    }

    /**
     * Stop progress loop.
     */
    public void shutdown() {
        // quitSafely lets tasks already due finish. The polling loop on the player looper is
        // removed on that looper, so a run in progress cannot post itself again afterwards.
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
        }
        mPlayerHandler.post(() -> mPlayerHandler.removeCallbacksAndMessages(null));
    }

    /**
     * start progress loop.
     */
    public void start() {
        // Each call starts another independent loop; calling start twice doubles the polling and
        // notifications.
        mPlayerHandler.post(new Runnable() {
            @Override
            public void run() {
                task();
                // The delay is chosen after the task, from the current state: while playing the
                // next poll comes 10 ms later by default, otherwise 1000 ms later.
                int loopTime = isPlaying() ? loopIntervalPlaying : loopInterval;
                mPlayerHandler.postDelayed(this, loopTime);
            }
        });
    }

    /**
     * Builder for ProgressHelper.
     */
    public static class Builder {
        private STRPlayBackController playBackController;
        private Looper looper;
        private int interval;
        private int intervalPlaying;

        /**
         * Construct builder.
         *
         * @param playBackController mediaController
         */
        public Builder(@NonNull final STRPlayBackController playBackController) {
            this.playBackController = playBackController;
            this.looper = playBackController.getMyLooper();
            // Without a controller looper, falls back to the looper returned by j0.d().
            if (this.looper == null) this.looper = j0.d();
            // Defaults: 1000 ms between polls while not playing and 10 ms while playing.
            this.interval = LOOP_INTERVAL_DEFAULT;
            this.intervalPlaying = LOOP_INTERVAL_PLAYING_DEFAULT;
        }

        /**
         * Build ProgressHelper.
         *
         * @return progressHelper
         */
        public ProgressHelper build() {
            return new ProgressHelper(playBackController, looper, interval, intervalPlaying);
        }

        /**
         * Set progress loop interval.
         *
         * @param interval        A polling interval(ms) when video is not playing
         * @param intervalPlaying A polling interval(ms) when video is playing
         * @return this
         */
        public Builder setInterval(int interval, int intervalPlaying) {
            // Stored without checks; the first argument applies while not playing, the second
            // while playing.
            this.interval = interval;
            this.intervalPlaying = intervalPlaying;
            return this;
        }
    }

    /**
     * 進捗変化を通知するイベントリスナー.
     */
    public interface ProgressHelperListener {
        /**
         * 再生中のみ、ポーリング間隔ごとにコールバックされる.
         *
         * @param positionMs コールバック時点の再生位置
         */
        void onProgress(long positionMs);
    }
}
