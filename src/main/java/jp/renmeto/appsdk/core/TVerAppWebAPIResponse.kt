/*
 * Turns an OkHttp response into a flat record of the API envelope fields, keeping the raw request
 * and response alongside. A missing body or any JSON error produces the same fallback record,
 * carrying the SDK's APIResponseJSONError code and message instead of throwing.
 */
package jp.renmeto.appsdk.core

import jp.renmeto.appsdk.lib.JsonUtil
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

internal data class TVerAppWebAPIResponse(
    val code: Int,
    val api_version: String,
    val message: String,
    val errorCode: Int?,
    val type: String,
    val result: String?,
    val request: Request,
    val response: Response
) {
    companion object {
        fun parse(request: Request, response: Response): TVerAppWebAPIResponse {
            try {
                // Reading the body consumes it, so callers must not read response.body again after
                // parse.
                val jsonString = response.body?.string() ?: return TVerAppWebAPIResponse(
                    TVerAppErrorCode.APIResponseJSONError.code,
                    "",
                    TVerAppErrorCode.APIResponseJSONError.message,
                    null,
                    "",
                    null,
                    request,
                    response)

                val jsonObject = JSONObject(jsonString)
                // If the "error" object is absent, errorCode stays null. If it is present but
                // lacks "code", optInt gives 0.
                val errorJsonObject = jsonObject.optJSONObject("error")

                // getInt and getString throw JSONException when "code", "api_version" or "type" is
                // missing, which sends control to the catch below.
                return TVerAppWebAPIResponse(
                    jsonObject.getInt("code"),
                    jsonObject.getString("api_version"),
                    jsonObject.optString("message"),
                    errorJsonObject?.optInt("code"),
                    jsonObject.getString("type"),
                    JsonUtil.getString(jsonObject, "result"),
                    request,
                    response)
            } catch (e: JSONException) {
                return TVerAppWebAPIResponse(
                    TVerAppErrorCode.APIResponseJSONError.code,
                    "",
                    TVerAppErrorCode.APIResponseJSONError.message,
                    null,
                    "",
                    null,
                    request,
                    response)
            }
        }
    }
}
