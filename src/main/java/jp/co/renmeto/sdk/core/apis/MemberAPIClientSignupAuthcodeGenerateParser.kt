/*
 * Reads the required authcode string into a SignupAuthcodeGenerateResult; a missing key throws
 * JSONException, so callers never receive a result without a code.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

internal object MemberAPIClientSignupAuthcodeGenerateParser : (JSONObject) -> MemberAPIClient.SignupAuthcodeGenerateResult {
  override fun invoke(json: JSONObject): MemberAPIClient.SignupAuthcodeGenerateResult {
    val authCode = json.getString("authcode")
    return MemberAPIClient.SignupAuthcodeGenerateResult(authCode)
  }
}
