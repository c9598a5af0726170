package jp.melrovio.streaksplayer.monitor;

/**
 * Measures elapsed time that can be paused, using the monotonic clock in milliseconds.
 */
public class StopWatch {
    private Long startedAt;

    private Long pausedAt;

    private long accumulatedMillis;

    private static Long nowMillis() {
        return System.nanoTime() / 1000000;
    }

    public long elapsedMillis() {
        if (startedAt == null) {
            return accumulatedMillis;
        }

        Long current = pausedAt == null ? nowMillis() : pausedAt;

        // While running, the result is accumulated time plus time since startedAt, measured up to
        // pausedAt if the watch is paused.
        return (accumulatedMillis + current) - startedAt;
    }

    /**
     * Returns -1 if the watch was never started. Otherwise it adds the current run to the total
     * and returns that total.
     */
    public long stop() {
        if (startedAt == null) {
            return -1;
        }
        accumulatedMillis = elapsedMillis();
        startedAt = null;
        pausedAt = null;
        return elapsedMillis();
    }

    public void reset() {
        startedAt = null;
        pausedAt = null;
        accumulatedMillis = 0;
    }

    /**
     * Does nothing if the watch is already running, so the start time is not reset. A paused
     * watch resumes, keeping the time counted up to the pause.
     */
    public void start() {
        if (startedAt != null) {
            if (pausedAt == null) {
                return;
            }
            accumulatedMillis = elapsedMillis();
        }

        startedAt = nowMillis();
        pausedAt = null;
    }

    /**
     * Calling this again moves the pause point forward. Later elapsed readings stay fixed at that
     * point until start() or stop().
     */
    public long pause() {
        pausedAt = nowMillis();
        return elapsedMillis();
    }
}
