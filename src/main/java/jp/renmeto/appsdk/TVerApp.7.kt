package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppSearchOptions

/**
 * Every public call follows one pattern: queue a task, call the matching TVerAppWebAPIClient
 * method, then pass the result to handleAPIResponse or any thrown Exception to handleError. Most
 * endpoints come in two overloads, one taking a plain function and one taking a TVerAppCallback
 * with a TVerAppError type, and both overloads send the same request.
 */
object TVerApp {

    /**
     * V2 version of the mylist detail call. It is offered only with the TVerAppCallback form, with
     * no plain-function overload.
     */
    @JvmStatic
    public fun callMylistDetailV2(
        lastViewedTime: Int,
        isStandard: Boolean,
        sortKey: String,
        filter: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Work runs on executor_, so this method returns before the request is sent and the
        // callback fires later on whatever thread executor_ uses, not on the caller's thread.
        executor_.execute {
            // Any Exception from building, sending or parsing the request is caught here and
            // routed to handleError, so a failure inside the task reaches the callback instead of
            // escaping into the executor.
            try {
                val response = TVerAppWebAPIClient.callMylistDetailV2(lastViewedTime, isStandard, sortKey, filter)
                // The string names the endpoint for handleAPIResponse; it must match the client
                // method called just above so that results and errors can be told apart by name.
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
        // to finish in the same order unless executor_ runs tasks one at a time.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyFavorite(filter)
                // Only the response goes to the function callback; any error information is passed
                // on only through handleError.
                handleAPIResponse("callMyFavorite", response, callback)
            } catch (e: Exception) {
                // This overload has no separate error type, so a failure goes through handleError
                // with the same plain callback that success uses.
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callMyFavorite(
        filter: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callMyFavorite(filter)
                // Same request as the plain-function overload; only the callback shape is
                // different.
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        // lastViewedTime is captured by the task and read only when the task runs, which is the
        // value given at the time of the call.
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        // tagID is not checked here; an empty or unknown ID is left for the client or the server
        // to reject, and any resulting exception comes back through handleError.
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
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
        executor_.execute {
            try {
                // rankingID is sent on without checks, the same as tagID in the detail calls.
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
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callEpisodeRankingDetail(rankingID)
                handleAPIResponse("callEpisodeRankingDetail", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callKeywordSearch(
        keyword: String,
        options: TVerAppSearchOptions,
        callback: (TVerAppResponse) -> Unit
    ) {
        // The options object is captured by reference. If the caller changes it before the task
        // runs, the request may use the changed values.
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callKeywordSearch(keyword, options)
                handleAPIResponse("callKeywordSearch", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    public fun callKeywordSearch(
        keyword: String,
        options: TVerAppSearchOptions,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                val response = TVerAppWebAPIClient.callKeywordSearch(keyword, options)
                handleAPIResponse("callKeywordSearch", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * V2 keyword search is offered only with the plain-function callback; there is no
     * TVerAppCallback overload for it.
     */
    @JvmStatic
    public fun callKeywordSearchV2(
        keyword: String,
        options: TVerAppSearchOptions,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
            try {
                // Takes the same keyword and options as callKeywordSearch but calls the V2 client
                // method, and reports to the result under a different name.
                val response = TVerAppWebAPIClient.callKeywordSearchV2(keyword, options)
                handleAPIResponse("callKeywordSearchV2", response, callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

}
