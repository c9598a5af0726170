/*
 * Names the tables and columns of the download database as string constants, used both in the
 * CREATE TABLE statements and in the queries that read and write key rows. DOWNLOAD_ASSET_ID sits
 * at the top level because both tables carry it, and the _ID primary key column comes from
 * BaseColumns.
 */
package jp.melrovio.streaksplayer.download.db;

import android.provider.BaseColumns;

final public class STRColumns implements BaseColumns {

    /**
     * Ties rows of both tables to one downloaded asset, and key rows are looked up by it.
     */
    public static final String DOWNLOAD_ASSET_ID = "download_asset_id";

    // 隠蔽・デフォルトコンストラクタ
    private STRColumns() {}



    /**
     * 動画データ
     */
    public static class MediaData {

        // テーブル名
        public static final String TABLE = "str_media_data";

        // カラム名
        public static final String FILE = "file";
        public static final String DOWNLOADED_AT = "downloaded_at";
        public static final String CAPACITY = "capacity";
        public static final String EXPIRED_AT = "expired_at";
        public static final String SOURCE = "source";
        public static final String STATUS = "status";
        public static final String DOWNLOAD_PATH = "download_path";

    }



    /**
     * キーデータ
     */
    public static class KeyData {

        // テーブル名
        public static final String TABLE = "str_key_data";

        // カラム名
        public static final String LICENCE_TYPE = "licence_type";       // ライセンスタイプ
        public static final String LICENCE_KEY_ID = "licence_key_id";   // ライセンスキーID
        public static final String LICENCE_KEY = "licence_key";         // ライセンスデータ
        public static final String KEY_INDEX = "key_index";             // キーindex
        public static final String STR_MEDIA_DATA_ID = "str_media_data_id"; // 動画データのID
    }

}
