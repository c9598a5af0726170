/*
 * Reads the same five consent flags as the get parser into PrivacySettings, positionally.
 * optBoolean returns false for any missing or unconvertible key, so a sparse response reads as not
 * accepted.
 */
package jp.co.renmeto.sdk.core.apis

import jp.co.renmeto.sdk.data.PrivacySettings
import org.json.JSONObject

// Privacy Settings
internal object MemberAPIClientUpdatePrivacySettingsParser : (JSONObject) -> PrivacySettings {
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
