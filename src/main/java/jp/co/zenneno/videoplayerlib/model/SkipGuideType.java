/*
 * Lowercase constants forward and rewind; name() returns them as written.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * +- のスキップガイドの表記形式を指定したいときに利用
 */
public enum SkipGuideType {
    forward,
    rewind,
}
