/*
 * List of thumbnail cues with a lookup by playback position. The cue times are in microseconds, so
 * getCue converts its millisecond argument before the scan.
 */
package jp.melrovio.streaksplayer.thumbnail;

import java.util.Collections;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRThumbnailCue;

/** シーク用のサムネイルの一覧 (時刻ごとの画像とそのタイル配置) です. */
public class STRThumbnail {
    private final List<STRThumbnailCue> cues;

    public STRThumbnail(List<STRThumbnailCue> cues) {
        this.cues = Collections.unmodifiableList(cues);
    }

    public List<STRThumbnailCue> getCues() {
        return cues;
    }

    /** positionMs を含むサムネイル. 無ければ null です. */
    public STRThumbnailCue getCue(long positionMs) {
        // Example: 2500 ms becomes 2,500,000 us.
        long positionUs = positionMs * 1000;
        // The first cue in list order with start <= position < end wins, and the end time itself
        // is not inside a cue.
        for (STRThumbnailCue cue : cues) {
            if (cue.startTime <= positionUs && positionUs < cue.endTime) {
                return cue;
            }
        }
        return null;
    }
}
