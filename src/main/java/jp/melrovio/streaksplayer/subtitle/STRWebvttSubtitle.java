/*
 * Holds decoded WebVTT cues and answers time queries over them. The constructor copies the cue
 * list into an unmodifiable list and builds one sorted array of every start and end time. The
 * event-time methods index that array, and getCues filters the cues by time range.
 */
package jp.melrovio.streaksplayer.subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.model.STRWebvttCueInfo;

/**
 * WebVTT の字幕です. 各キューの開始と終了の時刻 (us) を並べたものがイベント時刻です.
 */
public class STRWebvttSubtitle implements STRSubtitle {
    private final List<STRWebvttCueInfo> cueInfos;
    private final long[] eventTimesUs;

    public STRWebvttSubtitle(List<STRWebvttCueInfo> cueInfos) {
        // The list is copied, so later changes to the caller's list do not affect this subtitle.
        this.cueInfos = Collections.unmodifiableList(new ArrayList<>(cueInfos));
        long[] times = new long[cueInfos.size() * 2];
        for (int i = 0; i < cueInfos.size(); i++) {
            times[i * 2] = cueInfos.get(i).startTimeUs;
            times[i * 2 + 1] = cueInfos.get(i).endTimeUs;
        }
        // Sorting merges the start and end times of all cues into one ascending sequence, and
        // duplicate times are kept; cues at 1s to 3s and 2s to 4s give [1s, 2s, 3s, 4s] in us.
        Arrays.sort(times);
        this.eventTimesUs = times;
    }

    public List<STRWebvttCueInfo> getAllCues() {
        return cueInfos;
    }

    @Override
    public int getEventTimeCount() {
        return eventTimesUs.length;
    }

    @Override
    public long getEventTime(int timeIndex) {
        return eventTimesUs[timeIndex];
    }

    /** timeUs より後の最初のイベント時刻の位置. 無ければ -1 です. */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Linear scan with a strict greater-than test, so a time equal to an event time moves on
        // to the next one; with [1s, 2s, 3s, 4s] and timeUs 2s the result is index 2.
        for (int i = 0; i < eventTimesUs.length; i++) {
            if (eventTimesUs[i] > timeUs) {
                return i;
            }
        }
        return -1;
    }

    /** timeUs に表示中のキュー (開始 <= timeUs < 終了) を返します. */
    @Override
    public List<STRCue> getCues(long timeUs) {
        List<STRCue> cues = new ArrayList<>();
        for (STRWebvttCueInfo info : cueInfos) {
            // The end time is excluded, so a cue disappears exactly at its end time, and the cues
            // come back in their original list order in a new list on each call.
            if (info.startTimeUs <= timeUs && timeUs < info.endTimeUs) {
                cues.add(info.cue);
            }
        }
        return cues;
    }
}
