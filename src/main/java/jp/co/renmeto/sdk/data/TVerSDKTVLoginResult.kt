/*
 * Enumerates three login outcomes (Completed, Canceled, AlreadySameIdProfileExists), with no data
 * attached to any of them.
 */
package jp.co.renmeto.sdk.data

enum class TVerSDKTVLoginResult {
    Completed,
    Canceled,
    AlreadySameIdProfileExists,
}
