/*
 * Stores and reads the offline licence keys of a downloaded asset in the encrypted key table.
 * update writes one key per call, inserting a row when no row has that asset id and key id yet and
 * updating the matching rows otherwise, and its map overload repeats this for each entry.
 * getOfflineLicenseKeys gathers every key stored for an asset into a map from key id to key bytes.
 * Every database call gets its connection from the shared STRDataDbHelper and runs inside its own
 * transaction.
 */
package jp.melrovio.streaksplayer.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.Map;

import jp.melrovio.streaksplayer.download.enums.LicenseType;

import net.sqlcipher.database.SQLiteDatabase;

public final class STRKeyData {
    private static final String TAG = "STRKeyData";
    /**
     * Static, so all instances share the connection opened last; each public method assigns it
     * before use.
     */
    private static SQLiteDatabase sqLiteDatabase;

    public static STRKeyData getInstance() {
        // Returns a new object on every call, so the synchronized methods lock only that object.
        return new STRKeyData();
    }

    // キーデータ更新処理
    public synchronized void update(Context context, String download_asset_id, LicenseType licence_type, String licence_key_id, byte[] licence_key) {
        Cursor cursor = null;
        try {
            sqLiteDatabase = STRDataDbHelper.getInstance(context).getWritableDatabase();

            sqLiteDatabase.beginTransaction();

            // レコードの更新
            ContentValues values = new ContentValues();
            values.put(STRColumns.DOWNLOAD_ASSET_ID, download_asset_id);
            // licence_type must not be null, since getValue is called on it before any database
            // work.
            values.put(STRColumns.KeyData.LICENCE_TYPE, licence_type.getValue());
            values.put(STRColumns.KeyData.LICENCE_KEY_ID, licence_key_id);
            values.put(STRColumns.KeyData.LICENCE_KEY, licence_key);


            // The lookup counts rows matching both ids: zero means insert, and any other count
            // means all matching rows get updated.
            cursor = getCursor(sqLiteDatabase, download_asset_id, licence_key_id);
            // download_asset_idとlicence_key_idの組み合わせが初回なら、キーデータ新規作成
            if (cursor.getCount() == 0) {
                if (!((Object) sqLiteDatabase instanceof android.database.sqlite.SQLiteDatabase)) {
                    sqLiteDatabase.insert(STRColumns.KeyData.TABLE, null, values);
                } else {
                    SQLiteInstrumentation.insert(
                            (android.database.sqlite.SQLiteDatabase) (Object) sqLiteDatabase, STRColumns.KeyData.TABLE, null, values);
                }
            }
            // 2回目以降は既存のキーデータを更新
            else {

                // where句の指定（download_asset_idとlicence_key_idが一致したものを更新対象とする）
                String where = STRColumns.DOWNLOAD_ASSET_ID + " = ? AND "
                        + STRColumns.KeyData.LICENCE_KEY_ID + " = ?";
                // String.valueOf turns a null id into the text "null", so a null id matches rows
                // holding that text, not SQL NULL.
                String[] whereArgs = new String[]{String.valueOf(download_asset_id), String.valueOf(licence_key_id)};

                if (!((Object) sqLiteDatabase instanceof android.database.sqlite.SQLiteDatabase)) {
                    sqLiteDatabase.update(STRColumns.KeyData.TABLE, values, where, whereArgs);
                } else {
                    SQLiteInstrumentation.update(
                            (android.database.sqlite.SQLiteDatabase) (Object) sqLiteDatabase, STRColumns.KeyData.TABLE, values, where, whereArgs);
                }
            }

            sqLiteDatabase.setTransactionSuccessful();


        } catch (Exception e) {
            e.getMessage();

            // Before the exception leaves, the finally block closes the cursor and ends the
            // transaction unmarked, so the write is rolled back.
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

    // キーデータ更新処理（キーIDごと）
    public void update(Context context, String download_asset_id, LicenseType licence_type, Map<String, byte[]> licenseKeyIdMap) {

        // Each entry gets its own call and its own transaction, so a failure on one key leaves the
        // keys before it written. Entries with a null id or null bytes are skipped; for example,
        // {"a": bytes, "b": null} writes only "a".
        for (Map.Entry<String, byte[]> licenseKeyId : licenseKeyIdMap.entrySet()) {
            String key = licenseKeyId.getKey();
            byte[] value = licenseKeyId.getValue();
            if (key != null && value != null){
                update(context, download_asset_id, licence_type, key,value);
            }
        }
    }

    public synchronized Map<String, byte[]> getOfflineLicenseKeys(Context context, String download_asset_id) {

        Cursor cursor = null;
        // Stays empty when the asset has no rows, so callers get an empty map rather than null.
        Map<String, byte[]> licenseKeyIdMap = new HashMap<>();
        try {
            sqLiteDatabase = STRDataDbHelper.getInstance(context).getWritableDatabase();

            sqLiteDatabase.beginTransaction();

            // download_asset_idからキーデータを取得
            cursor = getCursor(sqLiteDatabase, download_asset_id);

            while (cursor.moveToNext()) {

                String licence_id = cursor.getString(cursor.getColumnIndex(STRColumns.KeyData.LICENCE_KEY_ID));
                byte[] licence_key = cursor.getBlob(cursor.getColumnIndex(STRColumns.KeyData.LICENCE_KEY));

                // Rows lacking an id or bytes are left out, and when two rows share a key id the
                // row read later replaces the earlier one in the map.
                if (licence_id != null && licence_key != null){
                    licenseKeyIdMap.put(licence_id, licence_key);
                }
            }

            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception e) {
            e.getMessage();

            throw e;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.endTransaction();
            }
        }

        return licenseKeyIdMap;
    }

    // Cursorの取得（download_asset_id）
    private synchronized Cursor getCursor(SQLiteDatabase sqLiteDatabase, String download_asset_id) {
        String sql = "SELECT * FROM " + STRColumns.KeyData.TABLE
                + " WHERE " + STRColumns.DOWNLOAD_ASSET_ID + "=?";
        // As in update, a null asset id is bound as the text "null".
        return sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(download_asset_id)});
    }

    // Cursorの取得(download_asset_id, licence_key_id)
    private synchronized Cursor getCursor(SQLiteDatabase sqLiteDatabase, String download_asset_id, String licence_key_id) {
        String sql = "SELECT * FROM " + STRColumns.KeyData.TABLE
                + " WHERE " + STRColumns.DOWNLOAD_ASSET_ID + "=?"
                + " AND " + STRColumns.KeyData.LICENCE_KEY_ID + " = ?";
        return sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(download_asset_id), String.valueOf(licence_key_id)});
    }

}
