package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

import kotlin.jvm.JvmStatic

/**
 * Public entry point: every call is handed to executor_ and returns at once, so callbacks never
 * run on the caller's thread and results arrive only after the method has returned.
 */
object TVerApp {

    @JvmStatic
    fun callEpisodeTalent(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // The network call runs inside the submitted task, not before it, so a slow or failing
        // request never blocks the caller.
        executor_.execute {
            // Any Exception from the client call or from handleAPIResponse is routed to
            // handleError on the same worker thread; an Error (not an Exception) is not caught
            // here and escapes the task.
            try {
                // The first argument is the name passed to handleAPIResponse; it matches the
                // public method name, so a renamed method should update this string too.
                handleAPIResponse("callEpisodeTalent", TVerAppWebAPIClient.callEpisodeTalent(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Lambda overload: the callback takes only a TVerAppResponse, so failures reach it only in
     * whatever form handleError gives for this overload, not as a TVerAppError.
     */
    @JvmStatic
    fun callTopicsSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                // Both callTopicsSeries overloads share the same client call and name; only the
                // callback shape differs.
                handleAPIResponse("callTopicsSeries", TVerAppWebAPIClient.callTopicsSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Callback overload: carries a TVerAppError type, so failures can be reported apart from
     * responses.
     */
    @JvmStatic
    fun callTopicsSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callTopicsSeries", TVerAppWebAPIClient.callTopicsSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopicsEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callTopicsEpisode", TVerAppWebAPIClient.callTopicsEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTopicsEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callTopicsEpisode", TVerAppWebAPIClient.callTopicsEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendSeries(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendSeries", TVerAppWebAPIClient.callRecommendSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendSeries(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendSeries", TVerAppWebAPIClient.callRecommendSeries(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendEpisode(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendEpisode", TVerAppWebAPIClient.callRecommendEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendEpisode(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendEpisode", TVerAppWebAPIClient.callRecommendEpisode(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastViewTime is passed unchanged as an Int; no range check is done here, so zero or negative
     * values go straight to the client.
     */
    @JvmStatic
    fun callMyListFavorite(lastViewTime: Int, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callMyListFavorite", TVerAppWebAPIClient.callMyListFavorite(lastViewTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyListFavorite(lastViewTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callMyListFavorite", TVerAppWebAPIClient.callMyListFavorite(lastViewTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Takes no parameters; the request depends only on state held by TVerAppWebAPIClient.
     */
    @JvmStatic
    fun callMyListLater(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callMyListLater", TVerAppWebAPIClient.callMyListLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyListLater(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callMyListLater", TVerAppWebAPIClient.callMyListLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * keyword is passed as given; an empty string is not rejected here.
     */
    @JvmStatic
    fun callSearch(keyword: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callSearch", TVerAppWebAPIClient.callSearch(keyword), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSearch(keyword: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callSearch", TVerAppWebAPIClient.callSearch(keyword), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeries(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeries", TVerAppWebAPIClient.callFavoriteSeries(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeries(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeries", TVerAppWebAPIClient.callFavoriteSeries(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalent(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalent", TVerAppWebAPIClient.callFavoriteTalent(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalent(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalent", TVerAppWebAPIClient.callFavoriteTalent(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecial(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecial", TVerAppWebAPIClient.callFavoriteSpecial(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecial(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecial", TVerAppWebAPIClient.callFavoriteSpecial(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Register and unregister are separate requests; calling either twice for the same ID sends
     * two requests, and nothing here blocks the duplicate.
     */
    @JvmStatic
    fun callFavoriteSeriesRegister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesRegister", TVerAppWebAPIClient.callFavoriteSeriesRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesRegister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesRegister", TVerAppWebAPIClient.callFavoriteSeriesRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesUnregister", TVerAppWebAPIClient.callFavoriteSeriesUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesUnregister", TVerAppWebAPIClient.callFavoriteSeriesUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Each talent method comes in both callback shapes, except callFavoriteTalentUnregister, which
     * has only the lambda form here.
     */
    @JvmStatic
    fun callFavoriteTalentRegister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentRegister", TVerAppWebAPIClient.callFavoriteTalentRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalentRegister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentRegister", TVerAppWebAPIClient.callFavoriteTalentRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Ordering between calls is not guaranteed beyond what executor_ provides; a register followed
     * at once by an unregister may finish in either order unless that executor runs tasks one at a
     * time.
     */
    @JvmStatic
    fun callFavoriteTalentUnregister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentUnregister", TVerAppWebAPIClient.callFavoriteTalentUnregister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

}
