/*
 * Parses a break offset given as "start", "end", a percentage such as "25%" or a clock time. It
 * then answers where the break falls and whether playback has passed it. The constructors fill in
 * timeSecond or percentage, and the queries check the start and end flags and sentinels before
 * using those numbers.
 */
package jp.melrovio.streaksplayer.imaad.model;

import android.text.TextUtils;

import java.io.Serializable;

import jp.melrovio.streaksplayer.imaad.TimeParser;

public class TimeOffset implements Serializable {
    private static final String TAG = "TimeOffset";
    private static final long serialVersionUID = -4035015721055328054L;
    private int timeSecond;
    private int percentage;
    String rawTimeText;
    private boolean isStart;
    private boolean isEnd;

    public boolean isEnd() {
        return this.isEnd || this.timeSecond == -1 || this.percentage == 100;
    }

    /**
     * A percentage of 0 ("0%") also counts as start.
     */
    public boolean isStart() {
        return this.isStart || this.timeSecond == 0 || this.percentage == 0;
    }

    public TimeOffset(String raw) {
        // A null or empty text leaves every number at 0, so isStart() then returns true.
        if (!TextUtils.isEmpty(raw)) {
            this.rawTimeText = raw;
            // -2 marks that no seconds are set, so a percentage or unparsed offset is told apart
            // from start (0) and end (-1).
            this.timeSecond = -2;
            if (raw.equals("start")) {
                this.isStart = true;
                this.timeSecond = 0;
                this.percentage = 0;
            } else if (raw.equals("end")) {
                this.isEnd = true;
                this.percentage = 100;
                this.timeSecond = -1;
            } else {
                int pc;
                if (raw.endsWith("%")) {
                    pc = Integer.parseInt(raw.substring(0, raw.length() - 1));
                    // Out-of-range values are clamped, so "150%" keeps 100 and "-5%" keeps 0. A
                    // non-numeric prefix throws NumberFormatException.
                    this.percentage = pc >= 0 ? pc : 0;
                    this.percentage = pc <= 100 ? this.percentage : 100;
                } else if (raw.split(":").length > 0) {
                    this.timeSecond = TimeParser.parseTime(raw);
                }
            }

            // Only a percentage input keeps its parsed percentage; other inputs rely on
            // timeSecond, isStart and isEnd after construction.
            if (!raw.endsWith("%")) {
                this.percentage = -1;
            }
        }
    }

    public TimeOffset(int sec) {
        this.timeSecond = sec;
        if (sec == 0) {
            this.isStart = true;
        }

        this.percentage = -1;
    }

    public float getFloatOffset() {
        if (this.isStart()) {
            return 0.0F;
        } else {
            return this.isEnd() ? -1.0F : (float) this.timeSecond;
        }
    }

    public int getSecond(int totalSec) {
        // Positive seconds win. Otherwise a positive percentage is applied to totalSec, so 25% of
        // 200 gives 50; everything else gives 0.
        return this.timeSecond > 0 ? this.timeSecond : (this.percentage > 0 ? (int) (totalSec * this.percentage / 100.0F) : 0);
    }

    public boolean isOvered(int currentSec, int totalSec) {
        if (this.isStart) {
            return true;
        } else if (this.isEnd) {
            return false;
        } else if (this.percentage > 0) {
            // Compares the played share with the percentage: 45 of 180 seconds is 25%, which
            // passes a "25%" offset.
            return (double)((float)currentSec * 100.0F / (float)totalSec) >= (double)this.percentage;
        } else {
            return this.timeSecond > 0 ? currentSec >= this.timeSecond : false;
        }
    }

    public String toString() {
        return this.rawTimeText + " {second:" + this.timeSecond + " percent:" + this.percentage + "}";
    }
}
