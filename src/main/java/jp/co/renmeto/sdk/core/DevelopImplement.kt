package jp.co.renmeto.sdk.core

import android.content.Context
import androidx.room.Room
import jp.co.renmeto.sdk.core.apis.APIResponse
import jp.co.renmeto.sdk.core.apis.AnalyticsAPIClient
import jp.co.renmeto.sdk.core.apis.MemberAPIClient
import jp.co.renmeto.sdk.core.database.SDKDatabase
import jp.co.renmeto.sdk.data.TVerSDKProfile

object DevelopImplement {

    /**
     * This function is available only in the development version.
     * Signs up a member with the provided Platform UID and member token.
     *
     * @param platformUid Platform unique ID
     * @param platformToken A video provider's member token
     * @param email Email for signup
     * @param password Password for signup
     * @param userName Username for signup
     * @param gender Gender for signup
     * @param tverID TVer ID for signup
     * @param birthday Birthday for signup
     * @param zipCode Zip code for signup
     * @return LoginResult built from the created member and its member info.
     */
    fun signup(platformUid: String, platformToken: String, email: String, password: String, userName: String, gender: Int, tverID: String, birthday: String, zipCode: String): LoginResult
    {
        // The three steps must run in order: the auth code from step one confirms the address,
        // then the member is created.
        val res1 = MemberAPIClient.signupAuthcodeGenerate(
            email,
            platformUid,
            platformToken
        )

        // Fixed 500 ms pause between the two calls; it blocks the calling thread, so this must not
        // run on the main thread.
        Thread.sleep(500)

        // Throws if the generate response has no result or authcode; the confirm response is not
        // checked.
        MemberAPIClient.signupAuthCodeConfirm(
            res1.result?.authcode!!, platformUid, platformToken
        )

        Thread.sleep(500)

        // create receives no platformToken; only the auth code steps use it.
        val res3 = MemberAPIClient.create(
            platformUid,
            email,
            password,
            userName,
            birthday,
            zipCode,
            tverID,
            gender
        )

        // Member info is fetched with the new session so the result reflects the values stored by
        // the server, not the inputs.
        val res4 = MemberAPIClient.memberInfo(res3.result!!.memberSid)

        val MemberAdUUID = res3.result.memberAdUUID
        val MemberID = res3.result.memberID
        val MemberSid = res3.result.memberSid
        val UserName = res4.result!!.userName
        val TVerID = res4.result.tverID
        val Birthday = res4.result.birthday
        val Gender = res4.result.gender
        val PrefCode = res4.result.prefCode
        val ZipCode = res4.result.zipCode
        val GrossAudience = res4.result.grossAudience
        val ProfileImageURL = res4.result.profileImageURL

        return LoginResult(MemberSid, MemberID, MemberAdUUID, ZipCode, Gender, PrefCode, Birthday, UserName, TVerID, ProfileImageURL, GrossAudience)
    }

    /**
     * This function is available only in the development version.
     * Attempts to log in a member with the provided credentials and Platform UID.
     *
     * @param platformUid Platform unique ID
     * @param email The email address associated with the account
     * @param password The password for the account
     * @return A LoginResult object containing the member's session, IDs and member info.
     */
    fun login(platformUid: String, email: String, password: String): LoginResult {
        val loginResult = MemberAPIClient.login(email, password, platformUid)
        // Any null result in either response throws instead of returning a partial LoginResult.
        val memberInfoResult = MemberAPIClient.memberInfo(loginResult.result!!.memberSid)

        val MemberAdUUID = loginResult.result.memberAdUUID
        val MemberID = loginResult.result.memberID
        val MemberSid = loginResult.result.memberSid

        val UserName = memberInfoResult.result!!.userName
        val TVerID = memberInfoResult.result.tverID
        val Birthday = memberInfoResult.result.birthday
        val Gender = memberInfoResult.result.gender
        val PrefCode = memberInfoResult.result.prefCode
        val ZipCode = memberInfoResult.result.zipCode
        val GrossAudience = memberInfoResult.result.grossAudience
        val ProfileImageURL = memberInfoResult.result.profileImageURL

        return LoginResult(MemberSid, MemberID, MemberAdUUID, ZipCode, Gender, PrefCode, Birthday, UserName, TVerID, ProfileImageURL, GrossAudience)
    }

    /**
     * This function is available only in the development version.
     * Logs out a member with the given member ID.
     *
     * @param memberSid Member SID
     */
    fun logout(memberSid: String) {
        MemberAPIClient.logout(memberSid)
    }

    /**
     * This function is available only in the development version.
     * Generates a new member deletion code for the provided member ID and password.
     *
     * @param memberSid Member SID
     * @param password The password of the account to generate the deletion code for.
     * @return A response containing a member deletion code.
     */
    fun generateMemberDeletionCode(
        memberSid: String,
        password: String
    ): APIResponse<MemberAPIClient.MemberRevokeAuthCodeGenerateResult> {
        return  MemberAPIClient.revokeAuthCodeGenerate(memberSid, password)
    }

    /**
     * This function is available only in the development version.
     * Revokes the member with the given member ID and password.
     *
     * @param memberSid Member SID
     * @param password Password
     */
    fun revoke(memberSid: String, password: String): APIResponse<MemberAPIClient.NoDataResult> {
        return MemberAPIClient.revoke(memberSid, password)
    }

    /**
     * This function is available only in the development version.
     * Resets the state of the SDK.
     *
     * @param context The context in which the SDK state is reset.
     */
    fun reset(context: Context) {
        // Only the new_user flag is removed; other keys in tversdk_prefs survive the reset.
        val sharedPreferences =
            context.getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE)

        val editor = sharedPreferences.edit()
        editor.remove("new_user")
        editor.apply()

        // Clears whichever database the shared DataManager currently holds, including one set by
        // buildTestDB.
        DataManager.getInstance().clear()
    }
    fun buildTestDB(context: Context) {
        // The in-memory database is lost when the process ends, and it replaces the file-backed
        // one for all later getInstance calls.
        val db = Room.inMemoryDatabaseBuilder(
            context,
            SDKDatabase::class.java
        )
            .build()
        DataManager.setTestDatabase(db)
        // Clearing right after swapping starts the test database empty.
        DataManager.getInstance().clear()
    }

    fun setAnalyticsAPIEndpoint(endpoint: String) {
        AnalyticsAPIClient.endpoint = endpoint
    }

    /**
     * os and project are fixed values; the rest are read from TagConfig at call time.
     */
    fun getTagConfig() : Map<String, String?> {
        return mapOf(
            "viewPort" to TagConfig.viewPort,
            "deviceCategory" to TagConfig.deviceCategory,
            "osVersion" to TagConfig.osVersion,
            "os" to "Android",
            "language" to TagConfig.language,
            "packageName" to TagConfig.packageName,
            "adid" to TagConfig.adid,
            "project" to "tver",
            "versionName" to TagConfig.versionName,
        )
    }

    fun copyProfile(profile: TVerSDKProfile): TVerSDKProfile {
        // copy() on a data class is shallow, so mutable properties are shared with the original.
        return profile.copy()
    }

    data class LoginResult(
        val memberSid: String,
        val memberID: String,
        val memberAdUUID: String,
        val zipCode: String,
        val gender: Int,
        val prefCode: Int,
        val birthday: String,
        val userName: String,
        val tverID: String,
        val profileImageURL: String,
        val grossAudience: Int
    )
}
