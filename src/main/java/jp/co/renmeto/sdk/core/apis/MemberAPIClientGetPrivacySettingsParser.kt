/*
 * Reads five consent flags into PrivacySettings, passed positionally in the constructor's order.
 * optBoolean never throws: a missing or unconvertible key yields false, which reads as not
 * accepted.
 */
package jp.co.renmeto.sdk.core.apis

import jp.co.renmeto.sdk.data.PrivacySettings
import org.json.JSONObject

// Privacy Settings
internal object MemberAPIClientGetPrivacySettingsParser : (JSONObject) -> PrivacySettings {
  override fun invoke(json: JSONObject): PrivacySettings {
    return PrivacySettings(
        json.optBoolean("accept_tvlog"),
        json.optBoolean("accept_personalized_ad"),
        json.optBoolean("accept_providing_3rd_content_partner"),
        json.optBoolean("accept_providing_3rd_research_partner"),
        json.optBoolean("accept_legal_representative_consent"),
    )
  }
}
