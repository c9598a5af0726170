/*
 * Keeps one user's local state (a platform user plus an optional logged-in member) and changes it
 * through static operations in the companion object that call PlatformAPIClient and
 * MemberAPIClient. Each operation checks a precondition on the profile, usually loggedIn, and
 * makes its request. It then either copies the result into the profile or throws an APIException
 * carrying an SDK error code, the server error code and the raw response. Before throwing, most
 * member calls pass the response to handleMemberAPIError, which may clear the session or set
 * suspended, so the profile can change even when a call fails. Some read paths first refresh an
 * expired SaltConfig, and several updates re-read member data with fetchMember afterwards.
 */
package jp.co.renmeto.sdk.core

import jp.co.renmeto.sdk.core.apis.APIException
import jp.co.renmeto.sdk.core.apis.APIResponse
import jp.co.renmeto.sdk.core.apis.MemberAPIClient
import jp.co.renmeto.sdk.core.apis.PlatformAPIClient
import jp.co.renmeto.sdk.core.logger.TVerSDKLogger
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.QuestionAnswer
import jp.co.renmeto.sdk.data.UserProfile
import jp.co.renmeto.sdk.lib.Util

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable ones, so the hash changes whenever any field is reassigned. Platform fields are filled
 * by createPlatformUser, member fields by fetchMember (and wiped by setLogoutStatus), and the
 * profile* fields hold question-answer data set separately.
 */
