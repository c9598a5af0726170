package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.callback.TVerAppErrorListener
import jp.renmeto.appsdk.core.TVerAppErrorCode
import jp.renmeto.appsdk.core.TVerAppURLGenerate
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.TVerAppWebAPIResponse
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import jp.renmeto.appsdk.data.TVerAppHTTPError
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import jp.renmeto.appsdk.data.TVerAppVideoObject
import jp.renmeto.appsdk.logger.TVerAppSDKLogger
import kotlin.jvm.JvmStatic

object TVerApp {

    /**
     * This is a single listener for the whole SDK. Setting it again replaces the previous one, and
     * passing null stops session-error notifications. It is read on the handler's thread when
     * results are posted.
     */
    private var errorListener: TVerAppErrorListener? = null

    /**
     * This is the task body for the talent favourites call. It runs synchronously on the calling
     * thread, and results and errors still reach the callback through the handler.
     */
    private fun callMyListFavoriteEpisodeForTalentTask(mediaID: Long, platformUID: String?, recentFlag: Boolean?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        try {
            handleAPIResponse("callMyListFavoriteEpisodeForTalent", TVerAppWebAPIClient.callMyListFavoriteEpisodeForTalent(mediaID, platformUID, recentFlag), callback)
        } catch (e: Exception) {
            handleError(e, callback)
        }
    }

