/*
 * Converts the SDK's internal Profile into the public TVerSDKProfile, and into relative TV login
 * and settings URLs whose query strings QS.stringify builds from profile fields and an app token.
 * It also reshapes birthdays: toProfileBirthday keeps the first two dash-separated parts, and
 * toYYYYMM01 turns a date into year and month plus 01. The list conversions read
 * ProfileManager.listProfiles at call time. Each converted profile gets a platformVRUID hashed
 * from its uid and the current salt.
 */
package jp.co.renmeto.sdk.core

import jp.co.renmeto.sdk.core.util.HashUtil
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.co.renmeto.sdk.lib.QS

/**
 * SDK 内部で使用するデータと、外部公開用のデータを相互に変換するクラス。
 */
internal object Convert {
    /**
     * A startView of "s" or "signup", in any letter case, selects v=s; anything else, including an
     * empty string, selects v=l.
     */
    fun toTVLoginURL(profile: Profile, startView: String, tvAppToken: String): String {
        val v = when (startView.lowercase()) {
            "s", "signup" -> "s"
            else -> "l"
        }
        val qs = QS.stringify(
            mapOf(
                "uid" to profile.platformUid,
                "tkn" to profile.platformToken,
                "apptkn" to tvAppToken,
                "g" to profile.profileGender,
                "b" to profile.profileBirthday,
                "z" to profile.profileZipCode,
                "t" to profile.profileType,
                "v" to v,
            )
        )
        // The result has the form /tvapp_login.html?<query>, with encoding left to QS.stringify.
        return TVAPP_LOGIN_HTML + "?" + qs
    }

    fun toTVAccountSettingsURL(profile: Profile, tvAppToken: String): String {
        val qs = QS.stringify(
            mapOf(
                "uid" to profile.platformUid,
                "tkn" to profile.platformToken,
                "apptkn" to tvAppToken,
            )
        )
        return TVAPP_SETTINGS_HTML + "?" + qs
    }

    /**
     * Example: "1990-05-12" gives "1990-05", while "1990" and "" give "", because at least one
     * dash is needed.
     */
    fun toProfileBirthday(value: String): String {
        if (value.isEmpty()) return ""
        if (value.split("-").size > 1) {
            val birthdays = value.split("-")
            return "${birthdays[0]}-${birthdays[1]}"
        }
        return ""
    }

    /**
     * Non-digits are removed first, so "1990-05-12" becomes "19900512" and then "19900501"; fewer
     * than six digits makes substring throw.
     */
    fun toYYYYMM01(birthday: String): String {
        val birthdayDigits = birthday.replace("\\D".toRegex(), "")
        return "${birthdayDigits.substring(0, 6)}01"
    }

    /**
     * Keeps the order of ProfileManager.listProfiles; an empty list yields an empty list.
     */
    fun toTVerSDKProfileList(): List<TVerSDKProfile> {
        return ProfileManager.listProfiles.map {
            toTVerSDKProfile(it)
        }
    }

    fun toTVerSDKProfileArray(): Array<TVerSDKProfile> {
        return toTVerSDKProfileList().toTypedArray()
    }

    /**
     * Copies the fields one to one, except platformVRUID, which is derived, and profileBirthday,
     * which is shortened to year and month.
     */
    fun toTVerSDKProfile(profile: Profile): TVerSDKProfile {
        return TVerSDKProfile(
            id = profile.id,
            platformUid = profile.platformUid,
            platformToken = profile.platformToken,
            platformAdUUID = profile.platformAdUUID,
            platformVRUID = HashUtil.sha256(profile.platformUid + SaltConfig.getSalt()),
            email = profile.email,
            emailHash = profile.emailHash,
            tverId = profile.tverID,
            tverIdHash = profile.tverIDHash,
            memberIdHash = profile.memberAdUUID,
            userName = profile.userName,
            gender = profile.gender,
            zipCode = profile.zipCode,
            prefCode = profile.prefCode,
            birthday = profile.birthday,
            profileImageUrl = profile.profileImageURL,
            bouncemailOccurred = profile.bounceMailOccurred,
            modifiableBirthday = profile.modifiableBirthday,
            mailmagazineIds = profile.mailMagazineIDs?.toTypedArray(),
            agreedPrivacyVersion = profile.agreementVersion,
            emailVerified = profile.emailVerified,
            createdAt = profile.createdAt,
            updatedAt = profile.updatedAt,
            suspended = profile.suspended,
            hasPinCode = profile.hasPinCode,
            profileName = profile.profileName,
            profileImageNo = profile.profileImageNo,
            profileGender = profile.profileGender,
            profileBirthday = convertBirthday(profile.profileBirthday),
            profileZipCode = profile.profileZipCode,
            profilePrefCode = profile.profilePrefCode,
            profileType = profile.profileType,
            memberId = profile.memberID,
            grossAudience = profile.grossAudience,
            memberSid = profile.memberSid,
        )
    }

    /**
     * Null stays null, so only a present birthday goes through toProfileBirthday.
     */
    private fun convertBirthday(birthday: String?): String? {
        if (birthday == null) {
            return null
        }
        return toProfileBirthday(birthday)
    }
}
