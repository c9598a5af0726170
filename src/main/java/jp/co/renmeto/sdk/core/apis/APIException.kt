/*
 * Exception that carries a status code, an optional error code and the raw Http response.
 */
package jp.co.renmeto.sdk.core.apis

import jp.co.renmeto.sdk.lib.Http

class APIException(
    val code: Int,
    val errorCode: Int?,
    message: String,
    val response: Http.Res
) : Exception(message)
