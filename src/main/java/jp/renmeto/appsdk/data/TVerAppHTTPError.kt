/*
 * Pairs a failed call's OkHttp request and response with the name of the calling method.
 */
package jp.renmeto.appsdk.data

import okhttp3.Request
import okhttp3.Response

data class TVerAppHTTPError(
    var calledMethod: String,
    val response: Response,
    val request: Request
)
