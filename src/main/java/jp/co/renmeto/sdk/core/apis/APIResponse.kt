/*
 * A parsed API reply: its code, an optional message, error and typed result, plus the request and
 * response it came from.
 */
package jp.co.renmeto.sdk.core.apis

import jp.co.renmeto.sdk.lib.Http

data class APIResponse<ResultType>(
    val code: Int,
    val message: String? = null,
    val error: APIResponseError? = null,
    val result: ResultType? = null,
    val request: Http.Req,
    val response: Http.Res
)
