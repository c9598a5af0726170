/*
 * SQL constants shared by the database code: text forms of true and false, and a 999 bind-variable
 * cap.
 */
package jp.co.calsazo.tver.basis.sqlite;

/**
 * 共通なSQL関係の定数、メソッド
 *
 */
public class CommonSQLStatement {
    public final static String BOOLEAN_TRUE = "1";
    public final static String BOOLEAN_FALSE = "0";

    /**
     * SQLITE_MAX_VARIABLE_NUMBERの設定値
     */
    public static final int SQLITE_MAX_VARIABLE_NUMBER = 999;

}
