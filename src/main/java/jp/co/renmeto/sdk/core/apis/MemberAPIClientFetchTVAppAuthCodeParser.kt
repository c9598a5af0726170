/*
 * Builds a FetchTVAppAuthCodeResult where only complete is required and throws if absent;
 * platform_uid and member_sid are read with optString, so missing keys yield defaults instead.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

internal object MemberAPIClientFetchTVAppAuthCodeParser : (JSONObject) -> MemberAPIClient.FetchTVAppAuthCodeResult {
  override fun invoke(json: JSONObject): MemberAPIClient.FetchTVAppAuthCodeResult {
    return MemberAPIClient.FetchTVAppAuthCodeResult(
        json.getBoolean("complete"),
        json.optString("platform_uid"),
        json.optString("member_sid"),
    )
  }
}
