/*
 * Holds one thumbnail entry for a time range: a base URL and file name, the tile layout text, and
 * optionally a loaded Bitmap. The constructor parses the layout
 * "columns,rows,width,height[,interval]" into the int and float fields, with a short or null
 * layout leaving them at 0. The nested Builder gathers the values one at a time and builds a cue
 * without a bitmap.
 */
package jp.melrovio.streaksplayer.model;

import android.graphics.Bitmap;

public class STRThumbnailCue {
    public static final int UNSET = 0;

    public final long startTime;
    public final long endTime;

    public final CharSequence fileName;
    /**
     * The layout text exactly as passed, kept unparsed next to the parsed fields.
     */
    public final CharSequence crwhi;
    public final String baseUrl;
    public final int rows;
    public final int columns;
    public final int thumbnailWidth;
    public final int thumbnailHeight;
    public final float interval;
    /**
     * The only non-final field, so a bitmap can be attached after construction.
     */
    public Bitmap bitmap;

    public STRThumbnailCue(String baseUrl, CharSequence fileName, CharSequence tileLayout, long startTime, long endTime) {
        this(baseUrl, fileName, tileLayout, null, startTime, endTime);
    }

    public STRThumbnailCue(String baseUrl, CharSequence fileName, CharSequence tileLayout, Bitmap bitmap, long startTime, long endTime) {
        this.fileName = fileName;
        this.crwhi = tileLayout;
        this.startTime = startTime;
        this.endTime = endTime;
        this.bitmap = bitmap;
        this.baseUrl = baseUrl;
        // For example, "5,4,160,90,10" gives 5 columns, 4 rows, 160x90 thumbnails and interval
        // 10.0, while "5,4,160,90" gives interval 0.
        String[] split = tileLayout != null ? tileLayout.toString().split(",") : null;
        // A null layout or one with fewer than four parts sets every layout field to 0 instead of
        // throwing.
        if (split == null || split.length < 4) {
            this.columns = 0;
            this.rows = 0;
            this.thumbnailWidth = 0;
            this.thumbnailHeight = 0;
            this.interval = 0;
        } else {
            try {
                // A non-numeric part, as in "5,x,160,90", throws NumberFormatException out of the
                // constructor. Parts are not trimmed, so "5, 4,160,90" throws as well.
                this.columns = Integer.valueOf(split[0]);
                this.rows = Integer.valueOf(split[1]);
                this.thumbnailWidth = Integer.valueOf(split[2]);
                this.thumbnailHeight = Integer.valueOf(split[3]);
                // Six or more parts also give interval 0, and the extra parts are ignored.
                this.interval = (split.length == 5) ? Float.valueOf(split[4]) : 0;
            } catch (NumberFormatException e) {
                throw e;
            }
        }
    }

    @Override
    public String toString() {
        return "STRThumbnailCue{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", baseUrl='" + baseUrl + '\'' +
                ", fileName=" + fileName +
                ", crwhi=" + crwhi +
                ", rows=" + rows +
                ", columns=" + columns +
                ", thumbnailWidth=" + thumbnailWidth +
                ", thumbnailHeight=" + thumbnailHeight +
                ", interval=" + interval +
                ", bitmap=" + bitmap +
                '}';
    }

    public static class Builder {
        private static final String TAG = "ThumbnailCueBuilder";

        private String baseUrl;
        private long startTime;
        private long endTime;
        private CharSequence fileName;
        private CharSequence tileLayout;

        public Builder() {
            reset();
        }

        public STRThumbnailCue build() {
            return new STRThumbnailCue(baseUrl, fileName, tileLayout, startTime, endTime);
        }

        /**
         * Clears the times, file name and layout for reuse but keeps baseUrl, so successive cues
         * built from one Builder share it.
         */
        public void reset() {
            startTime = 0;
            endTime = 0;
            fileName = null;
            tileLayout = null;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Sets the layout string that build passes to the constructor for parsing.
         */
        public Builder setCrwhi(String crwhi) {
            this.tileLayout = crwhi;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }
    }
}
