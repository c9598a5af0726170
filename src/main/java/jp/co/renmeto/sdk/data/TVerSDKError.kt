/*
 * Error record with a required type, a code that defaults to 0, and optional HTTP detail.
 */
package jp.co.renmeto.sdk.data

data class TVerSDKError (
    var code: Int = 0,
    var type: String,
    var error: String? = null,
    var httpError: TVerSDKHTTPError? = null
)
