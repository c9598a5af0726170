/*
 * Keeps one download record per asset in the str_media_data table, keyed by download_asset_id, in
 * a SQLCipher database obtained from STRDataDbHelper. Media and download-status objects are
 * Java-serialized into the source and status blob columns by getBinaryObject and read back with
 * ObjectInputStream. The offline license bytes, capacity, expiry and download path are stored as
 * plain columns. Methods that touch the table first call openSqLiteDatabase, which overwrites the
 * shared static handle. Most then work inside a transaction that is marked successful only on
 * their success path and is ended in finally. getInstance hands out a new object on each call, so
 * the synchronized methods lock only that instance while every instance shares the one static
 * handle.
 */
package jp.melrovio.streaksplayer.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import jp.melrovio.streaksplayer.model.STRDownloadStatus;
import jp.melrovio.streaksplayer.model.STRMedia;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Has no instance fields; all shared state is the static database handle below.
 */
public final class STRMediaData {
    private static final String COMMA = ",";
    private static final String DOUBLE_QUOTES = "\"";
    /**
     * Set by openSqLiteDatabase on every data call and cleared by closeSqLiteDatabase; shared
     * across all instances of this class.
     */
    private static SQLiteDatabase sqLiteDatabase;

    public static void closeSqLiteDatabase() {
        // The handle is read into a local before the null check; after closing, the next data call
        // reopens it through openSqLiteDatabase.
        SQLiteDatabase database = sqLiteDatabase;
        if (database != null) {
            database.close();
            sqLiteDatabase = null;
        }
    }

    /**
     * Returns every row unfiltered; used by getAllDownloadStatus and getAllMedia, which walk the
     * whole table.
     */
    private synchronized Cursor getAllCursor(SQLiteDatabase database) {
        return database.rawQuery("SELECT * FROM str_media_data", null);
    }

