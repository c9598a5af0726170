/*
 * Wraps the status string of a PIN reset response in a StatusOkResult; getString throws when
 * status is missing.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

internal object MemberAPIClientResetPinCodeParser : (JSONObject) -> MemberAPIClient.StatusOkResult {
  override fun invoke(json: JSONObject): MemberAPIClient.StatusOkResult {
    val status = json.getString("status")
    return MemberAPIClient.StatusOkResult(status)
  }
}
