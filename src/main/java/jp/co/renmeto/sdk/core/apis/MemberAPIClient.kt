/*
 * Wraps the member endpoints of a remote HTTP API as blocking calls, one public method per path.
 * Each method builds a parameter map and turns it into an Http.Req through createPostHttpRequest
 * or createGetHttpRequest, which prefix the shared endpoint. It passes that request to Http.call
 * and hands both the request and the response to APIUtil.parseAPIResponse. Methods given a
 * dedicated parser object get a typed result such as LoginResult or MemberInfoResult, and the rest
 * use the overload without a parser. The only mutable state is endpoint, which must be assigned
 * before any request is built; several flows span calls, such as TV app login going request,
 * confirm, fetch.
 */
package jp.co.renmeto.sdk.core.apis

import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.lib.Http

/*
 * HTTP API Client for MemberAPI
 */
object MemberAPIClient {

    /**
     * Relative paths that the request helpers append to endpoint; each public method picks one, so
     * editing a value redirects every call that uses it. Property names do not always follow the
     * path wording, e.g. tverIDUpdate points at .../tver_id/update while verifyTVerID points at
     * .../tver_id/verify.
     */
    object PathNames {
        const val create                   = "/v2/api/members/create"
        const val getPrivacySettings       = "/v2/api/members/settings/privacy/common/info"
        const val info                     = "/v2/api/members/info"
        const val login                    = "/v2/api/members/login"
        const val logout                   = "/v2/api/members/logout"
        const val passwordUpdate           = "/v2/api/members/password/update"
        const val pinCodeRegister          = "/v2/api/members/pin_code/register"
        const val pinCodeReset             = "/v2/api/members/pin_code/reset"
        const val pinCodeVerify            = "/v2/api/members/pin_code/verify"
        const val profileImageUpload       = "/v2/api/members/profile_image/upload"
        const val publicAddressInfo        = "/v2/api/public/address/info"
        const val revoke                   = "/v2/api/members/revoke"
        const val revokeAuthCodeConfirm    = "/v2/api/members/revoke/authcode/confirm"
        const val revokeAuthCodeGenerate   = "/v2/api/members/revoke/authcode/generate"
        const val revokeAuthCodeRequest    = "/v2/api/members/revoke/authcode/request"
        const val signupAuthCodeConfirm    = "/v2/api/members/signup/authcode/confirm"
        const val signupAuthcodeGenerate   = "/v2/api/members/signup/authcode/generate"
        const val tverIDUpdate             = "/v2/api/members/tver_id/update"
        const val tvAppAuthCodeConfirm     = "/v2/api/members/tvapp/authcode/confirm"
        const val tvAppAuthCodeFetch       = "/v2/api/members/tvapp/authcode/fetch"
        const val tvAppAuthCodeRequest     = "/v2/api/members/tvapp/authcode/request"
        const val update                   = "/v2/api/members/update"
        const val updatePrivacySettings    = "/v2/api/members/settings/privacy/common/update"
        const val verifyTVerID             = "/v2/api/members/tver_id/verify"
    }

    /*
     * Non-Null Results (If request success)
     */
    data class MemberInfoResult(        // /v2/api/members/info
        val tverID: String,             //   the public id
        val email: String,              //   the email address of the member
        val userName: String,           //   the user name of the member
        val emailVerified: Boolean,     //   the email is verified
        val prefCode: Int,              //   the pref. code
        val gender: Int,                //   the gender code
        val birthday: String,           //   the birthday
        val profileImageURL: String,    //   the profile image url
        val memberID: String,           //   the member id
        val memberAdUUID: String,       //   an unique id for advertisement
        val agreementVersion: String,   //   the agreement version
        val grossAudience: Int,         //   the number of audiences in the family
        val hasPinCode: Boolean,        //   the pin code is set
        val zipCode: String,            //   the zip code
        val mailmagazineIDs: String,    //   the "," separated String type array for subscribing mail magazine IDs
        val bounceMailOccurred: Boolean,    //   the bounce mail occurred
        val requireMigration: Boolean,      //    whether data migration is required.
        val modifiableBirthday: Boolean,    //    birthday is modifiable
        val createdAt: Long,        //   createdAt timestamp
        val updatedAt: Long         //   updatedAt timestamp
    )

