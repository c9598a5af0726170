/*
 * Serves as the one entry point through which the host app drives the SDK: startup, WebView login
 * and settings, TV login by polling, profile selection and removal, and member data reads and
 * updates. Most public methods hand their work to the shared executor, call the Profile,
 * ProfileManager and DataManager helpers there, and post results to the main thread through the
 * handler. Results go to a per-call callback, the registered profile and error listeners, or both.
 * Nearly every method reads ProfileManager's current profile, so init's background task must
 * finish (see isInitialized) before the rest is used. Member API session errors pass through
 * handleAPIException, which throws away the current profile and puts a fresh one in its place. TV
 * login needs getLoginURL to fill tvAuthCode and tvAppToken before waitForLogin polls with them.
 */
package jp.co.renmeto.sdk.core

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import androidx.fragment.app.FragmentActivity
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback
import jp.co.renmeto.sdk.callback.GetCurrentTimeCallback
import jp.co.renmeto.sdk.callback.GetLoginURLCallback
import jp.co.renmeto.sdk.callback.GetMemberInfoCallback
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback
import jp.co.renmeto.sdk.callback.LoginState
import jp.co.renmeto.sdk.callback.LoginStateChangeListener
import jp.co.renmeto.sdk.callback.TVLoginCallback
import jp.co.renmeto.sdk.callback.TVerSDKErrorListener
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener
import jp.co.renmeto.sdk.callback.TVerSDKRemoveMemberCallback
import jp.co.renmeto.sdk.callback.TVerSDKRequestMemberDeletionCallback
import jp.co.renmeto.sdk.callback.UpdateAgreementVersionCallback
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback
import jp.co.renmeto.sdk.callback.UpdateQuestionAnswerCallback
import jp.co.renmeto.sdk.callback.VerifyPinCodeCallback
import jp.co.renmeto.sdk.core.apis.APIException
import jp.co.renmeto.sdk.core.apis.AnalyticsAPIClient
import jp.co.renmeto.sdk.core.apis.MemberAPIClient
import jp.co.renmeto.sdk.core.apis.PlatformAPIClient
import jp.co.renmeto.sdk.core.logger.TVerSDKLogger
import jp.co.renmeto.sdk.core.util.URLProcessor
import jp.co.renmeto.sdk.data.EventLogParams
import jp.co.renmeto.sdk.data.InitConfig
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.QuestionAnswer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKHTTPError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.co.renmeto.sdk.data.TVerSDKTVLoginResult
import jp.co.renmeto.sdk.data.UserProfile
import jp.co.renmeto.sdk.lib.Http
import jp.co.renmeto.sdk.lib.QS
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.util.concurrent.ExecutorService

/**
 * A Kotlin object, so every field below is process-wide state shared by executor tasks and by the
 * main thread, where callbacks run.
 */
object PlatformImplement {
    /**
     * isProfileAddable compares the profile count strictly below this, so 5 profiles gives true
     * and 6 gives false.
     */
    private const val MAX_SIZE_OF_PROFILE = 6

    /**
     * Returns true only when everything init's background task sets is present: the three API
     * endpoints, the CDN endpoint, browser ID and device type, a current profile ID, a non-empty
     * profile list, and a platform user on the current profile. Endpoints and the browser ID are
     * assigned inside the executor task, so this stays false right after initMobile or initTV
     * returns, and stays false for good if that task fails before reaching them.
     */
    fun isInitialized(): Boolean {
        if (PlatformAPIClient.endpoint.isNullOrEmpty()) return false
        if (MemberAPIClient.endpoint.isNullOrEmpty()) return false
        if (AnalyticsAPIClient.endpoint.isNullOrEmpty()) return false
        if (PlatformConfig.cdnEndpoint.isNullOrEmpty()) return false
        if (platformBrowser.browserID.isNullOrEmpty()) return false
        if (platformBrowser.deviceType.isNullOrEmpty()) return false
        // ifEmpty is used here as an early exit: its lambda runs only for an empty value, and the
        // non-local return leaves isInitialized; a non-empty value is discarded.
        ProfileManager.currentProfileID.ifEmpty { return false }
        ProfileManager.listProfiles.ifEmpty { return false }
        // A current ID that names no profile in the list returns false here.
        val profile = ProfileManager.getProfile(ProfileManager.currentProfileID) ?: return false
        if (!profile.hasPlatformUser) {
            return false
        }
        return true
    }

