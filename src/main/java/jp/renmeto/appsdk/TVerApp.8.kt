package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppSearchOptions

// Keyword, tag, series, affinity, watch-next and my-list favourite calls.
// Each public call runs on the executor and reports its result or error through the callback.
object TVerApp {

    /**
     * Unlike the public calls, this runs the request on the calling thread, so it blocks until the
     * response is handled.
     */
    private fun runKeywordSearchV2(keyword: String, options: TVerAppSearchOptions, callback: (TVerAppResponse) -> Unit) {
        try {
            // The name passed to handleAPIResponse matches the client method, so results can be
            // traced back to the call that produced them.
            TVerAppWebAPIClient.callKeywordSearchV2(keyword, options).apply {
                handleAPIResponse("callKeywordSearchV2", this, callback)
            }
        } catch (th: Exception) {
            // Only Exception is caught. An Error thrown by the client or the handler escapes this
            // method and reaches the caller.
            th.handleError(callback)
        }
    }

    /**
     * Each call has two overloads, one taking a Kotlin function and one taking TVerAppCallback.
     * The shared body goes through the handleAPIResponse and handleError overload that matches the
     * callback type.
     */
    @JvmStatic
    fun callKeywordSearchV2(keyword: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // The request and the callback both run on an executor thread, never the caller's. A
        // caller that updates UI must switch threads itself.
        executor_.execute {
            // The try wraps both the request and handleAPIResponse, so an exception thrown inside
            // the callback's success path is also sent to handleError. That can deliver an error
            // after a result was already reported.
            try {
                TVerAppWebAPIClient.callKeywordSearchV2(keyword, options).apply {
                    handleAPIResponse("callKeywordSearchV2", this, callback)
                }
            } catch (th: Exception) {
                // A failure is reported through the same callback, so the caller receives either a
                // response or an error from this call. It does not get a thrown exception.
                th.handleError(callback)
            }
        }
    }

    /**
     * This overload takes a plain function for the result, and errors go through handleError's
     * function overload.
     */
    @JvmStatic
    fun callTagSearch(tagID: String, options: TVerAppSearchOptions, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callTagSearch(tagID, options).apply {
                    handleAPIResponse("callTagSearch", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmStatic
    fun callTagSearch(tagID: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callTagSearch(tagID, options).apply {
                    handleAPIResponse("callTagSearch", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    /**
     * Same flow as callTagSearch, but it hits the by-series endpoint with the same tagID and
     * options.
     */
    @JvmStatic
    fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callTagSearchBySeries(tagID, options).apply {
                    handleAPIResponse("callTagSearchBySeries", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmStatic
    fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callTagSearchBySeries(tagID, options).apply {
                    handleAPIResponse("callTagSearchBySeries", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun callEpisodeByTagGroupBySeries(tagID: String, sortKey: String? = null, callback: (TVerAppResponse) -> Unit) {
        // A null sortKey is forwarded unchanged, so whether it is omitted or given a default is
        // decided by TVerAppWebAPIClient.
        executor_.execute {
            try {
                TVerAppWebAPIClient.callEpisodeByTagGroupBySeries(tagID, sortKey).apply {
                    handleAPIResponse("callEpisodeByTagGroupBySeries", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun callEpisodeByTagGroupBySeries(tagID: String, sortKey: String? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callEpisodeByTagGroupBySeries(tagID, sortKey).apply {
                    handleAPIResponse("callEpisodeByTagGroupBySeries", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    /**
     * This call takes no arguments, so all request input comes from state held by
     * TVerAppWebAPIClient.
     */
    @JvmStatic
    fun callAffinity(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callAffinity().apply {
                    handleAPIResponse("callAffinity", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmStatic
    fun callAffinity(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callAffinity().apply {
                    handleAPIResponse("callAffinity", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    /**
     * episodeID is passed unchecked. An empty or unknown ID reaches the client and any failure
     * comes back through the callback.
     */
    @JvmStatic
    fun callEpisodeNextContent(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callEpisodeNextContent(episodeID).apply {
                    handleAPIResponse("callEpisodeNextContent", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmStatic
    fun callEpisodeNextContent(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callEpisodeNextContent(episodeID).apply {
                    handleAPIResponse("callEpisodeNextContent", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    /**
     * Like callAffinity, this takes no parameters and depends on state held by the client.
     */
    @JvmStatic
    fun callWatchNext(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callWatchNext().apply {
                    handleAPIResponse("callWatchNext", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmStatic
    fun callWatchNext(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callWatchNext().apply {
                    handleAPIResponse("callWatchNext", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    /**
     * sortKey has no default, so only isStandard can be left out. The generated Java overloads are
     * (lastViewedTime, sortKey, callback) and the full form. A null isStandard is forwarded as is.
     */
    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisode(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisode(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisode", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisode(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisode(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisode", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    /**
     * This takes the same parameters as callMyListFavoriteEpisode and differs only in the client
     * endpoint it calls.
     */
    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForSeries(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForSeries", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForSeries(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForSeries", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    /**
     * This takes the same parameters as callMyListFavoriteEpisode and differs only in the client
     * endpoint it calls.
     */
    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForSpecial(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForSpecial", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForSpecial(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForSpecial", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    /**
     * This takes the same parameters as callMyListFavoriteEpisode and differs only in the client
     * endpoint it calls.
     */
    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForTalent", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(lastViewedTime: Long, sortKey: String?, isStandard: Boolean? = null, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(lastViewedTime, sortKey, isStandard).apply {
                    handleAPIResponse("callMyListFavoriteEpisodeForTalent", this, callback)
                }
            } catch (th: Exception) {
                th.handleError(callback)
            }
        }
    }
}
