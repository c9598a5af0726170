/*
 * Holds only the integer code read from an API reply's error object.
 */
package jp.co.renmeto.sdk.core.apis

data class APIResponseError(val code: Int)
