package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

// Entry points that run TVerApp web API calls on the executor and pass each result or error to a callback.
object TVerApp {
    @JvmStatic
    fun callEpisodeStatusCheck(episodeID: String, type: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // The blocking web call runs inside the task, so the caller's thread returns at once and
        // the callback fires later on whatever thread executor_ supplies, not necessarily the
        // caller's.
        executor_.execute {
            try {
                // The client call happens inside the try, so a failure while building or sending
                // the request reaches handleError rather than escaping the executor task.
                handleAPIResponse("callEpisodeStatusCheck", TVerAppWebAPIClient.callEpisodeStatusCheck(episodeID, type), callback)
            } catch (e: Exception) {
                // A given request ends in either handleAPIResponse or handleError, unless
                // handleAPIResponse throws after it has already invoked the callback, in which
                // case the callback can be reached a second time through this path.
                handleError(e, callback)
            }
        }
    }

    /**
     * This overload takes a plain Kotlin function instead of TVerAppCallback; errors still go to
     * handleError, which receives this function, so a caller of this form has no separate error
     * parameter to receive them.
     */
    @JvmStatic
    fun callEpisodeStatusCheck(episodeID: String, type: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callEpisodeStatusCheck", TVerAppWebAPIClient.callEpisodeStatusCheck(episodeID, type), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Every endpoint comes as a pair of overloads with identical bodies apart from the callback
     * type; a change to one body belongs in its twin as well.
     */
    @JvmStatic
    fun callCompanionAdDefaultImage(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Calls are submitted independently, so two requests from the same caller may complete and
        // call back in any order unless executor_ runs tasks one at a time.
        executor_.execute {
            try {
                handleAPIResponse("callCompanionAdDefaultImage", TVerAppWebAPIClient.callCompanionAdDefaultImage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callCompanionAdDefaultImage(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callCompanionAdDefaultImage", TVerAppWebAPIClient.callCompanionAdDefaultImage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTEAD(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callTEAD", TVerAppWebAPIClient.callTEAD(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTEAD(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callTEAD", TVerAppWebAPIClient.callTEAD(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendMyPage(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendMyPage", TVerAppWebAPIClient.callRecommendMyPage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendMyPage(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendMyPage", TVerAppWebAPIClient.callRecommendMyPage(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendSearch(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendSearch", TVerAppWebAPIClient.callRecommendSearch(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendSearch(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendSearch", TVerAppWebAPIClient.callRecommendSearch(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callNewsLatest(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callNewsLatest", TVerAppWebAPIClient.callNewsLatest(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callNewsLatest(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callNewsLatest", TVerAppWebAPIClient.callNewsLatest(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * lastViewedTime is passed through unchanged as an Int; no range check or conversion happens
     * here, so its unit and valid range are whatever TVerAppWebAPIClient.callMyBadge accepts.
     */
    @JvmStatic
    fun callMyBadge(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadge", TVerAppWebAPIClient.callMyBadge(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyBadge(lastViewedTime: Int, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadge", TVerAppWebAPIClient.callMyBadge(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same argument handling as callMyBadge: lastViewedTime goes straight to the client with no
     * validation.
     */
    @JvmStatic
    fun callMyBadgeCount(lastViewedTime: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadgeCount", TVerAppWebAPIClient.callMyBadgeCount(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMyBadgeCount(lastViewedTime: Int, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callMyBadgeCount", TVerAppWebAPIClient.callMyBadgeCount(lastViewedTime), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * seriesID is forwarded as given; an empty string is not rejected here and reaches the web
     * client unchanged.
     */
    @JvmStatic
    fun callFavoriteSeriesNotifyRegister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyRegister", TVerAppWebAPIClient.callFavoriteSeriesNotifyRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesNotifyRegister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyRegister", TVerAppWebAPIClient.callFavoriteSeriesNotifyRegister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecialNotifyRegister(specialMainID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyRegister", TVerAppWebAPIClient.callFavoriteSpecialNotifyRegister(specialMainID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecialNotifyRegister(specialMainID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyRegister", TVerAppWebAPIClient.callFavoriteSpecialNotifyRegister(specialMainID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesNotifyUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyUnregister", TVerAppWebAPIClient.callFavoriteSeriesNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSeriesNotifyUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSeriesNotifyUnregister", TVerAppWebAPIClient.callFavoriteSeriesNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * The parameter is named seriesID but is forwarded to the special-notify unregister call, the
     * counterpart of callFavoriteSpecialNotifyRegister which takes specialMainID.
     */
    @JvmStatic
    fun callFavoriteSpecialNotifyUnregister(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyUnregister", TVerAppWebAPIClient.callFavoriteSpecialNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteSpecialNotifyUnregister(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialNotifyUnregister", TVerAppWebAPIClient.callFavoriteSpecialNotifyUnregister(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalentNotifyRegister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyRegister", TVerAppWebAPIClient.callFavoriteTalentNotifyRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callFavoriteTalentNotifyRegister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteTalentNotifyRegister", TVerAppWebAPIClient.callFavoriteTalentNotifyRegister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

}
