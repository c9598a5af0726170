/*
 * Single-method callback for a question-answer update, where both the profile and the error
 * arguments may be null.
 */
package jp.co.renmeto.sdk.callback

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile

public interface UpdateQuestionAnswerCallback {
    /**
     * 処理が終了したときに実行される内容。エラー時は error が渡される。
     */
    public fun onComplete(profile: TVerSDKProfile?, error: TVerSDKError?)
}
