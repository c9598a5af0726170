/*
 * Serializable holder of two public settings that are read through getters. getSkipErrorCode
 * returns the same array instance, which starts empty rather than null.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

/** DASH のセグメント取得に失敗したとき、そのセグメントを飛ばすかどうかの設定です. */
public class DashSkipOption implements Serializable {
    /** 最後の再試行でも失敗したセグメントを飛ばすかどうか. */
    public boolean isSkipWhenLastFail;
    /** 飛ばす対象の HTTP ステータスコード. */
    public int[] skipErrorCode = new int[0];

    public boolean isSkipWhenLastFail() {
        return isSkipWhenLastFail;
    }

    public int[] getSkipErrorCode() {
        return skipErrorCode;
    }
}
