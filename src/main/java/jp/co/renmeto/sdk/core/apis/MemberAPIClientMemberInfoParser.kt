/*
 * Converts a member profile response into a MemberInfoResult by reading twenty fields with strict
 * getters, so any missing or unconvertible required key aborts the whole parse with JSONException.
 * Only require_migration is optional.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

// My info
internal object MemberAPIClientMemberInfoParser : (JSONObject) -> MemberAPIClient.MemberInfoResult {
  override fun invoke(json: JSONObject): MemberAPIClient.MemberInfoResult {
    val tverId = json.getString("tver_id")
    val email = json.getString("email")
    val userName = json.getString("user_name")
    val emailVerified = json.getBoolean("email_verified")
    val prefCode = json.getInt("pref_code")
    val gender = json.getInt("gender")
    val birthday = json.getString("birthday")
    val profileImageUrl = json.getString("profile_image_url")
    val memberId = json.getString("member_id")
    val memberAdUuid = json.getString("member_ad_uuid")
    val agreementVersion = json.getString("agreement_version")
    val grossAudience = json.getInt("gross_audience")
    val hasPinCode = json.getBoolean("has_pin_code")
    val zipCode = json.getString("zip_code")
    val mailmagazineIds = json.getString("mailmagazine_ids")
    val bouncemailOccurred = json.getBoolean("bouncemail_occurred")
    val modifiableBirthday = json.getBoolean("modifiable_birthday")
    // The one optional field: optBoolean gives false when require_migration is absent.
    val requireMigration = json.optBoolean("require_migration")
    // Timestamps are read as Long, so values beyond Int range are kept intact.
    val createdAt = json.getLong("created_at")
    val updatedAt = json.getLong("updated_at")
    // Arguments are positional, and requireMigration is passed before modifiableBirthday, the
    // reverse of their read order, so any change here must follow MemberInfoResult's parameter
    // order.
    return MemberAPIClient.MemberInfoResult(
        tverId,
        email,
        userName,
        emailVerified,
        prefCode,
        gender,
        birthday,
        profileImageUrl,
        memberId,
        memberAdUuid,
        agreementVersion,
        grossAudience,
        hasPinCode,
        zipCode,
        mailmagazineIds,
        bouncemailOccurred,
        requireMigration,
        modifiableBirthday,
        createdAt,
        updatedAt,
    )
  }
}
