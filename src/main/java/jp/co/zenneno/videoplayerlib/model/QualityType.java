/*
 * Quality modes passed to the listener's onVideoQualityChanged callback.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * 画質タイプ
 */
public enum QualityType {
    AUTO,
    LOW,
}
