/*
 * Ad kinds an AppConfig selects; UNKNOWN is the AppConfig default.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum AdType {
    AOL,
    CCI,
    DFP,
    ULIZA,
    ADOBE,
    UNKNOWN
}
