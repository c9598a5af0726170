/*
 * Parses a login response into a LoginResult from three required strings, the same keys the create
 * parser reads; any missing key throws JSONException.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

// Login
internal object MemberAPIClientLoginParser : (JSONObject) -> MemberAPIClient.LoginResult {
  override fun invoke(json: JSONObject): MemberAPIClient.LoginResult {
    val memberSid = json.getString("member_sid")
    val memberId = json.getString("member_id")
    val memberAdUuid = json.getString("member_ad_uuid")
    return MemberAPIClient.LoginResult(memberSid, memberId, memberAdUuid)
  }
}
