package jp.co.renmeto.sdk.callback

import jp.co.renmeto.sdk.data.TVerSDKError

/**
 * SDK の非同期処理メソッドの処理状況に応じて実行される内容を管理するコールバッククラス。
 */
public interface TVerSDKCallback<T> {
    /**
     * メソッドが正常に終了したときに実行される内容
     */
    public fun onSuccess(data: T)

    /**
     * メソッドの処理中にエラーが発生したときに実行される内容。
     */
    public fun onError(error: TVerSDKError)
}
