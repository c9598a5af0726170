/*
 * Turns an Http exchange's JSON body into an APIResponse by reading the top-level code, an
 * optional error object and an optional result passed through the caller's converter. Any
 * JSONException raised while reading these becomes a response whose code and error both carry the
 * response-format error code, so callers get an APIResponse rather than an exception.
 */
package jp.co.renmeto.sdk.core.apis

import jp.co.renmeto.sdk.core.TVerSDKErrorCode
import jp.co.renmeto.sdk.lib.Http
import org.json.JSONException
import org.json.JSONObject

object APIUtil {

    fun <T> parseAPIResponse(
        httpReq: Http.Req,
        httpRes: Http.Res,
        converter: ((JSONObject) -> T)? = null,
    ): APIResponse<T> {
        val jsonBody = httpRes.jsonBody
        try {
            return APIResponse(
                code = jsonBody.getInt("code"),
                error = parseAPIError(jsonBody.optJSONObject("error")),
                result = jsonBody.optJSONObject("result")?.let { result ->
                    converter?.invoke(result)
                },
                request = httpReq,
                response = httpRes,
            )
        } catch (e: JSONException) {
            return APIResponse(
                code = TVerSDKErrorCode.API_RESPONSE_FORMAT_ERROR.code,
                error = APIResponseError(TVerSDKErrorCode.API_RESPONSE_FORMAT_ERROR.code),
                request = httpReq,
                response = httpRes
            )
        }
    }

    /**
     * An error object without an integer code throws JSONException, which parseAPIResponse turns
     * into the format-error response.
     */
    private fun parseAPIError(error: JSONObject?): APIResponseError? {
        return error?.run {
            APIResponseError(
                code = getInt("code")
            )
        }
    }
}