data class Profile(
    val id: String,
    var platformUid: String? = null,
    var platformToken: String? = null,
    var platformAdUUID: String? = null,

    var email: String? = null,
    var memberID: String? = null,
    var tverID: String? = null,
    var userName: String? = null,
    var birthday: String? = null,
    var zipCode: String? = null,
    var profileImageURL: String? = null,
    var gender: Int? = null,
    var prefCode: Int? = null,
    var mailMagazineIDs: List<String>? = null,
    var hasPinCode: Boolean? = null,
    var bounceMailOccurred: Boolean? = null,
    var modifiableBirthday: Boolean? = null,
    var emailVerified: Boolean? = null,
    var saveSession: Boolean? = null,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var memberAdUUID: String? = null,
    var grossAudience: Int? = null,
    var profileName: String? = null,
    var profileType: Int? = null,
    var profileGender: Int? = null,
    var profileBirthday: String? = null,
    var profileZipCode: String? = null,
    var profilePrefCode: Int? = null, // 都道府県コード（zipCodeから取得）
    var profileImageNo: Int? = null,
    var privacySettings: PrivacySettings? = null,
    var agreementVersion: String? = null,
    var memberSid: String? = null,
    var emailHash: String? = null,
    var tverIDHash: String? = null,
    var suspended: Boolean = false
) {

    /**
     * Any non-empty uid counts; a null or empty uid means createPlatformUser will request a new
     * platform user.
     */
    val hasPlatformUser: Boolean
        get() = this.platformUid.isNullOrEmpty().not()

    /**
     * Login state rests only on memberSid: every member-only operation returns early or branches
     * on it, and setLogoutStatus nulls it.
     */
    val loggedIn: Boolean
        get() = this.memberSid.isNullOrEmpty().not()

    companion object {

        // Downloads only when SaltConfig reports expiry. A SaltConfigError is swallowed so the
        // caller's request still runs, while any other exception escapes to the caller. Used by
        // createPlatformUser, fetchMember, getPrivacySettings and getAgreementVersion.
        private fun downloadSaltConfig() {
            if (SaltConfig.isExpired()) {
                try {
                    SaltConfig.download(
                        PlatformConfig.cdnEndpoint.toString(),
                        PlatformConfig.applicationContext
                    )
                } catch (ex: SaltConfigError) {
                    // 取得に失敗しても処理を続ける
                }
            }
        }

        @Throws(APIException::class)
        fun createPlatformUser(profile: Profile, browser: PlatformBrowser) {
            // Placed before the early return, so an existing platform user still refreshes an
            // expired salt config.
            downloadSaltConfig()

            if (profile.hasPlatformUser) {
                return
            }

            // A missing deviceType is sent as an empty string.
            val response =
                PlatformAPIClient.createPlatformUser(
                    browser.deviceType ?: "",
                    browser.browserID
                )
            val result = response.result

            // Success needs both code 0 and a non-null result; code 0 with a null result still
            // reaches the throw below.
            if (response.code == 0 && result != null) {
                profile.platformUid = result.platformUid
                profile.platformToken = result.platformToken
                profile.platformAdUUID = result.platformAdUUID
                // The browser passed in is also changed, taking the browserID returned by the
                // server.
                browser.browserID = result.browserID
                return
            }

            throw APIException(
                TVerSDKErrorCode.CREATE_PLATFORM_API_ERROR.code,
                response.error?.code,
                TVerSDKErrorCode.CREATE_PLATFORM_API_ERROR.text,
                response.response
            )
        }

        // Refreshes every member field from the member-info API, and makes no request for a
        // profile that is not logged in. On failure the error handler may log the profile out
        // before the exception is thrown, so callers catching it should check loggedIn again.
        fun fetchMember(profile: Profile) {
            downloadSaltConfig()

            if (profile.loggedIn.not()) {
                return
            }

            val memberSid = profile.memberSid ?: return

            val response = MemberAPIClient.memberInfo(memberSid)
            val result = response.result

            if (response.code != 0 || result == null) {
                handleMemberAPIError(profile, response)
                throw APIException(
                    TVerSDKErrorCode.MEMBER_INFO_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.MEMBER_INFO_API_ERROR.text,
                    response.response
                )
            }

            profile.email = result.email
            profile.memberID = result.memberID
            profile.memberAdUUID = result.memberAdUUID
            profile.tverID = result.tverID
            profile.userName = result.userName
            profile.birthday = result.birthday
            profile.zipCode = result.zipCode
            profile.profileImageURL = result.profileImageURL
            profile.gender = result.gender
            profile.hasPinCode = result.hasPinCode
            profile.prefCode = result.prefCode
            // Splits the comma-joined string, e.g. "1,3" becomes ["1", "3"]; an empty string
            // yields a one-element list holding "" rather than an empty list.
            profile.mailMagazineIDs = result.mailmagazineIDs.split(",")
            profile.bounceMailOccurred = result.bounceMailOccurred
            profile.modifiableBirthday = result.modifiableBirthday
            profile.emailVerified = result.emailVerified
            profile.createdAt = result.createdAt
            profile.updatedAt = result.updatedAt
            // Goes through hashStr, so a value that already starts with ';' is stored unchanged.
            profile.emailHash = hashStr(result.email)
            profile.tverIDHash = hashStr(result.tverID)
            // memberが凍結されている場合はtrueになる
            profile.suspended = response.error?.code == 10900
            profile.grossAudience = result.grossAudience
        }

        // The server logout comes first; local member fields are cleared only when it returns code
        // 0. After a failed logout the session stays unless the error handler cleared it.
        fun logout(profile: Profile) {
            if (profile.loggedIn.not()) {
                return
            }

            val memberSid = profile.memberSid ?: return

            val response = MemberAPIClient.logout(memberSid)

            if (response.code != 0) {
                handleMemberAPIError(profile, response)
                throw APIException(
                    TVerSDKErrorCode.LOGOUT_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.LOGOUT_API_ERROR.text,
                    response.response
                )
            }

            setLogoutStatus(profile)
        }

        // Same flow as logout but with a password. Afterwards it also drops emailHash and
        // tverIDHash, which setLogoutStatus leaves in place.
        fun revoke(profile: Profile, password: String) {
            if (profile.loggedIn.not()) {
                return
            }

            val memberSid = profile.memberSid ?: return
            val response = MemberAPIClient.revoke(memberSid, password)

            if (response.code != 0) {
                handleMemberAPIError(profile, response)
                throw APIException(
                    TVerSDKErrorCode.REVOKE_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.REVOKE_API_ERROR.text,
                    response.response
                )
            }

            setLogoutStatus(profile)
            profile.emailHash = null
            profile.memberAdUUID = null
            profile.tverIDHash = null
        }

        // First step of deletion: it asks the server to issue an auth code, and on success nothing
        // in the profile changes; removeMember then confirms the deletion with that code.
        fun requestMemberDeletion(profile: Profile, password: String) {
            if (profile.loggedIn.not()) {
                return
            }

            val memberSid = profile.memberSid ?: return
            val response = MemberAPIClient.revokeAuthCodeRequest(memberSid, password)

            if (response.code != 0) {
                handleMemberAPIError(profile, response)
                // The HTTP status picks the error: 400 maps to REQUEST_MEMBER_DELETION_AUTH_ERROR,
                // and any other status, e.g. 500, maps to REQUEST_MEMBER_DELETION.
                val statusCode = response.response.statusCode
                when {
                    statusCode == 400 -> // パスワード不一致
                        throw APIException(
                            TVerSDKErrorCode.REQUEST_MEMBER_DELETION_AUTH_ERROR.code,
                            response.error?.code,
                            TVerSDKErrorCode.REQUEST_MEMBER_DELETION_AUTH_ERROR.text,
                            response.response
                        )
                    else -> throw APIException(
                        TVerSDKErrorCode.REQUEST_MEMBER_DELETION.code,
                        response.error?.code,
                        TVerSDKErrorCode.REQUEST_MEMBER_DELETION.text,
                        response.response
                    )
                }
            }
        }

        // Confirms deletion with the auth code from requestMemberDeletion. Success does not log
        // the profile out here, so member fields stay until another call clears them.
        fun removeMember(profile: Profile, authCode: String) {
            if (profile.loggedIn.not()) {
                return
            }

            val memberSid = profile.memberSid ?: return
            val response = MemberAPIClient.revokeAuthCodeConfirm(memberSid, authCode)

            if (response.code != 0) {
                // Checked before handleMemberAPIError, so this case never clears the session or
                // sets suspended.
                if (response.error?.code == 10309) { // 認証コード期限切れ
                    TVerSDKLogger.d("認証コード期限切れ")
                    throw APIException(
                        TVerSDKErrorCode.REMOVE_MEMBER_EXPIRED_AUTH_CODE.code,
                        response.error?.code,
                        TVerSDKErrorCode.REMOVE_MEMBER_EXPIRED_AUTH_CODE.text,
                        response.response
                    )
                }
                handleMemberAPIError(profile, response)
                // Unlike the other methods, the thrown code is response.code itself; only the text
                // comes from REMOVE_MEMBER.
                throw APIException(
                    response.code,
                    response.error?.code,
                    TVerSDKErrorCode.REMOVE_MEMBER.text,
                    response.response
                )
            }
        }

        // Picks the API by login state: members are read through memberSid, and anyone else
        // through the platform uid and token, with missing values sent as empty strings. Platform
        // failures skip handleMemberAPIError, so they never log the profile out.
        fun getPrivacySettings(profile: Profile) {
            downloadSaltConfig()

            if (profile.loggedIn) { // loginしているとき
                val response = MemberAPIClient.getPrivacySettings(profile.memberSid ?: return)
                val result = response.result

                if (response.code != 0 || result == null) {
                    handleMemberAPIError(profile, response)
                    throw APIException(
                        TVerSDKErrorCode.GET_PRIVACY_API_ERROR.code,
                        response.error?.code,
                        TVerSDKErrorCode.GET_PRIVACY_API_ERROR.text,
                        response.response
                    )
                }
                profile.privacySettings = toMemberPrivacySettings(result)
            } else { // platformのみの状態
                val response = PlatformAPIClient.getPrivacySettings(
                    profile.platformUid ?: "", profile.platformToken ?: "")
                val result = response.result

                if (response.code != 0 || result == null) {
                    throw APIException(
                        TVerSDKErrorCode.GET_PRIVACY_API_ERROR_PLATFORM.code,
                        response.error?.code,
                        TVerSDKErrorCode.GET_PRIVACY_API_ERROR_PLATFORM.text,
                        response.response
                    )
                }

                profile.privacySettings = toPlatformPrivacySettings(result)
            }
        }

        // Unlike the getter, this does not refresh SaltConfig. A successful response with a null
        // result leaves the stored privacySettings as they were.
        fun updatePrivacySettings(profile: Profile, settings: PrivacySettings) {
            if (profile.loggedIn) { // loginしているとき
                val response = MemberAPIClient.updatePrivacySettings(profile.memberSid ?: return, settings)

                if (response.code != 0) {
                    handleMemberAPIError(profile, response)
                    throw APIException(
                        TVerSDKErrorCode.UPDATE_PRIVACY_API_ERROR.code,
                        response.error?.code,
                        TVerSDKErrorCode.UPDATE_PRIVACY_API_ERROR.text,
                        response.response
                    )
                }

                response.result?.let {
                    profile.privacySettings = toMemberPrivacySettings(it)
                }
            } else { // platformのみの状態
                val response = PlatformAPIClient.updatePrivacySettings(
                    profile.platformUid ?: "", profile.platformToken ?: "", settings)

                if (response.code != 0) {
                    throw APIException(
                        TVerSDKErrorCode.PLATFORM_UPDATE_PRIVACY_API_ERROR.code,
                        response.error?.code,
                        TVerSDKErrorCode.PLATFORM_UPDATE_PRIVACY_API_ERROR.text,
                        response.response
                    )
                }

                response.result?.let {
                    profile.privacySettings = toPlatformPrivacySettings(it)
                }
            }
        }

        /**
         * memberの内容をprivacyに変換する
         * (5番目の項目は既定値のままにする)
         */
        fun toMemberPrivacySettings(settings: PrivacySettings): PrivacySettings {
            // Each null flag becomes false; e.g. acceptTvlog = null and acceptPersonalizedAd =
            // true give false and true.
            return PrivacySettings(
                settings.acceptTvlog ?: false,
                settings.acceptPersonalizedAd ?: false,
                settings.acceptProviding3rdContentPartner ?: false,
                settings.acceptProviding3rdResearchPartner ?: false
            )
        }

        /**
         * platformの内容をprivacyに変換する
         * (最初と最後の項目はfalseにしておく)
         */
        fun toPlatformPrivacySettings(settings: PrivacySettings): PrivacySettings {
            // acceptTvlog is forced to false whatever the input says, e.g. an input with
            // acceptTvlog = true still yields false.
            return PrivacySettings(
                false,
                settings.acceptPersonalizedAd ?: false,
                settings.acceptProviding3rdContentPartner ?: false,
                settings.acceptProviding3rdResearchPartner ?: false,
                false
            )
        }

        // Sends only what userProfile holds and returns silently when not logged in. After a
        // successful update the member data is re-read, and then selected profile* attributes are
        // copied.
        fun updateUserProfile(profile: Profile, userProfile: UserProfile) {
            if (!profile.loggedIn) return
            val memberSid = profile.memberSid ?: return

            val userName = userProfile.userName
            val gender = userProfile.gender
            val birthday = userProfile.birthday
            val zipCode = userProfile.zipCode
            val prefCode = userProfile.prefCode
            // Joins with commas, e.g. ["1", "3"] becomes "1,3"; a null list stays null.
            val mailmagazineIDs = userProfile.mailmagazineIds?.joinToString(",")
            val response =
                MemberAPIClient.updateMember(
                    memberSid,
                    userName,
                    birthday,
                    zipCode,
                    gender,
                    prefCode,
                    mailmagazineIds = mailmagazineIDs
                )

            if (response.code != 0) {
                handleMemberAPIError(profile, response)
                throw APIException(
                    TVerSDKErrorCode.UPDATE_MEMBER_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.UPDATE_MEMBER_API_ERROR.text,
                    response.response
                )
            }

            // 指定された項目のみ、profile側の情報も一緒に更新する
            fetchMember(profile)
            // Only attributes that were non-null in userProfile reach the profile* fields.
            // fetchMember or the zip lookup can throw after the server update already succeeded,
            // leaving these fields unchanged.
            userProfile.birthday?.let { profile.profileBirthday = Convert.toProfileBirthday(it) }
            userProfile.zipCode?.let {
                profile.profileZipCode = it
                setProfilePrefCodeFromZipCode(profile, it)
            }
            userProfile.gender?.let { profile.profileGender = it.toInt() }
        }

        // Failure throws with response.code as the code. Success with a null result sets
        // profilePrefCode to null.
        fun setProfilePrefCodeFromZipCode(profile: Profile, zipCode: String) {
            // 郵便番号から都道府県コードを取得して設定する
            val response = MemberAPIClient.publicAddressInfo(zipCode)
            if (response.code != 0) {
                throw APIException(
                    response.code,
                    response.error?.code,
                    TVerSDKErrorCode.PUBLIC_ADDRESS_INFO_API_ERROR.text,
                    response.response
                )
            }
            // Overwrites any earlier value, since profilePrefCode is set only from this lookup.
            profile.profilePrefCode = response.result?.prefCode
        }

        // Re-fetches on success so tverID and tverIDHash reflect the new ID.
        fun updateTVerID(profile: Profile, tverId: String, password: String) {
            if (!profile.loggedIn) return
            val memberSid = profile.memberSid ?: return

            val response = MemberAPIClient.updateTVerID(memberSid, tverId, password)

            if (response.code != 0) {
                handleMemberAPIError(profile, response)
                throw APIException(
                    TVerSDKErrorCode.UPDATE_TVER_ID_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.UPDATE_TVER_ID_API_ERROR.text,
                    response.response
                )
            }
            fetchMember(profile)
        }

        // Nothing local changes on success; there is no re-fetch.
        fun updatePassword(profile: Profile, newPassword: String, oldPassword: String) {
            if (!profile.loggedIn) return
            val memberSid = profile.memberSid ?: return

            val response = MemberAPIClient.updatePassword(memberSid, newPassword, oldPassword)

            if (response.code != 0) {
                handleMemberAPIError(profile, response)
                throw APIException(
                    TVerSDKErrorCode.UPDATE_PASSWORD_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.UPDATE_PASSWORD_API_ERROR.text,
                    response.response
                )
            }
        }

        // Re-fetches on success so profileImageURL comes from the server.
        fun uploadProfileImage(profile: Profile, profileImage: String) {
            if (!profile.loggedIn) return
            val memberSid = profile.memberSid ?: return

            val response = MemberAPIClient.uploadProfileImage(memberSid, profileImage)

            if (response.code != 0) {
                handleMemberAPIError(profile, response)
                throw APIException(
                    TVerSDKErrorCode.UPDATE_PROFILE_IMAGE_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.UPDATE_PROFILE_IMAGE_API_ERROR.text,
                    response.response
                )
            }
            fetchMember(profile)
        }

        // Local only, with no API call; profilePrefCode is not looked up here, so it can stay out
        // of step with the new zipCode.
        fun updateQuestionAnswer(profile: Profile, answer: QuestionAnswer) {
            profile.profileGender = answer.gender
            profile.profileBirthday = answer.birthday
            profile.profileZipCode = answer.zipCode
            profile.profileType = answer.type
        }

        // Copies member attributes into the profile* fields, passing a null birthday to Convert as
        // "". profileType takes grossAudience. The zip lookup runs last, so if it throws, the
        // other four fields are already written.
        fun overwriteQuestionAnswer(profile: Profile) {
            profile.profileBirthday = Convert.toProfileBirthday(profile.birthday ?: "")
            profile.profileGender = profile.gender
            profile.profileZipCode = profile.zipCode
            profile.profileType = profile.grossAudience
            profile.profileZipCode?.let { setProfilePrefCodeFromZipCode(profile, it) }
        }

        // Compares birthday, gender and zipCode only; an answer that differs only in type gives
        // false.
        fun isUpdatedQuestionAnswer3Attribute(profile: Profile, answer: QuestionAnswer) =
            answer.birthday != profile.profileBirthday ||
                answer.gender != profile.profileGender ||
                answer.zipCode != profile.profileZipCode

        // There is no login check; it uses platform credentials, sending missing ones as empty
        // strings. Returns the stored value after assignment, which is null if the server sent
        // none.
        fun getAgreementVersion(profile: Profile): String? {
            downloadSaltConfig()

            val platformUid = profile.platformUid ?: ""
            val platformToken = profile.platformToken ?: ""
            val response = PlatformAPIClient.getPlatformUserInfo(platformUid, platformToken)
            val result = response.result
            if (response.code != 0 || result == null) {
                throw APIException(
                    response.code,
                    response.error?.code,
                    TVerSDKErrorCode.GET_AGREEMENT_VERSION_API_ERROR.text,
                    response.response
                )
            }
            profile.agreementVersion = result.agreementVersion
            return profile.agreementVersion
        }

        // Stores the version locally, then reads it back from the server, which overwrites it with
        // the server's value. That second call can throw even though the update succeeded.
        fun updateAgreementVersion(profile: Profile, version: String) {
            val platformUid = profile.platformUid ?: ""
            val platformToken = profile.platformToken ?: ""
            val response = PlatformAPIClient.updateAgreementVersion(version, platformUid, platformToken)
            if (response.code != 0) {
                throw APIException(
                    TVerSDKErrorCode.UPDATE_AGREEMENT_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.UPDATE_AGREEMENT_API_ERROR.text,
                    response.response
                )
            }
            profile.agreementVersion = version
            getAgreementVersion(profile)
        }

        // Returns 0 whenever it returns, because every failure is thrown. There is no login check;
        // a missing memberSid is sent as "".
        fun verifyPinCode(profile: Profile, pinCode: String): Int {
            val memberSid = profile.memberSid ?: ""
            val response = MemberAPIClient.verifyPinCode(memberSid, pinCode)
            if (response.code != 0) {
                handleMemberAPIError(profile, response)
                throw APIException(
                    TVerSDKErrorCode.VERIFY_PIN_CODE_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.VERIFY_PIN_CODE_API_ERROR.text,
                    response.response
                )
            }

            return 0
        }

        // Uses the member client with platform credentials, yet the member error handler still
        // runs, so a failure here can log a member out or set suspended.
        fun requestTVAppAuthCode(profile: Profile): MemberAPIClient.RequestTVAppAuthCodeResult {
            val platformUid = profile.platformUid ?: ""
            val platformToken = profile.platformToken ?: ""
            val response = MemberAPIClient.requestTVAppAuthCode(platformUid, platformToken)
            val result = response.result
            if (response.code != 0 || result == null) {
                handleMemberAPIError(profile, response)
                throw APIException(
                    TVerSDKErrorCode.TV_APP_AUTHCODE_API_ERROR.code,
                    response.error?.code,
                    TVerSDKErrorCode.TV_APP_AUTHCODE_API_ERROR.text,
                    response.response
                )
            }
            return result
        }

        // ';'で始まる値はハッシュ済みとしてそのまま返す
        fun hashStr(value: String): String {
            // For example "abc" becomes ";" followed by md5("abc"), while ";x" is returned as it
            // is, which keeps repeated hashing idempotent.
            return if (value[0] == ';') value else ";" + Util.md5(value)
        }

        // Does nothing when the response has no error object. Codes 10001 and 10111 clear the
        // session, 10900 sets suspended, and any other code leaves the profile unchanged.
        private fun <T> handleMemberAPIError(profile: Profile, response: APIResponse<T>) {
            val error = response.error ?: return
            if (error.code == 10001 || error.code == 10111) {
                setLogoutStatus(profile)
            } else if (error.code == 10900) {
                profile.suspended = true
            }
        }

        // Clears the session and member data but keeps platform fields, emailHash, tverIDHash,
        // grossAudience, privacySettings, agreementVersion, suspended and all profile* fields.
        private fun setLogoutStatus(profile: Profile) {
            profile.memberSid = null
            profile.memberID = null
            profile.memberAdUUID = null
            profile.email = null
            profile.tverID = null
            profile.userName = null
            profile.birthday = null
            profile.zipCode = null
            profile.profileImageURL = null
            profile.gender = null
            profile.prefCode = null
            profile.mailMagazineIDs = null
            profile.hasPinCode = null
            profile.bounceMailOccurred = null
            profile.modifiableBirthday = null
            profile.emailVerified = null
            profile.saveSession = null
            profile.createdAt = null
            profile.updatedAt = null
        }
    }
}
