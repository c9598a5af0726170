/*
 * Playback start kinds, declared as plain constants NORMAL and SHARE.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * 再生開始タイプ
 */
public enum PlaybackStartType {
    NORMAL,
    SHARE,
}
