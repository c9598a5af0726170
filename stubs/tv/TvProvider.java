// Stand-in for the system TV provider (authority android.media.tv), which is part of the host and
// absent under Robolectric: one small in-memory table per path (channel, preview_program,
// watch_next_program) and a logo file per channel. Tests and the start command register it with
// Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY).
package stubs.tv;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TvProvider extends ContentProvider {
    private final Map<String, TreeMap<Long, ContentValues>> tables = new HashMap<>();
    private final Map<Long, File> logos = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private TreeMap<Long, ContentValues> table(Uri uri) {
        return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new TreeMap<>());
    }

    /** The row id in the path (channel/1, preview_program/2), or -1 for the whole table. */
    private static long id(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 ? Long.parseLong(segments.get(1)) : -1;
    }

    /** Rows the uri names: one by id, or those of the channel given by ?channel=, or all. */
    private TreeMap<Long, ContentValues> rows(Uri uri) {
        TreeMap<Long, ContentValues> all = table(uri);
        long id = id(uri);
        String channel = uri.getQueryParameter("channel");
        TreeMap<Long, ContentValues> rows = new TreeMap<>();
        for (Map.Entry<Long, ContentValues> e : all.entrySet()) {
            if ((id == -1 || e.getKey() == id) && (channel == null
                    || channel.equals(e.getValue().getAsString(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID)))) {
                rows.put(e.getKey(), e.getValue());
            }
        }
        return rows;
    }

    /**
     * Selection, selection arguments and sort order are ignored here, as in update and delete:
     * rows are matched only by the uri and come back in id order, unlike the system provider,
     * which applies them as SQL.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        TreeMap<Long, ContentValues> rows = rows(uri);
        String[] columns = projection;
        if (columns == null) {
            Set<String> names = new LinkedHashSet<>();
            names.add(TvContract.BaseTvColumns._ID);
            for (ContentValues row : rows.values()) {
                names.addAll(row.keySet());
            }
            columns = names.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows.values()) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Unlike the system provider, insert here does not fill in the caller's package name column,
     * so a row holds only the given values plus its id.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        ContentValues row = new ContentValues(values);
        row.put(TvContract.BaseTvColumns._ID, id);
        // Programs are browsable unless the user removes them (the provider's default).
        if (!uri.getPathSegments().get(0).equals("channel") && !row.containsKey(TvContract.PreviewPrograms.COLUMN_BROWSABLE)) {
            row.put(TvContract.PreviewPrograms.COLUMN_BROWSABLE, 1);
        }
        table(uri).put(id, row);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        TreeMap<Long, ContentValues> rows = rows(uri);
        for (ContentValues row : rows.values()) {
            row.putAll(values);
        }
        return rows.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        TreeMap<Long, ContentValues> rows = rows(uri);
        table(uri).keySet().removeAll(rows.keySet());
        // A channel takes its programmes and logo with it.
        if (uri.getPathSegments().get(0).equals("channel")) {
            for (Long channelId : rows.keySet()) {
                tables.computeIfAbsent("preview_program", k -> new TreeMap<>()).values().removeIf(
                        p -> channelId.equals(p.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID)));
                logos.remove(channelId);
            }
        }
        return rows.size();
    }

    /**
     * This stub has no MIME type, where the system provider returns the channel or program content
     * types.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** channel/N/logo: the channel's logo, kept in a file. */
    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long channelId = id(uri);
        File logo = logos.get(channelId);
        try {
            if (logo == null) {
                logo = File.createTempFile("channel-" + channelId + "-", ".png");
                logo.deleteOnExit();
                logos.put(channelId, logo);
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
        return ParcelFileDescriptor.open(logo, ParcelFileDescriptor.parseMode(mode));
    }
}
