/*
 * Represents one EPG programme as an immutable value built through Builder; the nested subclass
 * represents a gap between programmes. parse turns one JSON item into an instance, and
 * getStartAtMs converts the ISO start string on each call. getProgramUniqueKey gives a key for
 * matching programmes. buildUpon returns a Builder of the matching kind, so a copy of a gap stays
 * a gap.
 */
package jp.melrovio.streaksplayer.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import jp.melrovio.streaksplayer.util.STRJSONUtil;

/**
 * EPG (番組表) の 1 番組です.
 * <p>
 * EPG API の items の 1 要素 (id, ref_id, title, start_at, duration (秒), archived_media_id,
 * unique_program_id) から作ります. 番組の間の空き時間は {@link STREPGSpaceEvent} で表します.
 * </p>
 */
public class STREPGEvent implements Serializable {
    private final String refId;
    private final String eventId;
    private final String title;
    private final String archivedMediaId;
    private final String startAt;
    /**
     * Length in seconds as given by the API, or 0 when parse found none.
     */
    private final double duration;
    private final String uniqueProgramId;

    /**
     * Protected so that the gap subclass can reuse the same field copying.
     */
    protected STREPGEvent(Builder builder) {
        this.refId = builder.refId;
        this.eventId = builder.eventId;
        this.title = builder.title;
        this.archivedMediaId = builder.archivedMediaId;
        this.startAt = builder.startAt;
        this.duration = builder.duration;
        this.uniqueProgramId = builder.uniqueProgramId;
    }

    /** JSON 文字列を読みます. 読めないとき、または id が無いときは null です. */
    public static STREPGEvent parse(String json) {
        // Null or empty input, malformed JSON, and a missing or empty id all return null instead
        // of throwing an exception.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            String id = STRJSONUtil.optString(o, "id");
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            // A missing duration becomes 0 through optDouble's default. The string fields are read
            // through STRJSONUtil.optString.
            return new Builder()
                    .eventId(id)
                    .refId(STRJSONUtil.optString(o, "ref_id"))
                    .title(STRJSONUtil.optString(o, "title"))
                    .archivedMediaId(STRJSONUtil.optString(o, "archived_media_id"))
                    .startAt(STRJSONUtil.optString(o, "start_at"))
                    .duration(o.optDouble("duration", 0))
                    .uniqueProgramId(STRJSONUtil.optString(o, "unique_program_id"))
                    .build();
        } catch (JSONException e) {
            return null;
        }
    }

    public String getRefId() {
        return refId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public String getArchivedMediaId() {
        return archivedMediaId;
    }

    /** 開始日時 (ISO 8601 の文字列). */
    public String getStartAt() {
        return startAt;
    }

    /** 開始日時 (UTC ミリ秒). 読めないときは 0 です. */
    public long getStartAtMs() {
        if (TextUtils.isEmpty(startAt)) {
            return 0L;
        }
        // Rewrites the zone into a form the Z pattern letter accepts: a Z becomes +0000, and a
        // trailing offset such as +09:00 becomes +0900.
        String v = startAt.replace("Z", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        // Tries the millisecond pattern first, then the pattern without a fraction. The first one
        // that parses wins, and 0 is returned when neither does.
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ"}) {
            try {
                // A new formatter is created for each attempt, so no formatter is shared between
                // calls or threads.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(v).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0L;
    }

    /** 長さ (秒). */
    public double getDuration() {
        return duration;
    }

    public String getUniqueProgramId() {
        return uniqueProgramId;
    }

    /** 番組を見分けるキー: unique_program_id、無ければ ref_id と id を繋いだものです. */
    public String getProgramUniqueKey() {
        if (!TextUtils.isEmpty(uniqueProgramId)) {
            return uniqueProgramId;
        }
        // Null parts count as empty. For example, refId r1 with eventId e9 gives r1e9, and both
        // null give an empty string.
        return (refId == null ? "" : refId) + (eventId == null ? "" : eventId);
    }

    public Builder buildUpon() {
        return new Builder().refId(refId).eventId(eventId).title(title).archivedMediaId(archivedMediaId)
                .startAt(startAt).duration(duration).uniqueProgramId(uniqueProgramId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a gap never equals a programme even when all
        // fields are identical.
        if (o == null || getClass() != o.getClass()) return false;
        STREPGEvent that = (STREPGEvent) o;
        return Double.compare(that.duration, duration) == 0
                && TextUtils.equals(refId, that.refId) && TextUtils.equals(eventId, that.eventId)
                && TextUtils.equals(title, that.title) && TextUtils.equals(archivedMediaId, that.archivedMediaId)
                && TextUtils.equals(startAt, that.startAt) && TextUtils.equals(uniqueProgramId, that.uniqueProgramId);
    }

    @Override
    public int hashCode() {
        // Hashes three of the fields that equals compares, so equal events always share a hash.
        return java.util.Objects.hash(refId, eventId, startAt);
    }

    @Override
    public String toString() {
        return "STREPGEvent{eventId=" + eventId + ", title=" + title + ", startAt=" + startAt
                + ", duration=" + duration + "}";
    }

    /**
     * Fields are package-private and start as null or 0, and build does no checks.
     */
    public static class Builder {
        String refId;
        String eventId;
        String title;
        String archivedMediaId;
        String startAt;
        double duration;
        String uniqueProgramId;

        public Builder refId(String val) {
            refId = val;
            return this;
        }

        public Builder eventId(String val) {
            eventId = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder archivedMediaId(String val) {
            archivedMediaId = val;
            return this;
        }

        public Builder startAt(String val) {
            startAt = val;
            return this;
        }

        public Builder duration(double val) {
            duration = val;
            return this;
        }

        public Builder uniqueProgramId(String val) {
            uniqueProgramId = val;
            return this;
        }

        public STREPGEvent build() {
            return new STREPGEvent(this);
        }
    }

    /** 番組と番組の間の空き時間です. */
    public static class STREPGSpaceEvent extends STREPGEvent {
        /**
         * Package-private, so code outside the package creates gaps through
         * STREPGSpaceEventBuilder.
         */
        STREPGSpaceEvent(Builder builder) {
            super(builder);
        }

        @Override
        public Builder buildUpon() {
            // The chain ends on Builder methods, but the object is still a
            // STREPGSpaceEventBuilder, so calling build on it yields another gap.
            return new STREPGSpaceEventBuilder().eventId(getEventId()).title(getTitle()).refId(getRefId())
                    .archivedMediaId(getArchivedMediaId()).startAt(getStartAt()).duration(getDuration())
                    .uniqueProgramId(getUniqueProgramId());
        }
    }

    /**
     * Overriding eventId and title with the narrower return type keeps chains that start with them
     * typed as this builder. build always yields a STREPGSpaceEvent.
     */
    public static class STREPGSpaceEventBuilder extends Builder {
        @Override
        public STREPGSpaceEventBuilder eventId(String val) {
            super.eventId(val);
            return this;
        }

        @Override
        public STREPGSpaceEventBuilder title(String val) {
            super.title(val);
            return this;
        }

        @Override
        public STREPGEvent build() {
            return new STREPGSpaceEvent(this);
        }
    }
}
