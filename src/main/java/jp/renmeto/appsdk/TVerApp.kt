package jp.renmeto.appsdk

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.callback.TVerAppErrorListener
import jp.renmeto.appsdk.core.TVerAppErrorCode
import jp.renmeto.appsdk.core.TVerAppURLGenerate
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.core.defaultHttpClient
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppHTTPError
import jp.renmeto.appsdk.data.TVerAppInitOptions
import okhttp3.Request
import org.json.JSONObject

object TVerApp {
    /**
     * SDK のバージョンを表します。
     */
    @Suppress("ConstPropertyName")
    const val VERSION = "b273193"

    /**
     * 初期化済みか否かを返します。
     */
    @JvmStatic
    fun isInitialized(): Boolean = !TVerAppWebAPIClient.memberAPIEndpoint.isNullOrEmpty() &&
            !TVerAppWebAPIClient.platformAPIEndpoint.isNullOrEmpty() &&
            !TVerAppWebAPIClient.serviceAPIEndpoint.isNullOrEmpty() &&
            !TVerAppWebAPIClient.platformType.isNullOrEmpty() &&
            !TVerAppURLGenerate.cdnEndpoint.isNullOrEmpty()

    private var executorService_: ExecutorService? = null
    private var initOptions_: TVerAppInitOptions? = null

    /**
     * mainスレッド上のHandlerのpostにコールバックを渡します。これによりcallbackはmainスレッド上で実行されます。
     */
    private val handler: Handler get() = Handler(Looper.getMainLooper())

    /**
     * executorService_が初期化されていればそのまま返します。そうでなければSingle Thread Executorで初期化します。
     */
    private val executor: ExecutorService
        get() = executorService_ ?: run {
            // Creation is not synchronized; two threads reaching this first at once may each
            // create an executor, and work split across them loses the one-at-a-time ordering.
            val executor = Executors.newSingleThreadExecutor()
            executorService_ = executor
            executor
        }

    var errorListener: TVerAppErrorListener? = null

    @JvmStatic
    fun init(options: TVerAppInitOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Adapts the callback interface to the lambda form: a non-null error goes to onFailure,
        // anything else to onSuccess with the whole response.
        init(options) {
            val error = it.error
            if (error != null) {
                callback.onFailure(error)
            } else {
                callback.onSuccess(it)
            }
        }
    }

