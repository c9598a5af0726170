// Small working replacement of androidx.tvprovider's programs (not served here): a row of the system
// TV provider's preview or watch-next programs, as ContentValues; the builder that both share.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;
import android.provider.BaseColumns;

public class Program {
    final ContentValues values;

    Program(ContentValues values) {
        this.values = values;
    }

    public long getId() {
        Long id = values.getAsLong(BaseColumns._ID);
        return id == null ? -1 : id;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static Program fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        // Copies every column of the row, where androidx's fromCursor reads only the program
        // columns it knows.
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new Program(values);
    }

    @SuppressWarnings("unchecked")
    abstract static class Builder<T extends Builder<T>> {
        final ContentValues values = new ContentValues();

        T put(String column, Object value) {
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Integer) {
                values.put(column, (Integer) value);
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else {
                values.put(column, value.toString());
            }
            return (T) this;
        }

        public T setTitle(String title) {
            return put(PreviewPrograms.COLUMN_TITLE, title);
        }

        public T setDescription(String description) {
            return put(PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
        }

        public T setPosterArtUri(Uri uri) {
            return put(PreviewPrograms.COLUMN_POSTER_ART_URI, uri);
        }

        public T setIntentUri(Uri uri) {
            return put(PreviewPrograms.COLUMN_INTENT_URI, uri);
        }

        public T setPreviewVideoUri(Uri uri) {
            return put(PreviewPrograms.COLUMN_PREVIEW_VIDEO_URI, uri);
        }

        public T setInternalProviderId(String id) {
            return put(PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, id);
        }

        public T setContentId(String id) {
            return put(PreviewPrograms.COLUMN_CONTENT_ID, id);
        }

        public T setPosterArtAspectRatio(int ratio) {
            return put(PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
        }

        public T setType(int type) {
            return put(PreviewPrograms.COLUMN_TYPE, type);
        }

        public T setDurationMillis(int duration) {
            return put(PreviewPrograms.COLUMN_DURATION_MILLIS, duration);
        }

        public T setLastPlaybackPositionMillis(int position) {
            return put(PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, position);
        }

        public T setEpisodeNumber(int number) {
            return put(PreviewPrograms.COLUMN_EPISODE_DISPLAY_NUMBER, String.valueOf(number));
        }
    }
}
