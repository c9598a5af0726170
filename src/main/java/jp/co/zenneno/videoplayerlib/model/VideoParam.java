/*
 * Public mutable fields that carry program and ad parameters; vrTrackingEnabled starts false and
 * the rest start null.
 */
package jp.co.zenneno.videoplayerlib.model;

/**
 * ビデオ再生情報
 */
public class VideoParam {
  public String adKey;
  public String programKey; // 番組ID
  public String programCategory;
  public String programAdExclusive;
  public String japanese;
  public String spotxProgramKeyInfo;
  public String athleteId;
  public String medal;
  public String competitionId;
  public boolean vrTrackingEnabled = false;
}
