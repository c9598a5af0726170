/*
 * SDK-side error codes, all negative, each paired with a user-facing message.
 */
package jp.renmeto.appsdk.core

enum class TVerAppErrorCode(val code: Int, val message: String) {
    APIResponseJSONError(-9001, "通信エラーが発生しました。"),
    SettingJSONDownloadError(-9002, "通信エラーが発生しました。"),
    SessionError(-9510, "通信エラーが発生しました。")
}
