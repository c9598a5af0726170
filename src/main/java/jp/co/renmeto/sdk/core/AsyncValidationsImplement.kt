/*
 * Runs two checks, a zip code lookup and a TVer ID check, with blocking MemberAPIClient requests
 * on a shared executor thread. Each result reaches the caller's TVerSDKCallback on the main
 * thread, because every onSuccess and onError call is posted through the main-looper handler. A
 * reply counts as valid only when its code is 0 and its result is non-null. A rejected value is
 * reported as onSuccess(false), not as an error, while thrown exceptions become onError.
 */
package jp.co.renmeto.sdk.core

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import java.util.concurrent.ExecutorService
import jp.co.renmeto.sdk.callback.TVerSDKCallback
import jp.co.renmeto.sdk.core.apis.APIException
import jp.co.renmeto.sdk.core.apis.MemberAPIClient
import jp.co.renmeto.sdk.data.TVerSDKError

/**
 * 実際に検証ロジックの非同期てきな動作を実装するオブジェクト
 */
internal object AsyncValidationsImplement {
    /**
     * Async handler on the main looper, so posted callbacks are not held back by synchronization
     * barriers; every callback in this object goes through it.
     */
    private val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())
    /**
     * Both checks run their requests on this shared executor, never on the calling thread.
     */
    private val executor: ExecutorService = SingletonExecutorService.getInstance()

    /**
     * Returns at once; the callback later gets true only when the public address lookup for
     * zipCode answers with code 0 and a result.
     */
    fun verifyZipCode(zipCode: String, callback: TVerSDKCallback<Boolean>) {
        executor.execute {
            try {
                val response = MemberAPIClient.publicAddressInfo(zipCode)
                handler.post {
                    if (response.code == 0 && response.result != null) {
                        callback.onSuccess(true)
                    } else {
                        callback.onSuccess(false)
                    }
                }
            } catch (e: APIException) {
                // For API failures the code is the exception's errorCode when present, else its
                // code, and the type is taken from MEMBER_API.value.
                handler.post {
                    callback.onError(
                        TVerSDKError(
                            e.errorCode ?: e.code,
                            TVerSDKErrorType.MEMBER_API.value,
                            TVerSDKErrorCode.VERIFY_ZIP_CODE_ERROR.text
                        )
                    )
                }
            } catch (e: Exception) {
                // Any other exception maps to the fixed VERIFY_ZIP_CODE_ERROR code with the SDK
                // type name.
                handler.post {
                    callback.onError(
                        TVerSDKError(
                            TVerSDKErrorCode.VERIFY_ZIP_CODE_ERROR.code,
                            TVerSDKErrorType.SDK.name,
                            TVerSDKErrorCode.VERIFY_ZIP_CODE_ERROR.text
                        )
                    )
                }
            }
        }
    }

    fun verifyTVerID(tverID: String, callback: TVerSDKCallback<Boolean>) {
        executor.execute {
            try {
                val currentProfile = ProfileManager.currentProfile
                val platformUid = currentProfile.platformUid
                val platformToken = currentProfile.platformToken
                // Without a stored platform uid and token the ID cannot be checked, so the answer
                // is false and no request is sent.
                if (platformUid.isNullOrEmpty() || platformToken.isNullOrEmpty()) {
                    handler.post { callback.onSuccess(false) }
                    // Leaves only the executor lambda; the false result was already queued on the
                    // handler.
                    return@execute
                }
                val response = MemberAPIClient.verifyTVerID(tverID, platformUid, platformToken)
                handler.post {
                    if (response.code == 0 && response.result != null) {
                        callback.onSuccess(true)
                    } else {
                        callback.onSuccess(false)
                    }
                }
            } catch (e: APIException) {
                // Unlike verifyZipCode, only e.code is used here and e.errorCode is ignored.
                handler.post {
                    callback.onError(
                        TVerSDKError(
                            e.code,
                            TVerSDKErrorType.MEMBER_API.name,
                            TVerSDKErrorCode.VERIFY_TVER_ID_API_ERROR.text
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
                // Other exceptions are reported with the generic uncategorized internal error
                // code.
                handler.post {
                    callback.onError(
                        TVerSDKError(
                            TVerSDKErrorCode.UNCATEGORIZED_INTERNAL_ERROR.code,
                            TVerSDKErrorType.SDK.name,
                            TVerSDKErrorCode.UNCATEGORIZED_INTERNAL_ERROR.text
                        )
                    )
                }
            }
        }
    }
}
