package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic

/**
 * This is an SDK to get the video playback URL and other information for TVer. <br>
 * このライブラリはTVerの動画再生用URLなどの情報を取得することができるSDKです。<br>
 *
 */
object TVerApp {
    /**
     * One pool of three threads serves every call in this object for the life of the process. At
     * most three requests run at once, and later ones wait in the pool's queue. Every callback
     * runs on one of these pool threads, never on the caller's thread, so a callback that touches
     * UI must switch threads itself.
     */
    private val executor_ = Executors.newFixedThreadPool(3)

    /**
     * The lambda form passes the response straight to the callback. It does no logging, so
     * logCategory is unused here.
     */
    private fun <T> handleAPIResponse(logCategory: String, response: T, callback_: (T) -> Unit) {
        callback_.invoke(response)
    }

    /**
     * The TVerAppCallback form logs the response at verbose level before handing it to the
     * callback.
     */
    private fun <T> handleAPIResponse(
        logCategory: String,
        response: T,
        callback_: TVerAppCallback<T, TVerAppError>
    ) {
        // This runs before the callback, so the response is logged even when the callback later
        // throws.
        TVerAppLogger.v(logCategory, response.toString())
        handleAPIResponse(
            response,
            { TVerAppLogger.v(logCategory, it) },
            { TVerAppLogger.v(logCategory, it) })
        // Any exception thrown by the callback goes back to the caller's try block. handleError
        // then calls the same callback a second time, this time with a failure response.
        callback_.handle(response)
    }

    /**
     * This turns any caught exception into a failed TVerAppResponse, so the lambda callback gets
     * one response type for both outcomes.
     */
    private fun handleError(exception: Throwable, callback_: ((TVerAppResponse) -> Unit)?) {
        // The log uses the fixed TAG rather than the per-call category, so error lines do not show
        // which call failed.
        TVerAppLogger.e(TAG, exception)
        // Some exceptions carry no message. For those, toString() still gives a non-null text with
        // at least the class name.
        val errorMessage = exception.message ?: exception.toString()
        // functionName is left blank, errorCode is null and failureType is always GENERAL. The
        // caller cannot tell from this response which API call failed or what kind of failure it
        // was.
        val response = TVerAppResponse(
            functionName = "",
            success = false,
            errorCode = null,
            errorMessage = errorMessage,
            failureType = TVerAppFailureType.GENERAL
        )
        // A null callback means the error is only logged.
        callback_?.invoke(response)
    }

    /**
     * This is the same as the lambda form, but it delivers the failure through handle() so both
     * success and failure go through one method.
     */
    private fun handleError(exception: Throwable, callback_: TVerAppCallback<TVerAppResponse, TVerAppError>?) {
        TVerAppLogger.e(TAG, exception)
        val errorMessage = exception.message ?: exception.toString()
        val response = TVerAppResponse(
            functionName = "",
            success = false,
            errorCode = null,
            errorMessage = errorMessage,
            failureType = TVerAppFailureType.GENERAL
        )
        // A null callback means the error is only logged.
        callback_?.handle(response)
    }