    @JvmStatic
    fun init(options: TVerAppInitOptions, callback: (TVerAppResponse) -> Unit) {
        // A copy is stored so later changes to the caller's options object do not alter the stored
        // options.
        initOptions_ = options.copy()

        // appVersion is set on the calling thread before the download starts, so it is applied
        // even when setting.json fails.
        TVerAppWebAPIClient.appVersion = options.appVersion

        // The download and the calls below share one single-thread executor, so a call queued
        // after init runs only once init's block has finished.
        executor.execute {
            try {
                val url = "${options.cdnEndpoint}/setting.json"
                val request = Request.Builder()
                    .url(url)
                    .build()

                val client = defaultHttpClient()
                val response = client.newCall(request).execute()
                val body = response.body

                // Only a 200 with a body counts as success; any other status, including other 2xx
                // codes, yields SettingJSONDownloadError with the raw response and request
                // attached.
                if (response.code == 200 && body != null) {
                    // getString throws JSONException if a key is missing or null, which lands in
                    // the catch below, so some endpoints may already be assigned while others keep
                    // their old values.
                    val json = JSONObject(body.string())

                    TVerAppWebAPIClient.memberAPIEndpoint = json.getString("member_api_endpoint")
                    TVerAppWebAPIClient.platformAPIEndpoint = json.getString("platform_api_endpoint")
                    TVerAppWebAPIClient.serviceAPIEndpoint = json.getString("tver_service_api_endpoint")
                    TVerAppURLGenerate.cdnEndpoint = json.getString("tver_service_static_endpoint")
                    // platformType is set last among the values isInitialized checks, after all
                    // four fetched endpoints are assigned.
                    TVerAppWebAPIClient.platformType = options.platformType.value
                    // Success is reported with an empty TVerAppResponse; the callback runs on the
                    // main thread after the endpoints are already visible.
                    handler.post {
                        callback(TVerAppResponse())
                    }
                } else {
                    // The response is not closed here; it is handed to TVerAppHTTPError together
                    // with the request.
                    handler.post {
                        callback(
                            TVerAppResponse(
                                null,
                                TVerAppError(
                                    TVerAppErrorCode.SettingJSONDownloadError.code,
                                    TVerAppErrorCode.SettingJSONDownloadError.message,
                                    false,
                                    TVerAppHTTPError("init", response, request),
                                ),
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                // Network errors, JSON errors and exceptions from the URL or request builder all
                // end here rather than escaping the executor thread.
                handleError(e, callback)
            }
        }
    }

    /**
     * プラットフォームの認証情報とセッション ID を設定します。
     */
    @JvmStatic
    fun setPlatformInfo(platformUid: String, platformToken: String, sessionID: String?) {
        // Assigned directly to shared state with no synchronization, so a request already running
        // on the executor may see old or mixed values.
        TVerAppWebAPIClient.platformUid = platformUid
        TVerAppWebAPIClient.platformToken = platformToken
        // A null sessionID clears any earlier session ID.
        TVerAppWebAPIClient.memberSid = sessionID
    }

    /**
     * The flag is kept on TVerAppWebAPIClient and read back unchanged by isSuspicionUser.
     */
    @JvmStatic
    fun setSuspicionUser(suspicionUser: Boolean) {
        TVerAppWebAPIClient.suspicionUser = suspicionUser
    }

    @JvmStatic
    fun isSuspicionUser(): Boolean = TVerAppWebAPIClient.suspicionUser

    /**
     * GetStartConfig の URL を取得します。
     */
    @JvmStatic
    fun getStartConfigURL(deviceType: String): String = TVerAppURLGenerate.getStartConfigURL(deviceType)

    /**
     * Runs on the shared executor; the result or error is passed through handleAPIResponse or
     * handleError under the name "callInit".
     */
    @JvmStatic
    fun callInit(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                // The request is made synchronously on the executor thread, so a slow call delays
                // every call queued behind it.
                handleAPIResponse("callInit", TVerAppWebAPIClient.callInit(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same as the lambda form, but reports through onSuccess and onFailure.
     */
    @JvmStatic
    fun callInit(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callInit", TVerAppWebAPIClient.callInit(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callHome(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callHome", TVerAppWebAPIClient.callHome(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callHome(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callHome", TVerAppWebAPIClient.callHome(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * pageNum is passed as given; no range check is made here.
     */
    @JvmStatic
    fun callHomeComponent(pageNum: Int, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callHomeComponent", TVerAppWebAPIClient.callHomeComponent(pageNum), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callHomeComponent(pageNum: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callHomeComponent", TVerAppWebAPIClient.callHomeComponent(pageNum), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * seriesID is forwarded without checks; an empty ID still makes the request.
     */
    @JvmStatic
    fun callSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callSeries", TVerAppWebAPIClient.callSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callSeries", TVerAppWebAPIClient.callSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesTalent(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callSeriesTalent", TVerAppWebAPIClient.callSeriesTalent(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesTalent(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callSeriesTalent", TVerAppWebAPIClient.callSeriesTalent(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesSeasons(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callSeriesSeasons", TVerAppWebAPIClient.callSeriesSeasons(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesSeasons(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callSeriesSeasons", TVerAppWebAPIClient.callSeriesSeasons(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeasonEpisodes(seasonID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callSeasonEpisodes", TVerAppWebAPIClient.callSeasonEpisodes(seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeasonEpisodes(seasonID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callSeasonEpisodes", TVerAppWebAPIClient.callSeasonEpisodes(seasonID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * The string given as the first argument to handleAPIResponse names the API in any error
     * produced for it.
     */
    @JvmStatic
    fun callEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callEpisode", TVerAppWebAPIClient.callEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callEpisode", TVerAppWebAPIClient.callEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeTalent(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callEpisodeTalent", TVerAppWebAPIClient.callEpisodeTalent(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeTalent(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callEpisodeTalent", TVerAppWebAPIClient.callEpisodeTalent(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

}
