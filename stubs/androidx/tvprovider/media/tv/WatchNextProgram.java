// Small working replacement of androidx.tvprovider's WatchNextProgram (not served here).
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract.WatchNextPrograms;

public final class WatchNextProgram extends Program {
    private WatchNextProgram(ContentValues values) {
        super(values);
    }

    public static final class Builder extends Program.Builder<Builder> {
        public Builder setWatchNextType(int type) {
            return put(WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, type);
        }

        public Builder setLastEngagementTimeUtcMillis(long time) {
            return put(WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, time);
        }

        public WatchNextProgram build() {
            return new WatchNextProgram(new ContentValues(values));
        }
    }
}
