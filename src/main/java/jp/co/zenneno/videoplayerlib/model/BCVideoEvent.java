/*
 * Playback states passed to the listener's onVideoEvent callback.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * 動画イベント
 */
public enum BCVideoEvent {
    LOADED,
    START,
    PAUSE,
    RESUME,
    SEEK,
    COMPLETED,
    LEAVE,
    PROGRESS,
}
