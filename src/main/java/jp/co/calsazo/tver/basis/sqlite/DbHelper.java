/*
 * Wraps an SQLite database: the query methods return rows as strings, and the query and write
 * methods catch and log SQLException, returning an empty list or false instead. The inner
 * MySQLiteOpenHelper builds the schema from a list of statement lists, where the list's size is
 * the database version and entry i holds the statements that move version i to i+1. Its
 * constructor opens and closes the database once, so creation or upgrade happens when DbHelper is
 * built. Each query and execute method gets a database from that helper, holds it with
 * acquireReference while working, and applies the foreign-key setting chosen at construction
 * before running SQL.
 */
package jp.co.calsazo.tver.basis.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.debug.DebugLog;

/**
 * SqliteDatabaseのHelperクラス
 */
public class DbHelper {

    private static final String TAG = DbHelper.class.getSimpleName();
    private MySQLiteOpenHelper helper;
    /**
     * Read by onConfigure and before every statement; stays true when the three-argument
     * constructor is used.
     */
    private boolean foreignKeyConstraintsEnabled = true;

    //--------------------------------------------
    // メインメソッド
    //--------------------------------------------
    public DbHelper(Context context, String databaseName, List<List<String>> schema) {
        this(context, databaseName, schema, true);
    }

    public DbHelper(Context context, String databaseName, List<List<String>> schema, boolean foreignKeyConstraintsEnabled) {
        // Assigned before the helper is created because MySQLiteOpenHelper's constructor opens the
        // database at once, which runs onConfigure and reads this field; swapping the two lines
        // would build the schema with the default true.
        this.foreignKeyConstraintsEnabled = foreignKeyConstraintsEnabled;
        this.helper = new MySQLiteOpenHelper(context, databaseName, schema);
    }

    /**
     * String型の配列要素がnullの場合、空文字列に書き換える
     *
     * @param strings 置き換えるString Array
     */
    private void nullToEmptyString(String[] strings){
        // Rewrites the caller's array in place, so the caller sees the change afterwards: {"a",
        // null} becomes {"a", ""}. Only rawQuery, noKeyQuery and execute call this; the
        // transaction methods pass arguments as given.
        for (int i = 0; i < strings.length; i++){
            if (strings[i] == null) {
                strings[i]="";
            }
        }
    }

    /**
     * 　問い合わせSQLを実行し結果を２次元配列に入れて返す
     * NOTE:failureの場合、rawQueryが発行されたが該当データが無い場合わかりにくい＆置いとく
     * @param sql 実行SQL
     * @return public List<Map<String, String>> columnKey, stringValue
     */
    public List<Map<String, String>> rawQuery(String sql, String[] whereArgs) {

        List<Map<String, String>> returnValList = new ArrayList<Map<String, String>>();

        SQLiteDatabase db = this.helper.getReadableDatabase();

        // acquireReference keeps the SQLiteDatabase object from being closed while the cursor is
        // read; releaseReference at the end balances it.
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);

        nullToEmptyString(whereArgs);

        Cursor c;
	    try {
            // A failing statement is logged and yields an empty list, the same result as a query
            // that matched no rows.
            c = SQLiteInstrumentation.rawQuery(db, sql, whereArgs);
	    } catch (SQLException ex) {
		    DebugLog.e(TAG, ex.getMessage(), ex);
		    return returnValList;
	    }
        int columnCount = c.getColumnCount();
        while (c.moveToNext()) {
            // One HashMap per row keyed by column name; if two result columns share a name, the
            // later one overwrites the earlier in the map.
            Map<String, String> returnVal = new HashMap<String, String>();

            for (int i = 0; i < columnCount; i++) {
                 String columnName = c.getColumnName(i);
                 // getString gives every value as text, so an INTEGER column holding 5 comes back
                 // as "5".
                 String columnVal = c.getString(i);
                 returnVal.put(columnName, columnVal);
            }
            returnValList.add(returnVal);
        }
        c.close();

        db.releaseReference();

