/*
 * Receives the outcome of a member removal: onSuccess carries no data, onError a TVerSDKError.
 */
package jp.co.renmeto.sdk.callback

import jp.co.renmeto.sdk.data.TVerSDKError

public interface TVerSDKRemoveMemberCallback {
    /**
     * 正常に終了したときに実行される内容
     */
    public fun onSuccess()

    /**
     * メソッドの処理中にエラーが発生したときに実行される内容。
     */
    public fun onError(error: TVerSDKError)
}
