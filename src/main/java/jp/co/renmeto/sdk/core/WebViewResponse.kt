/*
 * Parses the web view's JSON result into a status code, the current profile id and its profiles,
 * each built by WebViewProfile.parseJSON.
 */
package jp.co.renmeto.sdk.core

import org.json.JSONException
import org.json.JSONObject

internal data class WebViewResponse(
    val code: Int,
    val currentProfileID: String,
    val profiles: List<WebViewProfile>
) {
    companion object {
        @Throws(JSONException::class)
        fun parse(root: JSONObject): WebViewResponse {
            // A missing code falls back to the NOT_FOUND_LOGIN_RESULT_CODE value instead of
            // throwing.
            val code = root.optInt("code", TVerSDKErrorCode.NOT_FOUND_LOGIN_RESULT_CODE.code)
            val currentProfileID = root.getString("current_profile_id")
            val jsonArray = root.getJSONArray("profiles")
            val list = ArrayList<WebViewProfile>()
            // Any malformed profile entry throws, so the whole response fails rather than
            // returning a partial list.
            for (i in 0 until jsonArray.length()) {
                val jsonProfile = jsonArray.getJSONObject(i)
                list.add(WebViewProfile.parseJSON(jsonProfile))
            }
            return WebViewResponse(code, currentProfileID, list)
        }
    }
}