        return returnValList;
    }
    /**
     * 　問い合わせSQLを実行し結果を２次元配列に入れて返す
     * @param sql 実行SQL
     * @return public List<Map<String, String>> columnKey, stringValue
     */
    public List<Map<String, String>> rawQuery(String sql) {
        // Passes an empty argument array, so the SQL must contain no ? placeholders.
        return this.rawQuery(sql,new String[]{});
    }

    /**
     * 　問い合わせSQLを実行し結果を使って２次元配列取得（カラム名なし版）
     * @param sql 実行SQL
     * @return public List<String>
     */
    public List noKeyQuery(String sql,String[] whereArgs) {

        List returnValList = new ArrayList();

        SQLiteDatabase db = this.helper.getReadableDatabase();

        db.acquireReference();
        db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);

        nullToEmptyString(whereArgs);

        Cursor c;
        try {
            c = SQLiteInstrumentation.rawQuery(db, sql, whereArgs);
        } catch (SQLException ex) {
            DebugLog.e(TAG, ex.getMessage(), ex);
            return returnValList;
        }

        int columnCount = c.getColumnCount();
        // The result shape depends on the column count: SELECT id gives ["1","2"], while SELECT
        // id, name gives [["1","a"],["2","b"]], so callers must know which shape to cast to.
        if (columnCount == 1) {
            // カラムが一つしかない場合は、StringのArrayListを取得
            while (c.moveToNext()) {
                String columnVal = c.getString(0);
                returnValList.add(columnVal);
            }
        } else {
            // カラムが複数ある場合は、行ごとのListのArrayListを取得
            while (c.moveToNext()) {
                List returnVal = new ArrayList();
                for (int i = 0; i < columnCount; i++) {
                    String columnVal = c.getString(i);
                    returnVal.add(columnVal);
                }
                returnValList.add(returnVal);
            }
        }
        c.close();

        db.releaseReference();

        return returnValList;
    }
    /**
     * 　問い合わせSQLを実行し結果を２次元配列に入れて返す
     * @param sql 実行SQL
     * @return List
     */
    public List noKeyQuery(String sql) {
        return this.noKeyQuery(sql,new String[]{});
    }


    /**
     * SQLを実行(INSERT UPDATE DELETE等)
     * @param sql 実行SQL
     *@param whereArgs
     *         このクエリの 'WHERE' 句に含まれるable?のパラメータをこのクエリに組み込むための値。
     *         渡された順番で各プレースホルダーに置き換えられます。
     * @return boolean true:正常終了 false:異常終了
     */
    public boolean execute(String sql, String[] whereArgs) {

        SQLiteDatabase db = this.helper.getWritableDatabase();
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);

        // 値が空の場合は、空文字列に変換
        nullToEmptyString(whereArgs);
        try {
            SQLiteInstrumentation.execSQL(db, sql, whereArgs);
        } catch (SQLException ex) {
            DebugLog.e(TAG, ex.getMessage(), ex);
            return false;
        } catch (Exception ex) {
            DebugLog.e(TAG, ex.getMessage(), ex);
            return false;
        } finally {
            // Runs on the success path and on both failure returns, keeping the reference count
            // balanced.
            db.releaseReference();
        }

        return true;
    }

    public boolean execute(String sql){
        // where句を使用したくない場合
        return this.execute(sql,new String[]{});
    }

    /**
     * 複数のSQL文をトランザクションを利用して実行
     * NOTE: 途中でエラーの場合はRollbackされる
     *
     * @param executeSqlList
     *            実行するSQLのList
     * @return trueの場合は成功、falseの場合は失敗か既に故障中
     */
    public boolean executeMultipleSqlWithTransaction(List<String> executeSqlList){
        SQLiteDatabase db = this.helper.getWritableDatabase();
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);
        boolean result = false;
        db.beginTransaction();
        try {
            for ( String value : executeSqlList ) {
                SQLiteInstrumentation.execSQL(db, value);
            }
            // Reached only if every statement succeeded; endTransaction in finally commits when
            // marked successful and rolls back otherwise, so a failure at the third of five
            // statements undoes the first two. An empty list commits nothing and returns true, and
            // an exception other than SQLException still rolls back but reaches the caller instead
            // of returning false.
            db.setTransactionSuccessful();
            result = true;
        } catch (SQLException ex) {
            DebugLog.e(TAG, ex.getMessage(), ex);
        } finally {
            db.endTransaction();
            db.releaseReference();
        }

        return result;
    }

    /**
     * 複数のSQL文をトランザクションを利用して実行
     * NOTE: 途中でエラーの場合はRollbackされる
     *
     * @param executeSqlList
     *            実行するSQLのList
     * @return trueの場合は成功、falseの場合は失敗か既に故障中
     */
    public boolean executeMultipleSqlWithTransaction(List<String> executeSqlList,List<String[]> whereVallist){
        // Statement i is bound to argument array i, so the two lists must pair up; on a size
        // mismatch nothing runs and false is returned before the database is opened.
        if (executeSqlList.size() != whereVallist.size()) {
            return false;
        }

        SQLiteDatabase db = this.helper.getWritableDatabase();
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);
        boolean result = false;
        db.beginTransaction();
        try {
            for(int i = 0; i < executeSqlList.size(); i++){
                String executeSql = executeSqlList.get(i);
                String[] whereVal = whereVallist.get(i);
                // Null entries in these arrays are not turned into empty strings here, unlike in
                // execute.
                SQLiteInstrumentation.execSQL(db, executeSql, whereVal);
            }
            db.setTransactionSuccessful();
            result = true;
        } catch (SQLException ex) {
            DebugLog.e(TAG, ex.getMessage(), ex);
        } finally {
            db.endTransaction();
            db.releaseReference();
        }

        return result;
    }

    /**
     * 複数のSQL文をトランザクションを利用して実行
     * NOTE: 途中でエラーの場合はRollbackされる
     *
     * @param executeSql 同じ構文を複数回実行するので、1つの構文を定義する
     *
     * @param executeWhereValueList 同じ構文を複数回実行するので、1つの配列Listを定義する
     *                           例：DELETE FROM some_table WHERE id = ?;
     *                              [[1]][[2]][[3]]
     *
     * @return trueの場合は成功、falseの場合は失敗か既に故障中
     */
    public boolean executeMultipleSqlWithTransaction(String  executeSql,List<String[]> executeWhereValueList ){
        SQLiteDatabase db = this.helper.getWritableDatabase();
        db.acquireReference();
        db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);
        boolean result = false;

        db.beginTransaction();

        try {
            // The one statement runs once per argument array inside a single transaction; a
            // failure on any array rolls back the rows already changed, and an empty list returns
            // true.
            for(int i = 0; i < executeWhereValueList.size(); i++){
                String[] whereValue = executeWhereValueList.get(i); // SQL内のWHERE句の値を取得
                SQLiteInstrumentation.execSQL(db, executeSql, whereValue);
            }
            db.setTransactionSuccessful();
            result = true;
        } catch (SQLException ex) {
            DebugLog.e(TAG, ex.getMessage(), ex);
        } finally {
            db.endTransaction();
            db.releaseReference();
        }

        return result;
    }


    /**
     * getter method
     * @see SQLiteOpenHelper#getWritableDatabase()
     */
    public SQLiteDatabase getWritableDatabase() {
        // Unlike the query and execute methods, these getters take no reference and do not set the
        // foreign-key mode themselves.
        return this.helper.getWritableDatabase();
    }

    /**
     * getter method
     * @see SQLiteOpenHelper#getReadableDatabase()
     */
    public SQLiteDatabase getReadableDatabase() {
        return this.helper.getReadableDatabase();
    }

    //--------------------------------------------
    // 内部クラス
    //--------------------------------------------
    private class MySQLiteOpenHelper extends SQLiteOpenHelper {
        /**
         * Index i holds the statements that take the database from version i to i+1.
         */
        private List<List<String>> schema;

        public MySQLiteOpenHelper(Context context, String databaseName, List<List<String>> schema) {
            // The version equals the number of schema entries, so appending an entry raises the
            // version and triggers onUpgrade on existing databases; the schema must be non-empty,
            // since SQLiteOpenHelper rejects a version below 1.
            super(context, databaseName, null, schema.size());
            this.schema = schema;
            // Opening and closing right away runs onCreate or onUpgrade now rather than on the
            // first query.
            this.getWritableDatabase().close();
        }

        /**
         * The mode can only change outside a transaction, and onCreate/onUpgrade run inside one, so
         * it is set here first.
         */
        @Override
        public void onConfigure(SQLiteDatabase db) {
            db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);
        }

        /**
         * 引数のSqlの配列を実行
         * @param db 実行対象のデータベース
         * @param sqlList 実行するSqlの配列
         */
        private void executeSqlList(SQLiteDatabase db, List<String> sqlList) {
            db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);
            for (String sql : sqlList) {
                SQLiteInstrumentation.execSQL(db, sql);
            }
        }

        /**
         * Delegating to onUpgrade with oldVersion above newVersion makes its loop run zero times,
         * so a downgrade executes no SQL and only lowers the stored version; overriding also keeps
         * SQLiteOpenHelper's default onDowngrade, which throws, from running.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);
            // OnUpgrade()と同じことをする。
            onUpgrade(db, oldVersion, newVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);
            // A new database runs every schema entry in order, so with three entries it reaches
            // version 3 directly.
            for (List<String> sqlList : this.schema) {
                executeSqlList(db, sqlList);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.setForeignKeyConstraintsEnabled(foreignKeyConstraintsEnabled);
            // Runs only the entries past the stored version: going from version 1 to 3 executes
            // schema.get(1) and then schema.get(2).
            for (int i = oldVersion; i < newVersion; i++) {
                executeSqlList(db, this.schema.get(i));
            }
        }
    }
}
