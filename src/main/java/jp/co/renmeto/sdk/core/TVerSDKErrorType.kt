/*
 * Lists four error sources, each paired with a lowercase snake_case string value.
 */
package jp.co.renmeto.sdk.core

enum class TVerSDKErrorType(val value:String) {
    CDN("cdn"), SDK("sdk"), PLATFORM_API("platform_api"), MEMBER_API("member_api")
}
