/*
 * Fixed name strings for a preference file, a database and a flag, each kept in symbol.
 */
package jp.co.cylaro.interactive.domain;

/**
 * 名称の取扱い共通化ための定数群
 */
public enum TrackingContent {

  VR_PREF("vr_interactive_tracking_pref"),
  DB_NAME("vr_interactive_tracking.db"),
  DELETE_FLG_NAME("flg_delete_encrypteddb_2018");

  private String symbol;

  TrackingContent(String symbol) {
    this.symbol = symbol;
  }
}
