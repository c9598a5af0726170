/*
 * Base type for data-layer results: it carries an int status modelled on HTTP status codes plus an
 * optional DataError, and hands its success and error checks to DataStatusCode. Both fields are
 * protected, so subclasses can change them after construction. The no-argument constructor gives
 * status 200 with a null error.
 */
package jp.co.calsazo.tver.basis.base;

import jp.co.calsazo.tver.basis.model.DataError;

/**
 * DataLayerで利用するResponseクラス<br>
 * status 値によって正常終了のみでなく、
 * エラー時にハンドリングするエラーステータスをもつ<br>
 * 考え方としてはNetwork通信のHttpStatusに近いものとする
 *
 * @see jp.co.calsazo.tver.basis.base.DataStatusCode
 */
abstract public class DataResponse {
    static private final String TAG = DataResponse.class.getSimpleName();

    protected int status;
    protected DataError error;

    /**
     * コンストラクタ
     * @param status
     * @param error
     */
    public DataResponse(int status, DataError error) {
        this.status = status;
        this.error = error;
    }

    /**
     * コンストラクタ
     * @param status
     */
    public DataResponse(int status) {
        this(status, null);
    }

    /**
     * コンストラクタ
     * デフォルトコンストラクタ（protected定義）
     */
    protected DataResponse() {
        this(DataStatusCode.STATUS_OK);
    }

    /**
     * status のgetter
     */
    public int getStatus() {
        return status;
    }

    /**
     * error のgetter
     */
    public DataError getError() {
        return error;
    }

    /**
     * 成功判定
     * STATUS_OKと同義
     */
    public boolean isSuccess() {
        return DataStatusCode.isSuccess(status);
    }

    /**
     * エラー判定<br>
     * isSuccessの反対の意味
     */
    public boolean isError() {
        // Any status other than 200 counts as an error, including codes that DataStatusCode does
        // not define; for example, 1002 makes isSuccess false and isError true.
        return DataStatusCode.isError(status);
    }

}
