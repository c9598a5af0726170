/*
 * Extracts the required authcode string into a MemberRevokeAuthCodeGenerateResult; its absence
 * throws JSONException rather than yielding a result without a code.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

internal object MemberAPIClientRevokeAuthCodeGenerateParser : (JSONObject) -> MemberAPIClient.MemberRevokeAuthCodeGenerateResult {
  override fun invoke(json: JSONObject): MemberAPIClient.MemberRevokeAuthCodeGenerateResult {
    val authCode = json.getString("authcode")
    return MemberAPIClient.MemberRevokeAuthCodeGenerateResult(authCode)
  }
}
