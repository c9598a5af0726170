/*
 * Describes an SDK failure by code, message and session flag, optionally carrying HTTP details or
 * a throwable.
 */
package jp.renmeto.appsdk.data

data class TVerAppError (
    val code: Int,
    val message: String,
    val isSessionError: Boolean,
    var httpError: TVerAppHTTPError? = null,
    var throwable: Throwable? = null
)
