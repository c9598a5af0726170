/*
 * Enumerates the three video kinds VOD, VR360 and LIVE, in that order.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * ビデオタイプ
 */
public enum VideoType {
  VOD,
  VR360,
  LIVE
}