    /**
     * Serializes obj with Java serialization so it can be stored as a blob; a non-Serializable obj
     * makes writeObject throw an IOException, which is printed and rethrown.
     */
    private byte[] getBinaryObject(Object obj) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            // The bytes are taken before the finally block closes the streams.
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
            if (objectOutputStream != null) {
                objectOutputStream.close();
            }
        }
    }

    /**
     * String.valueOf turns a null assetId into the text "null", so a null id matches only a row
     * whose id is literally that string.
     */
    private synchronized Cursor getCursor(SQLiteDatabase database, String assetId) {
        return database.rawQuery("SELECT * FROM str_media_data WHERE download_asset_id=?",
                new String[]{String.valueOf(assetId)});
    }

    /**
     * No caching: each call yields a separate instance, so synchronized methods on different
     * instances do not exclude each other.
     */
    public static STRMediaData getInstance() {
        return new STRMediaData();
    }

    /**
     * Reads the blob in columnName for the asset's row and deserializes it, returning null when
     * there is no row or the blob is null. Shared by getMedia ("source") and getDownloadStatus
     * ("status").
     */
    private synchronized Object getMediaDataObject(Context context, String assetId, String columnName) {
        try {
            Cursor cursor = null;
            ByteArrayInputStream byteArrayInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                openSqLiteDatabase(context);
                sqLiteDatabase.beginTransaction();
                cursor = getCursor(sqLiteDatabase, assetId);
                // Only the first matching row is read, even if several share the asset id.
                if (cursor.moveToNext()) {
                    if (cursor.getBlob(cursor.getColumnIndex(columnName)) != null) {
                        byteArrayInputStream = new ByteArrayInputStream(cursor.getBlob(cursor.getColumnIndex(columnName)));
                        objectInputStream = new ObjectInputStream(byteArrayInputStream);
                        Object obj = objectInputStream.readObject();
                        // The transaction is marked successful only when an object is returned; on
                        // the null paths endTransaction still runs in finally.
                        sqLiteDatabase.setTransactionSuccessful();
                        return obj;
                    }
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (sqLiteDatabase != null) {
                    sqLiteDatabase.endTransaction();
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // sneakyThrow rethrows the checked exception unchanged, so this method and its callers
            // need not declare IOException or ClassNotFoundException.
            throw sneakyThrow(e);
        }
    }

    public static void openSqLiteDatabase(Context context) {
        // Called at the start of each data method, so a handle cleared by closeSqLiteDatabase is
        // replaced before use.
        sqLiteDatabase = STRDataDbHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Returns whether the directory <base>/STRMovieFileDir/<assetId> exists, where base is the
     * stored download_path, or the app files directory when there is no row or the path is empty.
     * For example, download_path "/x" and asset "a1" check "/x/STRMovieFileDir/a1".
     */
    public boolean checkDownloadFile(Context context, String assetId) {
        Cursor cursor = null;
        String downloadPath = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getCursor(sqLiteDatabase, assetId);
            if (cursor.moveToNext()) {
                downloadPath = cursor.getString(cursor.getColumnIndex("download_path"));
            }
            // TextUtils.isEmpty covers both a missing row (downloadPath stays null) and an empty
            // stored path.
            if (TextUtils.isEmpty(downloadPath)) {
                StringBuilder sb = new StringBuilder();
                sb.append(context.getFilesDir());
                sb.append("/");
                sb.append("STRMovieFileDir");
                sb.append("/");
                sb.append(assetId);
                return new File(sb.toString()).isDirectory();
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append(downloadPath);
            sb2.append("/");
            sb2.append("STRMovieFileDir");
            sb2.append("/");
            sb2.append(assetId);
            return new File(sb2.toString()).isDirectory();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Returns true when expired_at is 0 or later than the current time, and false when no row
     * exists or the time has passed. For example, expired_at 5000 with a current time of 9000
     * gives false.
     */
    public boolean checkExpirationOfflineLicenseKey(Context context, String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getCursor(sqLiteDatabase, assetId);
            if (!cursor.moveToNext()) {
                return false;
            }
            long expiredAt = cursor.getLong(cursor.getColumnIndex("expired_at"));
            // 0 is treated as no expiration
            if (expiredAt > System.currentTimeMillis() || expiredAt == 0) {
                sqLiteDatabase.setTransactionSuccessful();
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Removes the asset's rows and returns the summed counts from each delete call. When no row
     * matches, the loop body never runs and 0 is returned.
     */
    public synchronized int delete(Context context, String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            // The same argument array serves both the SELECT and the DELETE.
            String[] whereArgs = new String[]{String.valueOf(assetId)};
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM str_media_data WHERE download_asset_id=?", whereArgs);
            int count = 0;
            while (cursor.moveToNext()) {
                count += sqLiteDatabase.delete("str_media_data", "download_asset_id = ?", whereArgs);
            }
            sqLiteDatabase.setTransactionSuccessful();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Deletes every row whose id is in assetIds with a single DELETE and returns the number of
     * rows removed.
     */
    public synchronized int deleteAssetIds(Context context, ArrayList<String> assetIds) {
        int count;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < assetIds.size(); i++) {
                sb.append(DOUBLE_QUOTES);
                // Each id is wrapped in double quotes and any inner double quote is doubled. For
                // example, ids a and b"c build "a","b""c". A null element becomes the text "null".
                sb.append(String.valueOf(assetIds.get(i)).replace(DOUBLE_QUOTES, DOUBLE_QUOTES + DOUBLE_QUOTES));
                sb.append(DOUBLE_QUOTES);
                // The comma is skipped after the last id, so no trailing separator is left.
                if (i != assetIds.size() - 1) {
                    sb.append(COMMA);
                }
            }
            // An empty list produces IN (), which matches no rows in SQLite.
            String whereClause = String.format("download_asset_id IN (%s)", sb.toString());
            count = sqLiteDatabase.delete("str_media_data", whereClause, null);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
        return count;
    }

    /**
     * Deserializes the status blob of every row and keeps only STRDownloadStatus instances. Rows
     * with a null blob or another type are skipped, but a row that fails to deserialize aborts the
     * whole call.
     */
    public synchronized ArrayList<STRDownloadStatus> getAllDownloadStatus(Context context) {
        try {
            Cursor cursor = null;
            ByteArrayInputStream byteArrayInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                openSqLiteDatabase(context);
                sqLiteDatabase.beginTransaction();
                cursor = getAllCursor(sqLiteDatabase);
                ArrayList<STRDownloadStatus> arrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    if (cursor.getBlob(cursor.getColumnIndex("status")) != null) {
                        byteArrayInputStream = new ByteArrayInputStream(cursor.getBlob(cursor.getColumnIndex("status")));
                        objectInputStream = new ObjectInputStream(byteArrayInputStream);
                        Object readObject = objectInputStream.readObject();
                        if (readObject instanceof STRDownloadStatus) {
                            arrayList.add((STRDownloadStatus) readObject);
                        }
                    }
                }
                // Reached only after every row has been read, so a failure midway leaves the
                // transaction unmarked.
                sqLiteDatabase.setTransactionSuccessful();
                return arrayList;
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (sqLiteDatabase != null) {
                    sqLiteDatabase.endTransaction();
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Like getAllDownloadStatus but for the source column. Here a row that fails to deserialize is
     * skipped instead of ending the call.
     */
    public synchronized ArrayList<STRMedia> getAllMedia(Context context) {
        try {
            Cursor cursor = null;
            ByteArrayInputStream byteArrayInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                openSqLiteDatabase(context);
                sqLiteDatabase.beginTransaction();
                cursor = getAllCursor(sqLiteDatabase);
                ArrayList<STRMedia> arrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    try {
                        if (cursor.getBlob(cursor.getColumnIndex("source")) != null) {
                            byteArrayInputStream = new ByteArrayInputStream(cursor.getBlob(cursor.getColumnIndex("source")));
                            objectInputStream = new ObjectInputStream(byteArrayInputStream);
                            Object readObject = objectInputStream.readObject();
                            if (readObject instanceof STRMedia) {
                                arrayList.add((STRMedia) readObject);
                            }
                        }
                    } catch (IOException | ClassNotFoundException e) {
                        // An unreadable row is skipped
                        e.printStackTrace();
                    }
                }
                // Marked successful even when some rows were skipped, since per-row failures never
                // reach the outer catch.
                sqLiteDatabase.setTransactionSuccessful();
                return arrayList;
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (sqLiteDatabase != null) {
                    sqLiteDatabase.endTransaction();
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the stored download_path, which may itself be null, or null when no row exists.
     */
    public synchronized String getDownloadPath(Context context, String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getCursor(sqLiteDatabase, assetId);
            if (cursor.moveToNext()) {
                String downloadPath = cursor.getString(cursor.getColumnIndex("download_path"));
                sqLiteDatabase.setTransactionSuccessful();
                return downloadPath;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Returns null when there is no row, no status blob, or the object is not a STRDownloadStatus.
     */
    public synchronized STRDownloadStatus getDownloadStatus(Context context, String assetId) {
        Object mediaDataObject;
        mediaDataObject = getMediaDataObject(context, assetId, "status");
        return !(mediaDataObject instanceof STRDownloadStatus) ? null : (STRDownloadStatus) mediaDataObject;
    }

    /**
     * Returns the stored capacity, or 0 when no row exists. Unlike the other reads, this runs
     * without a transaction.
     */
    public long getEstimateDownloadSize(Context context, String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            cursor = getCursor(sqLiteDatabase, assetId);
            long capacity;
            if (cursor.moveToNext()) {
                capacity = cursor.getLong(cursor.getColumnIndex("capacity"));
            } else {
                capacity = 0;
            }
            return capacity;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null when there is no row, no source blob, or the object is not a STRMedia.
     */
    public synchronized STRMedia getMedia(Context context, String assetId) {
        Object mediaDataObject;
        mediaDataObject = getMediaDataObject(context, assetId, "source");
        return !(mediaDataObject instanceof STRMedia) ? null : (STRMedia) mediaDataObject;
    }

    public synchronized Pair<STRMedia, STRDownloadStatus> getMediaAndDownloadStatusPair(Context context, String assetId) {
        // Makes two separate reads, each opening the database and running its own transaction.
        // Both calls lock this same instance, which the synchronized method already holds.
        return new Pair<>(getMedia(context, assetId), getDownloadStatus(context, assetId));
    }

    /**
     * Returns the raw license bytes from the file column as stored, with no deserialization, or
     * null when there is no row or the column is null.
     */
    public synchronized byte[] getOfflineLicenseKey(Context context, String assetId) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = getCursor(sqLiteDatabase, assetId);
            if (cursor.moveToNext()) {
                byte[] blob = cursor.getBlob(cursor.getColumnIndex("file"));
                if (blob != null) {
                    sqLiteDatabase.setTransactionSuccessful();
                    return blob;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Iterates over every row's download_asset_id. Unlike the other methods, an exception here is
     * printed and not rethrown.
     */
    public synchronized void showAssetIds(Context context) {
        Cursor cursor = null;
        try {
            openSqLiteDatabase(context);
            sqLiteDatabase.beginTransaction();
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM str_media_data", null);
            while (cursor.moveToNext()) {
                cursor.getString(cursor.getColumnIndex("download_asset_id"));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Inserts a row for assetId when none exists, otherwise updates it. Arguments that are null,
     * empty or -1 are left out of the values, so an update keeps the existing column and an insert
     * leaves it unset. downloaded_at is always set to the current time.
     */
    public synchronized void update(Context context, String assetId, byte[] offlineLicenseKey, Object media, Object downloadStatus, long capacity, long expiredAt, String downloadPath) {
        try {
            Cursor cursor = null;
            try {
                openSqLiteDatabase(context);
                sqLiteDatabase.beginTransaction();
                ContentValues contentValues = new ContentValues();
                contentValues.put("download_asset_id", assetId);
                // Any object is serialized as media, but the status below is stored only when it
                // is a STRDownloadStatus.
                if (media != null) {
                    contentValues.put("source", getBinaryObject(media));
                }
                if (downloadStatus != null && (downloadStatus instanceof STRDownloadStatus)) {
                    contentValues.put("status", getBinaryObject(downloadStatus));
                }
                // -1 means leave expired_at unchanged; 0 is stored and later read by
                // checkExpirationOfflineLicenseKey as no expiration.
                if (expiredAt != -1) {
                    contentValues.put("expired_at", Long.valueOf(expiredAt));
                }
                if (offlineLicenseKey != null) {
                    contentValues.put("file", offlineLicenseKey);
                }
                if (capacity != -1) {
                    contentValues.put("capacity", Long.valueOf(capacity));
                }
                contentValues.put("downloaded_at", Long.valueOf(System.currentTimeMillis()));
                if (!TextUtils.isEmpty(downloadPath)) {
                    contentValues.put("download_path", downloadPath);
                }
                // Row existence is checked after the values are built, within the same
                // transaction, so the insert-or-update choice and the write commit together.
                cursor = getCursor(sqLiteDatabase, assetId);
                if (cursor.getCount() == 0) {
                    sqLiteDatabase.insert("str_media_data", null, contentValues);
                } else {
                    sqLiteDatabase.update("str_media_data", contentValues, "download_asset_id = ?",
                            new String[]{String.valueOf(assetId)});
                }
                sqLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (sqLiteDatabase != null) {
                    sqLiteDatabase.endTransaction();
                }
            }
        } catch (IOException e) {
            // IOException from serialization or from closing streams is rethrown unchecked through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because T is erased, the cast has no effect at runtime and the original throwable
        // propagates as is. The declared RuntimeException is never returned; it only lets callers
        // write throw sneakyThrow(e).
        throw (T) throwable;
    }
}
