/*
 * Holds one user's account, member and profile data as an immutable value, with helpers that
 * derive PIN state, login state and a TV profile image URL. Both derived URL properties are
 * computed once at construction from the other fields.
 */
package jp.co.renmeto.sdk.data

import jp.co.renmeto.sdk.core.PlatformConfig

/**
 * The generated equals and hashCode compare mailmagazineIds by array reference, not by contents.
 */
data class TVerSDKProfile(
    val id: String,
    val platformUid: String?,
    val platformToken: String?,
    val platformAdUUID: String?,
    val platformVRUID: String?,
    val email: String?,
    val emailHash: String?,
    val tverId: String?,
    val tverIdHash: String?,
    val memberIdHash: String?,
    val userName: String?,
    val gender: Int?,
    val zipCode: String?,
    val prefCode: Int?,
    val birthday: String?,
    val profileImageUrl: String?,
    val bouncemailOccurred: Boolean?,
    val modifiableBirthday: Boolean?,
    val mailmagazineIds: Array<String>?,
    val agreedPrivacyVersion: String?,

    val emailVerified: Boolean?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val suspended: Boolean?,
    val hasPinCode: Boolean?,

    val profileName: String?,
    val profileImageNo: Int?,
    val profileGender: Int?,
    val profileBirthday: String?,
    val profileZipCode: String?,
    val profilePrefCode: Int?,
    val profileType: Int?,

    val memberId: String?,
	val grossAudience: Int?,
    internal val memberSid: String?,
 ) {

    /**
     * A null flag counts as having no PIN.
     */
    fun hasPinCode(): Boolean{
        return hasPinCode == true
    }


    /**
     * Login state depends only on memberSid, so a null or empty value means logged out.
     */
    fun isLoggedIn(): Boolean {
        return memberSid?.isNotEmpty() == true
    }

    fun getSessionId() : String?
    {
        return memberSid
    }

    /**
     * This must stay above tvProfileImageURL, because initializers run in order. With
     * profileImageNo 3 the path ends in profile_3.png, and a null number becomes the text null.
     */
    private val logoutTVProfileImageURL: String = PlatformConfig.cdnEndpoint + "/assets/tv/profile_${profileImageNo}.png"

    // Logged-in members with an uploaded image use it; everyone else gets the CDN image for the profile number.
    val tvProfileImageURL: String =
        if (isLoggedIn() && profileImageUrl != null) profileImageUrl else logoutTVProfileImageURL
}