    @JvmStatic
    fun callSeriesV2(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        // The request runs on the executor so the caller's thread is not blocked by network I/O.
        // Both success and failure are delivered later through the handler.
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeriesV2", TVerAppWebAPIClient.callSeriesV2(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesV2(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeriesV2", TVerAppWebAPIClient.callSeriesV2(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesEpisodes(seriesID: String, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeriesEpisodes", TVerAppWebAPIClient.callSeriesEpisodes(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeriesEpisodes(seriesID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeriesEpisodes", TVerAppWebAPIClient.callSeriesEpisodes(seriesID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeasonEpisodesV2(seasonID: String, lastEpisodeID: String?, callback: (TVerAppResponse) -> Unit) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeasonEpisodesV2", TVerAppWebAPIClient.callSeasonEpisodesV2(seasonID, lastEpisodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    @JvmStatic
    fun callSeasonEpisodesV2(seasonID: String, lastEpisodeID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getExecutor_().execute {
            try {
                handleAPIResponse("callSeasonEpisodesV2", TVerAppWebAPIClient.callSeasonEpisodesV2(seasonID, lastEpisodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * This builds the live-player data only from fields already on the video object, with no
     * network call.
     */
    @JvmStatic
    fun getSimulPlayData(videoObject: TVerAppVideoObject): TVerAppLivePlayer {
        return TVerAppLivePlayer(videoObject.mediaID, videoObject.apiKey, videoObject.projectID)
    }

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

    @JvmStatic
    fun setOnErrorListener(errorListener: TVerAppErrorListener?) {
        this.errorListener = errorListener
    }

    private fun handleAPIResponse(calledMethod: String, response: TVerAppWebAPIResponse, callback: (TVerAppResponse) -> Unit) {
        TVerAppSDKLogger.d("handleAPIResponse-TVerAppCallbackFunction response.code="+response.code)
        // The network call has already finished on the executor thread. Posting to the handler
        // delivers the result on the handler's thread, so callers can touch UI state directly.
        getHandler_().post {
            // A code of 0 is the only success value. Any other code, including a positive one, is
            // treated as a failure.
            if (response.code == 0) {
                callback(TVerAppResponse(response.result))
            } else {
                // Error codes 10001 and 10111 also go to the global error listener as a session
                // error before the caller's own callback runs. The caller still receives the
                // specific error, so both paths fire for the same failure.
                if (response.errorCode == 10001 || response.errorCode == 10111) {
                    errorListener?.onError(sessionError())
                }
                callback(TVerAppResponse(error = toTVerAppError(calledMethod, response)))
            }
        }
    }

    private fun handleAPIResponse(calledMethod: String, response: TVerAppWebAPIResponse, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        TVerAppSDKLogger.d("handleAPIResponse-TVerAppCallback response.code="+response.code)
        getHandler_().post {
            if (response.code == 0) {
                callback.onSuccess(TVerAppResponse(response.result))
            } else {
                // This matches the lambda overload: the listener gets a session error first, then
                // onFailure receives the detailed error. Keep both overloads in step when changing
                // which codes count as session errors.
                if (response.errorCode == 10001 || response.errorCode == 10111) {
                    errorListener?.onError(sessionError())
                }
                callback.onFailure(toTVerAppError(calledMethod, response))
            }
        }
    }

    private fun sessionError(): TVerAppError {
        // The third argument is true only for session errors. Both error-mapping paths and the
        // exception handlers pass false.
        return TVerAppError(TVerAppErrorCode.SessionError.code, TVerAppErrorCode.SessionError.message, true)
    }

    private fun httpError(calledMethod: String, apiResponse: TVerAppWebAPIResponse): TVerAppHTTPError {
        return TVerAppHTTPError(calledMethod, apiResponse.response, apiResponse.request)
    }

    private fun toTVerAppError(calledMethod: String, apiResponse: TVerAppWebAPIResponse): TVerAppError {
        // The server's errorCode takes precedence; the transport code is used only when errorCode
        // is null. For example, errorCode=10001 with code=401 reports 10001, while errorCode=null
        // with code=500 reports 500.
        return TVerAppError(apiResponse.errorCode ?: apiResponse.code, apiResponse.message, false, httpError(calledMethod, apiResponse))
    }

    private fun handleError(e: Exception, callback: (TVerAppResponse) -> Unit) {
        getHandler_().post {
            // Exceptions thrown while calling the API or building the response are reported as
            // code -1 with no HTTP details. A null exception message becomes an empty string, so
            // the callback never sees a null message.
            callback(TVerAppResponse(null, TVerAppError(-1, e.message ?: "", false)))
        }
    }

    private fun handleError(e: Exception, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        getHandler_().post {
            // Same mapping as the lambda overload: code -1, empty message if null, and no HTTP
            // error attached.
            callback.onFailure(TVerAppError(-1, e.message ?: "", false))
        }
    }

    @JvmStatic
    fun debug(enable: Boolean) {
        // This sets the debug flag on the shared client, so it affects every later request made
        // through this object.
        TVerAppWebAPIClient.debug = enable
    }

    @JvmStatic
    fun callEpisodeByTagGroupBySeries(tagID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // Passing null for the middle argument delegates to the longer overload, so both entry
        // points share one code path.
        callEpisodeByTagGroupBySeries(tagID, null, callback)
    }

    @JvmStatic
    fun callEpisodeByTagGroupBySeries(tagID: String, callback: (TVerAppResponse) -> Unit) {
        callEpisodeByTagGroupBySeries(tagID, null, callback)
    }

    /**
     * A null third argument means the recent flag is not set. The four-argument overload decides
     * how that is sent.
     */
    @JvmStatic
    fun callMyListFavoriteEpisode(mediaID: Long, platformUID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        callMyListFavoriteEpisode(mediaID, platformUID, null, callback)
    }

    @JvmStatic
    fun callMyListFavoriteEpisodeForSeries(mediaID: Long, platformUID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        callMyListFavoriteEpisodeForSeries(mediaID, platformUID, null, callback)
    }

    @JvmStatic
    fun callMyListFavoriteEpisodeForSpecial(mediaID: Long, platformUID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        callMyListFavoriteEpisodeForSpecial(mediaID, platformUID, null, callback)
    }

    @JvmStatic
    fun callMyListFavoriteEpisodeForTalent(mediaID: Long, platformUID: String?, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        callMyListFavoriteEpisodeForTalent(mediaID, platformUID, null, callback)
    }

    @JvmStatic
    fun getVodPlayData(videoObject: String): String {
        // The returned JSON ignores videoObject and is the same for every input.
        return "{\"video\":{\"accountID\":\"123456\",\"videoID\":\"v45678\"},\"resume\":{\"duration\":123456,\"isRestart\":false},\"user\":{\"zip\":\"340\",\"gender\":1}}";
    }

    /**
     * The width is the pixel size paired with the path segment used in thumbnail URLs. Values run
     * 200, 400, 600 and 800, stepping by 200.
     */
    enum class ThumbnailSize(val width: Int, val path: String) {
        SMALL(200, "small"),
        MEDIUM(400, "medium"),
        LARGE(600, "large"),
        XLARGE(800, "xlarge")
    }

    /**
     * The value is the lowercase identifier for each platform. Keep these strings stable, since
     * they are the form passed on rather than the enum name.
     */
    enum class PlatformType(val value: String) {
        ANDROID("android"),
        ANDROID_TV("androidtv"),
        FIRE_TV("firetv")
    }
}