    /**
     * Defaults to true when the key was never written, so it stays true until a full init run
     * reaches updateNewlyUser; an init that throws earlier leaves it true.
     */
    fun newlyUser(context: Context): Boolean {
        val sp = context.getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE)
        return sp.getBoolean("new_user", true)
    }

    /**
     * The device type string chosen here is what isTVApp and setIconNo compare against later;
     * mobile never counts as TV.
     */
    fun initMobile(context: Context, config: InitConfig) {
        init(context, config, "mobile-native-android")
    }

    fun initTV(context: Context, config: InitConfig) {
        // Fire TV is detected by its system feature; any other device started through initTV is
        // tagged "tv-android".
        val isAmazonTVDeviceType = context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")
        if (isAmazonTVDeviceType) {
            init(context, config, "tv-firetv")
        } else {
            init(context, config, "tv-android")
        }
    }

    /**
     * The synchronous part stores the context, space ID and CDN endpoint and replaces
     * platformBrowser; everything else runs later on the executor, so this returns before any
     * network work. A null spaceId or cdnEndpoint throws on the caller's thread through the !!
     * operators. Failures in the background task reach only errorListener, each exception type
     * mapped to its own error code.
     */
    private fun init(context: Context, config: InitConfig, deviceType: String) {
        TVerSDKLogger.start()
        // The application context is stored instead of the passed context, so the object doesn't
        // keep an Activity alive.
        PlatformConfig.applicationContext = context.applicationContext
        PlatformConfig.spaceID = config.spaceId!!
        // A "tver.sdk.cdn" system property, when set, overrides the configured CDN endpoint.
        PlatformConfig.cdnEndpoint = System.getProperty("tver.sdk.cdn", config.cdnEndpoint!!)

        // The browser ID starts as null; the background task restores it from DataManager.
        PlatformImplement.platformBrowser = PlatformBrowser(null, deviceType)

        PlatformImplement.executor.execute execute@{
            try {
                // プラットフォーム設定ファイル のダウンロード
                val platformSetting =
                    PlatformSetting.download(PlatformConfig.cdnEndpoint.toString())

                // ソルト SaltConfig取得
                SaltConfig.load(PlatformConfig.applicationContext)
                // The locally stored salt config is loaded first and downloaded only when
                // isExpired says so; download failures throw SaltConfigDownloadError or
                // SaltConfigDownloadDataError, which the catches below map to their own codes.
                if (SaltConfig.isExpired()) {
                    SaltConfig.download(
                        PlatformConfig.cdnEndpoint.toString(),
                        PlatformConfig.applicationContext
                    )
                }

                // 設定値をメモリ（グローバル変数）に保持
                PlatformAPIClient.endpoint = platformSetting.platformAPIEndpoint
                // The endpoints are assigned only after the settings download and the salt step
                // succeed, so a failure in either leaves them unset and isInitialized false.
                MemberAPIClient.endpoint = platformSetting.memberAPIEndpoint
                AnalyticsAPIClient.endpoint = platformSetting.analyticsAPIEndpoint

                // ACL設定判定などの動的な設定値の保持
                PlatformImplement.aclDomains = platformSetting.aclDomains

                try {
                    // A failed time sync is swallowed so init continues; getCurrentTime() then
                    // returns whatever CurrentTime.get already holds.
                    CurrentTime.receive()
                } catch (e: Exception) {
                    // Ignore and continue
                }

                // プロファイル復元
                ProfileManager.restore(
                    DataManager.getInstance().getCurrentProfileID() ?: "",
                    DataManager.getInstance().listProfiles()
                )

                // ブラウザID復元
                PlatformImplement.platformBrowser.browserID =
                    DataManager.getInstance().getBrowserID()

                // カレントプロファイル設定
                var profile = ProfileManager.currentProfile

                // プロファイルローカル初期化
                initProfile(profile = profile)

                // ブラウザ識別ID保持
                PlatformImplement.platformBrowser.browserID?.let {
                    // This is written after initProfile has passed platformBrowser to
                    // Profile.createPlatformUser, so the value saved is the one held after that
                    // call; nothing is saved while it is null.
                    DataManager.getInstance().setBrowserID(it)
                }

                // Member API 実行して最新情報を取得
                if (PlatformImplement.isTVApp()) {
                    // On TV, every stored profile is refreshed, and fetchMemberAllProfiles deletes
                    // any that hit a member API session error. If that empties the list, a new
                    // initialized profile replaces the local one before it is made current.
                    PlatformImplement.fetchMemberAllProfiles() // TVの場合はすべてのプロファイルの会員情報を取得する。
                    TVerSDKLogger.d("プロファイル数= ${ProfileManager.listProfiles.isEmpty()}")
                    if (ProfileManager.listProfiles.isEmpty()) {
                        TVerSDKLogger.d("作成しなおし")
                        profile = createInitializedProfile()
                    }
                } else {
                    // On mobile, only the current profile is fetched; an APIException here jumps
                    // to the catch, skipping setCurrentProfile, updateNewlyUser and the update
                    // notice.
                    Profile.fetchMember(profile)
                }

                // カレントプロファイル保存
                setCurrentProfile(profile = profile)
                // 新規ユーザー判定フラグ更新
                updateNewlyUser(context)

                // プロファイル変更通知
                notifyUpdateProfile(profile = profile)
            } catch (e: SaltConfigDownloadError) {
                // These exceptions carry OkHttp request and response objects, so the OkHttp
                // overload of httpError builds the HTTP detail.
                val error = getSDKError(
                    TVerSDKErrorCode.SALT_CONFIG_DOWNLOAD_ERROR,
                    TVerSDKErrorType.SDK.name,
                    httpError = httpError(e.request, e.response, "init"),
                )
                notifyError(error)
            } catch (e: SaltConfigDownloadDataError) {
                val error = getSDKError(
                    TVerSDKErrorCode.SALT_CONFIG_DOWNLOAD_DATA_ERROR,
                    TVerSDKErrorType.SDK.name,
                    httpError = httpError(e.request, e.response, "init"),
                )
                notifyError(error)
            } catch (e: PlatformSettingDownloadException) {
                val error = getSDKError(
                    TVerSDKErrorCode.GET_CONFIG_ERROR,
                    TVerSDKErrorType.SDK.name,
                    httpError = httpError(e.request, e.response, "init"),
                )
                notifyError(error)
            } catch (e: APIException) {
                // A session error may delete and replace the current profile inside
                // handleAPIException; a null result posts nothing.
                notifyError(handleAPIException(e, "init"))
            } catch (e: Exception) {
                notifyError(e, "init")
            }
        }

    }

    /**
     * Builds HTTP error detail from OkHttp objects. Reading response.body with string() consumes
     * the body, so it can't be read again from the same response. requestParameter is always an
     * empty map in this overload.
     */
    private fun httpError(
        request: Request,
        response: Response,
        calledMethod: String,
    ): TVerSDKHTTPError {
        return TVerSDKHTTPError(
            url = request.url.toString(),
            requestParameter = mapOf(),
            requestHeader = request.headers.toMap(),
            calledMethod = calledMethod,
            responseStatusCode = response.code,
            responseHeader = response.headers.toMap(),
            responseBody = response.body?.string() ?: ""
        )
    }

    // 会員APIのセッションエラー
    private fun isMemberAPISessionError(errorCode: Int?): Boolean {
        // Only error codes 10111 and 10001 count as member API session errors; a null or any other
        // code gives false. handleAPIException and fetchMemberAllProfiles rely on this to decide
        // when to drop a profile.
        return when (errorCode) {
            10111, 10001 -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Makes a temporary profile through ProfileManager and creates its platform user. It doesn't
     * make the profile current; every caller follows with setCurrentProfile. An APIException from
     * the platform user creation goes up to the caller.
     */
    private fun createInitializedProfile(): Profile {
        val profile = ProfileManager.createTemp()
        initProfile(profile)
        return profile
    }

    /**
     * Creates the platform user first, then assigns an icon number, which setIconNo does only on
     * TV device types.
     */
    private fun initProfile(profile: Profile) {
        Profile.createPlatformUser(profile, platformBrowser)
        setIconNo(profile)
    }

    /**
     * Persists through DataManager before updating ProfileManager's in-memory current profile, so
     * if the persist throws, the in-memory selection is left unchanged.
     */
    private fun setCurrentProfile(profile: Profile) {
        DataManager.getInstance().setCurrentProfile(profile)
        ProfileManager.setCurrentProfile(profile)
    }

    /**
     * Removes the profile from persistent storage first, then from ProfileManager's list.
     */
    private fun deleteProfile(profile: Profile) {
        DataManager.getInstance().deleteProfile(profile)
        ProfileManager.remove(profile)
    }

    /**
     * Set by login and signup; updateLoginState clears it only after Completed, so after a
     * Canceled result it stays until the next login or signup replaces it.
     */
    private var loginStateChangeListener: LoginStateChangeListener? = null

    /**
     * Filled by getLoginURL's background task and cleared at the start of getLoginURL and at the
     * end of every waitForLogin run; waitForLogin treats a null value as a cancel.
     */
    var tvAuthCode: String? = null
    /**
     * Sent together with tvAuthCode on every poll in waitForLogin; a null value also ends the poll
     * as a cancel.
     */
    var tvAppToken: String? = null
    /**
     * The start time waitForLogin measures expiry from; a null value is treated as 0, which makes
     * the login expire on the first check.
     */
    var tvAppTokenRequestTime: Long? = null
    /**
     * Set by cancelTVLogin from another thread and checked at the top of each poll iteration, so a
     * cancel lands within one sleep plus one request.
     */
    private var waitForLoginCanceled = false

    private var errorListener: TVerSDKErrorListener? = null
    private var profileListener: TVerSDKProfileListener? = null
    /**
     * An async handler on the main looper; every listener and callback invocation in this object
     * is posted through it and runs on the main thread, in posting order.
     */
    private val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())

    /**
     * All network and storage work runs on this shared instance from SingletonExecutorService.
     */
    private val executor: ExecutorService = SingletonExecutorService.getInstance()

    private var aclDomains: List<String> = listOf()

    /**
     * Compared in waitForLogin with the milliseconds elapsed since tvAppTokenRequestTime; once
     * elapsed exceeds it, polling stops and the result is reported as expired.
     */
    private var tvAppLoginExpirationTime = 1795000

    // Platform
    var platformBrowser: PlatformBrowser = PlatformBrowser(null, null)


    // ログイン
    fun login(
        parent: Activity,
        darkMode: Boolean,
        externalDeviceLoginUrl: String? = null,
        callback: LoginStateChangeListener? = null
    ) {
        // Replaces any earlier listener. updateLoginState reads this field when its posted
        // runnable runs, so Start and every later state go to this callback.
        this.loginStateChangeListener = callback
        // Login and signup open the same page; only the startView in the init script, "login" or
        // "signup", differs.
        this.launchWebView(
            "/fpapp_login.html",
            this.getLoginStartScript("login", darkMode, externalDeviceLoginUrl),
            parent
        )
    }

    /**
     * Same flow as login, with startView "signup" passed to the page.
     */
    fun signup(
        parent: Activity,
        darkMode: Boolean,
        externalDeviceLoginUrl: String? = null,
        callback: LoginStateChangeListener? = null
    ) {
        this.loginStateChangeListener = callback
        this.launchWebView(
            "/fpapp_login.html",
            this.getLoginStartScript("signup", darkMode, externalDeviceLoginUrl),
            parent
        )
    }

    /**
     * Logs out on the server, but ignores a failure there so the local profile is always removed.
     * It then sends a logout event, deletes and announces the old profile, and creates and selects
     * a new initialized profile. Unlike revoke and removeMember, it also fires onLoginStateChange
     * for the new profile.
     */
    fun logout() {
        TVerSDKLogger.start()
        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                try {
                    Profile.logout(profile)
                } catch (e: Exception) {
                    // Ignore and continue
                }
                // ログアウトログ送信（失敗したとしても無視する）
                this.sendLogoutEventLog()
                // The old profile is gone before the replacement is created, so if
                // createInitializedProfile throws, the catch reports the error and no new profile
                // is selected.
                this.deleteProfile(profile)
                this.notifyDeleteProfile(profile)

                // ユーザー状態のリフレッシュ
                val initializedProfile = this.createInitializedProfile()
                this.setCurrentProfile(initializedProfile)

                // プロファイル変更通知
                this.notifyUpdateProfile(initializedProfile)
                // ログイン状態変更通知
                this.notifyLoginStateChange(initializedProfile)
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "logout"))
            } catch (e: Exception) {
                this.notifyError(e, "logout")
            }
        }
    }

    /**
     * Unlike logout, a failure from Profile.revoke aborts before anything local is deleted.
     * Outcomes reach only the listeners, since there is no callback.
     */
    fun revoke(password: String) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.revoke(profile, password)

                this.deleteProfile(profile)
                this.notifyDeleteProfile(profile)

                // ユーザー状態のリフレッシュ
                val initializedProfile = this.createInitializedProfile()
                this.setCurrentProfile(initializedProfile)

                // プロファイル変更通知
                this.notifyUpdateProfile(initializedProfile)
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "revoke"))
            } catch (e: Exception) {
                this.notifyError(e, "revoke")
            }
        }
    }

    /**
     * Sends only a deletion request; the local profile is kept and no profile listener fires, so
     * the result goes only to the callback.
     */
    fun requestMemberDeletion(
        password: String,
        callback: TVerSDKRequestMemberDeletionCallback
    ) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.requestMemberDeletion(profile, password)

                this.handler.post {
                    callback.onSuccess()
                }
            } catch (e: APIException) {
                // A session error is built first as a fallback. handleAPIException returns null
                // when it has recovered from a session error by replacing the current profile, and
                // then this fallback is what the callback gets; any other API error uses
                // handleAPIException's own error.
                var error: TVerSDKError? = sessionError(
                    httpError = httpError(e, "requestMemberDeletion"),
                )

                error = this.handleAPIException(e, "requestMemberDeletion") ?: error

                this.handler.post {
                    callback.onError(error!!)
                }
            } catch (e: Exception) {
                // Non-API failures map to REQUEST_MEMBER_DELETION with the member API type instead
                // of the generic internal error.
                this.handler.post {
                    callback.onError(
                        getSDKError(
                            TVerSDKErrorCode.REQUEST_MEMBER_DELETION,
                            TVerSDKErrorType.MEMBER_API.value
                        )
                    )
                }
            }
        }
    }

    /**
     * Removes the membership on the server and then clears local state like logout, but a server
     * failure aborts first. The onSuccess runnable is posted after the onDelete and onUpdate
     * notices, so the handler runs it last.
     */
    fun removeMember(authCode: String, callback: TVerSDKRemoveMemberCallback) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.removeMember(profile, authCode)

                // 退会ログ送信（失敗したとしても無視する）
                this.sendRemoveMemberEventLog()

                this.deleteProfile(profile)
                this.notifyDeleteProfile(profile)

                // ユーザー状態のリフレッシュ
                val initializedProfile = this.createInitializedProfile()
                this.setCurrentProfile(initializedProfile)

                // プロファイル変更通知
                this.notifyUpdateProfile(initializedProfile)

                this.handler.post {
                    callback.onSuccess()
                }
            } catch (e: APIException) {
                var error: TVerSDKError? = sessionError(
                    httpError = httpError(e, "removeMember"),
                )

                error = this.handleAPIException(e, "removeMember") ?: error

                this.handler.post {
                    callback.onError(error!!)
                }
            } catch (e: Exception) {
                this.handler.post {
                    callback.onError(
                        getSDKError(
                            TVerSDKErrorCode.REMOVE_MEMBER,
                            TVerSDKErrorType.MEMBER_API.value
                        )
                    )
                }

            }
        }
    }

    /**
     * Converts on the calling thread from ProfileManager's current state, with no network call.
     */
    fun getCurrentProfile(): TVerSDKProfile {
        return Convert.toTVerSDKProfile(ProfileManager.currentProfile)
    }

    /**
     * A getter with side effects: every read of this property schedules a member fetch and returns
     * Unit. The result reaches only profileListener.onUpdate, and errors reach only errorListener.
     */
    val memberInfo: Unit
        get() {
            TVerSDKLogger.start()

            executor.execute {
                try {
                    val profile = ProfileManager.currentProfile
                    Profile.fetchMember(profile)

                    // プロファイル変更通知
                    this.notifyUpdateProfile(profile)
                } catch (e: APIException) {
                    this.notifyError(this.handleAPIException(e, "memberInfo"))
                } catch (e: Exception) {
                    this.notifyError(e, "memberInfo")
                }
            }
        }

    /**
     * Fetches the current profile's member data. onSuccess is posted before notifyUpdateProfile
     * posts onUpdate, so the callback runs first. If the profile lacks a platform UID or token,
     * notifyUpdateProfile posts an error instead of onUpdate.
     */
    fun getMemberInfo(callback: GetMemberInfoCallback) {
        TVerSDKLogger.start()
        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.fetchMember(profile)

                this.handler.post {
                    // getSDKProfile runs inside the posted runnable, so the callback sees the
                    // profile as it is when the main thread runs it.
                    callback.onSuccess(this.getSDKProfile(profile))
                }

                // プロファイル変更通知
                this.notifyUpdateProfile(profile)
            } catch (e: APIException) {
                var error: TVerSDKError? = sessionError(
                    httpError = httpError(e, "getMemberInfo"),
                )

                error = this.handleAPIException(e, "getMemberInfo") ?: error

                this.handler.post {
                    callback.onError(error!!)
                }
            } catch (e: Exception) {
                this.handler.post {
                    callback.onError(uncategorizedInternalError())
                }
            }
        }
    }

    /**
     * Profile.getPrivacySettings fills profile.privacySettings, which is read inside the posted
     * runnable and handed to the callback.
     */
    fun getPrivacySettings(callback: GetPrivacySettingsCallback) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.getPrivacySettings(profile)

                this.handler.post {
                    callback.onSuccess(profile.privacySettings)
                }
            } catch (e: APIException) {
                var error: TVerSDKError? = sessionError(
                    httpError = httpError(e, "getPrivacySettings"),
                )

                error = this.handleAPIException(e, "getPrivacySettings") ?: error

                this.handler.post {
                    callback.onError(error!!)
                }
            } catch (e: Exception) {
                this.handler.post {
                    callback.onError(uncategorizedInternalError())
                }
            }
        }
    }

    /**
     * Looks the profile up by ID instead of using the current one. A missing ID is reported to
     * both errorListener and the callback, and return@execute ends the task. API failures map to
     * fixed codes without handleAPIException, so a session error here never removes a profile.
     */
    fun getPrivacySettings(
        tverSDKProfile: TVerSDKProfile,
        callback: GetPrivacySettingsCallback
    ) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile =
                    ProfileManager.getProfile(tverSDKProfile.id)
                    // プロファイルが見つからない場合
                    ?: run {
                        val sdkError = this.profileNotFoundError()
                        this.notifyError(sdkError)
                        this.handler.post {
                            callback.onError(sdkError)
                        }
                        return@execute
                    }

                Profile.getPrivacySettings(profile)

                this.handler.post {
                    callback.onSuccess(profile.privacySettings)
                }
            } catch (e: APIException) {
                val sdkError = getSDKError(
                    error = TVerSDKErrorCode.GET_PRIVACY_API_ERROR,
                    type = "api",
                )
                this.notifyError(sdkError)
                this.handler.post {
                    callback.onError(sdkError)
                }
            } catch (e: Exception) {
                val sdkError = getSDKError(
                    error = TVerSDKErrorCode.GET_PRIVACY_ERROR,
                    type = "api",
                )
                this.notifyError(sdkError)
                this.handler.post {
                    callback.onError(sdkError)
                }
            }
        }
    }

    /**
     * Same pattern as the ID-based getPrivacySettings: a missing profile goes to both listener and
     * callback. An APIException maps to UPDATE_PRIVACY_API_ERROR with type "api"; any other
     * exception maps to UPDATE_PRIVACY_ERROR with type "sdk".
     */
    fun updatePrivacySettings(
        tverSDKProfile: TVerSDKProfile,
        settings: PrivacySettings,
        callback: UpdatePrivacySettingsCallback
    ) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile =
                    ProfileManager.getProfile(tverSDKProfile.id)
                    // プロファイルが見つからない場合
                    ?: run {
                        val sdkError = this.profileNotFoundError()
                        this.notifyError(sdkError)
                        this.handler.post {
                            callback.onError(sdkError)
                        }
                        return@execute
                    }

                Profile.updatePrivacySettings(profile, settings)

                this.handler.post {
                    callback.onSuccess()
                }
            } catch (e: APIException) {
                val sdkError = getSDKError(
                    error = TVerSDKErrorCode.UPDATE_PRIVACY_API_ERROR,
                    type = "api",
                )
                this.notifyError(sdkError)
                this.handler.post {
                    callback.onError(sdkError)
                }
            } catch (e: Exception) {
                val sdkError = getSDKError(
                    error = TVerSDKErrorCode.UPDATE_PRIVACY_ERROR,
                    type = "sdk",
                )
                this.notifyError(sdkError)
                this.handler.post {
                    callback.onError(sdkError)
                }
            }
        }
    }

    /**
     * Works on the current profile and uses the session error fallback pattern, so a member API
     * session error may replace the current profile before the callback's onError.
     */
    fun updatePrivacySettings(
        settings: PrivacySettings,
        callback: UpdatePrivacySettingsCallback
    ) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.updatePrivacySettings(profile, settings)

                this.handler.post {
                    callback.onSuccess()
                }
            } catch (e: APIException) {
                var error: TVerSDKError? = sessionError(
                    httpError = httpError(e, "updatePrivacySettings"),
                )

                error = this.handleAPIException(e, "updatePrivacySettings") ?: error

                this.handler.post {
                    callback.onError(error!!)
                }
            } catch (e: Exception) {
                this.handler.post {
                    callback.onError(uncategorizedInternalError())
                }
            }
        }
    }

    /**
     * Sends a partial update in which unset UserProfile fields stay null. The local copy is
     * persisted only when birthday, zipCode, prefCode or gender is set. For example,
     * updateUserName sets only userName, so the server is updated and onUpdate fires, but
     * DataManager.setProfile isn't called.
     */
    fun updateUserProfile(userProfile: UserProfile) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.updateUserProfile(profile, userProfile)

                if (userProfile.birthday != null || userProfile.zipCode != null || userProfile.prefCode != null || userProfile.gender != null) {
                    DataManager.getInstance().setProfile(profile)
                }

                this.notifyUpdateProfile(profile)
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "updateUserProfile"))
            } catch (e: Exception) {
                this.notifyError(e, "updateUserProfile")
            }
        }
    }

    /**
     * Each of these wrappers builds a UserProfile with a single field and schedules its own update
     * task, so two calls in a row send two separate requests.
     */
    fun updateUserName(userName: String) {
        TVerSDKLogger.start()
        val userProfile = UserProfile()
        userProfile.userName = userName
        this.updateUserProfile(userProfile)
    }

    fun updateGender(gender: Int) {
        TVerSDKLogger.start()
        val userProfile = UserProfile()
        userProfile.gender = gender
        this.updateUserProfile(userProfile)
    }

    fun updateBirthday(birthday: String) {
        TVerSDKLogger.start()
        val userProfile = UserProfile()
        userProfile.birthday = birthday
        this.updateUserProfile(userProfile)
    }

    fun updateZipCode(zipCode: String) {
        TVerSDKLogger.start()
        val userProfile = UserProfile()
        userProfile.zipCode = zipCode
        this.updateUserProfile(userProfile)
    }

    fun updatePrefCode(prefCode: Int) {
        TVerSDKLogger.start()
        val userProfile = UserProfile()
        userProfile.prefCode = prefCode
        this.updateUserProfile(userProfile)
    }

    fun updateMailmagazineIds(mailmagazineIds: Array<String>) {
        TVerSDKLogger.start()
        val userProfile = UserProfile()
        userProfile.mailmagazineIds = mailmagazineIds
        this.updateUserProfile(userProfile)
    }

    /**
     * After a successful change the profile is always persisted, unlike updateUserProfile's
     * conditional save.
     */
    fun updateTVerId(tverId: String, password: String) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.updateTVerID(profile, tverId, password)

                // プロファイルを保存
                DataManager.getInstance().setProfile(profile)

                this.notifyUpdateProfile(profile)
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "updateTVerId"))
            } catch (e: Exception) {
                notifyError(e, "updateTVerId")
            }
        }
    }

    /**
     * Only the server is updated; nothing is persisted locally, and onUpdate fires with the
     * current profile.
     */
    fun updatePassword(newPassword: String, oldPassword: String) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.updatePassword(profile, newPassword, oldPassword)

                this.notifyUpdateProfile(profile)
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "updatePassword"))
            } catch (e: Exception) {
                this.notifyError(e, "updatePassword")
            }
        }

    }

    /**
     * The image string is passed to Profile.uploadProfileImage as is; success fires onUpdate, and
     * failures go to errorListener.
     */
    fun uploadProfileImage(profileImage: String) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.uploadProfileImage(profile, profileImage)

                this.notifyUpdateProfile(profile)
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "uploadProfileImage"))
            } catch (e: Exception) {
                this.notifyError(e, "uploadProfileImage")
            }
        }

    }

    /**
     * Works on the current profile and reports only through the listeners. The prefecture lookup
     * runs first and may call the member API. An unknown zip code posts NOT_FOUND_ZIP_CODE but
     * still continues with a null prefCode. Non-API failures become UPDATE_QUESTION_ERROR carrying
     * the exception's message.
     */
    fun updateQuestionAnswer(answer: QuestionAnswer) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val prefCode = this.getPrefCodeByZipCode(answer.zipCode)
                val profile = ProfileManager.currentProfile

                this.updateQuestionAnswer(profile, answer, prefCode)

                this.notifyUpdateProfile(profile)
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "updateQuestionAnswer"))
            } catch (e: Exception) {
                notifyError(
                    TVerSDKError(
                        TVerSDKErrorCode.UPDATE_QUESTION_ERROR.code,
                        TVerSDKErrorType.SDK.name,
                        e.localizedMessage
                    )
                )
            }
        }
    }

    @JvmOverloads
    fun updateQuestionAnswer(
        tverSDKProfile: TVerSDKProfile,
        answer: QuestionAnswer,
        callback: UpdateQuestionAnswerCallback? = null
    ) {
        executor.execute {
            try {
                val prefCode = this.getPrefCodeByZipCode(answer.zipCode)
                val profile =
                    ProfileManager.getProfile(tverSDKProfile.id)
                if (profile != null) {
                    this.updateQuestionAnswer(profile, answer, prefCode)
                    this.notifyUpdateProfile(profile)

                    this.handler.post {
                        callback?.onComplete(this.getSDKProfile(profile), null)
                    }
                } else {
                    val sdkError = this.profileNotFoundError()
                    this.handler.post {
                        callback?.onComplete(tverSDKProfile, sdkError)
                    }
                }
            } catch (e: APIException) {
                // Falls back to UPDATE_QUESTION_API_ERROR when handleAPIException returns null
                // after recovering from a session error.
                val sdkError = this.handleAPIException(e, "updateQuestionAnswer")
                    ?: getSDKError(TVerSDKErrorCode.UPDATE_QUESTION_API_ERROR)

                this.handler.post {
                    callback?.onComplete(tverSDKProfile, sdkError)
                }
            } catch (e: Exception) {
                val sdkError =
                    getSDKError(TVerSDKErrorCode.UPDATE_QUESTION_UNKNOWN_ERROR)

                this.handler.post {
                    callback?.onComplete(tverSDKProfile, sdkError)
                }
            }
        }
    }

    /**
     * Overwrites profilePrefCode even when the lookup returned null, and sends the attribute log
     * before the API update, so the log goes out even if the update then throws. The profile is
     * persisted only after the update succeeds.
     */
    private fun updateQuestionAnswer(profile: Profile, answer: QuestionAnswer, prefCode: Int?) {
        profile.profilePrefCode = prefCode
        TagSender.sendUserAttributeLog(answer.gender, answer.birthday, answer.zipCode, answer.type)
        Profile.updateQuestionAnswer(profile, answer)
        DataManager.getInstance().setProfile(profile)
    }

    /**
     * An in-memory cache keyed by zip code that lasts for the life of the process; only successful
     * lookups with a non-null prefCode are stored.
     */
    private val zipCodePrefCodeMap: MutableMap<String, Int> = mutableMapOf()

    /**
     * Returns null for a null zip code without any call. Otherwise it checks the cache, then the
     * member API. For example, zip "1234567" answered with code 0 and prefCode 5 is cached, so the
     * next call for the same zip returns 5 without a request. A non-zero code posts an error,
     * returns null and caches nothing, so the next call asks again.
     */
    private fun getPrefCodeByZipCode(zipCode: String?): Int? {
        if (zipCode == null) {
            return null
        }
        val prefCode = this.zipCodePrefCodeMap[zipCode]
        if (prefCode != null) {
            TVerSDKLogger.d("${zipCode} の prefCode (${prefCode}) はキャッシュから参照")
            return prefCode
        }
        val res = MemberAPIClient.publicAddressInfo(zipCode)
        if (res.code != 0) {
            this.notifyError(TVerSDKErrorCode.NOT_FOUND_ZIP_CODE)
            return null
        }
        val result = res.result
        result?.prefCode?.let {
            zipCodePrefCodeMap[zipCode] = it
        }
        return result?.prefCode
    }

    /**
     * Opens the settings page with a script whose startView is always "signup", plus the requested
     * settingsType. Any result goes through the same applyWebViewResponse path as login.
     */
    fun settings(type: String, darkMode: Boolean, parent: Activity) {
        this.launchWebView(
            "/fpapp_settings.html",
            this.getSettingsStartScript(type, darkMode),
            parent
        )
    }

    /**
     * Fetches into profile.agreementVersion, which the posted runnable reads; errors use the
     * session error fallback pattern.
     */
    fun getAgreementVersion(callback: GetAgreementVersionCallback) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.getAgreementVersion(profile)

                this.handler.post {
                    callback.onSuccess(profile.agreementVersion)
                }
            } catch (e: APIException) {
                var error: TVerSDKError? = sessionError(
                    httpError = httpError(e, "getAgreementVersion"),
                )

                error = this.handleAPIException(e, "getAgreementVersion") ?: error

                this.handler.post {
                    callback.onError(error!!)
                }
            } catch (e: Exception) {
                this.handler.post {
                    callback.onError(uncategorizedInternalError())
                }
            }
        }
    }

    /**
     * Sends the version for the current profile only; nothing is stored locally here.
     */
    fun updateAgreementVersion(version: String, callback: UpdateAgreementVersionCallback) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.updateAgreementVersion(profile, version)

                this.handler.post {
                    callback.onSuccess()
                }
            } catch (e: APIException) {
                var error: TVerSDKError? = sessionError(
                    httpError = httpError(e, "updateAgreementVersion"),
                )

                error = this.handleAPIException(e, "updateAgreementVersion") ?: error

                this.handler.post {
                    callback.onError(error!!)
                }
            } catch (e: Exception) {
                this.handler.post {
                    callback.onError(uncategorizedInternalError())
                }
            }
        }
    }

    /**
     * Replaces the single profile listener, and null unregisters it. Posted runnables read the
     * field when they run, so a change also affects notifications already queued.
     */
    fun setOnProfileChangeListener(listener: TVerSDKProfileListener?) {
        this.profileListener = listener
    }

    /**
     * Replaces the single error listener, and null unregisters it; as with the profile listener,
     * queued errors go to whichever listener is set when they run.
     */
    fun setOnErrorListener(listener: TVerSDKErrorListener?) {
        this.errorListener = listener
    }

    /**
     * Returns CurrentTime's stored value without syncing; see the callback overload for a refresh.
     */
    fun getCurrentTime(): Long {
        return CurrentTime.get()
    }

    /**
     * Syncs and then reports the new time. On failure the callback is never called, and the error
     * goes only to errorListener.
     */
    fun getCurrentTime(callback: GetCurrentTimeCallback) {
        TVerSDKLogger.start()
        executor.execute {
            try {
                CurrentTime.receive()

                this.handler.post {
                    callback.onLoad(CurrentTime.get())
                }
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "getCurrentTime"))
            } catch (e: Exception) {
                this.notifyError(e, "getCurrentTime")
            }
        }
    }

    /**
     * An unknown ID posts REMOVE_PROFILE_ERROR and stops. Otherwise the server logout is attempted
     * and any failure ignored, the profile is deleted and announced, and the first remaining
     * profile, or a new temporary one, becomes current. initProfile runs for either choice. For
     * example, with profiles [A, B], removing A makes B current after createPlatformUser runs for
     * B.
     */
    fun removeProfile(profileId: String) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile =
                    ProfileManager.getProfile(profileId)
                        ?: run {
                            this.notifyError(getSDKError(TVerSDKErrorCode.REMOVE_PROFILE_ERROR))
                            return@execute
                        }


                try {
                    Profile.logout(profile)
                } catch (e: Exception) {
                    // Ignore and continue
                }

                // プロファイル削除通知
                this.deleteProfile(profile)
                this.notifyDeleteProfile(profile)

                // 新しいプロファイル選択
                val newProfile =
                    if (!ProfileManager.listProfiles.isEmpty()) {
                        ProfileManager.listProfiles.first()
                    } else {
                        ProfileManager.createTemp()
                    }
                // プロファイルローカル初期化
                this.initProfile(newProfile)
                // カレントプロファイル保存
                setCurrentProfile(profile = newProfile)

                // プロファイル変更通知
                this.notifyUpdateProfile(newProfile)

            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "removeProfile"))
            } catch (e: Exception) {
                this.notifyError(e, "removeProfile")
            }
        }
    }

    /**
     * Based on the converted current profile, read on the calling thread.
     */
    fun isLoggedIn(): Boolean {
        return this.getCurrentProfile().isLoggedIn()
    }

    /**
     * A null suspended flag counts as not suspended.
     */
    fun getAccountIsSuspended(): Boolean {
        return this.getCurrentProfile().suspended ?: false
    }

    /**
     * Returns the current profile's member session ID as stored; null when there is none.
     */
    fun getSessionId(): String? {
        return ProfileManager.currentProfile.memberSid
    }

    /**
     * Clears the code and token at once on the calling thread, so a waitForLogin polling with the
     * old pair ends as Canceled on its next check. The background task asks for a new auth code
     * and token, stamps the request time, and builds the URL as the CDN endpoint plus
     * Convert.toTVLoginURL's result. Failures reach only errorListener.
     */
    fun getLoginURL(startView: String, callback: GetLoginURLCallback) {
        TVerSDKLogger.start()
        this.tvAuthCode = null
        this.tvAppToken = null

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                val data = Profile.requestTVAppAuthCode(profile)
                this.tvAuthCode = data.authcode
                this.tvAppToken = data.tvAppToken
                // Sets the reference time for waitForLogin's expiry check; it is set only when a
                // token was obtained.
                this.tvAppTokenRequestTime = System.currentTimeMillis()
                val url =
                    PlatformConfig.cdnEndpoint + Convert.toTVLoginURL(
                        profile,
                        startView,
                        this.tvAppToken!!
                    )
                handler.post {
                    callback.onSuccess(data.authcode, url)
                }
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "getLoginURL"))
            } catch (e: Exception) {
                this.notifyError(e, "getLoginURL")
            }
        }
    }

    /**
     * Polls about every 5 seconds until one of these happens: cancel, missing code or token,
     * completion, API error, other exception, or expiry. Afterwards it reports a single outcome to
     * the callback: Completed, AlreadySameIdProfileExists, Canceled, or an expiry error. It needs
     * getLoginURL's task to have filled tvAuthCode and tvAppToken first.
     */
    fun waitForLogin(
        callback: TVLoginCallback
    ) {
        TVerSDKLogger.start()

        executor.execute {
            // The profile that is current when polling starts receives the login result, even if
            // the selection changes while it waits.
            val tmpProfile = ProfileManager.currentProfile
            this.waitForLoginCanceled = false
            var success = false
            var expired = false
            while (true) {
                if (this.waitForLoginCanceled) {
                    success = false
                    break
                }
                // Treated as a cancel; this is the path taken when waitForLogin runs before
                // getLoginURL's task has stored the pair.
                if (this.tvAuthCode == null || this.tvAppToken == null) {
                    this.waitForLoginCanceled = true
                    success = false
                    break
                }
                try {
                    val authcode = this.tvAuthCode ?: ""
                    val token = this.tvAppToken ?: ""
                    val res = MemberAPIClient.fetchTVAppAuthCode(
                        authCode = authcode,
                        tvAppToken = token
                    )
                    val result = res.result
                    // A response with code 0 but complete false leaves the loop running for
                    // another poll.
                    if (res.code == 0 && result != null) {
                        if (result.complete) {
                            tmpProfile.memberSid = result.memberSid
                            tmpProfile.platformUid = result.platformUid
                            success = true
                            break
                        }
                    }
                } catch (e: APIException) {
                    // Error 10310 is treated as an expired auth code. Any other API error is
                    // passed to handleAPIException, which may replace the current profile, then
                    // goes to errorListener. Because expired stays false, the callback still
                    // receives Canceled.
                    success = when (e.errorCode) {
                        // 認証コードの期限切れとして扱う
                        10310 -> {
                            expired = true
                            false
                        }

                        else -> {
                            this.notifyError(this.handleAPIException(e, "waitForLogin"))
                            false
                        }
                    }
                    break
                } catch (e: Exception) {
                    // Non-API failures post WAIT_LOGIN_ERROR to errorListener and then end as
                    // Canceled for the callback.
                    TVerSDKLogger.e("Failed to fetch authcode.", e)
                    val sdkError = TVerSDKError(
                        TVerSDKErrorCode.WAIT_LOGIN_ERROR.code,
                        TVerSDKErrorType.MEMBER_API.value,
                        e.localizedMessage
                    )
                    this.notifyError(sdkError)
                    success = false
                    break
                }

                // With a null request time the base is 0, so elapsed equals the current epoch
                // milliseconds and the first check ends the loop as expired.
                if (System.currentTimeMillis() - (this.tvAppTokenRequestTime ?: 0) > this.tvAppLoginExpirationTime) {
                    expired = true
                    success = false
                    break
                }

                try {
                    // An interrupt is only logged; catching InterruptedException clears the
                    // thread's interrupt status, and the loop goes on to the next poll.
                    Thread.sleep(5000)
                } catch (e: InterruptedException) {
                    TVerSDKLogger.e("Thread interrupted unexpectedly.", e)
                }
            }

            // 後処理
            try {
                // After success, every profile is refreshed, which also drops those with session
                // errors, and then the code looks for another profile of the same member. If one
                // exists, tmpProfile is logged out and deleted, the existing one becomes current,
                // and AlreadySameIdProfileExists is reported. Otherwise tmpProfile is only
                // persisted, not reselected, and Completed is reported.
                if (success) {
                    this.fetchMemberAllProfiles()
                    val duplicateProfile =
                        ProfileManager.findDuplicateMemberProfile(tmpProfile)
                    if (duplicateProfile != null) {
                        try {
                            Profile.logout(tmpProfile)
                        } catch (e: Exception) {
                            // Ignore and continue
                        }
                        this.deleteProfile(tmpProfile)
                        Profile.overwriteQuestionAnswer(duplicateProfile)
                        this.setCurrentProfile(duplicateProfile)
                        this.notifyUpdateProfile(duplicateProfile)
                        this.notifyLoginStateChange(duplicateProfile)
                        this.handler.post {
                            callback.onComplete(TVerSDKTVLoginResult.AlreadySameIdProfileExists)
                        }
                    } else {
                        Profile.overwriteQuestionAnswer(tmpProfile)
                        DataManager.getInstance().setProfile(tmpProfile)
                        this.notifyUpdateProfile(tmpProfile)
                        this.notifyLoginStateChange(tmpProfile)
                        this.handler.post {
                            callback.onComplete(TVerSDKTVLoginResult.Completed)
                        }
                    }
                } else {
                    // Only expiry reaches onError; cancels, missing tokens, API errors and other
                    // exceptions all end as onComplete with Canceled.
                    if (expired) {
                        val sdkError = this.getSDKError(
                            TVerSDKErrorCode.TV_APP_AUTHCODE_EXPIRED,
                            TVerSDKErrorType.MEMBER_API.value
                        )
                        this.handler.post {
                            callback.onError(sdkError)
                        }
                    } else {
                        this.handler.post {
                            callback.onComplete(TVerSDKTVLoginResult.Canceled)
                        }
                    }
                }
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "waitForLogin"))
            } catch (e: Exception) {
                this.notifyError(e, "waitForLogin")
            }
            // Runs after every outcome, so each waitForLogin needs a fresh getLoginURL beforehand.
            this.waitForLoginCanceled = false
            this.tvAuthCode = null
            this.tvAppToken = null
        }
    }

    /**
     * Only APIExceptions that are member API session errors delete a profile. Other APIExceptions
     * are ignored per profile, while non-API exceptions go up to the caller and stop the loop.
     */
    private fun fetchMemberAllProfiles() {
        val profiles = ProfileManager.listProfiles
        for (profile in profiles) {
            try {
                Profile.fetchMember(profile)
            } catch (e: APIException) {
                if (this.isMemberAPISessionError(e.errorCode)) {
                    this.deleteProfile(profile)
                }
            }
        }
    }

    /**
     * Only sets the flag; the running waitForLogin notices it at the top of its next iteration, up
     * to one 5-second sleep later.
     */
    fun cancelTVLogin() {
        this.waitForLoginCanceled = true
    }

    /**
     * Runs on the calling thread. An unknown ID posts GET_PROFILE_ERROR and returns null. A
     * failure while converting is swallowed and also returns null, since sdkProfile is still
     * unset.
     */
    fun getProfile(profileId: String): TVerSDKProfile? {
        TVerSDKLogger.start()
        var sdkProfile: TVerSDKProfile? = null
        try {
            val profile =
                ProfileManager.getProfile(profileId) ?: run {
                    TVerSDKLogger.e("Failed to get profile.")
                    notifyError(getSDKError(TVerSDKErrorCode.GET_PROFILE_ERROR))
                    return null
                }
            sdkProfile = getSDKProfile(profile)
        } catch (e: Exception) {
            // 例外が発生した場合はその時点の値を返す
        }
        return sdkProfile
    }

    /**
     * Builds an error that uses the code's own text; the type defaults to the SDK enum's name, and
     * HTTP detail is optional.
     */
    private fun getSDKError(
        error: TVerSDKErrorCode,
        type: String = TVerSDKErrorType.SDK.name,
        httpError: TVerSDKHTTPError? = null,
    ): TVerSDKError {
        return TVerSDKError(error.code, type, error.text, httpError)
    }

    /**
     * Builds the array through Convert.toTVerSDKProfileArray on the calling thread.
     */
    fun listProfiles(): Array<TVerSDKProfile> {
        return Convert.toTVerSDKProfileArray()
    }

    /**
     * Creates, initializes and selects a new profile in the background. The profile limit is
     * checked only in isProfileAddable, which the caller consults separately.
     */
    fun createAndSelectProfile() {
        TVerSDKLogger.start()

        executor.execute {
            try {
                // プロファイル作成
                val profile = this.createInitializedProfile()
                // プロファイル保存
                setCurrentProfile(profile = profile)

                // プロファイル変更通知
                this.notifyUpdateProfile(profile)
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "createAndSelectProfile"))
            } catch (e: Exception) {
                this.notifyError(e, "createAndSelectProfile")
            }
        }
    }

    /**
     * The profile is made current and persisted before fetchMember runs, so a failed fetch still
     * leaves it selected. A session error from that fetch makes handleAPIException delete this
     * newly selected profile.
     */
    fun selectProfile(profileId: String) {
        TVerSDKLogger.start()
        executor.execute {
            try {
                val profile =
                    ProfileManager.getProfile(profileId)
                if (profile != null) {
                    // プロファイル保存
                    setCurrentProfile(profile = profile)
                    // MemberApi情報を取得する
                    Profile.fetchMember(profile)

                    // プロファイル情報更新
                    this.notifyUpdateProfile(profile)
                } else {
                    this.notifyError(getSDKError(TVerSDKErrorCode.PROFILE_SELECT_ERROR))
                }
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "selectProfile"))
            } catch (e: Exception) {
                this.notifyError(e, "selectProfile")
            }
        }
    }

    /**
     * The PIN is checked only when the current profile has one. verifyPinCode's API errors 10305
     * (not registered) and 10306 (wrong PIN) each post their own error and leave the name
     * unchanged. For example, a wrong PIN throws 10306, res becomes 10306, and INVALID_PIN_CODE is
     * posted.
     */
    fun setProfileName(profileName: String, pinCode: String) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                if (profile.hasPinCode == true) {
                    // takeIf turns codes 10305 and 10306 into res and gives null for any other
                    // code, so the elvis rethrows that APIException to the outer catch.
                    val res = try { Profile.verifyPinCode(profile, pinCode) } catch (e: APIException) { e.errorCode.takeIf { it == 10305 || it == 10306 } ?: throw e }
                    // PINコード未登録
                    if (res == 10305) {
                        notifyError(getSDKError(TVerSDKErrorCode.UNREGISTERED_PIN_CODE))
                        return@execute
                    // PINコード不一致
                    } else if (res == 10306) {
                        notifyError(getSDKError(TVerSDKErrorCode.INVALID_PIN_CODE))
                        return@execute
                    }
                }
                profile.profileName = profileName
                DataManager.getInstance().setProfile(profile) //名前変更をDataManager側に保存する
                this.notifyUpdateProfile(profile)
            } catch (e: APIException) {
                this.notifyError(this.handleAPIException(e, "setProfileName"))
            } catch (e: Exception) {
                this.notifyError(e, "setProfileName")
            }
        }
    }

    /**
     * Read from the converted current profile on the calling thread.
     */
    fun getProfileName(): String? {
        val profile = this.getCurrentProfile()
        return profile.profileName
    }

    /**
     * Returns the converted profile's tvProfileImageURL, which may be null.
     */
    fun getProfileImage(): String? {
        val profile = this.getCurrentProfile()
        return profile.tvProfileImageURL
    }

    /**
     * A null hasPinCode counts as no PIN.
     */
    fun hasPinCode(): Boolean {
        val profile = this.getCurrentProfile()
        return profile.hasPinCode ?: false
    }

    /**
     * A successful verify always reports true. Each error goes to both the callback and
     * errorListener; the callback is posted first, so it runs before onError.
     */
    fun verifyPinCode(pinCode: String, callback: VerifyPinCodeCallback) {
        TVerSDKLogger.start()

        executor.execute {
            try {
                val profile = ProfileManager.currentProfile
                Profile.verifyPinCode(profile, pinCode)
                handler.post {
                    callback.onSuccess(true)
                }
            } catch (e: APIException) {
                when (e.errorCode) {
                    // PINコード不一致
                    10306 -> {
                        val sdkError =
                            getSDKError(
                                TVerSDKErrorCode.INVALID_PIN_CODE,
                                httpError = httpError(e, "verifyPinCode"),
                            )
                        handler.post {
                            callback.onError(sdkError)
                        }
                        this.notifyError(sdkError)
                    }

                    // PINコード未登録
                    10305 -> {
                        val sdkError =
                            getSDKError(
                                TVerSDKErrorCode.UNREGISTERED_PIN_CODE,
                                httpError = httpError(e, "verifyPinCode"),
                            )
                        handler.post {
                            callback.onError(sdkError)
                        }
                        this.notifyError(sdkError)
                    }

                    else -> {
                        // Falls back to the generic internal error when handleAPIException returns
                        // null after recovering from a session error.
                        val sdkError = this.handleAPIException(e, "verifyPinCode")
                            ?: uncategorizedInternalError()
                        handler.post {
                            callback.onError(sdkError)
                        }
                        this.notifyError(sdkError)
                    }
                }
            } catch (e: Exception) {
                handler.post {
                    callback.onError(uncategorizedInternalError())
                }
                this.notifyError(e, "verifyPinCode")
            }
        }
    }

    /**
     * Example: 5 stored profiles gives 5 < 6, true; at 6 it gives false.
     */
    fun isProfileAddable(): Boolean {
        return ProfileManager.listProfiles.size < MAX_SIZE_OF_PROFILE
    }

    /**
     * Sends the logout event, then calls removeProfile, which schedules its own executor task and
     * reports its own errors. This catch only sees failures that happen before that task is
     * queued.
     */
    fun logoutForTV() {
        TVerSDKLogger.start()
        executor.execute {
            try {
                // ログアウトログ送信
                this.sendLogoutEventLog()
                this.removeProfile(ProfileManager.currentProfile.id)
            } catch (e: Exception) {
                this.notifyError(e, "logoutForTV")
            }
        }
    }

    /**
     * Builds a call to window.ViewController.init with WebViewInitParams as JSON. The profiles and
     * current ID are captured when the script is built, not when the page runs it.
     */
    fun getLoginStartScript(
        primary: String,
        darkMode: Boolean,
        externalDeviceLoginUrl: String? = null
    ): String {
        return "window.ViewController.init(" +
                WebViewInitParams(
                    startView = primary,
                    spaceID = PlatformConfig.spaceID,
                    currentProfileID = ProfileManager.currentProfileID,
                    profiles = ProfileManager.listProfiles,
                    darkMode = darkMode,
                    externalDeviceLoginUrl = externalDeviceLoginUrl
                ).toJSON() + ")"
    }


    /**
     * Same as the login script, with startView fixed to "signup", no external device URL, and the
     * settings type added.
     */
    fun getSettingsStartScript(type: String, darkMode: Boolean): String {
        return "window.ViewController.init(" +
                WebViewInitParams(
                    startView = "signup",
                    spaceID = PlatformConfig.spaceID,
                    currentProfileID = ProfileManager.currentProfileID,
                    profiles = ProfileManager.listProfiles,
                    darkMode = darkMode,
                    externalDeviceLoginUrl = null,
                    settingsType = type
                ).toJSON() + ")"
    }

    /**
     * The cast throws ClassCastException when the activity isn't a FragmentActivity. A null result
     * URI becomes a code-0 response built from the current profile list, which
     * applyWebViewResponse(response) treats as success and processes like a page result.
     */
    private fun launchWebView(
        launchURL: String,
        script: String,
        activity: Activity
    ) {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        val webFragment = WebViewDialogFragment.newInstance(
            url = PlatformConfig.cdnEndpoint + launchURL,
            script = script,
            fragmentCallback = WebViewDialogFragmentCallback().apply {
                this.onResult = { uri ->
                    if (uri != null) {
                        applyWebViewResponse(uri)
                    } else {
                        applyWebViewResponse(0)
                    }
                }
            }
        )
        // Start is posted before the dialog is shown, so the listener's first state comes ahead of
        // any result.
        this.updateLoginState(LoginState.Start)
        webFragment.show(fragmentManager, "tversdk_webview")
    }

    /**
     * Wraps a bare result code in a response that carries the current profile ID and profiles as
     * they are now, so only the code differs from local state.
     */
    internal fun applyWebViewResponse(code: Int) {
        this.applyWebViewResponse(
            WebViewResponse(
                code = code,
                currentProfileID = ProfileManager.currentProfileID,
                profiles = ProfileManager.listProfiles.map { WebViewProfile.fromProfile(it) }
            )
        )
    }

    /**
     * Parses in stages: query string, then the "result" parameter, then JSON, then
     * WebViewResponse. Each failing stage posts Canceled and its own error code, and returns
     * without touching profiles.
     */
    internal fun applyWebViewResponse(responseUri: Uri) {
        TVerSDKLogger.start()
        val queries: Map<String, String>
        try {
            queries = QS.parse(responseUri.query)
        } catch (e: Exception) {
            this.updateLoginState(LoginState.Canceled)
            this.notifyError(getSDKError(TVerSDKErrorCode.LOGIN_RESULT_QUERY_PARSE_ERROR))
            return
        }
        val resultJSONString =
            queries["result"] ?: run {
                this.updateLoginState(LoginState.Canceled)
                this.notifyError(getSDKError(TVerSDKErrorCode.NOT_FOUND_WEBVIEW_RESULT))
                return
            }

        val response: WebViewResponse
        try {
            val resultJSONObject = JSONObject(resultJSONString)
            response = WebViewResponse.parse(resultJSONObject)
        } catch (e: Exception) {
            this.updateLoginState(LoginState.Canceled)
            this.notifyError(getSDKError(TVerSDKErrorCode.LOGIN_RESULT_JSON_PARSE_ERROR))
            return
        }

        this.applyWebViewResponse(response = response)
    }

    /**
     * A non-zero code ends as Canceled with no error. Otherwise each returned profile is merged
     * into ProfileManager, and one the list doesn't know yet is created. The merge overwrites
     * these fields even with null values. The response's current ID must then resolve, or
     * INVALID_LOGIN_RESULT_JSON_FORMAT is posted.
     */
    internal fun applyWebViewResponse(response: WebViewResponse) {
        TVerSDKLogger.start()
        if (response.code != 0) {
            TVerSDKLogger.d("キャンセル")
            this.updateLoginState(LoginState.Canceled)
            return
        }

        this.executor.execute {
            try {
                for (jsonProfile in response.profiles) {
                    var profile = ProfileManager.getProfile(jsonProfile.id)
                    if (profile == null) {
                        profile = Profile(jsonProfile.id)
                    }
                    profile.memberSid = jsonProfile.memberSid
                    profile.emailHash = jsonProfile.emailHash
                    profile.tverIDHash = jsonProfile.tverIDHash
                    profile.platformUid = jsonProfile.platformUid
                    profile.platformToken = jsonProfile.platformToken
                    profile.platformAdUUID = jsonProfile.platformAdUUID
                    profile.profileType = jsonProfile.profileType
                    profile.profileGender = jsonProfile.profileGender
                    profile.profileBirthday = jsonProfile.profileBirthday
                    profile.profileZipCode = jsonProfile.profileZipCode
                    profile.profilePrefCode = jsonProfile.profilePrefCode
                    // Merged profiles are stored only through ProfileManager here; DataManager is
                    // written just for the one made current below.
                    ProfileManager.setProfile(profile)
                }

                val profile = ProfileManager.getProfile(response.currentProfileID)
                if (profile == null) {
                    notifyError(getSDKError(TVerSDKErrorCode.INVALID_LOGIN_RESULT_JSON_FORMAT))
                    this.updateLoginState(LoginState.Canceled)
                    return@execute
                }

                // A failed fetch ends as Canceled through the catch, but the profiles merged above
                // stay in ProfileManager.
                Profile.fetchMember(profile)

                // プロファイル保存
                this.setCurrentProfile(profile = profile)

                // プロファイル情報更新
                this.notifyUpdateProfile(profile)
                // ログイン状態変更通知
                this.notifyLoginStateChange(profile)

                // Completed also clears loginStateChangeListener inside updateLoginState, so later
                // states from another flow won't reach this callback.
                this.updateLoginState(LoginState.Completed)
            } catch (e: APIException) {
                this.updateLoginState(LoginState.Canceled)
                this.notifyError(this.handleAPIException(e, "applyWebViewResponse"))
            } catch (e: Exception) {
                this.updateLoginState(LoginState.Canceled)
                this.notifyError(
                    getSDKError(
                        TVerSDKErrorCode.FAILED_TO_LOGIN
                    )
                )
            }
        }
    }

    /**
     * Any failure building or sending the event is swallowed, so callers never see it.
     */
    private fun sendLogoutEventLog() {
        try {
            val params = EventLogParams()
                .setScreenName("/config/logout")
                .setCategory("app")
                .setAction("logout")
            TagSender.sendEventLog(params)
        } catch (e: Exception) {
            // 失敗しても処理継続
        }
    }

    /**
     * Same swallow-all pattern as the logout event, with account deletion parameters.
     */
    private fun sendRemoveMemberEventLog() {
        try {
            val params = EventLogParams()
                .setScreenName("sdapp_account_delete")
                .setCategory("app")
                .setAction("account/delete")
            TagSender.sendEventLog(params)
        } catch (e: Exception) {
            // 失敗しても処理継続
        }
    }

    /**
     * The listener is read when the runnable runs on the main thread, not when the state is
     * posted; it is cleared only after Completed is delivered.
     */
    private fun updateLoginState(state: LoginState) {
        TVerSDKLogger.d("state=$state")
        handler.post {
            loginStateChangeListener?.onChange(state)
            if (state == LoginState.Completed) {
                this.loginStateChangeListener = null
            }
        }
    }

    /**
     * apply() writes asynchronously, so newlyUser may still read the old value from another
     * process but not from this one's cached preferences.
     */
    private fun updateNewlyUser(context: Context) {
        TVerSDKLogger.start()
        val sp = context.getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE)
        sp.edit().putBoolean("new_user", false).apply()
    }

    /**
     * Icon numbers are assigned only for the two TV device types; a null or mobile device type
     * skips the call.
     */
    private fun setIconNo(profile: Profile) {
        this.platformBrowser.deviceType.let {
            if (it == "tv-firetv" || it == "tv-android") {
                ProfileManager.setIconNo(profile)
            } else {
                // スマホの場合は処理しない
            }
        }
    }

    /**
     * Wraps a bare error code with the SDK type name and the code's text.
     */
    private fun notifyError(error: TVerSDKErrorCode) {
        notifyError(
            TVerSDKError(
                error.code,
                TVerSDKErrorType.SDK.name,
                error.text
            )
        )
    }

    /**
     * A profile without a platform UID or token posts PLATFORM_USER_NOT_FOUND instead of onUpdate.
     * Conversion runs inside the runnable, so the listener sees the profile's state on the main
     * thread at that time.
     */
    private fun notifyUpdateProfile(profile: Profile) {
        if (profile.platformUid.isNullOrEmpty()
            || profile.platformToken.isNullOrEmpty()
        ) {
            this.notifyError(this.platformUserNotFoundError())
            return
        }
        handler.post {
            profileListener?.onUpdate(getSDKProfile(profile))
        }
    }

    /**
     * Like the other notifiers, this does nothing visible when no profile listener is set.
     */
    private fun notifyLoginStateChange(profile: Profile) {
        handler.post {
            profileListener?.onLoginStateChange(getSDKProfile(profile))
        }
    }

    /**
     * The deleted profile is converted when the runnable runs, after it has already been removed
     * from ProfileManager.
     */
    private fun notifyDeleteProfile(profile: Profile) {
        handler.post {
            profileListener?.onDelete(getSDKProfile(profile))
        }
    }

    private fun platformUserNotFoundError(): TVerSDKError {
        return TVerSDKError(
            TVerSDKErrorCode.PLATFORM_USER_NOT_FOUND.code,
            TVerSDKErrorType.SDK.name,
            TVerSDKErrorCode.PLATFORM_USER_NOT_FOUND.text,
        )
    }

    private fun profileNotFoundError(): TVerSDKError {
        return TVerSDKError(
            TVerSDKErrorCode.PROFILE_NOT_FOUND.code,
            TVerSDKErrorType.SDK.name,
            TVerSDKErrorCode.PROFILE_NOT_FOUND.text,
        )
    }

    /**
     * The fallback used by callback-based methods when handleAPIException returns null, carrying
     * the HTTP detail of the failed call.
     */
    private fun sessionError(
        httpError: TVerSDKHTTPError,
    ): TVerSDKError {
        return TVerSDKError(
            TVerSDKErrorCode.SESSION_ERROR.code,
            TVerSDKErrorType.MEMBER_API.value,
            TVerSDKErrorCode.SESSION_ERROR.text,
            httpError,
        )
    }

    /**
     * Copies the URL, params, headers, status and string body from the SDK's own Http request and
     * response, tagged with the calling method's name.
     */
    private fun httpError(
        req: Http.Req,
        res: Http.Res,
        calledMethod: String,
    ): TVerSDKHTTPError {
        return TVerSDKHTTPError(
            url = req.url,
            requestParameter = req.params,
            requestHeader = req.headers,

            calledMethod = calledMethod,

            responseStatusCode = res.statusCode,
            responseHeader = res.headers,
            responseBody = res.stringBody,
        )
    }

    /**
     * Takes the request from the exception's response, so the detail describes the exact call that
     * failed.
     */
    private fun httpError(ex: APIException, calledMethod: String): TVerSDKHTTPError {
        return this.httpError(ex.response.req, ex.response, calledMethod)
    }

    /**
     * True only for "tv-firetv" and "tv-android", the values initTV sets.
     */
    private fun isTVApp(): Boolean {
        val deviceType = this.platformBrowser.deviceType
        return deviceType == "tv-firetv" || deviceType == "tv-android"
    }

    /**
     * A non-session error returns an error built from errorCode, or from code when errorCode is
     * null. A session error deletes and announces the current profile, then selects a replacement.
     * On TV, the profile ProfileManager now reports as current is initialized; on mobile, a new
     * profile is created. When that succeeds, the function returns null, so callers use their
     * fallback or post nothing.
     */
    private fun handleAPIException(ex: APIException, calledMethod: String): TVerSDKError? {
        if (this.isMemberAPISessionError(ex.errorCode)) {
            try {
                // 現在のプロファイルを削除
                val currentProfile = ProfileManager.currentProfile
                this.deleteProfile(currentProfile)
                this.notifyDeleteProfile(currentProfile)
                if (this.isTVApp()) {
                    // 現在のプロファイルにプラットフォームユーザーを作成
                    val newCurrentProfile = ProfileManager.currentProfile
                    this.initProfile(newCurrentProfile)
                    this.setCurrentProfile(newCurrentProfile)

                    this.notifyUpdateProfile(newCurrentProfile)
                    this.notifyLoginStateChange(newCurrentProfile)
                } else {
                    // 新しいプロファイルを作成
                    val newProfile = this.createInitializedProfile()
                    this.initProfile(newProfile)
                    this.setCurrentProfile(newProfile)

                    this.notifyUpdateProfile(newProfile)
                    this.notifyLoginStateChange(newProfile)
                }
            } catch (e: APIException) {
                // A replacement that fails with an APIException gives CREATE_PLATFORM_API_ERROR,
                // carrying the HTTP detail of the original session error and not of the failed
                // creation.
                return this.getSDKError(
                    TVerSDKErrorCode.CREATE_PLATFORM_API_ERROR,
                    TVerSDKErrorType.PLATFORM_API.value,
                    httpError = httpError(ex, calledMethod),
                )
            } catch (e: Exception) {
                // Any other failure during the replacement gives the original session error's
                // code, message and HTTP detail.
                return TVerSDKError(
                    ex.errorCode ?: ex.code,
                    TVerSDKErrorType.PLATFORM_API.value,
                    ex.message ?: TVerSDKErrorCode.UNCATEGORIZED_INTERNAL_ERROR.text,
                    httpError = httpError(ex, calledMethod),
                )
            }
        } else {
            return TVerSDKError(
                ex.errorCode ?: ex.code,
                TVerSDKErrorType.PLATFORM_API.value,
                ex.message ?: TVerSDKErrorCode.UNCATEGORIZED_INTERNAL_ERROR.text,
                httpError = httpError(ex, calledMethod),
            )
        }
        return null
    }

    /**
     * The generic error used whenever no specific code applies.
     */
    private fun uncategorizedInternalError(): TVerSDKError {
        return getSDKError(TVerSDKErrorCode.UNCATEGORIZED_INTERNAL_ERROR)
    }

    /**
     * Always posts UNCATEGORIZED_INTERNAL_ERROR, whatever the exception or method.
     */
    private fun notifyError(ex: Exception, calledMethod: String) {
        this.notifyError(this.uncategorizedInternalError())
    }

    /**
     * A null error posts nothing; this is how a session error that handleAPIException has
     * recovered from stays silent.
     */
    private fun notifyError(error: TVerSDKError?) {
        error?.let {
            handler.post {
                errorListener?.onError(it)
            }
        }
    }

    /**
     * Converts through Convert.toTVerSDKProfile; callers that post it run the conversion on the
     * main thread.
     */
    private fun getSDKProfile(profile: Profile): TVerSDKProfile {
        return Convert.toTVerSDKProfile(profile)
    }

    /**
     * URLs that urlProcessor.isSafeURL rejects come back unchanged. Accepted ones go through
     * replace with the PLATFORM_UID, PLATFORM_TOKEN and MEMBER_ID templates mapped to the current
     * profile's values, read at call time.
     */
    fun replaceHTMLContentURL(url: String): String {
        val profile = ProfileManager.currentProfile
        val urlProcessor = URLProcessor(
            safeFirstPartyDomains = listOf("renmeto.jp"),  // <-- 固定でTVerドメイン
            replacements = mapOf(
                URLProcessor.template("PLATFORM_UID") to profile.platformUid,
                URLProcessor.template("PLATFORM_TOKEN") to profile.platformToken,
                URLProcessor.template("MEMBER_ID") to profile.memberID,
            )
        )
        if (!urlProcessor.isSafeURL(url))
            return url
        return urlProcessor.replace(url)
    }
}
