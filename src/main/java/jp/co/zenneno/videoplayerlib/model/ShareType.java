/*
 * Three share-source kinds, declared as plain constants without data.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * 再生共有元のタイプ
 */
public enum ShareType {
    PROGRAMME,
    SCENE,
    LIVE,
}
