package jp.melrovio.streaksplayer.monitor;

/**
 * Hooks for pause, play, seek and rate changes; every method defaults to doing nothing, so
 * implementers override only what they need.
 */
public interface PlaybackCallback {
    default void callPause(long playhead) {
    }

    default void callPlay(long playhead) {
    }

    default void callSeekTo(long from, long to) {
    }

    default void callSetRate(float rate, long playhead) {
    }
}
