/*
 * Turns a PIN registration response into a StatusOkResult carrying the status string; a missing
 * status key throws JSONException.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

// Register PIN Code
internal object MemberAPIClientRegisterPinCodeParser : (JSONObject) -> MemberAPIClient.StatusOkResult {
  override fun invoke(json: JSONObject): MemberAPIClient.StatusOkResult {
    val status = json.getString("status")
    return MemberAPIClient.StatusOkResult(status)
  }
}
