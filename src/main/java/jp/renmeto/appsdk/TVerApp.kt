/*
 * Exposes one static facade through which apps written in Kotlin or Java call blocking web API
 * requests and CDN URL builders without blocking their own thread. init downloads setting.json on
 * a background executor and copies four endpoint strings and the platform type into
 * TVerAppWebAPIClient and TVerAppURLGenerate; isInitialized reports true only once all five hold
 * non-empty strings. Each call* method queues one task on a lazily created single-thread executor,
 * runs the matching TVerAppWebAPIClient request there, and passes the result to handleAPIResponse
 * or a thrown exception to handleError. Those helpers post to the main looper and deliver either
 * one TVerAppResponse to a lambda or onSuccess/onFailure to a TVerAppCallback, notifying
 * errorListener for two specific error codes. The get*URL methods and setters run on the caller's
 * thread and only forward to the shared client and URL generator state.
 */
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
import kotlin.jvm.JvmStatic
import jp.renmeto.appsdk.data.TVerAppSearchOptions
import jp.renmeto.appsdk.core.TVerAppWebAPIResponse
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import jp.renmeto.appsdk.data.TVerAppVideoObject
import jp.renmeto.appsdk.logger.TVerAppSDKLogger

/**
 * Process-wide state is split here: the executor, the error listener and the saved init options
 * live in this object, while endpoints, credentials and flags live in TVerAppWebAPIClient and
 * TVerAppURLGenerate. isInitialized reads five of those values, and nothing in this object sets
 * them except a successful init task. For example, a setting.json whose member_api_endpoint is an
 * empty string still makes init report success, because getString returns the empty value and it
 * is stored, yet isInitialized then returns false.
 */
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

    /**
     * Backing field for executor. It stays null until the first init or call* method reads
     * executor. Only the executor getter assigns it, and nothing in this object shuts it down or
     * clears it, so once created the same executor serves every later request for the life of the
     * process.
     */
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
            // A single-thread executor runs queued tasks one at a time in the order they were
            // queued. So an API call queued right after init runs only after init's download and
            // endpoint assignments have finished, and a register followed by an unregister reach
            // the client in the order they were called. Because each task posts its callback
            // before the next task starts, main-thread callbacks from these tasks also arrive in
            // that order.
            val executor = Executors.newSingleThreadExecutor()
            // Storing the new executor makes later reads of executor return this same instance
            // instead of starting another thread for each request.
            executorService_ = executor
            executor
        }

    /**
     * This property is read inside the main-thread blocks that handleAPIResponse posts. The
     * listener in place when such a block runs, not when the request was queued, receives
     * sessionError(). When it is null the notice is dropped, and the callback still gets its
     * ordinary error. setOnErrorListener writes this same property, so Kotlin assignment and the
     * Java-style setter are interchangeable.
     */
    var errorListener: TVerAppErrorListener? = null

    /**
     * Callback-interface form of init. It delegates to the lambda overload below, so the download,
     * the endpoint assignments and the main-thread posting are shared. It then splits the single
     * TVerAppResponse by its error field: a non-null error goes to onFailure, and otherwise the
     * whole response goes to onSuccess.
     */
    @JvmStatic
    fun init(options: TVerAppInitOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        init(options) {
            val error = it.error
            // On success the lambda overload passes TVerAppResponse() with no error, so onSuccess
            // receives that empty response. Both failure paths, the non-200 branch and
            // handleError, set error, so a single init never reaches both onSuccess and onFailure.
            if (error != null) {
                callback.onFailure(error)
            } else {
                callback.onSuccess(it)
            }
        }
    }

    /**
     * Starts initialization without blocking. It saves a copy of options and sets appVersion at
     * once, then queues the setting.json download on executor and reports the outcome to callback
     * on the main thread. Calling it again queues a second download, which runs after the first
     * and overwrites the endpoint values if it succeeds.
     */
    @JvmStatic
    fun init(options: TVerAppInitOptions, callback: (TVerAppResponse) -> Unit) {
        initOptions_ = options.copy()

        // appVersion is written on the caller's thread before the task is queued. It therefore
        // takes effect even when the download later fails, and any request queued afterwards
        // already sees it.
        TVerAppWebAPIClient.appVersion = options.appVersion

        // The download runs on the same executor as every call* task. A request queued after init
        // therefore waits behind it instead of racing with the endpoint assignments, while a
        // request queued before init runs first with whatever endpoints were stored earlier.
        executor.execute {
            try {
                // When a tver.app.cdn system property is present, it replaces options.cdnEndpoint
                // as the base. With no property and a cdnEndpoint of E, the request goes to
                // E/setting.json. The base is joined as given, so a trailing slash in it produces
                // a double slash before setting.json.
                val url = "${System.getProperty("tver.app.cdn", options.cdnEndpoint)}/setting.json"
                val request = Request.Builder()
                    .url(url)
                    .build()

                // defaultHttpClient() supplies the OkHttp client that sends this one request. The
                // API calls below go through TVerAppWebAPIClient instead.
                val client = defaultHttpClient()
                // execute() blocks the executor thread until the response arrives or OkHttp
                // throws, for example an IOException on a network failure. That exception is
                // handled by the catch below, and no later queued task starts while this one
                // waits.
                val response = client.newCall(request).execute()
                val body = response.body

                // Only status 200 with a non-null body counts as a usable download. Any other
                // status, such as 304 or 404, takes the SettingJSONDownloadError branch even when
                // a body is present.
                if (response.code == 200 && body != null) {
                    // body.string() reads the whole response into memory. A body that is not a
                    // JSON object makes JSONObject throw. That exception reaches handleError and
                    // is reported as code -1, not as SettingJSONDownloadError.
                    val json = JSONObject(body.string())

                    // getString throws when a key is missing, and the assignments run one by one.
                    // A missing later key therefore leaves the earlier fields already updated
                    // while the callback still receives a code -1 failure. Values that are present
                    // but empty are stored as they are, and they keep isInitialized false.
                    TVerAppWebAPIClient.memberAPIEndpoint = json.getString("member_api_endpoint")
                    TVerAppWebAPIClient.platformAPIEndpoint = json.getString("platform_api_endpoint")
                    TVerAppWebAPIClient.serviceAPIEndpoint = json.getString("tver_service_api_endpoint")
                    TVerAppURLGenerate.cdnEndpoint = json.getString("tver_service_static_endpoint")
                    // platformType is written only on this success path, after the four endpoints.
                    // On a first init, isInitialized therefore cannot become true unless the task
                    // reaches this line.
                    TVerAppWebAPIClient.platformType = options.platformType.value
                    // The success result is posted to the main looper, so the callback runs on the
                    // main thread only after all five values have been stored by this task.
                    handler.post {
                        callback(TVerAppResponse())
                    }
                } else {
                    // A non-200 or bodiless response is reported with the SettingJSONDownloadError
                    // code and message and false as the third TVerAppError argument. It also
                    // carries a TVerAppHTTPError tagged "init" that holds the raw response and
                    // request, so callers can inspect the status.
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
                // Exceptions from building the URL, the network call, JSON parsing or a missing
                // key all end here. Each one is posted as a TVerAppError with code -1 and the
                // exception message. errorListener is not involved on this path.
                handleError(e, callback)
            }
        }
    }

    /**
     * プラットフォームの認証情報とセッション ID を設定します。
     */
    @JvmStatic
    fun setPlatformInfo(platformUid: String, platformToken: String, sessionID: String?) {
        // The three values are written on the caller's thread with no queuing. A request already
        // waiting on executor picks up whichever values are stored when its task actually runs. A
        // null sessionID is stored as is in memberSid.
        TVerAppWebAPIClient.platformUid = platformUid
        TVerAppWebAPIClient.platformToken = platformToken
        TVerAppWebAPIClient.memberSid = sessionID
    }

    @JvmStatic
    fun setSuspicionUser(suspicionUser: Boolean) {
        // Only stores the flag in TVerAppWebAPIClient. isSuspicionUser reads the same field back,
        // and nothing else in this object changes it.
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
     * Queues TVerAppWebAPIClient.callInit on executor, so the blocking request runs off the
     * caller's thread. The resulting TVerAppWebAPIResponse goes to handleAPIResponse tagged
     * "callInit", which posts TVerAppResponse(result) when code is 0 and an error response
     * otherwise. This is distinct from init, which only downloads setting.json.
     */
    @JvmStatic
    fun callInit(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callInit", TVerAppWebAPIClient.callInit(), callback)
            } catch (e: Exception) {
                // Any exception thrown by the client call becomes a posted TVerAppError with code
                // -1. The lambda is therefore still invoked once, and its response has a null
                // result.
                handleError(e, callback)
            }
        }
    }

    /**
     * TVerAppCallback form of callInit. It uses the same task and tag, but handleAPIResponse calls
     * onSuccess with TVerAppResponse(result) for code 0 and onFailure with the converted error
     * otherwise, so the caller never has to inspect an error field.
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

    /**
     * Queues callHome with no arguments. The lambda gets TVerAppResponse(response.result) when the
     * client reports code 0. Otherwise it gets a response whose error toTVerAppError builds, with
     * calledMethod "callHome" recorded in the attached TVerAppHTTPError.
     */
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

    /**
     * Callback-interface twin of the lambda callHome. Exactly one of onSuccess or onFailure runs,
     * always on the main thread, for each call.
     */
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
     * pageNum is captured by the task and passed unchanged to
     * TVerAppWebAPIClient.callHomeComponent when the task runs. No range check happens here, so
     * values such as 0 or negative numbers reach the client as given.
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

    /**
     * Same request as the lambda callHomeComponent. A failure reported by the client reaches
     * onFailure carrying its errorCode when that is non-null, and its code otherwise.
     */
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
     * seriesID is forwarded unchanged, empty strings included, because nothing is validated before
     * queuing. Rejection, if any, comes back from the client as a non-zero code or as an exception
     * reported with code -1.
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

    /**
     * TVerAppCallback variant of callSeries. Its failures carry a TVerAppHTTPError tagged
     * "callSeries" that holds the client response's raw response and request objects.
     */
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

    /**
     * Queues the talent lookup for seriesID. The tag "callSeriesTalent" names this entry point in
     * any TVerAppHTTPError the lambda receives, which tells it apart from callEpisodeTalent
     * failures.
     */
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

    /**
     * Interface form of callSeriesTalent. If the result's errorCode is one of the two values
     * handleAPIResponse checks, errorListener receives sessionError() before onFailure runs, and
     * both happen in the same posted block.
     */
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

    /**
     * Forwards seriesID to callSeriesSeasons on the executor thread. The caller returns before the
     * request is even sent.
     */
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

    /**
     * Interface form of callSeriesSeasons. A thrown exception yields onFailure with code -1 and
     * the exception message, or an empty message when the exception has none.
     */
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

    /**
     * seasonID goes to callSeasonEpisodes. callSeasonEpisodesV2, further down, takes an extra
     * nullable lastEpisodeID and reports under its own tag.
     */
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

    /**
     * Interface form of callSeasonEpisodes, with the same tag and the same code-0 success rule.
     */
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
     * episodeID is forwarded to callEpisode. On success, the lambda receives a TVerAppResponse
     * built from response.result exactly as the client returned it.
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

    /**
     * Interface form of callEpisode. onFailure receives error code errorCode ?: code from the
     * client response, so a client errorCode always wins over the plain code.
     */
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

    /**
     * Queues callEpisodeTalent for episodeID. A failure carries the tag "callEpisodeTalent" in its
     * TVerAppHTTPError.
     */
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

    /**
     * Interface form of callEpisodeTalent. Because it shares the single executor with other calls,
     * it waits behind any request queued earlier, including init.
     */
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


    /**
    * Public entry point: every call is handed to executor and returns at once, so callbacks never
    * run on the caller's thread and results arrive only after the method has returned.
    */

    @JvmStatic
    fun callTopicsSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        // seriesID is captured here and read only when the task runs. Failures are tagged
        // "callTopicsSeries", and the lambda receives either a result or an error, never both.
        executor.execute {
            try {
                handleAPIResponse("callTopicsSeries", TVerAppWebAPIClient.callTopicsSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callTopicsSeries. A session-type errorCode notifies errorListener first,
     * then onFailure.
     */
    @JvmStatic
    fun callTopicsSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callTopicsSeries", TVerAppWebAPIClient.callTopicsSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards episodeID to callTopicsEpisode. The outcome reaches the lambda on the main thread
     * through handler.post.
     */
    @JvmStatic
    fun callTopicsEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callTopicsEpisode", TVerAppWebAPIClient.callTopicsEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callTopicsEpisode, following the same code-0 success rule.
     */
    @JvmStatic
    fun callTopicsEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callTopicsEpisode", TVerAppWebAPIClient.callTopicsEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callRecommendSeries for seriesID. Exceptions become code -1 failures rather than
     * propagating to the caller, who has already returned.
     */
    @JvmStatic
    fun callRecommendSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendSeries", TVerAppWebAPIClient.callRecommendSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callRecommendSeries, tagged "callRecommendSeries".
     */
    @JvmStatic
    fun callRecommendSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendSeries", TVerAppWebAPIClient.callRecommendSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards episodeID to callRecommendEpisode. callRecommendLiveEpisode, further down, is the
     * separate entry point for live episode IDs.
     */
    @JvmStatic
    fun callRecommendEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendEpisode", TVerAppWebAPIClient.callRecommendEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callRecommendEpisode.
     */
    @JvmStatic
    fun callRecommendEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendEpisode", TVerAppWebAPIClient.callRecommendEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastViewTime is an Int passed unchanged to callMyListFavorite. The Long-based favourite
     * methods further down take their own time parameter, so values must not be mixed between the
     * two families without checking the range.
     */
    @JvmStatic
    fun callMyListFavorite(lastViewTime: Int, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callMyListFavorite", TVerAppWebAPIClient.callMyListFavorite(lastViewTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callMyListFavorite, using the same Int lastViewTime and the tag
     * "callMyListFavorite".
     */
    @JvmStatic
    fun callMyListFavorite(lastViewTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callMyListFavorite", TVerAppWebAPIClient.callMyListFavorite(lastViewTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callMyListLater with no arguments. Any per-user context it needs must already be
     * stored through setPlatformInfo before this task runs.
     */
    @JvmStatic
    fun callMyListLater(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callMyListLater", TVerAppWebAPIClient.callMyListLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callMyListLater.
     */
    @JvmStatic
    fun callMyListLater(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callMyListLater", TVerAppWebAPIClient.callMyListLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * keyword is forwarded as given, without trimming or emptiness checks. callKeywordSearch and
     * callKeywordSearchV2 further down also pass a TVerAppSearchOptions.
     */
    @JvmStatic
    fun callSearch(keyword: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callSearch", TVerAppWebAPIClient.callSearch(keyword), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callSearch, tagged "callSearch".
     */
    @JvmStatic
    fun callSearch(keyword: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callSearch", TVerAppWebAPIClient.callSearch(keyword), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callFavoriteSeries. On the client's code 0, the lambda's response holds the result,
     * and its error is left unset.
     */
    @JvmStatic
    fun callFavoriteSeries(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeries", TVerAppWebAPIClient.callFavoriteSeries(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callFavoriteSeries.
     */
    @JvmStatic
    fun callFavoriteSeries(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeries", TVerAppWebAPIClient.callFavoriteSeries(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callFavoriteTalent with no arguments. The result or error is posted to the main
     * thread.
     */
    @JvmStatic
    fun callFavoriteTalent(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteTalent", TVerAppWebAPIClient.callFavoriteTalent(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callFavoriteTalent.
     */
    @JvmStatic
    fun callFavoriteTalent(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteTalent", TVerAppWebAPIClient.callFavoriteTalent(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callFavoriteSpecial. A failure is tagged "callFavoriteSpecial".
     */
    @JvmStatic
    fun callFavoriteSpecial(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSpecial", TVerAppWebAPIClient.callFavoriteSpecial(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callFavoriteSpecial.
     */
    @JvmStatic
    fun callFavoriteSpecial(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSpecial", TVerAppWebAPIClient.callFavoriteSpecial(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Registers seriesID through callFavoriteSeriesRegister. Registering the same ID twice sends
     * two requests, because nothing here tracks earlier registrations.
     */
    @JvmStatic
    fun callFavoriteSeriesRegister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeriesRegister", TVerAppWebAPIClient.callFavoriteSeriesRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callFavoriteSeriesRegister.
     */
    @JvmStatic
    fun callFavoriteSeriesRegister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeriesRegister", TVerAppWebAPIClient.callFavoriteSeriesRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards seriesID to callFavoriteSeriesUnregister. When queued after a register for the same
     * ID, it runs after that register has completed.
     */
    @JvmStatic
    fun callFavoriteSeriesUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeriesUnregister", TVerAppWebAPIClient.callFavoriteSeriesUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callFavoriteSeriesUnregister, tagged "callFavoriteSeriesUnregister".
     */
    @JvmStatic
    fun callFavoriteSeriesUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeriesUnregister", TVerAppWebAPIClient.callFavoriteSeriesUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Forwards talentID to callFavoriteTalentRegister. callFavoriteTalentBulkRegister, further
     * down, takes an array of IDs instead.
     */
    @JvmStatic
    fun callFavoriteTalentRegister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteTalentRegister", TVerAppWebAPIClient.callFavoriteTalentRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callFavoriteTalentRegister.
     */
    @JvmStatic
    fun callFavoriteTalentRegister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteTalentRegister", TVerAppWebAPIClient.callFavoriteTalentRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Ordering between calls is not guaranteed beyond what executor provides; a register followed
     * at once by an unregister may finish in either order unless that executor runs tasks one at a
     * time.
     */
    @JvmStatic
    fun callFavoriteTalentUnregister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        // talentID goes to callFavoriteTalentUnregister. The lambda gets an error response tagged
        // "callFavoriteTalentUnregister" when the client reports a non-zero code.
        executor.execute {
            try {
                handleAPIResponse("callFavoriteTalentUnregister", TVerAppWebAPIClient.callFavoriteTalentUnregister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }



    /**
     * タレントのお気に入り解除用APIを呼び出します。
     *
     * @param talentID  タレントID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteTalentUnregister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // This overload follows the same order as the lambda form: submit to executor, call the
        // web API, then pass the result to handleAPIResponse or the exception to handleError.
        executor.execute {
            try {
                handleAPIResponse("callFavoriteTalentUnregister", TVerAppWebAPIClient.callFavoriteTalentUnregister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集のお気に入り登録用APIを呼び出します。
     *
     * @param specialID  特集ID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteSpecialRegister(specialID: String, callback: (TVerAppResponse) -> Unit) {
        // specialID goes to callFavoriteSpecialRegister on the executor thread. No local state
        // changes, so a later callFavoriteSpecial reflects this only through the server's reply.
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSpecialRegister", TVerAppWebAPIClient.callFavoriteSpecialRegister(specialID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集のお気に入り登録用APIを呼び出します。
     *
     * @param specialID  特集ID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteSpecialRegister(specialID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callFavoriteSpecialRegister. It shows the result through onSuccess or
        // onFailure on the main thread.
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSpecialRegister", TVerAppWebAPIClient.callFavoriteSpecialRegister(specialID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集のお気に入り解除用APIを呼び出します。
     *
     * @param specialID  特集ID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteSpecialUnregister(specialID: String, callback: (TVerAppResponse) -> Unit) {
        // This unregisters a 特集 favourite. Because each request is queued separately on executor,
        // a register followed quickly by an unregister may overlap, depending on how executor
        // runs its tasks.
        executor.execute {
            // The task captures specialID and reports under the tag
            // "callFavoriteSpecialUnregister". Any exception, including one thrown by the client
            // before a request is sent, becomes a code -1 failure.
            try {
                handleAPIResponse("callFavoriteSpecialUnregister", TVerAppWebAPIClient.callFavoriteSpecialUnregister(specialID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集のお気に入り解除用APIを呼び出します。
     *
     * @param specialID  特集ID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteSpecialUnregister(specialID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callFavoriteSpecialUnregister.
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSpecialUnregister", TVerAppWebAPIClient.callFavoriteSpecialUnregister(specialID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 継続再生リスト用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param position  再生位置
     * @param callback 処理結果
     */
    @JvmStatic
    fun callResumeRegister(episodeID: String, position: Int, callback: (TVerAppResponse) -> Unit) {
        // position is an Int passed through unchanged together with episodeID. No bounds check or
        // unit conversion happens here, so the client receives exactly the value given, negatives
        // included.
        executor.execute {
            try {
                handleAPIResponse("callResumeRegister", TVerAppWebAPIClient.callResumeRegister(episodeID, position), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 継続再生リスト用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param position  再生位置
     * @param callback 処理結果
     */
    @JvmStatic
    fun callResumeRegister(episodeID: String, position: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callResumeRegister. Repeated calls for one episode reach the client in
        // call order, so the last position queued is the last one sent.
        executor.execute {
            try {
                handleAPIResponse("callResumeRegister", TVerAppWebAPIClient.callResumeRegister(episodeID, position), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 継続再生リスト用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callResumeUnregister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        // Only episodeID is needed to remove the resume entry through callResumeUnregister.
        executor.execute {
            try {
                handleAPIResponse("callResumeUnregister", TVerAppWebAPIClient.callResumeUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 継続再生リスト用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callResumeUnregister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callResumeUnregister.
        executor.execute {
            try {
                handleAPIResponse("callResumeUnregister", TVerAppWebAPIClient.callResumeUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callLaterRegister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        // Forwards episodeID to callLaterRegister. callMyListLater and callMyLater read the list
        // back.
        executor.execute {
            try {
                handleAPIResponse("callLaterRegister", TVerAppWebAPIClient.callLaterRegister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callLaterRegister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callLaterRegister.
        executor.execute {
            try {
                handleAPIResponse("callLaterRegister", TVerAppWebAPIClient.callLaterRegister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callLaterUnregister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        // Forwards episodeID to callLaterUnregister, tagged "callLaterUnregister".
        executor.execute {
            try {
                handleAPIResponse("callLaterUnregister", TVerAppWebAPIClient.callLaterUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callLaterUnregister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callLaterUnregister.
        executor.execute {
            try {
                handleAPIResponse("callLaterUnregister", TVerAppWebAPIClient.callLaterUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * いいね用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callGoodRegister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        // Forwards episodeID to callGoodRegister. A duplicate call sends a duplicate request,
        // because nothing is cached here.
        executor.execute {
            try {
                handleAPIResponse("callGoodRegister", TVerAppWebAPIClient.callGoodRegister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * いいね用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callGoodRegister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callGoodRegister.
        executor.execute {
            try {
                handleAPIResponse("callGoodRegister", TVerAppWebAPIClient.callGoodRegister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * いいね解除用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callGoodUnregister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        // Forwards episodeID to callGoodUnregister.
        executor.execute {
            try {
                handleAPIResponse("callGoodUnregister", TVerAppWebAPIClient.callGoodUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * いいね解除用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callGoodUnregister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callGoodUnregister, tagged "callGoodUnregister".
        executor.execute {
            try {
                handleAPIResponse("callGoodUnregister", TVerAppWebAPIClient.callGoodUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callNews(callback: (TVerAppResponse) -> Unit) {
        // Queues callNews with no arguments. callNewsLatest and callNewsDetail are the separate
        // entry points for the latest item and for a single item.
        executor.execute {
            try {
                handleAPIResponse("callNews", TVerAppWebAPIClient.callNews(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callNews(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callNews.
        executor.execute {
            try {
                handleAPIResponse("callNews", TVerAppWebAPIClient.callNews(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ詳細情報を取得します。
     *
     * @param newsID お知らせID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callNewsDetail(newsID: Int, callback: (TVerAppResponse) -> Unit) {
        // newsID is an Int, unlike the String IDs elsewhere. It is forwarded unchanged to
        // callNewsDetail with no range check.
        executor.execute {
            try {
                handleAPIResponse("callNewsDetail", TVerAppWebAPIClient.callNewsDetail(newsID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ詳細情報を取得します。
     *
     * @param newsID お知らせID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callNewsDetail(newsID: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callNewsDetail.
        executor.execute {
            try {
                handleAPIResponse("callNewsDetail", TVerAppWebAPIClient.callNewsDetail(newsID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callSpecial(callback: (TVerAppResponse) -> Unit) {
        // Queues callSpecial. callSpecialContents and callSpecialContentsDetail narrow the request
        // by ID.
        executor.execute {
            try {
                handleAPIResponse("callSpecial", TVerAppWebAPIClient.callSpecial(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callSpecial(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callSpecial.
        executor.execute {
            try {
                handleAPIResponse("callSpecial", TVerAppWebAPIClient.callSpecial(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callRanking(callback: (TVerAppResponse) -> Unit) {
        // Queues callRanking with no arguments. callRankingDetail takes a rankingID.
        executor.execute {
            try {
                handleAPIResponse("callRanking", TVerAppWebAPIClient.callRanking(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callRanking(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callRanking.
        executor.execute {
            try {
                handleAPIResponse("callRanking", TVerAppWebAPIClient.callRanking(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング詳細を取得します。
     *
     * @param rankingID ランキングID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callRankingDetail(rankingID: String, callback: (TVerAppResponse) -> Unit) {
        // rankingID is forwarded to callRankingDetail. callEpisodeRankingDetail further down is a
        // distinct entry point with its own tag.
        executor.execute {
            try {
                handleAPIResponse("callRankingDetail", TVerAppWebAPIClient.callRankingDetail(rankingID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング詳細を取得します。
     *
     * @param rankingID ランキングID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callRankingDetail(rankingID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callRankingDetail.
        executor.execute {
            try {
                handleAPIResponse("callRankingDetail", TVerAppWebAPIClient.callRankingDetail(rankingID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }


    /**
    * This is an SDK to get the video playback URL and other information for TVer. <br>
    * このライブラリはTVerの動画再生用URLなどの情報を取得することができるSDKです。<br>
    *
    */


    /**
     * Get EPG information for the given date, area and type. <br>
     *
     * @param date Date / 日付
     * @param area Area / エリア
     * @param type Type / 種別
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callEPG(date: String, area: String, type: String, callback: (TVerAppResponse) -> Unit) {
        // date, area and type are forwarded in that order as free-form strings. No format check
        // happens here, so a malformed date shows up only as the client's error code or as an
        // exception reported with code -1.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEPG(date, area, type)
                handleAPIResponse("callEPG", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get EPG information for the given date, area and type. <br>
     *
     * @param date Date / 日付
     * @param area Area / エリア
     * @param type Type / 種別
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callEPG(
        date: String,
        area: String,
        type: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callEPG. Its three string arguments must keep the same order, because
        // all of them are Strings and a swap would still compile.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEPG(date, area, type)
                handleAPIResponse("callEPG", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get a list of dramas or episodes related to a specific talent ID. <br>
     *
     * @param talentID talent ID / タレントのID
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callTalentEpisode(talentID: String, callback: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared executor.
        executor.execute {
            // talentID is forwarded to callTalentEpisode. The result or the code -1 failure is
            // posted to the main thread.
            try {
                val response = TVerAppWebAPIClient.callTalentEpisode(talentID)
                handleAPIResponse("callTalentEpisode", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get a list of dramas or episodes related to a specific talent ID. <br>
     *
     * @param talentID talent ID / タレントのID
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callTalentEpisode(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callTalentEpisode, tagged "callTalentEpisode".
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentEpisode(talentID)
                handleAPIResponse("callTalentEpisode", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get live information related to a specific talent ID. <br>
     *
     * @param talentID Talent ID./タレントのID
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callTalentLive(talentID: String, callback: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared executor.
        executor.execute {
            // talentID goes to callTalentLive. On failure, the lambda's response has its error set
            // and no result.
            try {
                val response = TVerAppWebAPIClient.callTalentLive(talentID)
                handleAPIResponse("callTalentLive", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get live information related to a specific talent ID. <br>
     *
     * @param talentID Talent ID./タレントのID
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callTalentLive(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callTalentLive.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentLive(talentID)
                handleAPIResponse("callTalentLive", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Use the episode ID to get a list of playable areas. <br>
     *
     * @param episodeID episode ID / エピソードID
     * @param callback_ Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callEpisodeProvidableAreaList(episodeID: String, callback_: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared executor.
        executor.execute {
            // episodeID is forwarded to callEpisodeProvidableAreaList. Errors are tagged with that
            // same name so they can be matched to this entry point.
            try {
                val response = TVerAppWebAPIClient.callEpisodeProvidableAreaList(episodeID)
                handleAPIResponse("callEpisodeProvidableAreaList", response, callback_)
            } catch (ex: Exception) {
                handleError(ex, callback_)
            }
        }
    }


    /**
     * Use the episode ID to get a list of playable areas. <br>
     *
     * @param episodeID episode ID / エピソードID
     * @param callback_ Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callEpisodeProvidableAreaList(
        episodeID: String,
        callback_: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callEpisodeProvidableAreaList. It uses the parameter name callback_
        // but behaves like every other overload.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeProvidableAreaList(episodeID)
                handleAPIResponse("callEpisodeProvidableAreaList", response, callback_)
            } catch (ex: Exception) {
                handleError(ex, callback_)
            }
        }
    }


    /**
     * Get a list of episode content that can be linked to event developments. <br>
     *
     * @param eventKey A key that identifies an event to which episodes can be linked. / エピソードを紐づけ可能なイベントを識別するキー
     * @param callback_ Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callEpisodeRegisterlList(eventKey: String, callback_: (TVerAppResponse) -> Unit) {
        // eventKey goes to callEpisodeRegisterlList, and the tag string uses the same spelling, so
        // error reports match the method name as declared.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeRegisterlList(eventKey)
                handleAPIResponse("callEpisodeRegisterlList", response, callback_)
            } catch (ex: Exception) {
                handleError(ex, callback_)
            }
        }
    }


    /**
     * Get a list of episode content that can be linked to event developments. <br>
     *
     * @param eventKey A key that identifies an event to which episodes can be linked. / エピソードを紐づけ可能なイベントを識別するキー
     * @param callback_ Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callEpisodeRegisterlList(
        eventKey: String,
        callback_: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callEpisodeRegisterlList.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeRegisterlList(eventKey)
                handleAPIResponse("callEpisodeRegisterlList", response, callback_)
            } catch (ex: Exception) {
                handleError(ex, callback_)
            }
        }
    }


    /**
     * Get details of Live episode. <br>
     *
     * @param liveEpisodeID ID of Live episode. / ライブエピソードのID
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callLiveEpisode(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared executor.
        executor.execute {
            // liveEpisodeID is forwarded to callLiveEpisode. The separate callEpisode takes
            // on-demand episode IDs.
            try {
                val response = TVerAppWebAPIClient.callLiveEpisode(liveEpisodeID)
                handleAPIResponse("callLiveEpisode", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get details of Live episode. <br>
     *
     * @param liveEpisodeID ID of Live episode. / ライブエピソードのID
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callLiveEpisode(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callLiveEpisode.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveEpisode(liveEpisodeID)
                handleAPIResponse("callLiveEpisode", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get talent details. <br>
     *
     * @param talentID talent ID / タレントのID
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callTalent(talentID: String, callback: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared executor.
        executor.execute {
            // talentID goes to callTalent, for details of one talent. A session-type errorCode
            // also reaches errorListener.
            try {
                val response = TVerAppWebAPIClient.callTalent(talentID)
                handleAPIResponse("callTalent", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get talent details. <br>
     *
     * @param talentID talent ID / タレントのID
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callTalent(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callTalent.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callTalent(talentID)
                handleAPIResponse("callTalent", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get a list of dramas compatible with this talent ID using the talent ID. <br>
     *
     * @param talentID talent ID / タレントのID
     * @param callback_ Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callTalentSeries(talentID: String, callback_: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared executor.
        executor.execute {
            // talentID goes to callTalentSeries, tagged "callTalentSeries".
            try {
                val response = TVerAppWebAPIClient.callTalentSeries(talentID)
                handleAPIResponse("callTalentSeries", response, callback_)
            } catch (ex: Exception) {
                handleError(ex, callback_)
            }
        }
    }


    /**
     * Get a list of dramas compatible with this talent ID using the talent ID. <br>
     *
     * @param talentID talent ID / タレントのID
     * @param callback_ Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callTalentSeries(
        talentID: String,
        callback_: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callTalentSeries.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callTalentSeries(talentID)
                handleAPIResponse("callTalentSeries", response, callback_)
            } catch (ex: Exception) {
                handleError(ex, callback_)
            }
        }
    }


    /**
     * Get information about the live broadcasting channel. <br>
     *
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callLiveChannel(callback: (TVerAppResponse) -> Unit) {
        // This call takes no arguments, so only the executor queue or the client itself can delay or
        // fail it.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveChannel()
                handleAPIResponse("callLiveChannel", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get information about the live broadcasting channel. <br>
     *
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callLiveChannel(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callLiveChannel. It takes no arguments and reports under the tag
        // "callLiveChannel".
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveChannel()
                handleAPIResponse("callLiveChannel", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get live timeline information for a specific channel. <br>
     *
     * @param channelID Channel ID / チャンネルID
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callLiveTimeline(channelID: String, callback: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared executor.
        executor.execute {
            // channelID is forwarded to callLiveTimeline without checks. callSpecialLiveTimeline
            // further down takes no channel.
            try {
                val response = TVerAppWebAPIClient.callLiveTimeline(channelID)
                handleAPIResponse("callLiveTimeline", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get live timeline information for a specific channel. <br>
     *
     * @param channelID Channel ID / チャンネルID
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callLiveTimeline(channelID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callLiveTimeline.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callLiveTimeline(channelID)
                handleAPIResponse("callLiveTimeline", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Using the episode ID, get a list of topic information related to that episode. <br>
     *
     * @param liveEpisodeID Episode ID / エピソードID
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callTopicsLiveEpisode(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared executor.
        executor.execute {
            // liveEpisodeID goes to callTopicsLiveEpisode. callTopicsEpisode is the separate entry
            // point for on-demand episodes.
            try {
                val response = TVerAppWebAPIClient.callTopicsLiveEpisode(liveEpisodeID)
                handleAPIResponse("callTopicsLiveEpisode", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Using the episode ID, get a list of topic information related to that episode. <br>
     *
     * @param liveEpisodeID Episode ID / エピソードID
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callTopicsLiveEpisode(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callTopicsLiveEpisode.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callTopicsLiveEpisode(liveEpisodeID)
                handleAPIResponse("callTopicsLiveEpisode", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Use the episode ID to obtain a list of recommended content related to that episode. <br>
     *
     * @param liveEpisodeID Episode ID / エピソードID
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callRecommendLiveEpisode(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared executor.
        executor.execute {
            // liveEpisodeID is forwarded to callRecommendLiveEpisode, tagged with that name.
            try {
                val response = TVerAppWebAPIClient.callRecommendLiveEpisode(liveEpisodeID)
                handleAPIResponse("callRecommendLiveEpisode", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Use the episode ID to obtain a list of recommended content related to that episode. <br>
     *
     * @param liveEpisodeID Episode ID / エピソードID
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callRecommendLiveEpisode(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callRecommendLiveEpisode.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callRecommendLiveEpisode(liveEpisodeID)
                handleAPIResponse("callRecommendLiveEpisode", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get a list of topics. <br>
     *
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callTopics(callback: (TVerAppResponse) -> Unit) {
        // Queues callTopics with no arguments. The result is posted to the main thread.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callTopics()
                handleAPIResponse("callTopics", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Get a list of Topics. <br>
     *
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callTopics(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Interface form of callTopics.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callTopics()
                handleAPIResponse("callTopics", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Batch registration of new series in your favorites list. <br>
     *
     * @param seriesIDs A list of IDs of the series you are trying to register. <br>登録したいシリーズのIDのリスト
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callFavoriteSeriesBulkRegister(
        seriesIDs: Array<String>,
        callback: (TVerAppResponse) -> Unit
    ) {
        // seriesIDs is captured by reference and handed to the client only when the task runs, so
        // changes the caller makes to the array before then are what gets sent. An empty array is
        // forwarded without a check here.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteSeriesBulkRegister(seriesIDs)
                handleAPIResponse("callFavoriteSeriesBulkRegister", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Batch registration of new series in your favorites list. <br>
     *
     * @param seriesIDs A list of IDs of the series you are trying to register. <br>登録したいシリーズのIDのリスト
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callFavoriteSeriesBulkRegister(
        seriesIDs: Array<String>,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callFavoriteSeriesBulkRegister. One request covers the whole array, so
        // onSuccess or onFailure runs once rather than once per ID.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteSeriesBulkRegister(seriesIDs)
                handleAPIResponse("callFavoriteSeriesBulkRegister", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Batch registration of new talents in your favorites list. <br>
     *
     * @param talentIDs List of IDs of the talents you wish to register./ お気に入りに登録したいタレントのIDのリスト
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callFavoriteTalentBulkRegister(
        talentIDs: Array<String>,
        callback: (TVerAppResponse) -> Unit
    ) {
        // talentIDs is forwarded in one call to callFavoriteTalentBulkRegister. The same array
        // reference is read when the task runs, not when this method returns.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteTalentBulkRegister(talentIDs)
                handleAPIResponse("callFavoriteTalentBulkRegister", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    /**
     * Batch registration of new talents in your favorites list. <br>
     *
     * @param talentIDs List of IDs of the talents you wish to register. / お気に入りに登録したいタレントのIDのリスト
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callFavoriteTalentBulkRegister(
        talentIDs: Array<String>,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callFavoriteTalentBulkRegister, with a single callback for the whole
        // batch.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteTalentBulkRegister(talentIDs)
                handleAPIResponse("callFavoriteTalentBulkRegister", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }


    // Entry points that run TVerApp web API calls on the executor and pass each result or error to a callback.
    @JvmStatic
    fun callEpisodeStatusCheck(episodeID: String, type: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // The blocking web call runs inside the task, so the caller's thread returns at once and
        // the callback fires later on the main thread through handler, not necessarily the
        // caller's.
        executor.execute {
            try {
                handleAPIResponse("callEpisodeStatusCheck", TVerAppWebAPIClient.callEpisodeStatusCheck(episodeID, type), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callEpisodeStatusCheck. episodeID and type go to the client in that order,
     * and both are unchecked Strings.
     */
    @JvmStatic
    fun callEpisodeStatusCheck(episodeID: String, type: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callEpisodeStatusCheck", TVerAppWebAPIClient.callEpisodeStatusCheck(episodeID, type), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callCompanionAdDefaultImage. It queues the request with no arguments and
     * reports under that tag.
     */
    @JvmStatic
    fun callCompanionAdDefaultImage(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Calls are submitted independently, so two requests from the same caller may complete and
        // call back in any order unless executor runs tasks one at a time.
        executor.execute {
            try {
                handleAPIResponse("callCompanionAdDefaultImage", TVerAppWebAPIClient.callCompanionAdDefaultImage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callCompanionAdDefaultImage. A failure arrives as a response with only its
     * error set.
     */
    @JvmStatic
    fun callCompanionAdDefaultImage(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callCompanionAdDefaultImage", TVerAppWebAPIClient.callCompanionAdDefaultImage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callTEAD with no arguments. On a client exception, onFailure receives code -1.
     */
    @JvmStatic
    fun callTEAD(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callTEAD", TVerAppWebAPIClient.callTEAD(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callTEAD.
     */
    @JvmStatic
    fun callTEAD(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callTEAD", TVerAppWebAPIClient.callTEAD(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callRecommendMyPage. Like other no-argument calls, it relies on state stored earlier
     * through init and setPlatformInfo.
     */
    @JvmStatic
    fun callRecommendMyPage(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendMyPage", TVerAppWebAPIClient.callRecommendMyPage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callRecommendMyPage.
     */
    @JvmStatic
    fun callRecommendMyPage(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendMyPage", TVerAppWebAPIClient.callRecommendMyPage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callRecommendSearch with no arguments, tagged "callRecommendSearch".
     */
    @JvmStatic
    fun callRecommendSearch(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendSearch", TVerAppWebAPIClient.callRecommendSearch(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callRecommendSearch.
     */
    @JvmStatic
    fun callRecommendSearch(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendSearch", TVerAppWebAPIClient.callRecommendSearch(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callNewsLatest. callNews returns the full list instead.
     */
    @JvmStatic
    fun callNewsLatest(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callNewsLatest", TVerAppWebAPIClient.callNewsLatest(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callNewsLatest.
     */
    @JvmStatic
    fun callNewsLatest(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callNewsLatest", TVerAppWebAPIClient.callNewsLatest(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastViewedTime is an Int forwarded to callMyBadge. callMyBadgeCount takes the same Int for
     * its count variant.
     */
    @JvmStatic
    fun callMyBadge(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callMyBadge", TVerAppWebAPIClient.callMyBadge(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callMyBadge.
     */
    @JvmStatic
    fun callMyBadge(lastViewedTime: Int, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callMyBadge", TVerAppWebAPIClient.callMyBadge(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastViewedTime goes to callMyBadgeCount unchanged. Its tag differs from callMyBadge, so
     * errors can be told apart.
     */
    @JvmStatic
    fun callMyBadgeCount(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callMyBadgeCount", TVerAppWebAPIClient.callMyBadgeCount(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callMyBadgeCount.
     */
    @JvmStatic
    fun callMyBadgeCount(lastViewedTime: Int, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callMyBadgeCount", TVerAppWebAPIClient.callMyBadgeCount(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * seriesID is forwarded to callFavoriteSeriesNotifyRegister, which is separate from plain
     * favourite registration through callFavoriteSeriesRegister.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyRegister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyRegister", TVerAppWebAPIClient.callFavoriteSeriesNotifyRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callFavoriteSeriesNotifyRegister.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyRegister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyRegister", TVerAppWebAPIClient.callFavoriteSeriesNotifyRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * specialMainID goes to callFavoriteSpecialNotifyRegister, tagged with that name.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyRegister(specialMainID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyRegister", TVerAppWebAPIClient.callFavoriteSpecialNotifyRegister(specialMainID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callFavoriteSpecialNotifyRegister.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyRegister(specialMainID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyRegister", TVerAppWebAPIClient.callFavoriteSpecialNotifyRegister(specialMainID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * seriesID goes to callFavoriteSeriesNotifyUnregister. Queued after a notify register for the
     * same ID, it runs after that register.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyUnregister", TVerAppWebAPIClient.callFavoriteSeriesNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callFavoriteSeriesNotifyUnregister.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyUnregister", TVerAppWebAPIClient.callFavoriteSeriesNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * The parameter here is named seriesID and is forwarded unchanged to
     * callFavoriteSpecialNotifyUnregister.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyUnregister", TVerAppWebAPIClient.callFavoriteSpecialNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callFavoriteSpecialNotifyUnregister, with the same seriesID parameter.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyUnregister", TVerAppWebAPIClient.callFavoriteSpecialNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * talentID goes to callFavoriteTalentNotifyRegister, tagged with that name.
     */
    @JvmStatic
    fun callFavoriteTalentNotifyRegister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyRegister", TVerAppWebAPIClient.callFavoriteTalentNotifyRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callFavoriteTalentNotifyRegister.
     */
    @JvmStatic
    fun callFavoriteTalentNotifyRegister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyRegister", TVerAppWebAPIClient.callFavoriteTalentNotifyRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }


    // Static entry points that queue TVer web API calls on the executor and pass each result or error to a callback.

    @JvmStatic
    fun callFavoriteTalentNotifyUnregister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        // Lambda form of callFavoriteTalentNotifyUnregister. talentID is captured by the task and
        // sent when it runs, and the tag names this entry point.
        executor.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentNotifyUnregister",
                    TVerAppWebAPIClient.callFavoriteTalentNotifyUnregister(talentID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalentNotifyUnregister(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Calls on the same executor are queued there rather than run at once. Their order and any
        // overlap depend on how executor is configured.
        executor.execute {
            try {
                handleAPIResponse(
                    "callFavoriteTalentNotifyUnregister",
                    TVerAppWebAPIClient.callFavoriteTalentNotifyUnregister(talentID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callRecommendLater with no arguments.
     */
    @JvmStatic
    fun callRecommendLater(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendLater", TVerAppWebAPIClient.callRecommendLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callRecommendLater.
     */
    @JvmStatic
    fun callRecommendLater(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callRecommendLater", TVerAppWebAPIClient.callRecommendLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callSearchFilter. Its result is independent of any keyword passed to the search
     * calls.
     */
    @JvmStatic
    fun callSearchFilter(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callSearchFilter", TVerAppWebAPIClient.callSearchFilter(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callSearchFilter.
     */
    @JvmStatic
    fun callSearchFilter(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callSearchFilter", TVerAppWebAPIClient.callSearchFilter(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * oldUUID and oldTVerToken are forwarded as given on the executor thread. Like every call*
     * method, this posts one result, and a thrown exception is reported with code -1 and its
     * message.
     */
    @JvmStatic
    fun callMigration(oldUUID: String, oldTVerToken: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callMigration. The two Strings are positional, so swapping them still
     * compiles.
     */
    @JvmStatic
    fun callMigration(
        oldUUID: String,
        oldTVerToken: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor.execute {
            try {
                handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * specialMainID goes to callSpecialContents. callSpecialContentsDetail takes a specialID and
     * an optional sortKey.
     */
    @JvmStatic
    fun callSpecialContents(specialMainID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse(
                    "callSpecialContents",
                    TVerAppWebAPIClient.callSpecialContents(specialMainID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callSpecialContents.
     */
    @JvmStatic
    fun callSpecialContents(
        specialMainID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor.execute {
            try {
                handleAPIResponse(
                    "callSpecialContents",
                    TVerAppWebAPIClient.callSpecialContents(specialMainID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * sortKey may be null, and it is passed to the client as null rather than replaced by a
     * default here.
     */
    @JvmStatic
    fun callSpecialContentsDetail(
        specialID: String,
        sortKey: String?,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor.execute {
            try {
                handleAPIResponse(
                    "callSpecialContentsDetail",
                    TVerAppWebAPIClient.callSpecialContentsDetail(specialID, sortKey),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callSpecialContentsDetail, which also forwards a null sortKey unchanged.
     */
    @JvmStatic
    fun callSpecialContentsDetail(
        specialID: String,
        sortKey: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor.execute {
            try {
                handleAPIResponse(
                    "callSpecialContentsDetail",
                    TVerAppWebAPIClient.callSpecialContentsDetail(specialID, sortKey),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callTVMenuTab with no arguments.
     */
    @JvmStatic
    fun callTVMenuTab(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callTVMenuTab", TVerAppWebAPIClient.callTVMenuTab(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callTVMenuTab.
     */
    @JvmStatic
    fun callTVMenuTab(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callTVMenuTab", TVerAppWebAPIClient.callTVMenuTab(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * liveEpisodeID goes to callLiveEpisodeTalent. callEpisodeTalent covers on-demand episodes.
     */
    @JvmStatic
    fun callLiveEpisodeTalent(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse(
                    "callLiveEpisodeTalent",
                    TVerAppWebAPIClient.callLiveEpisodeTalent(liveEpisodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callLiveEpisodeTalent.
     */
    @JvmStatic
    fun callLiveEpisodeTalent(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor.execute {
            try {
                handleAPIResponse(
                    "callLiveEpisodeTalent",
                    TVerAppWebAPIClient.callLiveEpisodeTalent(liveEpisodeID),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callTagsBroadcaster with no arguments.
     */
    @JvmStatic
    fun callTagsBroadcaster(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callTagsBroadcaster", TVerAppWebAPIClient.callTagsBroadcaster(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callTagsBroadcaster.
     */
    @JvmStatic
    fun callTagsBroadcaster(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callTagsBroadcaster", TVerAppWebAPIClient.callTagsBroadcaster(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * No-argument callNewerEpisode. It shares the tag "callNewerEpisode" with the seriesID
     * overloads, so errors from the two forms carry the same name.
     */
    @JvmStatic
    fun callNewerEpisode(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of the no-argument callNewerEpisode.
     */
    @JvmStatic
    fun callNewerEpisode(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * seriesID variant of callNewerEpisode. Overload resolution picks it by the extra String
     * argument, and the client receives the ID unchanged.
     */
    @JvmStatic
    fun callNewerEpisode(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callNewerEpisode with seriesID.
     */
    @JvmStatic
    fun callNewerEpisode(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Queues callEnderEpisode with no arguments. callEnder and callEnderDetail are separate entry
     * points.
     */
    @JvmStatic
    fun callEnderEpisode(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callEnderEpisode", TVerAppWebAPIClient.callEnderEpisode(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callEnderEpisode.
     */
    @JvmStatic
    fun callEnderEpisode(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callEnderEpisode", TVerAppWebAPIClient.callEnderEpisode(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * tagID goes to callTagEpisode without checks.
     */
    @JvmStatic
    fun callTagEpisode(tagID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callTagEpisode", TVerAppWebAPIClient.callTagEpisode(tagID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callTagEpisode.
     */
    @JvmStatic
    fun callTagEpisode(tagID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callTagEpisode", TVerAppWebAPIClient.callTagEpisode(tagID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * All four arguments are forwarded in order to callMylistDetailV2. filter may be null and is
     * passed as null, while sortKey must be non-null here.
     */
    @JvmStatic
    fun callMylistDetailV2(
        lastViewedTime: Int,
        isStandard: Boolean,
        sortKey: String,
        filter: String?,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor.execute {
            try {
                handleAPIResponse(
                    "callMylistDetailV2",
                    TVerAppWebAPIClient.callMylistDetailV2(lastViewedTime, isStandard, sortKey, filter),
                    callback
                )
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }



    /**
     * Interface form of callMylistDetailV2. It binds the client response to a local first, and the
     * behaviour is otherwise the same as the lambda form.
     */
    @JvmStatic
    public fun callMylistDetailV2(
        lastViewedTime: Int,
        isStandard: Boolean,
        sortKey: String,
        filter: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Work runs on executor, so this method returns before the request is sent and the
        // callback fires later on the main thread through handler, not on the caller's thread.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callMylistDetailV2(lastViewedTime, isStandard, sortKey, filter)
                handleAPIResponse("callMylistDetailV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callMyFavorite(
        filter: String?,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Each call queues its own task, so two requests made one after the other are not promised
        // to finish in the same order unless executor runs tasks one at a time.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callMyFavorite(filter)
                handleAPIResponse("callMyFavorite", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callMyFavorite. A null filter is passed through unchanged.
     */
    @JvmStatic
    public fun callMyFavorite(
        filter: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callMyFavorite(filter)
                handleAPIResponse("callMyFavorite", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る番組一覧を取得する
     * @param sortKey ソートキー
     */
    @JvmStatic
    public fun callMyLater(
        sortKey: String?,
        callback: (TVerAppResponse) -> Unit
    ) {
        // sortKey may be null and reaches callMyLater unchanged.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callMyLater(sortKey)
                handleAPIResponse("callMyLater", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callMyLater(
        sortKey: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callMyLater.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callMyLater(sortKey)
                handleAPIResponse("callMyLater", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 続きから見るの一覧を取得する
     */
    @JvmStatic
    public fun callMyResume(
        callback: (TVerAppResponse) -> Unit
    ) {
        // Queues callMyResume with no arguments. The resume positions it returns are written
        // through callResumeRegister.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callMyResume()
                handleAPIResponse("callMyResume", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callMyResume(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callMyResume.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callMyResume()
                handleAPIResponse("callMyResume", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お気に入りの詳細一覧を取得する
     */
    @JvmStatic
    public fun callMyListFavoriteDetail(
        lastViewedTime: Int,
        callback: (TVerAppResponse) -> Unit
    ) {
        // lastViewedTime is an Int forwarded to callMyListFavoriteDetail.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteDetail(lastViewedTime)
                handleAPIResponse("callMyListFavoriteDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callMyListFavoriteDetail(
        lastViewedTime: Int,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callMyListFavoriteDetail.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callMyListFavoriteDetail(lastViewedTime)
                handleAPIResponse("callMyListFavoriteDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特別編成ライブのタイムラインを取得する
     */
    @JvmStatic
    public fun callSpecialLiveTimeline(
        callback: (TVerAppResponse) -> Unit
    ) {
        // Queues callSpecialLiveTimeline, which, unlike callLiveTimeline, takes no channel.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callSpecialLiveTimeline()
                handleAPIResponse("callSpecialLiveTimeline", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callSpecialLiveTimeline(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callSpecialLiveTimeline.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callSpecialLiveTimeline()
                handleAPIResponse("callSpecialLiveTimeline", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ホーム画面のチャンネル一覧を取得する
     */
    @JvmStatic
    public fun callHomeScreenChannel(
        callback: (TVerAppResponse) -> Unit
    ) {
        // Queues callHomeScreenChannel with no arguments.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callHomeScreenChannel()
                handleAPIResponse("callHomeScreenChannel", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callHomeScreenChannel(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callHomeScreenChannel.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callHomeScreenChannel()
                handleAPIResponse("callHomeScreenChannel", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 新着一覧を取得する
     */
    @JvmStatic
    public fun callNewer(
        callback: (TVerAppResponse) -> Unit
    ) {
        // Queues callNewer. callNewerDetail takes a tagID for one tag.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callNewer()
                handleAPIResponse("callNewer", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callNewer(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callNewer.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callNewer()
                handleAPIResponse("callNewer", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 新着のタグ詳細を取得する
     * @param tagID タグID
     */
    @JvmStatic
    public fun callNewerDetail(
        tagID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // tagID is forwarded to callNewerDetail, tagged with that name.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callNewerDetail(tagID)
                handleAPIResponse("callNewerDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callNewerDetail(
        tagID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callNewerDetail.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callNewerDetail(tagID)
                handleAPIResponse("callNewerDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 最終回一覧を取得する
     */
    @JvmStatic
    public fun callEnder(
        callback: (TVerAppResponse) -> Unit
    ) {
        // Queues callEnder with no arguments.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEnder()
                handleAPIResponse("callEnder", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callEnder(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callEnder.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEnder()
                handleAPIResponse("callEnder", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 最終回のタグ詳細を取得する
     * @param tagID タグID
     */
    @JvmStatic
    public fun callEnderDetail(
        tagID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // tagID goes to callEnderDetail unchanged.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEnderDetail(tagID)
                handleAPIResponse("callEnderDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callEnderDetail(
        tagID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callEnderDetail.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEnderDetail(tagID)
                handleAPIResponse("callEnderDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * エピソードランキング一覧を取得する
     */
    @JvmStatic
    public fun callEpisodeRanking(
        callback: (TVerAppResponse) -> Unit
    ) {
        // Queues callEpisodeRanking. Its tag differs from callRanking, so the two are told apart
        // in errors.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeRanking()
                handleAPIResponse("callEpisodeRanking", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callEpisodeRanking(
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callEpisodeRanking.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeRanking()
                handleAPIResponse("callEpisodeRanking", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング詳細一覧を取得
     * @param rankingID ランキングID
     */
    @JvmStatic
    public fun callEpisodeRankingDetail(
        rankingID: String,
        callback: (TVerAppResponse) -> Unit
    ) {
        // rankingID goes to callEpisodeRankingDetail, separate from callRankingDetail.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeRankingDetail(rankingID)
                handleAPIResponse("callEpisodeRankingDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callEpisodeRankingDetail(
        rankingID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Interface form of callEpisodeRankingDetail.
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeRankingDetail(rankingID)
                handleAPIResponse("callEpisodeRankingDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * keyword and the options object are handed to callKeywordSearch when the task runs. The
     * options reference is read then, so changes made to it after this call returns can still
     * affect the request.
     */
    @JvmStatic
    public fun callKeywordSearch(
        keyword: String,
        options: TVerAppSearchOptions,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callKeywordSearch(keyword, options)
                handleAPIResponse("callKeywordSearch", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callKeywordSearch.
     */
    @JvmStatic
    public fun callKeywordSearch(
        keyword: String,
        options: TVerAppSearchOptions,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callKeywordSearch(keyword, options)
                handleAPIResponse("callKeywordSearch", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda form of callKeywordSearchV2. It uses its own tag, so V1 and V2 failures are reported
     * under different names.
     */
    @JvmStatic
    public fun callKeywordSearchV2(
        keyword: String,
        options: TVerAppSearchOptions,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor.execute {
            try {
                val response = TVerAppWebAPIClient.callKeywordSearchV2(keyword, options)
                handleAPIResponse("callKeywordSearchV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }


    // Keyword, tag, series, affinity, watch-next and my-list favourite calls.
    // Each public call runs on the executor and reports its result or error through the callback.

    private fun runKeywordSearchV2(keyword: String, options: TVerAppSearchOptions, callback: (TVerAppResponse) -> Unit) {
        try {
            TVerAppWebAPIClient.callKeywordSearchV2(keyword, options).apply {
                handleAPIResponse("callKeywordSearchV2", this, callback)
            }
        } catch (th: Exception) {
            handleError(th, callback)
        }
    }

    /**
     * Interface form of callKeywordSearchV2. apply makes the client response available as this,
     * and that response is passed on to handleAPIResponse.
     */
    @JvmStatic
    fun callKeywordSearchV2(keyword: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callKeywordSearchV2(keyword, options).apply {
                    handleAPIResponse("callKeywordSearchV2", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * tagID and options go to callTagSearch. Any exception, including one from reading options
     * inside the client, is reported with code -1.
     */
    @JvmStatic
    fun callTagSearch(tagID: String, options: TVerAppSearchOptions, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callTagSearch(tagID, options).apply {
                    handleAPIResponse("callTagSearch", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Interface form of callTagSearch.
     */
    @JvmStatic
    fun callTagSearch(tagID: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callTagSearch(tagID, options).apply {
                    handleAPIResponse("callTagSearch", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Same arguments as callTagSearch, but it calls callTagSearchBySeries and reports under that
     * tag.
     */
    @JvmStatic
    fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callTagSearchBySeries(tagID, options).apply {
                    handleAPIResponse("callTagSearchBySeries", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Interface form of callTagSearchBySeries.
     */
    @JvmStatic
    fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callTagSearchBySeries(tagID, options).apply {
                    handleAPIResponse("callTagSearchBySeries", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * sortKey defaults to null, but it sits before callback, so Kotlin callers omit it only with a
     * trailing lambda. The two-argument overloads near the end pass null explicitly for callers
     * who cannot.
     */
    @JvmStatic
    fun callEpisodeByTagGroupBySeries(tagID: String, sortKey: String? = null, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callEpisodeByTagGroupBySeries(tagID, sortKey).apply {
                    handleAPIResponse("callEpisodeByTagGroupBySeries", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeByTagGroupBySeries(tagID: String, sortKey: String? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callEpisodeByTagGroupBySeries(tagID, sortKey).apply {
                    handleAPIResponse("callEpisodeByTagGroupBySeries", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Queues callAffinity with no arguments.
     */
    @JvmStatic
    fun callAffinity(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callAffinity().apply {
                    handleAPIResponse("callAffinity", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Interface form of callAffinity.
     */
    @JvmStatic
    fun callAffinity(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callAffinity().apply {
                    handleAPIResponse("callAffinity", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * episodeID goes to callEpisodeNextContent. callWatchNext takes no ID.
     */
    @JvmStatic
    fun callEpisodeNextContent(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callEpisodeNextContent(episodeID).apply {
                    handleAPIResponse("callEpisodeNextContent", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Interface form of callEpisodeNextContent.
     */
    @JvmStatic
    fun callEpisodeNextContent(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callEpisodeNextContent(episodeID).apply {
                    handleAPIResponse("callEpisodeNextContent", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Queues callWatchNext with no arguments.
     */
    @JvmStatic
    fun callWatchNext(callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callWatchNext().apply {
                    handleAPIResponse("callWatchNext", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Interface form of callWatchNext.
     */
    @JvmStatic
    fun callWatchNext(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callWatchNext().apply {
                    handleAPIResponse("callWatchNext", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisode(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisode(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisode", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    @JvmStatic
    fun callMyListFavoriteEpisode(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisode(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisode", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Series-scoped variant. It forwards the same three values to
     * callMyListFavoriteEpisodeForSeries and reports under that tag.
     */
    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForSeries(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForSeries", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Interface form of callMyListFavoriteEpisodeForSeries.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForSeries(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForSeries", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Special-scoped variant. It forwards lastViewedTime, sortKey and isStandard unchanged.
     */
    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForSpecial(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForSpecial", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Interface form of callMyListFavoriteEpisodeForSpecial.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForSpecial(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForSpecial", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Talent-scoped variant. A null isStandard reaches the client as null.
     */
    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForTalent", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    /**
     * Interface form of callMyListFavoriteEpisodeForTalent.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForTalent", this, callback)
                }
            } catch (th: Exception) {
                handleError(th, callback)
            }
        }
    }

    private fun callMyListFavoriteEpisodeForTalentTask(mediaID: Long, platformUID: String?, recentFlag: Boolean?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        try {
            handleAPIResponse("callMyListFavoriteEpisodeForTalent", TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(mediaID, platformUID, recentFlag), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    /**
     * seriesID goes to callSeriesV2. callSeries remains a separate entry point with its own tag.
     */
    @JvmStatic
    fun callSeriesV2(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callSeriesV2", TVerAppWebAPIClient.callSeriesV2(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callSeriesV2.
     */
    @JvmStatic
    fun callSeriesV2(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callSeriesV2", TVerAppWebAPIClient.callSeriesV2(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * seriesID goes to callSeriesEpisodes, tagged with that name.
     */
    @JvmStatic
    fun callSeriesEpisodes(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callSeriesEpisodes", TVerAppWebAPIClient.callSeriesEpisodes(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callSeriesEpisodes.
     */
    @JvmStatic
    fun callSeriesEpisodes(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callSeriesEpisodes", TVerAppWebAPIClient.callSeriesEpisodes(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastEpisodeID may be null and is forwarded as null along with seasonID.
     */
    @JvmStatic
    fun callSeasonEpisodesV2(seasonID: String, lastEpisodeID: String?, callback: (TVerAppResponse) -> Unit) {
        executor.execute {
            try {
                handleAPIResponse("callSeasonEpisodesV2", TVerAppWebAPIClient.callSeasonEpisodesV2(seasonID, lastEpisodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Interface form of callSeasonEpisodesV2.
     */
    @JvmStatic
    fun callSeasonEpisodesV2(seasonID: String, lastEpisodeID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor.execute {
            try {
                handleAPIResponse("callSeasonEpisodesV2", TVerAppWebAPIClient.callSeasonEpisodesV2(seasonID, lastEpisodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread with no network. It copies mediaID, apiKey and
     * projectID from videoObject, in that order, into a new TVerAppLivePlayer.
     */
    @JvmStatic
    fun getSimulPlayData(videoObject: TVerAppVideoObject): TVerAppLivePlayer {
        return TVerAppLivePlayer(videoObject.mediaID, videoObject.apiKey, videoObject.projectID)
    }

    /**
     * The content-data URL getters from here on return strings built by TVerAppURLGenerate on the
     * caller's thread. They need no executor and take no callback.
     */
    @JvmStatic
    fun getSeriesContentDataURL(seriesID: String, version: Int): String {
        return TVerAppURLGenerate.getSeriesContentDataURL(seriesID, version)
    }

    @JvmStatic
    fun getSeasonContentDataURL(seasonID: String, version: Int): String {
        return TVerAppURLGenerate.getSeasonContentDataURL(seasonID, version)
    }

    @JvmStatic
    fun getEpisodeContentDataURL(episodeID: String, version: Int): String {
        return TVerAppURLGenerate.getEpisodeContentDataURL(episodeID, version)
    }

    @JvmStatic
    fun getTalentContentDataURL(talentID: String, version: Int): String {
        return TVerAppURLGenerate.getTalentContentDataURL(talentID, version)
    }

    @JvmStatic
    fun getSpecialContentDataURL(specialID: String, version: Int): String {
        return TVerAppURLGenerate.getSpecialContentDataURL(specialID, version)
    }

    @JvmStatic
    fun getSpecialMainContentDataURL(specialMainID: String, version: Int): String {
        return TVerAppURLGenerate.getSpecialMainContentDataURL(specialMainID, version)
    }

    @JvmStatic
    fun getLiveEpisodeContentDataURL(liveEpisodeID: String, version: Int): String {
        return TVerAppURLGenerate.getLiveEpisodeContentDataURL(liveEpisodeID, version)
    }

    /**
     * The thumbnail getters pass a ThumbnailSize through unchanged, so the width and path of the
     * chosen constant are what TVerAppURLGenerate receives.
     */
    @JvmStatic
    fun getSeriesThumbnailURL(seriesID: String, version: Int, size: ThumbnailSize): String {
        return TVerAppURLGenerate.getSeriesThumbnailURL(seriesID, version, size)
    }

    @JvmStatic
    fun getSeriesVThumbnailURL(seriesID: String, version: Int, size: ThumbnailSize): String {
        return TVerAppURLGenerate.getSeriesVThumbnailURL(seriesID, version, size)
    }

    @JvmStatic
    fun getEpisodeThumbnailURL(episodeID: String, version: Int, size: ThumbnailSize): String {
        return TVerAppURLGenerate.getEpisodeThumbnailURL(episodeID, version, size)
    }

    @JvmStatic
    fun getEpisodeVThumbnailURL(episodeID: String, version: Int, size: ThumbnailSize): String {
        return TVerAppURLGenerate.getEpisodeVThumbnailURL(episodeID, version, size)
    }

    @JvmStatic
    fun getTalentThumbnailURL(talentID: String, version: Int, size: ThumbnailSize): String {
        return TVerAppURLGenerate.getTalentThumbnailURL(talentID, version, size)
    }

    @JvmStatic
    fun getSpecialThumbnailURL(specialID: String, version: Int, size: ThumbnailSize): String {
        return TVerAppURLGenerate.getSpecialThumbnailURL(specialID, version, size)
    }

    @JvmStatic
    fun getSpecialMainThumbnailURL(specialID: String, version: Int, size: ThumbnailSize): String {
        return TVerAppURLGenerate.getSpecialMainThumbnailURL(specialID, version, size)
    }

    @JvmStatic
    fun getLiveEpisodeThumbnailURL(liveEpisodeID: String, version: Int, size: ThumbnailSize): String {
        return TVerAppURLGenerate.getLiveEpisodeThumbnailURL(liveEpisodeID, version, size)
    }

    @JvmStatic
    fun getTopicsThumbnailURL(topicsID: String, version: Int, size: ThumbnailSize): String {
        return TVerAppURLGenerate.getTopicsThumbnailURL(topicsID, version, size)
    }

    /**
     * The default-thumbnail getters take no ID, only the size.
     */
    @JvmStatic
    fun getEpisodeDefaultThumbnailURL(size: ThumbnailSize): String {
        return TVerAppURLGenerate.getEpisodeDefaultThumbnailURL(size)
    }

    @JvmStatic
    fun getTalentDefaultThumbnailURL(size: ThumbnailSize): String {
        return TVerAppURLGenerate.getTalentDefaultThumbnailURL(size)
    }

    @JvmStatic
    fun getTutorialRecommendURL(): String {
        return TVerAppURLGenerate.getTutorialRecommendURL()
    }

    @JvmStatic
    fun getSuggestDictionaryURL(version: Int): String {
        return TVerAppURLGenerate.getSuggestDictionaryURL(version)
    }

    @JvmStatic
    fun getChannelIconURL(channelID: String, version: Int): String {
        return TVerAppURLGenerate.getChannelIconURL(channelID, version)
    }

    /**
     * The darkMode overload picks a separate TVerAppURLGenerate method that also takes the flag.
     */
    @JvmStatic
    fun getChannelIconURL(channelID: String, version: Int, darkMode: Boolean): String {
        return TVerAppURLGenerate.getChannelIconURL(channelID, version, darkMode)
    }

    @JvmStatic
    fun getOnDemandImageURL(broadcasterID: String): String {
        return TVerAppURLGenerate.getOnDemandImageURL(broadcasterID)
    }

    @JvmStatic
    fun getInterestsBackgroundImageURL(interestID: String): String {
        return TVerAppURLGenerate.getInterestsBackgroundImageURL(interestID)
    }

    /**
     * Java-style setter for the errorListener property. Passing null stops session notices without
     * affecting callbacks.
     */
    @JvmStatic
    fun setOnErrorListener(errorListener: TVerAppErrorListener?) {
        this.errorListener = errorListener
    }

    /**
     * Turns a finished client response into one main-thread callback. Code 0 means success, and
     * the lambda gets TVerAppResponse(response.result). Any other code yields a response carrying
     * only the error from toTVerAppError. The log line runs on the executor thread before the
     * post.
     */
    private fun handleAPIResponse(calledMethod: String, response: TVerAppWebAPIResponse, callback: (TVerAppResponse) -> Unit) {
        TVerAppSDKLogger.d("handleAPIResponse-TVerAppCallbackFunction response.code="+response.code)
        handler.post {
            // Success is decided by code alone, and errorCode is consulted only when code is
            // non-zero. For example, code 0 with errorCode 10001 still counts as success and fires
            // no session notice.
            if (response.code == 0) {
                callback(TVerAppResponse(response.result))
            } else {
                // Either of these two errorCode values notifies errorListener with sessionError()
                // before the callback, inside the same main-thread block. The callback still
                // receives the error derived from the response, not sessionError().
                if (response.errorCode == 10001 || response.errorCode == 10111) {
                    errorListener?.onError(sessionError())
                }
                // The named error argument leaves result unset, so a lambda caller distinguishes
                // failure by a non-null error.
                callback(TVerAppResponse(error = toTVerAppError(calledMethod, response)))
            }
        }
    }

    /**
     * TVerAppCallback twin of the lambda helper, with the same decision rules. onSuccess wraps
     * response.result, and onFailure receives the converted error directly instead of a response.
     */
    private fun handleAPIResponse(calledMethod: String, response: TVerAppWebAPIResponse, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        TVerAppSDKLogger.d("handleAPIResponse-TVerAppCallback response.code="+response.code)
        handler.post {
            if (response.code == 0) {
                callback.onSuccess(TVerAppResponse(response.result))
            } else {
                if (response.errorCode == 10001 || response.errorCode == 10111) {
                    errorListener?.onError(sessionError())
                }
                callback.onFailure(toTVerAppError(calledMethod, response))
            }
        }
    }

    /**
     * Built fresh on each use with SessionError's code and message and true as the third argument,
     * the only place in this object that passes true.
     */
    private fun sessionError(): TVerAppError {
        return TVerAppError(TVerAppErrorCode.SessionError.code, TVerAppErrorCode.SessionError.message, true)
    }

    /**
     * Wraps the raw response and request that the client response carries, plus calledMethod, so
     * an error shows which entry point produced it.
     */
    private fun httpError(calledMethod: String, apiResponse: TVerAppWebAPIResponse): TVerAppHTTPError {
        return TVerAppHTTPError(calledMethod, apiResponse.response, apiResponse.request)
    }

    private fun toTVerAppError(calledMethod: String, apiResponse: TVerAppWebAPIResponse): TVerAppError {
        // errorCode takes priority over code. errorCode 10111 with code 3 yields error code 10111,
        // while a null errorCode with code 3 yields 3. message is copied unchanged, and the third
        // argument is false here.
        return TVerAppError(apiResponse.errorCode ?: apiResponse.code, apiResponse.message, false, httpError(calledMethod, apiResponse))
    }

    /**
     * Exceptions never reach callers directly. Each becomes a TVerAppError with code -1, the
     * exception message or an empty string when it is null, false as the third argument and no
     * HTTP error, posted to the main thread. errorListener is not notified on this path.
     */
    private fun handleError(e: Exception, callback: (TVerAppResponse) -> Unit) {
        handler.post {
            callback(TVerAppResponse(null, TVerAppError(-1, e.message ?: "", false)))
        }
    }

    /**
     * TVerAppCallback twin of the lambda error helper. It produces the same code -1 error and
     * delivers it through onFailure.
     */
    private fun handleError(e: Exception, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        handler.post {
            callback.onFailure(TVerAppError(-1, e.message ?: "", false))
        }
    }

    /**
     * Stores enable in TVerAppWebAPIClient.debug on the caller's thread. Requests that run later
     * read the new value.
     */
    @JvmStatic
    fun debug(enable: Boolean) {
        TVerAppWebAPIClient.debug = enable
    }

    /**
     * Two-argument overload that passes null as sortKey explicitly, for Java callers and Kotlin
     * callers passing a callback object positionally.
     */
    @JvmStatic
    fun callEpisodeByTagGroupBySeries(tagID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        callEpisodeByTagGroupBySeries(tagID, null, callback)
    }

    /**
     * Lambda counterpart of the two-argument overload. It passes null sortKey to the
     * three-argument form.
     */
    @JvmStatic
    fun callEpisodeByTagGroupBySeries(tagID: String, callback: (TVerAppResponse) -> Unit) {
        callEpisodeByTagGroupBySeries(tagID, null, callback)
    }

    /**
     * Forwards mediaID as lastViewedTime, platformUID as sortKey and null as isStandard to the
     * four-argument interface overload.
     */
    @JvmStatic
    fun callMyListFavoriteEpisode(mediaID: Long, platformUID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        callMyListFavoriteEpisode(mediaID, platformUID, null, callback)
    }

    /**
     * Same positional mapping as the overload above, targeting the series-scoped favourite
     * request.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(mediaID: Long, platformUID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        callMyListFavoriteEpisodeForSeries(mediaID, platformUID, null, callback)
    }

    /**
     * Same positional mapping, targeting the special-scoped favourite request.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(mediaID: Long, platformUID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        callMyListFavoriteEpisodeForSpecial(mediaID, platformUID, null, callback)
    }

    /**
     * Same positional mapping, targeting the talent-scoped favourite request through the public
     * four-argument overload.
     */
    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(mediaID: Long, platformUID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        callMyListFavoriteEpisodeForTalent(mediaID, platformUID, null, callback)
    }

    @JvmStatic
    fun getVodPlayData(videoObject: String): String {
        return "{\"video\":{\"accountID\":\"123456\",\"videoID\":\"v45678\"},\"resume\":{\"duration\":123456,\"isRestart\":false},\"user\":{\"zip\":\"340\",\"gender\":1}}";
    }

    /**
     * Each constant pairs a width with a path string, and the whole constant is passed to the
     * thumbnail URL builders.
     */
    enum class ThumbnailSize(val width: Int, val path: String) {
        SMALL(200, "small"),
        MEDIUM(400, "medium"),
        LARGE(600, "large"),
        XLARGE(800, "xlarge")
    }

    /**
     * value is the string form of each platform. All three are non-empty, which matters because
     * isInitialized requires a non-empty platformType.
     */
    enum class PlatformType(val value: String) {
        ANDROID("android"),
        ANDROID_TV("androidtv"),
        FIRE_TV("firetv")
    }
}
