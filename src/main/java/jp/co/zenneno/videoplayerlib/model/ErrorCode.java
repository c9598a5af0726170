/*
 * Error kinds passed to the listener's onError callback.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * エラー情報
 */
public enum ErrorCode {
    SYSTEM_ERROR,
    INIT_ERROR,
    LOAD_XML_ERROR,
    VIDEO_NOT_FOUND,
    VIDEO_NOT_PLAYABLE,
    NETWORK_ERROR,
}