    /**
     * Gets details of a specific episode. <br>
     *
     * @param episodeID Episode ID for requesting details<br>エピソード詳細を取得するためのエピソードID
     * @param callback_ Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callEpisode(episodeID: String, callback_: (TVerAppResponse) -> Unit) {
        // The request runs on the pool and this method returns at once. The outcome arrives only
        // through the callback.
        executor_.execute {
            // The catch covers the network call and the callback together. A callback that throws
            // therefore gets a second call with a failure response.
            try {
                val response = TVerAppWebAPIClient.callEpisode(episodeID)
                handleAPIResponse("callEpisode", response, callback_)
            } catch (ex: Exception) {
                handleError(ex, callback_)
            }
        }
    }


    /**
     * Gets details of a specific episode. <br>
     *
     * @param episodeID Episode ID for requesting details<br>エピソード詳細を取得するためのエピソードID
     * @param callback_ Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callEpisode(episodeID: String, callback_: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // This has the same flow as the lambda overload. Success and failure both reach the caller
        // through handle().
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisode(episodeID)
                handleAPIResponse("callEpisode", response, callback_)
            } catch (ex: Exception) {
                handleError(ex, callback_)
            }
        }
    }


    /**
     * Get details of Ranking. <br>
     *
     * @param rankingID ID for ranking / ランキングのID
     * @param callback_ Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callRankingDetail(rankingID: String, callback_: (TVerAppResponse) -> Unit) {
        // The request runs asynchronously on the shared pool. Both success and failure go to the
        // lambda.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callRankingDetail(rankingID)
                handleAPIResponse("callRankingDetail", response, callback_)
            } catch (ex: Exception) {
                handleError(ex, callback_)
            }
        }
    }


    /**
     * Get details of ranking. <br>
     *
     * @param rankingID ID for ranking / ランキングのID
     * @param callback Callback to which the API processing result is returned. / 処理結果が返るコールバックです。
     */
    @JvmStatic
    fun callRankingDetail(
        rankingID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // The request runs asynchronously. The result goes through handle().
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callRankingDetail(rankingID)
                handleAPIResponse("callRankingDetail", response, callback)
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
     * @param callback Callback of [TVerAppCallback] that will be called if the call result is successful. / 呼び出し結果が正常であった場合に結果が返るコールバックです。
     */
    @JvmStatic
    fun callEPG(date: String, area: String, type: String, callback: (TVerAppResponse) -> Unit) {
        // date, area and type are passed on to the client without any checks here. Their format is
        // left to the client and the server.
        executor_.execute {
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
        // The parameters are passed through unchecked. Any failure caused by them reaches the
        // callback as a GENERAL failure.
        executor_.execute {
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
        // The request runs asynchronously on the shared pool.
        executor_.execute {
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
        executor_.execute {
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
        // The request runs asynchronously on the shared pool.
        executor_.execute {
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
        executor_.execute {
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
        // The request runs asynchronously on the shared pool.
        executor_.execute {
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
        executor_.execute {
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
        // The name is kept as the client spells it. The same string is used as the log category,
        // so log searches must use this spelling.
        executor_.execute {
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
        // The log category matches the method name, including its spelling.
        executor_.execute {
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
        // The request runs asynchronously on the shared pool.
        executor_.execute {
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
        executor_.execute {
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
        // The request runs asynchronously on the shared pool.
        executor_.execute {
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
        executor_.execute {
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
        // The request runs asynchronously on the shared pool.
        executor_.execute {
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
        executor_.execute {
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
        // This call takes no arguments, so only the pool queue or the client itself can delay or
        // fail it.
        executor_.execute {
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
        executor_.execute {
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
        // The request runs asynchronously on the shared pool.
        executor_.execute {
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
        executor_.execute {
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
        // The request runs asynchronously on the shared pool.
        executor_.execute {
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
        executor_.execute {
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
        // The request runs asynchronously on the shared pool.
        executor_.execute {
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
        executor_.execute {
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
        // This call takes no arguments. Its outcome still arrives only through the callback.
        executor_.execute {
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
        executor_.execute {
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
        // The array is handed to the client by reference when the task runs, not when this method
        // is called. A caller who changes it before the task starts changes what gets sent. An
        // empty array is not rejected here.
        executor_.execute {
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
        // The array is read only when the task runs, so the caller should not change it after this
        // call.
        executor_.execute {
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
        // The array is handed to the client by reference when the task runs. Changes the caller
        // makes before then are seen by the request, and an empty array is passed on as is.
        executor_.execute {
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
        // The array is read only when the task runs, so the caller should not change it after this
        // call.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callFavoriteTalentBulkRegister(talentIDs)
                handleAPIResponse("callFavoriteTalentBulkRegister", response, callback)
            } catch (ex: Exception) {
                handleError(ex, callback)
            }
        }
    }

}
