/*
 * Opens the encrypted SQLite database that stores downloaded media records and their licence keys,
 * and defines its two tables. Callers share one instance through getInstance and get connections
 * from the no-argument getters, which pass the passphrase so every open goes through encryption. A
 * fresh install creates both tables in onCreate, while a database still at version 1 gets the key
 * table added in onUpgrade and filled from its media rows. Each statement goes through
 * SQLiteInstrumentation when the database object is a framework SQLiteDatabase, and runs directly
 * otherwise.
 */
package jp.melrovio.streaksplayer.download.db;

import android.content.ContentValues;
import android.content.Context;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class STRDataDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "STRDataDbHelper";

    // DB Info
    private static final String DB_ENCRYPT_KEY = "YOUR_DB_ENCRYPT_KEY";

    private static final String DB_NAME = "StreaksData.db";
    /**
     * Raising this number makes the next open call onUpgrade with the stored number, and onUpgrade
     * only has steps for moving up from 1.
     */
    private static final int DB_VERSION = 2;

    // Type
    private static final String INGER_TYPE = " INTEGER";
    private static final String STRING_TEXT = " TEXT";
    private static final String BLOB_TYPE = " BLOB";
    private static final String COMMA_SEP = ",";

    // Table
    private static final String SQL_CREATE_TABLE_MEDIA_DATA =
            "CREATE TABLE " + STRColumns.MediaData.TABLE + " (" +
                    STRColumns._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                    STRColumns.DOWNLOAD_ASSET_ID + STRING_TEXT + COMMA_SEP +
                    STRColumns.MediaData.FILE + BLOB_TYPE + COMMA_SEP +
                    STRColumns.MediaData.DOWNLOADED_AT + INGER_TYPE + COMMA_SEP +
                    STRColumns.MediaData.CAPACITY + INGER_TYPE + COMMA_SEP +
                    STRColumns.MediaData.EXPIRED_AT + INGER_TYPE + COMMA_SEP +
                    STRColumns.MediaData.SOURCE + BLOB_TYPE + COMMA_SEP +
                    STRColumns.MediaData.STATUS + BLOB_TYPE + COMMA_SEP +
                    STRColumns.MediaData.DOWNLOAD_PATH + STRING_TEXT +
                    " )";

    /**
     * Key table, holding one licence key per row; STRKeyData.update keeps one row per pair of
     * asset id and key id.
     */
    private static final String SQL_CREATE_TABLE_KEY_DATA =
            "CREATE TABLE " + STRColumns.KeyData.TABLE + " (" +
                    STRColumns._ID + " INTEGER PRIMARY KEY" +  COMMA_SEP +
                    STRColumns.DOWNLOAD_ASSET_ID + STRING_TEXT + COMMA_SEP +
                    STRColumns.KeyData.KEY_INDEX + INGER_TYPE + COMMA_SEP +
                    STRColumns.KeyData.LICENCE_TYPE + STRING_TEXT + COMMA_SEP +

                    STRColumns.KeyData.LICENCE_KEY_ID + STRING_TEXT + COMMA_SEP +

                    STRColumns.KeyData.LICENCE_KEY + BLOB_TYPE + COMMA_SEP +
                    STRColumns.KeyData.STR_MEDIA_DATA_ID + INGER_TYPE + COMMA_SEP +

                    // 外部キー制約を付加。
                    "FOREIGN KEY(" + STRColumns.KeyData.STR_MEDIA_DATA_ID + ") REFERENCES " +
                    STRColumns.KeyData.TABLE + "(id)" +
                    " )";


    private static STRDataDbHelper singleton;

    /**
     * Synchronized so that two threads calling at once cannot build two helpers; the context of
     * the first call is the one kept in the static field.
     */
    public static synchronized STRDataDbHelper getInstance(Context context) {
        if(singleton == null) {
            singleton = new STRDataDbHelper(context);
        }
        return singleton;
    }


    public STRDataDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Loads SQLCipher's native libraries, which have to be in place before this helper opens
        // any database.
        SQLiteDatabase.loadLibs(context);
    }

    /**
     * 暗号化設定をしたデータベースを返却。
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        return this.getReadableDatabase(DB_ENCRYPT_KEY);
    }

    /**
     * 暗号化設定をしたデータベースを返却。
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        return this.getWritableDatabase(DB_ENCRYPT_KEY);
    }

    /**
     * 動画データテーブルとキーデータテーブルを新規作成
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when no database file exists yet, so both tables start directly at the version
        // 2 layout, media table first.
        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
            db.execSQL(SQL_CREATE_TABLE_MEDIA_DATA);
        } else {
            SQLiteInstrumentation.execSQL(
                    (android.database.sqlite.SQLiteDatabase) (Object) db, SQL_CREATE_TABLE_MEDIA_DATA);
        }

        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
            db.execSQL(SQL_CREATE_TABLE_KEY_DATA);
        } else {
            SQLiteInstrumentation.execSQL(
                    (android.database.sqlite.SQLiteDatabase) (Object) db, SQL_CREATE_TABLE_KEY_DATA);
        }
    }

    // KeyData, MediaDataそれぞれにテーブルを分割
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // トランザクション開始
        if(oldVersion < newVersion) {
            // The whole upgrade runs in one transaction: setTransactionSuccessful is reached only
            // after the last copied row, so a failure at any step lets endTransaction roll back
            // the new table and every copied row.
            db.beginTransaction();
            Cursor cursor = null;
            try {
                // Version 1 had only the media table; for any other old version nothing runs and
                // the transaction ends without being marked successful.
                if(oldVersion == 1){
                    // V2のstr_key_dataを新設

                    // テーブル新規作成
                    if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                        db.execSQL(SQL_CREATE_TABLE_KEY_DATA);
                    } else {
                        SQLiteInstrumentation.execSQL(
                                (android.database.sqlite.SQLiteDatabase) (Object) db, SQL_CREATE_TABLE_KEY_DATA);
                    }

                    // str_media_dataから必要な情報のみをstr_key_dataへ移動
                    cursor = db.rawQuery("SELECT * FROM " + STRColumns.MediaData.TABLE, null);
                    while (cursor.moveToNext()) {
                        String download_asset_id = cursor.getString(cursor.getColumnIndex(STRColumns.DOWNLOAD_ASSET_ID));
                        // Each media row gives one key row, carrying its asset id and its FILE
                        // bytes as LICENCE_KEY, with type, key id and index left null; for
                        // example, two media rows give two key rows.
                        byte[] licence_key = cursor.getBlob(cursor.getColumnIndex(STRColumns.MediaData.FILE));
                        ContentValues values = new ContentValues();
                        values.put(STRColumns.DOWNLOAD_ASSET_ID, download_asset_id);
                        values.put(STRColumns.KeyData.LICENCE_KEY, licence_key);

                        if (!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                            db.insert(STRColumns.KeyData.TABLE, null, values);
                        } else {
                            SQLiteInstrumentation.insert(
                                    (android.database.sqlite.SQLiteDatabase) (Object) db, STRColumns.KeyData.TABLE, null, values);
                        }
                    }

                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                // The exception is only read and dropped, so a failed upgrade rolls back without
                // any error reaching the caller.
                e.getMessage();
            } finally {
                if(cursor != null) {
                    cursor.close();
                }
                // Runs on every path, committing only when the transaction was marked successful.
                db.endTransaction();
            }
        }
    }
}
