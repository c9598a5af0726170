package jp.co.calsazo.tver.basis.base;

/**
 * DataLayer用のステータスコード
 * 基本的に、メソッドはstatic定義すること（インスタンス化されたら困る）
 */
public class DataStatusCode {

    /**************************************
     *  HttpStatus
     **************************************/

    /**
     * ステータスコード 成功
     */
    public static final int STATUS_OK = 200;

    /**************************************
     *  Http以外のError用ステータス
     **************************************/

    /**
     * ステータスコード ローカル環境異常
     */
    public static final int STATUS_LOCAL_STORAGE_ERROR = 1002;

    /**************************************
     *  Database部のError用ステータス
     **************************************/

    /**
     * ステータスコード データベースErrorステータス
     */
    public static final int STATUS_DB_ERROR = 1001;

    /**************************************
     *  共通
     **************************************/

    /**
     * ステータスコード 未定義のエラーステータス（万が一発生時の対応用）
     */
    public static final int STATUS_UNDEFINED_ERROR = 1099;


    /**************************************
     *  HttpStatus
     **************************************/

    /**
     * 成功判定
     * @param status = DataResponse::status
     * @return 成功判定（200の場合はtrue）
     */
    public static boolean isSuccess(int status) {
        // Only exactly 200 counts as success; any other code, including other 2xx values, is
        // treated as an error.
        return (status == STATUS_OK);
    }

    /**************************************
     *  Http以外のError用ステータス
     **************************************/

    /**
     * エラー判定
     * @param status DataResponseのステータス
     * @return エラー判定
     *       （isSuccessの反対の意味）
     */
    public static boolean isError(int status) {
        // Defined as the negation of isSuccess, so every status is either success or error and
        // never both.
        return !isSuccess(status);
    }


    /**
     * ローカルストレージ（Sharedpreference等）の操作の場合のError
     * @param status DataResponseのステータス
     */
    public static boolean isLocalStorageError(int status) {
        // Checks only the exact constant, so isError can be true while all the specific checks
        // here are false.
        return (status == STATUS_LOCAL_STORAGE_ERROR);
    }


    /**************************************
     *  Database部のError用ステータス
     **************************************/

    /**
     * データベース操作でのエラーか？
     * @param status DataResponseのステータス
     * @return データベース操作での判定
     */
    public static boolean isDBError(int status) {
        return (status == STATUS_DB_ERROR);
    }

    /**************************************
     *  共通
     **************************************/

    /**
     * 未定義の型のError判定
     * @param status DataResponseのステータス
     */
    public static boolean isUndefinedError(int status) {
        // Checks only 1099; an unknown code such as 500 is not reported as undefined.
        return (status == STATUS_UNDEFINED_ERROR);
    }
}
