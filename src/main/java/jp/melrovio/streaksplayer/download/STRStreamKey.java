/*
 * Triple of period, group and track indexes, all final and fixed at construction with no range
 * checks, and serializable.
 */
package jp.melrovio.streaksplayer.download;

import java.io.Serializable;

/** ダウンロードするストリームの指定 (期間, グループ, トラックの位置) です. */
public class STRStreamKey implements Serializable {
    public final int periodIndex;
    public final int groupIndex;
    public final int trackIndex;

    public STRStreamKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }
}
