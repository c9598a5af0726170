/*
 * Callback contract a data manager uses to report each request's outcome: success with its
 * response, a plain error, or a third error kind reported through onRequestErrorAndSessionExpire.
 */
package jp.co.calsazo.tver.basis.data;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;

public interface DataManagerListener {

    /**
     * リクエスト成功通知
     * 
     * @param input
     * @param output
     */
    public void onRequestFinish(DataRequest input, DataResponse output);

    /**
     * リクエストエラー通知
     * 
     * @param dataRequest
     */
    public void onRequestError(DataRequest dataRequest);

    public void onRequestErrorAndSessionExpire(DataRequest dataRequest);
}
