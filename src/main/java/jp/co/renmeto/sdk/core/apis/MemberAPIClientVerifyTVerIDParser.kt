/*
 * Ignores the response body and always returns a StatusOkResult of "ok", so its content is never
 * checked.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

// Verify TVer ID
internal object MemberAPIClientVerifyTVerIDParser : (JSONObject) -> MemberAPIClient.StatusOkResult {
  override fun invoke(json: JSONObject): MemberAPIClient.StatusOkResult {
    return MemberAPIClient.StatusOkResult("ok")
  }
}