    /**
     * Returned by both login and create through separate parsers, so a newly created member also
     * comes back with a memberSid.
     */
    data class LoginResult(             // /v2/api/members/login
        val memberSid: String,      //   the session id for the current member
        val memberID: String,
        val memberAdUUID: String
    )

    /**
     * Returned by publicAddressInfo, which needs only a zip code and no member session; each name
     * field is paired with its kana reading.
     */
    data class ZipCodeAddressInfo(          // /v2/api/public/address/info
        val zipCode: String,            //  郵便番号
        val prefCode: Int,              //  都道府県コード
        val pref: String,               //  都道府県名
        val prefKana: String,           //  都道府県名 (かな)
        val city: String,               //  市区町村名
        val cityKana: String,           //  市区町村名 (かな)
        val area: String,               //  丁目・大字名
        val areaKana: String            //  丁目・大字名 (かな)
    )

    /**
     * Output of the first step of TV app login; both values are needed later, by
     * tvAppAuthCodeConfirm on the member side and by fetchTVAppAuthCode.
     */
    data class RequestTVAppAuthCodeResult(      // /v2/api/members/tvapp/authcode/request
        val authcode: String,                   //   an authorization code
        val tvAppToken: String                  //   a token for TV App for fetching
    )

    /**
     * Every field has a default, so a result can be built with no arguments; callers of
     * fetchTVAppAuthCode should test complete before relying on the nullable ids.
     */
    data class FetchTVAppAuthCodeResult(        // /v2/api/members/tvapp/authcode/fetch (GET)
        val complete: Boolean = false,          //   completed or not
        val platformUid: String? = null,        //   the platform UID if completed
        val memberSid: String? = null,          //   the member SID if completed
    )

    /**
     * Holds the authcode returned by revokeAuthCodeGenerate; revokeAuthCodeConfirm sends an
     * authcode under the same key name.
     */
    data class MemberRevokeAuthCodeGenerateResult(      // /v2/api/members/revoke/authcode/generate
        val authcode: String
    )

    /**
     * Result type of verifyPinCode, which, unlike registerPinCode and resetPinCode, calls
     * parseAPIResponse without a parser argument.
     */
    data class VerifyPinCodeResult(
        val status: String
    )

    /**
     * Result of signupAuthcodeGenerate; signupAuthCodeConfirm later posts an authcode with the
     * same platform_uid and platform_token pair.
     */
    data class SignupAuthcodeGenerateResult(        // /v2/api/members/signup/authcode/generate (POST)
        val authcode: String
    )

    /**
     * Shared by signupAuthCodeConfirm, registerPinCode, resetPinCode and verifyTVerID, each of
     * which passes its own parser object.
     */
    data class StatusOkResult(val status: String)   // Generic status result type for backend API

    /**
     * Empty marker for calls whose success carries no payload; every method returning it uses the
     * parseAPIResponse overload that takes no parser.
     */
    class NoDataResult

    /*
     * Create API Request object with params
     */

    private fun createPostHttpRequest(pathName: String, params: Map<String, Any?>): Http.Req {
        // endpoint is read each time a request is built rather than captured once, so reassigning
        // it affects only requests created afterwards. Because every path already begins with a
        // slash, endpoint should end without one, or the URL gets a double slash. The params map
        // goes into Http.Req as given, so any null filtering has to happen in the caller.
        return Http.Req("POST", endpoint + pathName, params)
    }

    /**
     * Same as the POST helper except for the method string; how the params map is encoded for a
     * GET is left to Http.
     */
    private fun createGetHttpRequest(pathName: String, params: Map<String, Any?>): Http.Req {
        return Http.Req("GET", endpoint + pathName, params)
    }

    /**
     * Sets endpoint URL of HTTP API
     */
    var endpoint: String? = null

    /*
     * Public API
     */

