/*
 * Ad playback states passed to the listener's onAdEvent callback.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * 広告再生イベント
 */
public enum BCAdEvent {
    START,
    PAUSE,
    RESUME,
    COMPLETED,
}
