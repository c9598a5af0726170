/*
 * Models a list of track descriptions (id, label, type, kind, source, language and flags) parsed
 * from JSON. The static parse walks a "tracks" array and hands each object to STRTrack.parse,
 * collecting results through a Builder. buildUpon goes the other way, producing a Builder seeded
 * with rebuilt copies of every track, so a changed copy can be made without touching this
 * instance. Fields of both the outer object and each track are final once built, though the list
 * itself is exposed as stored.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.util.STRJSONUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class STRTracks extends STRApiObject implements Serializable {

    /**
     * Null when the source JSON had no "tracks" array; otherwise a list that may be empty.
     */
    private final List<STRTrack> tracks;

    public STRTracks (List<STRTrack> tracks) {
        this.tracks = tracks;
    }

    public static final class Builder {
        private List<STRTrack> tracks;

        public Builder() {}

        public Builder tracks(List<STRTrack> val) {
            this.tracks = val;
            return this;
        }

        public STRTracks build() {
            return new STRTracks(tracks);
        }
    }

    /**
     * Returns null only for a null argument; an object without a "tracks" array yields an instance
     * whose list is null, not empty.
     */
    public static STRTracks parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        STRTracks.Builder builder = new STRTracks.Builder();
        JSONArray jsonTracks = json.optJSONArray("tracks");
        if (jsonTracks != null) {
            List<STRTrack> tracks = new ArrayList<>();
            int jsonTracksCount = jsonTracks.length();
            for (int i = 0; i < jsonTracksCount; ++i) {
                // optJSONObject gives null for entries that are not objects, and STRTrack.parse
                // then returns null, so such entries are dropped instead of failing the whole
                // parse. For example, an array of [object, 5, object] produces two tracks.
                STRTrack track = STRTrack.parse(jsonTracks.optJSONObject(i));
                if (track == null) {
                    continue;
                }
                tracks.add(track);
            }
            builder.tracks(tracks);
        }

        return builder.build();
    }

    /**
     * Rebuilds each track through its own builder so the new list and its elements are separate
     * objects from this instance's; a null list leaves the builder's list unset.
     */
    public Builder buildUpon() {
        Builder builder = new Builder();
        if (tracks != null) {
            int tracksCount = tracks.size();
            // This local list shadows the field, which is why the loop reads this.tracks
            // explicitly.
            List<STRTrack> tracks = new ArrayList<>();
            for (int i = 0; i < tracksCount; ++i) {
                tracks.add(this.tracks.get(i).buildUpon().build());
            }
            builder.tracks(tracks);
        }

        return builder;
    }

    /**
     * One track description; every field is set once at construction and read through getters.
     */
    public static final class STRTrack implements Serializable {
        private final String id;
        private final String label;
        private final String type;
        private final String kind;
        private final String src;
        private final String srclang;
        private final boolean isDefault;
        private final boolean autoselect;
        private final boolean forced;
        private final boolean m3u8_embeded;

        public STRTrack(String id, String label,
                        String type, String kind, String src, String srclang,
                        boolean isDefault, boolean autoselect, boolean forced,
                        boolean m3u8_embeded) {
            this.id = id;
            this.label = label;
            this.type = type;
            this.kind = kind;
            this.src = src;
            this.srclang = srclang;
            this.isDefault = isDefault;
            this.autoselect = autoselect;
            this.forced = forced;
            this.m3u8_embeded = m3u8_embeded;
        }

        public static class Builder {
            private String id;
            private String label;
            private String type;
            private String kind;
            private String src;
            private String srclang;
            private boolean isDefault;
            private boolean autoselect;
            private boolean forced;
            private boolean m3u8_embeded;
            public Builder() {}

            public Builder id(String id) {
                this.id = id;
                return this;
            }
            public Builder label(String label) {
                this.label = label;
                return this;
            }
            public Builder type(String type) {
                this.type = type;
                return this;
            }
            public Builder kind(String kind) {
                this.kind = kind;
                return this;
            }
            public Builder src(String src) {
                this.src = src;
                return this;
            }
            public Builder srclang(String srclang) {
                this.srclang = srclang;
                return this;
            }
            public Builder isDefault(boolean isDefault) {
                this.isDefault = isDefault;
                return this;
            }
            public Builder autoselect (boolean autoselect) {
                this.autoselect = autoselect;
                return this;
            }
            public Builder forced(boolean forced) {
                this.forced = forced;
                return this;
            }
            public Builder m3u8Embeded(boolean m3u8_embeded) {
                this.m3u8_embeded = m3u8_embeded;
                return this;
            }

            public STRTrack build() {
                return new STRTrack(id, label, type, kind, src, srclang,
                        isDefault, autoselect, forced, m3u8_embeded);
            }
        }

        /**
         * Returns null for null input. Missing boolean keys read as false through optBoolean; the
         * JSON key "default" feeds isDefault.
         */
        public static STRTrack parse(JSONObject json) {
            if (json == null) {
                return null;
            }
            STRTrack.Builder builder = new STRTrack.Builder();

            return builder
                    .id(STRJSONUtil.optString(json, "id"))
                    .label(STRJSONUtil.optString(json, "label"))
                    .type(STRJSONUtil.optString(json, "type"))
                    .kind(STRJSONUtil.optString(json, "kind"))
                    .src(STRJSONUtil.optString(json, "src"))
                    .srclang(STRJSONUtil.optString(json, "srclang"))
                    .isDefault(json.optBoolean("default"))
                    .autoselect(json.optBoolean("autoselect"))
                    .forced(json.optBoolean("forced"))
                    .m3u8Embeded(json.optBoolean("m3u8_embeded"))
                    .build();
        }

        /**
         * Copies every field into a fresh builder so callers can change some fields and build a
         * new track while this one stays unchanged.
         */
        public STRTrack.Builder buildUpon() {
            STRTrack.Builder builder = new STRTrack.Builder();

            return builder
                    .id(this.id)
                    .label(this.label)
                    .type(this.type)
                    .kind(this.kind)
                    .src(this.src)
                    .srclang(this.srclang)
                    .isDefault(this.isDefault)
                    .autoselect(this.autoselect)
                    .forced(this.forced)
                    .m3u8Embeded(this.m3u8_embeded);
        }

        public String getId() {
            return id;
        }

        public String getKind() {
            return kind;
        }

        public String getLabel() {
            return label;
        }

        public String getSrc() {
            return src;
        }

        public String getSrclang() {
            return srclang;
        }

        public String getType() {
            return type;
        }

        public boolean isAutoselect() {
            return autoselect;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public boolean isForced() {
            return forced;
        }

        public boolean isM3u8_embeded() {
            return m3u8_embeded;
        }
    }

    /**
     * Returns the stored list directly, so changes made through it show in this object; it may be
     * null as described for parse.
     */
    public List<STRTrack> getTracks() {
        return this.tracks;
    }
}
