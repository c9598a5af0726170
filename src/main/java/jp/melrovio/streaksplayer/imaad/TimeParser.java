/*
 * Converts a time text into whole seconds. "start" gives 0 and "end" gives -1, which keeps it
 * apart from every real time; other text is read as "ss", "mm:ss" or "hh:mm:ss".
 */
package jp.melrovio.streaksplayer.imaad;

import java.util.regex.Pattern;

public class TimeParser {
    private static Pattern queryPattern = Pattern.compile("([^?&=]+)=?([^&#]*)");

    public TimeParser() {
    }

    public static int parseTime(String timeText) {
        com.google.android.exoplayer2.util.a.a((Object) timeText);
        if (timeText.equals("start")) {
            return 0;
        } else if (timeText.equals("end")) {
            return -1;
        } else {
            // Everything from the first dot on is dropped, so "1:02:03.750" is read as "1:02:03"
            // and fractions are truncated, not rounded.
            if (timeText.contains(".")) {
                timeText = timeText.split("\\.")[0];
            }

            String[] sptTime = timeText.split(":");
            int min;
            int sec;
            // Example: "1:02:03" gives 1*3600 + 2*60 + 3 = 3723.
            if (sptTime.length == 3) {
                int hour = Integer.parseInt(sptTime[0]);
                min = Integer.parseInt(sptTime[1]);
                sec = Integer.parseInt(sptTime[2]);
                return hour * 3600 + min * 60 + sec;
            } else {
                min = 0;
                sec = 0;
                // Two parts, or more than three, use the first two as minutes and seconds. An
                // empty text splits into one empty part, and Integer.parseInt then throws
                // NumberFormatException.
                if (sptTime.length < 2) {
                    if (sptTime.length >= 1) {
                        sec = Integer.parseInt(sptTime[0]);
                    }
                } else {
                    min = Integer.parseInt(sptTime[0]);
                    sec = Integer.parseInt(sptTime[1]);
                }

                return min * 60 + sec;
            }
        }
    }
}
