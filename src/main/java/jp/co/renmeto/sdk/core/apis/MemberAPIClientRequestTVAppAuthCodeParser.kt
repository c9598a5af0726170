/*
 * Reads the authcode and tvapp_token strings into a RequestTVAppAuthCodeResult; both are required,
 * so a missing key throws JSONException.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

// 認証コード
internal object MemberAPIClientRequestTVAppAuthCodeParser : (JSONObject) -> MemberAPIClient.RequestTVAppAuthCodeResult {
  override fun invoke(json: JSONObject): MemberAPIClient.RequestTVAppAuthCodeResult {
    val authCode = json.getString("authcode")
    val tvAppToken = json.getString("tvapp_token")
    return MemberAPIClient.RequestTVAppAuthCodeResult(authCode, tvAppToken)
  }
}
