/*
 * Calls a listener repeatedly through an Android Handler tied to the creating thread, with ticks
 * at least five seconds apart. It records the times of the last two ticks. start schedules the
 * first tick one interval out, triggerNow fires one at once, and each tick schedules the next.
 * stop cancels the pending post and ends ticking for good.
 */
package jp.melrovio.streaksplayer.monitor;

import android.os.Handler;

public class PeriodicTimer {

    private final long intervalSeconds;

    private long previousTick = -1;

    private long lastTick = -1;

    private boolean running = true;

    private final Runnable tickRunnable = this::tick;

    private final Handler handler;

    private final TickListener listener;

    public PeriodicTimer(long intervalSeconds, TickListener listener) {
        // Clamps the interval to at least 5 seconds: 2 becomes 5, while 10 stays 10.
        this.intervalSeconds = 5 <= intervalSeconds ? intervalSeconds : 5;
        this.listener = listener;
        this.handler = new Handler();
    }

    private void cancelScheduled() {
        handler.removeCallbacks(tickRunnable);
    }

    private void scheduleNext() {
        // Removing the pending post first keeps a single tick queued, so calling start or
        // triggerNow during a wait does not double the rate.
        cancelScheduled();
        handler.postDelayed(tickRunnable, intervalSeconds * 1_000);
    }

    private void postImmediate() {
        cancelScheduled();
        handler.post(tickRunnable);
    }

    private void tick() {
        // After stop, a tick that was already posted returns here without rescheduling, so a later
        // start cannot revive the timer.
        if (!running) {
            return;
        }
        // Shifts the old stamp down before taking the new one; previousTick stays -1 until the
        // second tick and lastTick until the first.
        previousTick = lastTick;
        lastTick = System.currentTimeMillis();
        if (listener != null) {
            listener.onTick();
        }
        scheduleNext();
    }

    public void stop() {
        cancelScheduled();
        running = false;
    }

    public long getLastTick() {
        return lastTick;
    }

    public long getPreviousTick() {
        return previousTick;
    }

    public void start() {
        scheduleNext();
    }

    public void triggerNow() {
        postImmediate();
    }


    public interface TickListener {
        void onTick();
    }
}
