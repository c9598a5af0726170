/*
 * Wraps the required status string in a StatusOkResult; a response lacking status makes getString
 * throw JSONException.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

internal object MemberAPIClientSignupAuthCodeConfirmParser : (JSONObject) -> MemberAPIClient.StatusOkResult {
  override fun invoke(json: JSONObject): MemberAPIClient.StatusOkResult {
    val status = json.getString("status")
    return MemberAPIClient.StatusOkResult(status)
  }
}
