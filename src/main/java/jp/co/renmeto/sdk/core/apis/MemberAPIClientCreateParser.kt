/*
 * Builds a LoginResult from the member_sid, member_id and member_ad_uuid strings; getString throws
 * JSONException when any key is missing, so no partial result is returned.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

internal object MemberAPIClientCreateParser : (JSONObject) -> MemberAPIClient.LoginResult {
  override fun invoke(json: JSONObject): MemberAPIClient.LoginResult {
    val memberSid = json.getString("member_sid")
    val memberId = json.getString("member_id")
    val memberAdUuid = json.getString("member_ad_uuid")
    return MemberAPIClient.LoginResult(memberSid, memberId, memberAdUuid)
  }
}
