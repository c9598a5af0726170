/*
 * Converts profile data between the SDK's Profile type, this mutable holder and the org.json form
 * exchanged with a web view. fromProfile copies a Profile, parseJSON builds an instance from a
 * JSON object, and toJSON writes the same snake_case keys back, so the parsing and writing sides
 * use matching key names.
 */
package jp.co.renmeto.sdk.core

import org.json.JSONException
import org.json.JSONObject

/**
 * The three platform fields are non-null, unlike the other optional fields, so toJSON always
 * writes those keys.
 */
internal data class WebViewProfile(
    val id: String,
    var memberSid: String?,
    var emailHash: String?,
    var tverIDHash: String?,
    var platformUid: String,
    var platformToken: String,
    var platformAdUUID: String,
    var profileType: Int?,
    var profileGender: Int?,
    var profileBirthday: String?,
    var profileZipCode: String?,
    var profilePrefCode: Int?,
) {
    companion object {

        fun fromProfile(profile: Profile): WebViewProfile =
            WebViewProfile(
                id = profile.id,
                // Missing platform values fall back to empty strings
                platformUid = profile.platformUid ?: "",
                platformToken = profile.platformToken ?: "",
                platformAdUUID = profile.platformAdUUID ?: "",
                emailHash = profile.emailHash,
                tverIDHash = profile.tverIDHash,
                profileType = profile.profileType,
                profileGender = profile.profileGender,
                profileBirthday = profile.profileBirthday,
                profileZipCode = profile.profileZipCode,
                profilePrefCode = profile.profilePrefCode,
                memberSid = profile.memberSid,
            )

        @Throws(JSONException::class)
        fun parseJSON(jsonProfile: JSONObject): WebViewProfile {
            // getString throws JSONException when the key is absent, so id and the three platform
            // keys are required and any missing one fails the whole parse.
            val id = jsonProfile.getString("id")
            val platFormUid = jsonProfile.getString("platform_uid")
            val platFormToken = jsonProfile.getString("platform_token")
            val platformAdUUID = jsonProfile.getString("platform_ad_uuid")
            // optString returns a non-null default when the key is missing, so after parsing these
            // nullable string fields are never null.
            val emailHash = jsonProfile.optString("email_hash")
            val tverIDHash = jsonProfile.optString("tver_id_hash")
            val profileBirthday = jsonProfile.optString("profile_birthday")
            val profileZipCode = jsonProfile.optString("profile_zip_code")
            // optInt yields 0 for a missing or non-numeric value, so absent codes come back as 0
            // rather than null.
            val profilePrefCode = jsonProfile.optInt("profile_pref_code")
            val profileGender = jsonProfile.optInt("profile_gender")
            val profileType = jsonProfile.optInt("profile_type")

            val memberSid = jsonProfile.optString("member_sid")

            return WebViewProfile(
                id,
                memberSid,
                emailHash,
                tverIDHash,
                platFormUid,
                platFormToken,
                platformAdUUID,
                profileType,
                profileGender,
                profileBirthday,
                profileZipCode,
                profilePrefCode,
            )
        }
    }

    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("id", id)
        json.put("platform_uid", platformUid)
        json.put("platform_token", platformToken)
        json.put("platform_ad_uuid", platformAdUUID)
        // org.json removes a key when put is given null, so null optional fields are left out of
        // the output rather than written as JSON null.
        json.put("email_hash", emailHash)
        json.put("tver_id_hash", tverIDHash)
        json.put("profile_type", profileType)
        json.put("profile_gender", profileGender)
        json.put("profile_birthday", profileBirthday)
        json.put("profile_zip_code", profileZipCode)
        json.put("profile_pref_code", profilePrefCode)
        json.put("member_sid", memberSid)
        return json
    }
}
