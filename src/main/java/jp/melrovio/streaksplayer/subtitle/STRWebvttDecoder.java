/*
 * Parses WebVTT bytes into a list of STRWebvttCueInfo, one per timing line, with times in
 * microseconds. decode splits the text into lines, skips everything until a line matches the
 * timing pattern, and gathers the following non-blank lines as the cue body. The body has its tags
 * stripped and entities unescaped, and it becomes an STRCue whose position settings come from
 * applySettings. parseTimestampUs turns each timestamp into microseconds and raises a
 * StreaksSubtitleDecoderException on non-numeric parts, which aborts the whole decode.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.text.Layout;

import com.google.android.exoplayer2.text.StreaksSubtitleDecoderException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.model.STRWebvttCueInfo;

/**
 * WebVTT ファイルを読みます.
 * <p>
 * 先頭は WEBVTT. 空行で区切られた各ブロックのうち、"-->" を含む行を持つものがキューです.
 * 時刻の後の設定 (line, position, size, align) を読み、本文のタグ (&lt;b&gt; など) は除きます.
 * </p>
 */
public class STRWebvttDecoder {
    /**
     * Group 1 is the start time, group 2 the end time, and group 3 is the rest of the line, which
     * holds the cue settings.
     */
    private static final Pattern TIMING = Pattern.compile(
            "^(\\S+)\\s+-->\\s+(\\S+)(.*)$");
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    public List<STRWebvttCueInfo> decode(byte[] data, int length, boolean reset)
            throws StreaksSubtitleDecoderException {
        String text = new String(data, 0, length, StandardCharsets.UTF_8);
        // A leading byte order mark is dropped so the header check below can match "WEBVTT" at
        // index 0.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        // CRLF is replaced before lone CR so one Windows line ending becomes one newline, not two;
        // the -1 limit keeps trailing empty lines.
        String[] lines = text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
        if (lines.length == 0 || !lines[0].startsWith("WEBVTT")) {
            throw new StreaksSubtitleDecoderException("WEBVTT header missing");
        }
        List<STRWebvttCueInfo> cues = new ArrayList<>();
        int i = 1;
        while (i < lines.length) {
            String line = lines[i].trim();
            Matcher m = TIMING.matcher(line);
            if (!m.matches()) {
                i++;
                continue;
            }
            long startUs = parseTimestampUs(m.group(1));
            long endUs = parseTimestampUs(m.group(2));
            StringBuilder body = new StringBuilder();
            // The body runs from the line after the timing line to the first blank or
            // whitespace-only line; body lines are kept untrimmed and joined with newlines.
            i++;
            while (i < lines.length && !lines[i].trim().isEmpty()) {
                if (body.length() > 0) {
                    body.append('\n');
                }
                body.append(lines[i]);
                i++;
            }
            // Tags are removed before unescaping, so an escaped "&lt;b&gt;" survives as literal
            // text instead of being stripped as a tag.
            STRCue.Builder builder = new STRCue.Builder().setText(unescape(TAG.matcher(body).replaceAll("")));
            // Settings are applied to the builder before build, so a cue with no settings keeps
            // the builder's defaults.
            applySettings(builder, m.group(3).trim());
            cues.add(new STRWebvttCueInfo(builder.build(), startUs, endUs));
        }
        return cues;
    }

    /** hh:mm:ss.ttt または mm:ss.ttt を us にします. */
    static long parseTimestampUs(String value) throws StreaksSubtitleDecoderException {
        try {
            // Worked example: "01:02.500" splits into "01:02" and "500"; the seconds are 1*60+2 =
            // 62, and the result is (62*1000+500)*1000 = 62,500,000 us.
            String[] parts = value.split("\\.", 2);
            long seconds = 0;
            for (String unit : parts[0].split(":")) {
                seconds = seconds * 60 + Long.parseLong(unit);
            }
            // The fraction is read as a plain integer count of milliseconds, and a timestamp
            // without a dot gets 0.
            long millis = parts.length > 1 ? Long.parseLong(parts[1]) : 0;
            return (seconds * 1000 + millis) * 1000;
        } catch (NumberFormatException e) {
            throw new StreaksSubtitleDecoderException("bad timestamp: " + value, e);
        }
    }

    private static void applySettings(STRCue.Builder builder, String settings) {
        // Each setting is a name:value token; a token with no colon or with the colon first is
        // ignored.
        for (String setting : settings.split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            try {
                switch (name) {
                    case "line":
                        // Only the part before a comma is used: "line:90%" gives setLine(0.9, 0),
                        // while a plain number such as "line:-1" gives setLine(-1.0, 1).
                        String lineValue = value.split(",")[0];
                        if (lineValue.endsWith("%")) {
                            builder.setLine(Float.parseFloat(lineValue.substring(0, lineValue.length() - 1)) / 100f, 0);
                        } else {
                            builder.setLine(Float.parseFloat(lineValue), 1);
                        }
                        break;
                    case "position":
                        // Any percent sign is removed and the value divided by 100, so
                        // "position:30%,line-left" gives 0.3; "size:80%" below gives 0.8 the same
                        // way.
                        builder.setPosition(Float.parseFloat(value.split(",")[0].replace("%", "")) / 100f);
                        break;
                    case "size":
                        builder.setSize(Float.parseFloat(value.replace("%", "")) / 100f);
                        break;
                    case "align":
                        // start and left map to ALIGN_NORMAL, end and right to ALIGN_OPPOSITE, and
                        // any other value, including center or middle, to ALIGN_CENTER.
                        builder.setTextAlignment("start".equals(value) || "left".equals(value)
                                ? Layout.Alignment.ALIGN_NORMAL
                                : "end".equals(value) || "right".equals(value)
                                ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER);
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException ignored) {
                // 読めない設定は無視する
            }
        }
    }

    private static String unescape(String text) {
        // "&amp;" is replaced last so "&amp;lt;" ends up as the text "&lt;" and is not turned into
        // "<".
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", "\u00A0").replace("&amp;", "&");
    }
}
