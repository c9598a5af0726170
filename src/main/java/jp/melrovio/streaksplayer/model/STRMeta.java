/*
 * Immutable timed-metadata event: a type string, a float timeS and a nested MetaData. MetaData
 * carries a tag, content, DateRangeParams attributes, start and end in both float and string form,
 * and a duration. STRMeta can only be created through its Builder because its constructor is
 * private. buildUpon on either class returns a builder preset with every current value, so a
 * caller can change one field and build a new object. Nothing here validates or relates the
 * values; for example endS is not checked against startS or duration.
 */
package jp.melrovio.streaksplayer.model;

public class STRMeta {

    /**
     * Type string for date-range metadata. The type field is a free string, so nothing here forces
     * it to hold this value.
     */
    public static final String TYPE_DATE_RANGE = "date-range";

    public static class MetaData {

        private final String tag;
        private final String content;
        /**
         * Held by reference; builders made by buildUpon pass the same DateRangeParams object
         * along.
         */
        private final DateRangeParams attributes;
        private final float startS;
        private final float endS;
        private final String startDate;
        private final String endDate;
        private final float duration;

        /**
         * Public, so a MetaData can be made without its Builder; the values are stored exactly as
         * given.
         */
        public MetaData(final String tag, final String content, final DateRangeParams attributes,
                         final float startS, final float endS, final String startDate,
                         final String endDate, final float duration) {
            this.tag = tag;
            this.content = content;
            this.attributes = attributes;
            this.startS = startS;
            this.endS = endS;
            this.startDate = startDate;
            this.endDate = endDate;
            this.duration = duration;
        }

        /**
         * Produces a builder holding all eight values. Building it straight away gives a distinct
         * MetaData with equal values.
         */
        public Builder buildUpon() {
            final Builder builder = new Builder().tag(tag).content(content)
                    .attributes(attributes).startS(startS).endS(endS).startDate(startDate)
                    .endDate(endDate).duration(duration);
            return builder;
        }

        public DateRangeParams getAttributes() {
            return attributes;
        }

        public String getContent() {
            return content;
        }

        public float getDuration() {
            return duration;
        }

        public String getEndDate() {
            return endDate;
        }

        public float getEndS() {
            return endS;
        }

        public String getStartDate() {
            return startDate;
        }

        public float getStartS() {
            return startS;
        }

        public String getTag() {
            return tag;
        }

        @Override
        public String toString() {
            return "MetaData{" +
                    "tag='" + tag + '\'' +
                    ", content='" + content + '\'' +
                    ", attributes=" + attributes +
                    ", startS=" + startS +
                    ", endS=" + endS +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", duration=" + duration +
                    '}';
        }

        /**
         * When build runs, unset float fields default to 0, and the strings and attributes default
         * to null.
         */
        public static class Builder {
            private DateRangeParams attributes;
            private String content;
            private float duration;
            private String endDate;
            private float endS;
            private String startDate;
            private float startS;
            private String tag;

            public Builder attributes(final DateRangeParams val) {
                attributes = val;
                return this;
            }

            public MetaData build() {
                return new MetaData(tag, content, attributes, startS, endS, startDate, endDate, duration);
            }

            public Builder content(final String val) {
                content = val;
                return this;
            }

            public Builder duration(final float val) {
                duration = val;
                return this;
            }

            public Builder endDate(final String val) {
                endDate = val;
                return this;
            }

            public Builder endS(final float val) {
                endS = val;
                return this;
            }

            public Builder startDate(final String val) {
                startDate = val;
                return this;
            }

            public Builder startS(final float val) {
                startS = val;
                return this;
            }

            public Builder tag(final String val) {
                tag = val;
                return this;
            }
        }
    }

    /**
     * Empty annotation type with package access, so only code in this package can apply it.
     */
    @interface METADATA_TYPE {
    }

    private final String type;
    private final float timeS;
    private final MetaData metaData;

    /**
     * Private, so outside code has to go through Builder, which passes its fields in unchanged.
     */
    private STRMeta(final String type, final float timeS, final MetaData metaData) {
        this.type = type;
        this.timeS = timeS;
        this.metaData = metaData;
    }

    /**
     * The new builder shares the same MetaData instance. MetaData's fields are final, so this
     * sharing cannot change this object.
     */
    public Builder buildUpon() {
        final Builder builder = new Builder().type(type).timeS(timeS).metaData(metaData);
        return builder;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public float getTimeS() {
        return timeS;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "STRMeta{" +
                "type='" + type + '\'' +
                ", timeS=" + timeS +
                ", metaData=" + metaData +
                '}';
    }

    /**
     * Fields left unset build with timeS 0 and a null type and metaData.
     */
    public static class Builder {
        private MetaData metaData;
        private float timeS;
        private String type;

        public STRMeta build() {
            return new STRMeta(type, timeS, metaData);
        }

        public Builder metaData(final MetaData val) {
            metaData = val;
            return this;
        }

        public Builder timeS(final float val) {
            this.timeS = val;
            return this;
        }

        public Builder type(final String val) {
            this.type = val;
            return this;
        }
    }
}
