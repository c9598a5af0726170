/*
 * Parses one EXT-X-DATERANGE line into eight immutable string attributes. It then answers two
 * questions about the range: whether it opens an ad insertion, and whether its end is still open.
 * All parsing happens in the constructor through the shared ATTRIBUTE pattern. The fields keep the
 * raw text, so dates and durations stay unparsed strings.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HLS の EXT-X-DATERANGE タグの属性です.
 * <p>
 * SCTE35-OUT を持つものが広告挿入 (開始) の範囲、SCTE35-IN を持つものが広告の終わりです.
 * </p>
 */
public class DateRangeParams implements Serializable {
    /**
     * Group 1 is an attribute name made of capitals, digits and hyphens. Group 2 is either a
     * double-quoted value, which may contain commas, or everything up to the next comma.
     */
    private static final Pattern ATTRIBUTE =
            Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    public final String id;
    public final String classAttr;
    public final String startDate;
    public final String endDate;
    public final String duration;
    public final String plannedDuration;
    public final String scte35Out;
    public final String scte35In;

    /** タグの 1 行 (#EXT-X-DATERANGE:ID="...",...) を読みます. */
    public DateRangeParams(String tag) {
        String id = null, classAttr = null, startDate = null, endDate = null, duration = null,
                plannedDuration = null, scte35Out = null, scte35In = null;
        // A null tag leaves every field null. Everything up to the first colon is dropped, and a
        // tag without a colon is scanned whole. For example, ID="ad1",PLANNED-DURATION=30 gives id
        // "ad1" and plannedDuration "30", with the quotes removed.
        if (tag != null) {
            int colon = tag.indexOf(':');
            Matcher m = ATTRIBUTE.matcher(colon >= 0 ? tag.substring(colon + 1) : tag);
            while (m.find()) {
                String value = m.group(2);
                if (value.startsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                // Unknown names are ignored, and a repeated name keeps its last value.
                switch (m.group(1)) {
                    case "ID": id = value; break;
                    case "CLASS": classAttr = value; break;
                    case "START-DATE": startDate = value; break;
                    case "END-DATE": endDate = value; break;
                    case "DURATION": duration = value; break;
                    case "PLANNED-DURATION": plannedDuration = value; break;
                    case "SCTE35-OUT": scte35Out = value; break;
                    case "SCTE35-IN": scte35In = value; break;
                    default: break;
                }
            }
        }
        this.id = id;
        this.classAttr = classAttr;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.plannedDuration = plannedDuration;
        this.scte35Out = scte35Out;
        this.scte35In = scte35In;
    }

    /** 広告挿入 (SCTE35-OUT) の範囲かどうか. */
    public boolean isAdInsertion() {
        return scte35Out != null;
    }

    /** 終わりがまだ決まっていない、範囲の始まりのタグかどうか. */
    public boolean isStart() {
        // Example: a tag with only START-DATE gives true, but adding DURATION, END-DATE or
        // SCTE35-IN gives false.
        return startDate != null && endDate == null && duration == null && scte35In == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DateRangeParams)) return false;
        DateRangeParams that = (DateRangeParams) o;
        return Objects.equals(id, that.id) && Objects.equals(classAttr, that.classAttr)
                && Objects.equals(startDate, that.startDate) && Objects.equals(endDate, that.endDate)
                && Objects.equals(duration, that.duration)
                && Objects.equals(plannedDuration, that.plannedDuration)
                && Objects.equals(scte35Out, that.scte35Out) && Objects.equals(scte35In, that.scte35In);
    }

    @Override
    public int hashCode() {
        // Hashes only id and startDate, which equals also compares, so equal objects always share
        // a hash.
        return Objects.hash(id, startDate);
    }

    @Override
    public String toString() {
        return "DateRangeParams{id=" + id + ", startDate=" + startDate + ", duration=" + duration
                + ", plannedDuration=" + plannedDuration + ", scte35Out=" + scte35Out + "}";
    }
}
