package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlin.jvm.JvmStatic

// Static entry points that queue TVer web API calls on the executor and pass each result or error to a callback.
object TVerApp {

    @JvmStatic
    fun callFavoriteTalentNotifyUnregister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        // The web API call runs inside this task, so the caller's thread returns at once and never
        // sees an exception from the request. Any result reaches the caller only through the
        // callback.
        executor_.execute {
            // Only Exception is caught. An Error thrown by the client or by handleAPIResponse
            // escapes the task and goes to the executor.
            try {
                // The client call is evaluated before handleAPIResponse is entered, so a failure
                // in the request skips handleAPIResponse and goes straight to handleError.
                handleAPIResponse(
                    "callFavoriteTalentNotifyUnregister",
                    TVerAppWebAPIClient.callFavoriteTalentNotifyUnregister(talentID),
                    callback
                )
            } catch (e: Exception) {
                // With the lambda form, the caller supplies only a response handler. Any error
                // reporting for this form happens inside handleError.
                handleError(e, callback)
            }
        }
    }

    /**
     * This overload takes a TVerAppCallback, which is typed for both a response and a
     * TVerAppError. Its body is otherwise the same as the lambda form above, so keep the two in
     * step.
     */
    @JvmStatic
    fun callFavoriteTalentNotifyUnregister(
        talentID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        // Calls on the same executor are queued there rather than run at once. Their order and any
        // overlap depend on how executor_ is configured.
        executor_.execute {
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
    fun callRecommendLater(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendLater", TVerAppWebAPIClient.callRecommendLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callRecommendLater(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRecommendLater", TVerAppWebAPIClient.callRecommendLater(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSearchFilter(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callSearchFilter", TVerAppWebAPIClient.callSearchFilter(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSearchFilter(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callSearchFilter", TVerAppWebAPIClient.callSearchFilter(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Both old identifiers are passed to the client unchanged. No empty or null check happens at
     * this layer.
     */
    @JvmStatic
    fun callMigration(oldUUID: String, oldTVerToken: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callMigration(
        oldUUID: String,
        oldTVerToken: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
            try {
                handleAPIResponse("callMigration", TVerAppWebAPIClient.callMigration(oldUUID, oldTVerToken), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSpecialContents(specialMainID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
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

    @JvmStatic
    fun callSpecialContents(
        specialMainID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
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
     * sortKey is nullable and is forwarded as given. Null is passed through rather than replaced
     * with a default here.
     */
    @JvmStatic
    fun callSpecialContentsDetail(
        specialID: String,
        sortKey: String?,
        callback: (TVerAppResponse) -> Unit
    ) {
        executor_.execute {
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

    @JvmStatic
    fun callSpecialContentsDetail(
        specialID: String,
        sortKey: String?,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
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

    @JvmStatic
    fun callTVMenuTab(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callTVMenuTab", TVerAppWebAPIClient.callTVMenuTab(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTVMenuTab(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callTVMenuTab", TVerAppWebAPIClient.callTVMenuTab(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callLiveEpisodeTalent(liveEpisodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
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

    @JvmStatic
    fun callLiveEpisodeTalent(
        liveEpisodeID: String,
        callback: TVerAppCallback<TVerAppResponse, TVerAppError>
    ) {
        executor_.execute {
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

    @JvmStatic
    fun callTagsBroadcaster(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callTagsBroadcaster", TVerAppWebAPIClient.callTagsBroadcaster(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTagsBroadcaster(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callTagsBroadcaster", TVerAppWebAPIClient.callTagsBroadcaster(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * This overload and the seriesID overloads below share the label "callNewerEpisode", so the
     * label alone does not show which client overload was called.
     */
    @JvmStatic
    fun callNewerEpisode(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callNewerEpisode(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Same API label as the parameterless form, but the client is called with seriesID.
     */
    @JvmStatic
    fun callNewerEpisode(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callNewerEpisode(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callNewerEpisode", TVerAppWebAPIClient.callNewerEpisode(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEnderEpisode(callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callEnderEpisode", TVerAppWebAPIClient.callEnderEpisode(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callEnderEpisode(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callEnderEpisode", TVerAppWebAPIClient.callEnderEpisode(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTagEpisode(tagID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callTagEpisode", TVerAppWebAPIClient.callTagEpisode(tagID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callTagEpisode(tagID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callTagEpisode", TVerAppWebAPIClient.callTagEpisode(tagID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * Unlike the other entry points, this method has only a lambda overload and no TVerAppCallback
     * overload.
     */
    @JvmStatic
    fun callMylistDetailV2(
        lastViewedTime: Int,
        isStandard: Boolean,
        sortKey: String,
        filter: String?,
        callback: (TVerAppResponse) -> Unit
    ) {
        // Like the other entry points, all work is deferred to the executor. A failure inside
        // callMylistDetailV2 reaches the callback through handleError.
        executor_.execute {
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

}