    fun memberInfo(memberSid: String): APIResponse<MemberInfoResult> {
        // Only member_sid is sent, and the whole profile is built from the response by
        // MemberAPIClientMemberInfoParser.
        val req = createGetHttpRequest(PathNames.info, mapOf("member_sid" to memberSid))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientMemberInfoParser)
    }

    fun logout(memberSid: String): APIResponse<NoDataResult> {
        // Posts member_sid alone; nothing is read back on success, hence NoDataResult.
        val req = createPostHttpRequest(PathNames.logout, mapOf("member_sid" to memberSid))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res)
    }

    fun getPrivacySettings(memberSid: String): APIResponse<PrivacySettings> {
        val req = createGetHttpRequest(PathNames.getPrivacySettings, mapOf("member_sid" to memberSid))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientGetPrivacySettingsParser)
    }

    fun updatePrivacySettings(memberSid: String, settings: PrivacySettings): APIResponse<PrivacySettings> {
        // filterValues drops every null entry, so a setting left null is omitted from the request
        // rather than sent as null, while member_sid is a non-null String and always stays. E.g.
        // with only acceptTvlog set, the body holds member_sid and accept_tvlog.
        val body = mapOf(
            "member_sid" to memberSid,
            "accept_tvlog" to settings.acceptTvlog,
            "accept_personalized_ad" to settings.acceptPersonalizedAd,
            "accept_providing_3rd_content_partner" to settings.acceptProviding3rdContentPartner,
            "accept_providing_3rd_research_partner" to settings.acceptProviding3rdResearchPartner,
            "accept_legal_representative_consent" to settings.acceptLegalRepresentativeConsent
        ).filterValues { it != null }
        val req = createPostHttpRequest(PathNames.updatePrivacySettings, body)
        val res = Http.call(req)

        // The returned PrivacySettings is parsed from the response by its own parser, not copied
        // from the settings argument.
        return APIUtil.parseAPIResponse(req, res, MemberAPIClientUpdatePrivacySettingsParser)
    }

    fun revoke(memberSid: String, password: String): APIResponse<NoDataResult> {
        // One-step revocation with session and password; the three revokeAuthCode methods below
        // send the same kind of fields to other paths for the authcode route.
        val req = createPostHttpRequest(PathNames.revoke, mapOf("member_sid" to memberSid, "password" to password))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res)
    }

    fun revokeAuthCodeRequest(memberSid: String, password: String): APIResponse<NoDataResult> {
        val req = createPostHttpRequest(PathNames.revokeAuthCodeRequest, mapOf("member_sid" to memberSid, "password" to password))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res)
    }

    fun revokeAuthCodeGenerate(memberSid: String, password: String): APIResponse<MemberRevokeAuthCodeGenerateResult> {
        // Takes the same parameters as revokeAuthCodeRequest, but this path yields the authcode in
        // the result through MemberAPIClientRevokeAuthCodeGenerateParser, while the request
        // variant returns NoDataResult.
        val req = createPostHttpRequest(PathNames.revokeAuthCodeGenerate, mapOf("member_sid" to memberSid, "password" to password))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientRevokeAuthCodeGenerateParser)
    }

    fun revokeAuthCodeConfirm(memberSid: String, authCode: String): APIResponse<NoDataResult> {
        // The code goes under the key authcode alongside the session.
        val req = createPostHttpRequest(PathNames.revokeAuthCodeConfirm, mapOf("member_sid" to memberSid, "authcode" to authCode))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res)
    }

    /**
     * updateMember() method calls the "/v2/api/members/update" API.
     *
     * Updates some of or all of a member's profile metadata.
     * Only the non-null values are sent.
     *
     * Updates:
     * - userName
     * - prefCode
     * - zipCode
     * - gender
     * - mailmagazineIDs
     * - birthday
     * - grossAudience
     */
    fun updateMember(
        memberSid: String,
        userName: String? = null,
        birthday: String? = null,
        zipCode: String? = null,
        gender: Int? = null,
        prefCode: Int? = null,
        grossAudience: Int? = null,
        mailmagazineIds: String? = null
    ): APIResponse<NoDataResult> {
        // Map order differs from the parameter order, but only keys matter. filterValues removes
        // every null argument, so updateMember(sid, gender = 2) sends just member_sid and gender.
        // mailmagazineIds here is already a comma-joined String, unlike create, which takes a
        // List.
        val body = mapOf(
            "member_sid" to memberSid,
            "birthday" to birthday,
            "gender" to gender,
            "mailmagazine_ids" to mailmagazineIds,
            "gross_audience" to grossAudience,
            "pref_code" to prefCode,
            "user_name" to userName,
            "zip_code" to zipCode
        ).filterValues { it != null }

        val req = createPostHttpRequest(PathNames.update, body)
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res)
    }

    fun updateTVerID(memberSid: String, tverID: String, password: String): APIResponse<NoDataResult> {
        // Nothing is filtered here, so member_sid, new_tver_id and password are all sent, and all
        // three are required non-null Strings.
        val req = createPostHttpRequest(PathNames.tverIDUpdate, mapOf("member_sid" to memberSid, "new_tver_id" to tverID, "password" to password))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res)
    }

    fun updatePassword(memberSid: String, newPassword: String, oldPassword: String): APIResponse<NoDataResult> {
        // newPassword and oldPassword are both Strings, so swapping them still compiles; named
        // arguments keep them apart.
        val req = createPostHttpRequest(PathNames.passwordUpdate, mapOf("member_sid" to memberSid, "new_password" to newPassword, "old_password" to oldPassword))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res)
    }

    /**
     * Update the member's profile image.
     *
     * @param profileImage: the profile image data.
     */
    fun uploadProfileImage(memberSid: String, profileImage: String): APIResponse<NoDataResult> {
        // profileImage is a String placed directly under profile_image, so any encoding of the
        // image data must be done by the caller.
        val req = createPostHttpRequest(PathNames.profileImageUpload, mapOf("member_sid" to memberSid, "profile_image" to profileImage))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res)
    }

    /**
     * Requests to generate authcode for TVerApp login.
     *
     * The authcode is confirmed with tvAppAuthCodeConfirm,
     * and its state is checked with fetchTVAppAuthCode.
     */
    fun requestTVAppAuthCode(platformUid: String, platformToken: String): APIResponse<RequestTVAppAuthCodeResult> {
        // Starts TV app login without a member session, using platform_uid and platform_token; the
        // returned authcode and tvAppToken feed tvAppAuthCodeConfirm and fetchTVAppAuthCode.
        val req = createPostHttpRequest(PathNames.tvAppAuthCodeRequest, mapOf("platform_uid" to platformUid, "platform_token" to platformToken))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientRequestTVAppAuthCodeParser)
    }

    /**
     * Fetches whether the authcode is authorized by user.
     *
     * After authorized, the result contains the platform UID and the member SID.
     */
    fun fetchTVAppAuthCode(authCode: String, tvAppToken: String): APIResponse<FetchTVAppAuthCodeResult> {
        // Sent as a GET keyed by authcode and tvapp_token, and can be repeated with the same pair
        // until complete is true.
        val req = createGetHttpRequest(PathNames.tvAppAuthCodeFetch, mapOf("authcode" to authCode, "tvapp_token" to tvAppToken))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientFetchTVAppAuthCodeParser)
    }

    fun verifyPinCode(memberSid: String, pinCode: String): APIResponse<VerifyPinCodeResult> {
        val req = createPostHttpRequest(PathNames.pinCodeVerify, mapOf("member_sid" to memberSid, "pin_code" to pinCode))
        val res = Http.call(req)

        // With no parser passed, the VerifyPinCodeResult comes from the generic overload, as for
        // the NoDataResult methods.
        return APIUtil.parseAPIResponse(req, res)
    }

    /**
     * Login
     */
    fun login(email: String, password: String, platformUid: String): APIResponse<LoginResult> {
        // All three credentials are sent as given; the memberSid in the LoginResult is the value
        // that the member_sid parameters of the other methods take.
        val req = createPostHttpRequest(PathNames.login, mapOf(
            "email" to email, "password" to password, "platform_uid" to platformUid,
        ))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientLoginParser)
    }

    /**
     * Create new member
     */
    fun create(platformUid: String, email: String, password: String, userName: String, birthday: String, zipCode: String,
               tverID: String, gender: Int, prefCode: Int? = null, mailmagazineIDs: List<String>? = null,
               saveSession: Boolean? = null, captchaCode: String? = null, projectID: String? = null
    ): APIResponse<LoginResult> {
        // Nullable optionals are removed by filterValues, while the required arguments always
        // stay. mailmagazineIDs is joined with commas, e.g. listOf("1", "3") becomes "1,3", which
        // is the String form updateMember takes; a null list stays null and is dropped.
        // saveSession goes in as a Boolean, not as text.
        val req = createPostHttpRequest(PathNames.create, mutableMapOf(
            "email" to email, "password" to password, "platform_uid" to platformUid,
            "user_name" to userName, "birthday" to birthday, "zip_code" to zipCode,
            "pref_code" to prefCode, "tver_id" to tverID,"gender" to gender,
            "mailmagazine_ids" to mailmagazineIDs?.joinToString(","),
            "save_session" to saveSession, "captcha_code" to captchaCode,
            "project_id" to projectID
        ).filterValues { it != null })
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientCreateParser)
    }

    fun tvAppAuthCodeConfirm(memberSid: String, authCode: String, tvAppToken: String): APIResponse<NoDataResult> {
        // Sends the signed-in member's session together with the authcode and tvAppToken pair that
        // requestTVAppAuthCode returned.
        val req = createPostHttpRequest(PathNames.tvAppAuthCodeConfirm, mapOf("member_sid" to memberSid, "authcode" to authCode, "tvapp_token" to tvAppToken))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res)
    }

    fun signupAuthCodeConfirm(authcode: String, platformUid: String, platformToken: String): APIResponse<StatusOkResult> {
        // Posts the authcode from signupAuthcodeGenerate with the platform pair; the result
        // carries only a status.
        val req = createPostHttpRequest(PathNames.signupAuthCodeConfirm, mapOf("authcode" to authcode, "platform_token" to platformToken, "platform_uid" to platformUid))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientSignupAuthCodeConfirmParser)
    }

    fun signupAuthcodeGenerate(email: String, platformUid: String, platformToken: String): APIResponse<SignupAuthcodeGenerateResult> {
        // Asks for a signup code for an email address using platform credentials only, so no
        // member_sid is involved.
        val req = createPostHttpRequest(PathNames.signupAuthcodeGenerate, mapOf("email" to email, "platform_token" to platformToken, "platform_uid" to platformUid))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientSignupAuthcodeGenerateParser)
    }

    /**
     * Registers a new PinCode for the member and returns result
     *
     * @param memberSid
     * @param pinCode
     */
    fun registerPinCode(memberSid: String, pinCode: String): APIResponse<StatusOkResult> {
        // pin_code is posted as given; no format check happens in this method.
        val req = createPostHttpRequest(PathNames.pinCodeRegister, mapOf("member_sid" to memberSid, "pin_code" to pinCode))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientRegisterPinCodeParser)
    }

    /**
     * Reset the member's PIN code
     */
    fun resetPinCode(memberSid: String): APIResponse<StatusOkResult> {
        // Only the session is sent; this call asks for no current PIN.
        val req = createPostHttpRequest(PathNames.pinCodeReset, mapOf("member_sid" to memberSid))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientResetPinCodeParser)
    }

    /**
     * Gets address information related with the zip code of Japan.
     *
     * @param zipCode: the zip code in Japan.
     */
    fun publicAddressInfo(zipCode: String): APIResponse<ZipCodeAddressInfo> {
        // Sent as a GET with zip_code alone; no session or platform credentials are attached.
        val req = createGetHttpRequest(PathNames.publicAddressInfo, mapOf("zip_code" to zipCode))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientPublicAddressInfoParser)
    }

    /**
     * Verifies the TVerID.
     *
     * @param tverID   the public identifier
     * @param platformUid the platform UID
     * @param platformToken the platform token
     */
    fun verifyTVerID(tverID: String, platformUid: String, platformToken: String): APIResponse<StatusOkResult> {
        // Checks the id as a GET with platform credentials instead of member_sid, so it does not
        // need a logged-in member.
        val req = createGetHttpRequest(PathNames.verifyTVerID, mapOf("tver_id" to tverID, "platform_uid" to platformUid, "platform_token" to platformToken))
        val res = Http.call(req)

        return APIUtil.parseAPIResponse(req, res, MemberAPIClientVerifyTVerIDParser)
    }
}
