/*
 * Controller layout kinds; NONE is one of four plain constants.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum VideoControllerType {
    NONE,
    FULLSCREEN,
    INLINE,
    MINI_WINDOW,
}
