/*
 * Wraps a set of remote API endpoints as blocking calls, one per endpoint, and each call goes
 * through apiGet or apiPost and then apiReq. The public mutable fields hold shared state that
 * every request reads fresh: credentials, session, endpoints, app version and flags. apiReq first
 * waits for credentials and endpoints to be present. createHttpRequest then picks the base URL,
 * adds credential and app_ver parameters plus headers, and OkHttp runs the call synchronously
 * before TVerAppWebAPIResponse.parse builds the result. Set the endpoint and platform fields
 * before the first request, or each request stalls in the wait loop.
 */
package jp.renmeto.appsdk.core

import android.util.Log

import jp.renmeto.appsdk.data.TVerAppSearchOptions
import jp.renmeto.appsdk.lib.QS
import jp.renmeto.appsdk.lib.Util
import jp.renmeto.appsdk.logger.TVerAppSDKLogger

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Web API client
 */
internal object TVerAppWebAPIClient {
  /**
   * Log tag used by debugLog, which writes only while debug is true.
   */
  private val TAG = TVerAppWebAPIClient::class.java.simpleName

  /**
   * Inserted between the base URL and the pathname only when a request is routed to the platform
   * or member endpoint; requests to the service endpoint use the pathname directly.
   */
  private const val PROXY_PREFIX = "/service"

  // MARK: - Public Properties

  // will log HTTP requests if set to true
  var debug = false

  // acts differently for suspicion users if true
  var suspicionUser = false

  // ID and token for platform member
  var platformUid: String? = null
  /**
   * Sent with platformUid as platform_token only when the chosen base URL equals
   * platformAPIEndpoint; both must be non-null before isInitialized returns true.
   */
  var platformToken: String? = null

  // session ID for logged-in member
  var memberSid: String? = null

  // app ver
  var appVersion: String? = null

  // internal API bases
  var platformAPIEndpoint: String? = null
  /**
   * Replaces platformAPIEndpoint for platform-routed requests whenever memberSid is non-empty; it
   * must be non-null for isInitialized to pass.
   */
  var memberAPIEndpoint: String? = null
  /**
   * Base for GET requests that carry no require_data key and are not forced onto the platform
   * route, for example callTopics or callEPG.
   */
  var serviceAPIEndpoint: String? = null

  // platform type
  var platformType: String? = null


  /**
   * A GET with no require_data, so it goes to serviceAPIEndpoint without the /service prefix and
   * carries only app_ver besides any headers.
   */
  fun callInit(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callInit")

  fun callHome(): TVerAppWebAPIResponse {
    val requireData = "mylist,resume,later"
    // The require_data key alone moves this GET onto the platform or member endpoint under the
    // /service prefix, so credentials are attached.
    return apiGet("/api/v1/callHome", mapOf("require_data" to requireData))
  }

  /**
   * pageNum is an Int and reaches the query string through toString, so page 2 is sent as
   * pageNum=2.
   */
  fun callHomeComponent(pageNum: Int): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "pageNum" to pageNum,
      "require_data" to "later",
    )
    return apiGet("/api/v1/callHomeComponent", params)
  }

  fun callSeries(seriesID: String): TVerAppWebAPIResponse {
    // The series ID is both a path segment and part of require_data; for example, ID abc gives
    // mylist[series][abc].
    val requireData = "mylist[series][$seriesID]"
    return apiGet("/api/v1/callSeries/$seriesID", mapOf("require_data" to requireData))
  }

  fun callSeriesV2(seriesID: String): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "require_data" to "mylist[series][$seriesID],later,good,resume",
    )
    return apiGet("/api/v2/callSeries/$seriesID", params)
  }

  fun callSeriesTalent(seriesID: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callSeriesTalent/$seriesID",
      mapOf("require_data" to "mylist"),
    )

  /**
   * No require_data, so unlike the neighbouring series calls this one goes to the service endpoint
   * without credentials.
   */
  fun callSeriesSeasons(seriesID: String): TVerAppWebAPIResponse {
    return apiGet("/api/v1/callSeriesSeasons/$seriesID")
  }

  fun callSeriesEpisodes(seriesID: String): TVerAppWebAPIResponse {
    return apiGet(
      "/api/v1/callSeriesEpisodes/$seriesID",
      mapOf("require_data" to "later,good,resume"),
    )
  }

  fun callSeasonEpisodes(seasonID: String): TVerAppWebAPIResponse {
    return apiGet(
      "/api/v1/callSeasonEpisodes/$seasonID",
      mapOf("require_data" to "later,resume"),
    )
  }

  fun callSeasonEpisodesV2(seasonID: String, lastEpisodeID: String? = null): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "require_data" to "later,good,resume",
      "last_episode_id" to lastEpisodeID,
    )
    // On a GET, a null value left in the map would be sent as the literal text null, because
    // Any?.toString() yields "null".
    return apiGet("/api/v2/callSeasonEpisodes/$seasonID", Util.filterNullValue(params))
  }

  fun callEpisode(episodeID: String): TVerAppWebAPIResponse {
    // The episode ID scopes later, good and resume but not mylist; for example, episode e1 gives
    // mylist,later[e1],good[e1],resume[e1].
    val params = "mylist,later[$episodeID],good[$episodeID],resume[$episodeID]"
    return apiGet("/api/v1/callEpisode/$episodeID", mapOf("require_data" to params))
  }

  fun callEpisodeTalent(episodeID: String): TVerAppWebAPIResponse {
    return apiGet("/api/v1/callEpisodeTalent/$episodeID", mapOf("require_data" to "mylist"))
  }

  fun callTopics(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callTopics")

  fun callTopicsSeries(seriesID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callTopicsSeries/$seriesID")

  fun callTopicsEpisode(episodeID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callTopicsEpisode/$episodeID")

  fun callRecommendSeries(seriesID: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callRecommendSeries/$seriesID",
      mapOf("require_data" to "mylist,later"),
    )

  fun callRecommendEpisode(episodeID: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callRecommendEpisode/$episodeID",
      mapOf("require_data" to "mylist,later"),
    )

  fun callMylistDetailV2(lastViewedTime: Int, isStandard: Boolean, sortKey: String, filter: String?): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "require_data" to "mylist,resume",
      "is_standard" to isStandard,
      "sort_key" to sortKey,
      "filter" to filter,
    )
    // lastViewedTime goes into the path while the flags go to the query; isStandard is sent as the
    // text true or false.
    return apiGet("/api/v2/callMylistDetail/$lastViewedTime", Util.filterNullValue(params))
  }

  fun callMyFavorite(filter: String?): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "require_data" to "mylist",
      "filter" to filter,
    )
    return apiGet("/api/v2/callMyFavorite", Util.filterNullValue(params))
  }

  /**
   * sortKey is optional; require_data still routes this to the platform or member endpoint.
   */
  fun callMyLater(sortKey: String?): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "require_data" to "later,resume",
      "sort_key" to sortKey,
    )
    return apiGet("/api/v2/callMyLater", Util.filterNullValue(params))
  }

  fun callMyResume(): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "require_data" to "resume",
    )
    return apiGet("/api/v2/callMyResume", Util.filterNullValue(params))
  }

  /**
   * The v1 variant puts lastViewedTime in the path and requests only mylist data.
   */
  fun callMyListFavorite(lastViewedTime: Int): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callMyListFavorite/$lastViewedTime",
      mapOf("require_data" to "mylist"),
    )

  fun callMyListLater(): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callMyListLater",
      mapOf("require_data" to "later"),
    )

  fun callSearch(keyword: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callSearch",
      mapOf(
        "keyword" to keyword,
        "require_data" to "later",
      ),
    )

  fun callKeywordSearch(keyword: String, options: TVerAppSearchOptions): TVerAppWebAPIResponse {
    val params = mutableMapOf<String, Any?>(
      "keyword" to keyword,
      "require_data" to "later",
    )
    // putAll runs after the base entries, so an options key named keyword or require_data would
    // replace the values set above.
    params.putAll(Util.filterNullValue(options.toMap()))
    return apiGet("/api/v1/callKeywordSearch", params)
  }

  fun callKeywordSearchV2(keyword: String, options: TVerAppSearchOptions): TVerAppWebAPIResponse {
    val params = mutableMapOf<String, Any?>(
      "keyword" to keyword,
      "require_data" to "later",
    )
    // Same merge order as callKeywordSearch; only the v2 path differs.
    params.putAll(Util.filterNullValue(options.toMap()))
    return apiGet("/api/v2/callKeywordSearch", params)
  }

  /**
   * tagID travels only in the path, with no keyword parameter; options are merged after
   * require_data, so they can override it.
   */
  fun callTagSearch(tagID: String, options: TVerAppSearchOptions): TVerAppWebAPIResponse {
    val params = mutableMapOf<String, Any?>(
      "require_data" to "later",
    )
    params.putAll(Util.filterNullValue(options.toMap()))
    return apiGet("/api/v1/callTagSearch/$tagID", params)
  }

  fun callTagSearchBySeries(tagID: String, options: TVerAppSearchOptions): TVerAppWebAPIResponse {
    val params = mutableMapOf<String, Any?>(
      "require_data" to "later",
    )
    params.putAll(Util.filterNullValue(options.toMap()))
    return apiGet("/api/v1/callTagSearchBySeries/$tagID", params)
  }

  fun callFavoriteSeries(): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callFavoriteSeries",
      mapOf("require_data" to "mylist"),
    )

  fun callFavoriteTalent(): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callFavoriteTalent",
      mapOf("require_data" to "mylist"),
    )

  fun callFavoriteSpecial(): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callFavoriteSpecial",
      mapOf("require_data" to "mylist"),
    )

  /**
   * POST always takes the platform or member route with a form body, whatever require_data says;
   * register asks for the whole mylist[series] set.
   */
  fun callFavoriteSeriesRegister(seriesID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteSeriesRegister",
      mapOf(
        "content_id" to seriesID,
        "require_data" to "mylist[series]",
      ),
    )

  /**
   * Unregister scopes require_data to the removed ID, for example mylist[series][abc], whereas
   * register requests the unscoped set.
   */
  fun callFavoriteSeriesUnregister(seriesID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteSeriesUnregister",
      mapOf(
        "content_id" to seriesID,
        "require_data" to "mylist[series][$seriesID]",
      ),
    )

  fun callFavoriteTalentRegister(talentID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteTalentRegister",
      mapOf(
        "content_id" to talentID,
        "require_data" to "mylist[talent]",
      ),
    )

  fun callFavoriteTalentUnregister(talentID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteTalentUnregister",
      mapOf(
        "content_id" to talentID,
        "require_data" to "mylist[talent][$talentID]",
      ),
    )

  fun callFavoriteSpecialRegister(specialMainID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteSpecialRegister",
      mapOf(
        "content_id" to specialMainID,
        "require_data" to "mylist[special]",
      ),
    )

  fun callFavoriteSpecialUnregister(specialMainID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteSpecialUnregister",
      mapOf(
        "content_id" to specialMainID,
        "require_data" to "mylist[special][$specialMainID]",
      ),
    )

  /**
   * position is an Int sent as decimal text in the form body; require_data is scoped to the
   * episode, for example resume[e1].
   */
  fun callResumeRegister(episodeID: String, position: Int): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callResumeRegister",
      mapOf(
        "episode_id" to episodeID,
        "position" to position,
        "require_data" to "resume[$episodeID]",
      ),
    )

  fun callResumeUnregister(episodeID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callResumeUnregister",
      mapOf(
        "episode_id" to episodeID,
        "require_data" to "resume[$episodeID]",
      ),
    )

  fun callLaterRegister(episodeID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callLaterRegister",
      mapOf(
        "episode_id" to episodeID,
        "require_data" to "later[$episodeID]",
      ),
    )

  fun callLaterUnregister(episodeID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callLaterUnregister",
      mapOf(
        "episode_id" to episodeID,
        "require_data" to "later[$episodeID]",
      ),
    )

  fun callGoodRegister(episodeID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callGoodRegister",
      mapOf(
        "episode_id" to episodeID,
        "require_data" to "good[$episodeID]",
      ),
    )

  fun callGoodUnregister(episodeID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callGoodUnregister",
      mapOf(
        "episode_id" to episodeID,
        "require_data" to "good[$episodeID]",
      ),
    )

  /**
   * No require_data, so this GET reaches serviceAPIEndpoint and passes all three arguments as
   * query text unchanged; the path name ends in v2 although it sits under /api/v1.
   */
  fun callEPG(date: String, area: String, type: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callEPGv2",
      mapOf(
        "date" to date,
        "area" to area,
        "type" to type,
      ),
    )

  fun callTalent(talentID: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callTalent/$talentID",
      mapOf("require_data" to "mylist[talent][$talentID]"),
    )

  fun callTalentEpisode(talentID: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callTalentEpisode/$talentID",
      mapOf("require_data" to "later"),
    )

  fun callTalentLive(talentID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callTalentLive/$talentID")

  fun callTalentSeries(talentID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callTalentSeries/$talentID", mapOf("require_data" to "mylist"))

  fun callEpisodeProvidableAreaList(episodeID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callEpisodeProvidableAreaList/$episodeID")

  fun callEpisodeRegisterlList(eventKey: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callEpisodeRegisterlList/$eventKey")

  fun callNews(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callNews")

  fun callNewsLatest(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callNewsLatest")

  fun callNewsDetail(newsID: Int): TVerAppWebAPIResponse =
    apiGet("/api/v1/callNewsDetail/$newsID")

  fun callSpecial(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callSpecial")

  fun callSpecialContents(specialMainID: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callSpecialContents/$specialMainID",
      mapOf("require_data" to "mylist[special][$specialMainID]"),
    )

  fun callSpecialContentsDetail(specialID: String, sortKey: String?): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "sort_key" to sortKey,
      "require_data" to "mylist,later",
    )
    return apiGet("/api/v1/callSpecialContentsDetail/$specialID", Util.filterNullValue(params))
  }

  fun callRanking(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callRanking")

  fun callRankingDetail(rankingID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callRankingDetail/$rankingID")

  /**
   * POST, so the old identifiers go in the form body together with the current platform or member
   * credentials added by createHttpRequest.
   */
  fun callMigration(oldUUID: String, oldTVerToken: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callMigration",
      mapOf(
        "old_uuid" to oldUUID,
        "old_tver_token" to oldTVerToken,
      ),
    )

  fun callLiveChannel(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callLiveChannel")

  fun callLiveTimeline(channelID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callLiveTimeline/$channelID")

  fun callTopicsLiveEpisode(liveEpisodeID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callTopicsLiveEpisode/$liveEpisodeID")

  fun callRecommendLiveEpisode(liveEpisodeID: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callRecommendLiveEpisode/$liveEpisodeID",
      mapOf("require_data" to "mylist,later"),
    )

  /**
   * IDs are joined with commas into a single content_ids value, so [a, b] becomes a,b and an empty
   * array sends an empty string.
   */
  fun callFavoriteSeriesBulkRegister(seriesIDs: Array<String>): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteSeriesBulkRegister",
      mapOf(
        "content_ids" to seriesIDs.joinToString(","),
        "require_data" to "mylist[series]",
      ),
    )

  fun callFavoriteTalentBulkRegister(talentIDs: Array<String>): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteTalentBulkRegister",
      mapOf(
        "content_ids" to talentIDs.joinToString(","),
        "require_data" to "mylist[talent]",
      ),
    )

  /**
   * With no require_data, episode_id and type go as query parameters to the service endpoint.
   */
  fun callEpisodeStatusCheck(episodeID: String, type: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callEpisodeStatusCheck",
      mapOf(
        "episode_id" to episodeID,
        "type" to type,
      ),
    )

  fun callRecommendMyPage(): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callRecommendMyPage",
      mapOf("require_data" to "mylist,later"),
    )

  fun callRecommendSearch(): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callRecommendSearch",
      mapOf("require_data" to "mylist,later"),
    )

  /**
   * require_data routes this v2 badge call through the platform or member endpoint, while
   * callMyBadgeCount below carries no require_data and goes to the service endpoint.
   */
  fun callMyBadge(lastViewedTime: Int): TVerAppWebAPIResponse =
    apiGet(
      "/api/v2/callMyBadge/$lastViewedTime",
      mapOf("require_data" to "mylist"),
    )

  fun callMyBadgeCount(lastViewedTime: Int): TVerAppWebAPIResponse =
    apiGet("/api/v1/callMyBadgeCount/$lastViewedTime")

  fun callFavoriteSeriesNotifyRegister(seriesID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteSeriesNotifyRegister",
      mapOf(
        "content_id" to seriesID,
        "require_data" to "mylist[series][$seriesID]",
      ),
    )

  fun callFavoriteSeriesNotifyUnregister(seriesID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteSeriesNotifyUnregister",
      mapOf(
        "content_id" to seriesID,
        "require_data" to "mylist[series][$seriesID]",
      ),
    )

  fun callFavoriteSpecialNotifyRegister(specialMainID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteSpecialNotifyRegister",
      mapOf(
        "content_id" to specialMainID,
        "require_data" to "mylist[special][$specialMainID]",
      ),
    )

  fun callFavoriteSpecialNotifyUnregister(specialMainID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteSpecialNotifyUnregister",
      mapOf(
        "content_id" to specialMainID,
        "require_data" to "mylist[special][$specialMainID]",
      ),
    )

  fun callFavoriteTalentNotifyRegister(talentID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteTalentNotifyRegister",
      mapOf(
        "content_id" to talentID,
        "require_data" to "mylist[talent][$talentID]",
      ),
    )

  fun callFavoriteTalentNotifyUnregister(talentID: String): TVerAppWebAPIResponse =
    apiPost(
      "/api/v1/callFavoriteTalentNotifyUnregister",
      mapOf(
        "content_id" to talentID,
        "require_data" to "mylist[talent][$talentID]",
      ),
    )

  fun callRecommendLater(): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callRecommendLater",
      mapOf("require_data" to "mylist,later"),
    )

  fun callSearchFilter(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callSearchFilter")

  fun callCompanionAdDefaultImage(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callCompanionAdDefaultImage")

  fun callTEAD(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callTEAD")

  fun callLiveEpisode(liveEpisodeID: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callLiveEpisode/$liveEpisodeID",
      mapOf("require_data" to "mylist"),
    )

  fun callLiveEpisodeTalent(liveEpisodeID: String): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callLiveEpisodeTalent/$liveEpisodeID",
      mapOf("require_data" to "mylist"),
    )

  fun callTVMenuTab(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callTVMenuTab")

  /**
   * The public paths carry no require_data, so they go to serviceAPIEndpoint and get no platform
   * or member credentials.
   */
  fun callTagsBroadcaster(): TVerAppWebAPIResponse =
    apiGet("/api/v1/public/callTags/tvnetwork")

  fun callTagEpisode(tagID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/public/callTagEpisode/$tagID")

  fun callNewerEpisode(): TVerAppWebAPIResponse =
    apiGet("/api/v1/public/callNewerEpisode")

  /**
   * Overload of callNewerEpisode that appends the series ID as a path segment.
   */
  fun callNewerEpisode(seriesID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/public/callNewerEpisode/$seriesID")

  fun callEnderEpisode(): TVerAppWebAPIResponse =
    apiGet("/api/v1/public/callEnderEpisode")

  fun callMyListFavoriteDetail(lastViewedTime: Int): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callMyListFavoriteDetail/$lastViewedTime",
      mapOf("require_data" to "mylist"),
    )

  fun callSpecialLiveTimeline(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callSpecialLiveTimeline")

  fun callNewer(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callNewer")

  fun callNewerDetail(tagID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callNewerDetail/$tagID")

  fun callEnder(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callEnder")

  fun callEnderDetail(tagID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callEnderDetail/$tagID")

  fun callEpisodeRanking(): TVerAppWebAPIResponse =
    apiGet("/api/v1/callEpisodeRanking")

  fun callEpisodeRankingDetail(rankingID: String): TVerAppWebAPIResponse =
    apiGet("/api/v1/callEpisodeRankingDetail/$rankingID")

  /**
   * The query key is spelled sortKey here, and sortKey defaults to null.
   */
  fun callEpisodeByTagGroupBySeries(tagID: String, sortKey: String? = null): TVerAppWebAPIResponse =
    apiGet(
      "/api/v1/callEpisodeByTagGroupBySeries/$tagID",
      Util.filterNullValue(mapOf("sortKey" to sortKey)),
    )

  fun callHomeScreenChannel(): TVerAppWebAPIResponse =
    apiGet("/api/v1/public/callHomeScreenChannel")

  /**
   * usePlatform = true forces the platform or member route even though no require_data is sent, so
   * credentials and the /service prefix are added.
   */
  fun callAffinity(): TVerAppWebAPIResponse =
    apiGet(pathname = "/api/v1/callAffinity", usePlatform = true)

  fun callEpisodeNextContent(episodeID: String): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "require_data" to "resume",
    )
    return apiGet("/api/v1/callEpisodeNextContent/$episodeID", Util.filterNullValue(params))
  }

  fun callWatchNext(): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "require_data" to "resume",
    )
    return apiGet("/api/v1/callWatchNext", Util.filterNullValue(params))
  }

  /**
   * Shared by the four public overloads: path is appended straight after
   * callMyListFavoriteEpisode, so it must be empty or start with a slash. For example, path
   * /series, lastViewedTime 100, a null sortKey and isStandard true give a GET to
   * callMyListFavoriteEpisode/series with last_viewed_time=100, is_standard=true and
   * require_data=mylist,resume.
   */
  private fun callMyListFavoriteEpisode(
    path: String,
    lastViewedTime: Long,
    sortKey: String?,
    isStandard: Boolean?,
  ): TVerAppWebAPIResponse {
    val params = mapOf<String, Any?>(
      "last_viewed_time" to lastViewedTime,
      "sort_key" to sortKey,
      "require_data" to "mylist,resume",
      "is_standard" to isStandard,
    )
    return apiGet(
      "/api/v1/callMyListFavoriteEpisode$path",
      Util.filterNullValue(params),
    )
  }

  /**
   * An empty path selects the endpoint with no suffix.
   */
  fun callMyListFavoriteEpisode(lastViewedTime: Long, sortKey: String?, isStandard: Boolean?): TVerAppWebAPIResponse =
    callMyListFavoriteEpisode("", lastViewedTime, sortKey, isStandard)

  fun callMyListFavoriteEpisodeForSeries(lastViewedTime: Long, sortKey: String?, isStandard: Boolean?): TVerAppWebAPIResponse =
    callMyListFavoriteEpisode("/series", lastViewedTime, sortKey, isStandard)

  fun callMyListFavoriteEpisodeForSpecial(lastViewedTime: Long, sortKey: String?, isStandard: Boolean?): TVerAppWebAPIResponse =
    callMyListFavoriteEpisode("/special", lastViewedTime, sortKey, isStandard)

  fun callMyListFavoriteEpisodeForTalent(lastViewedTime: Long, sortKey: String?, isStandard: Boolean?): TVerAppWebAPIResponse =
    callMyListFavoriteEpisode("/talent", lastViewedTime, sortKey, isStandard)

  // MARK: - Private Properties

  private val loggedIn: Boolean
    get() = !memberSid.isNullOrEmpty()

  /**
   * Default headers
   */
  private val defaultHeaders: Map<String, String>
    get() = run {
      // Recomputed on every request; when platformType is null, toString() gives the text null as
      // the header value.
      mapOf(
        "x-tver-platform-type" to platformType.toString(),
      )
    }


  /**
   * Method to request Web API
   *
   * @param method HTTP method (GET or POST)
   * @param pathname path of Web API (i.e. "/v1/SampleAPI")
   * @param params parameters
   * @param usePlatform shall we use platform endpoint if forced?
   * @return Response for API
   */
  private fun apiReq(method: String, pathname: String, params: Map<String, Any?>?, usePlatform: Boolean): TVerAppWebAPIResponse {
    // Blocks for up to about 10 s until the required fields are set, then continues whether or not
    // they are.
    waitForInitialized()

    val request = createHttpRequest(method, pathname, params, usePlatform)
    // execute() is synchronous, so the calling thread waits for the full round trip, and an OkHttp
    // IOException propagates to whoever called the call* method.
    val response = defaultHttpClient().newCall(request).execute()
    // The message string is built before debugLog checks the flag. It includes the caller's params
    // but not the credentials added inside createHttpRequest.
    debugLog("[${response.code}] ${request.method} ${request.url} ${request.headers} ${params ?: ""}")
    // The parsed response is also written through TVerAppSDKLogger.d before it is returned.
    return TVerAppWebAPIResponse.parse(request, response).also {
      TVerAppSDKLogger.d("response=${it}")
    }
  }

  /**
   * memberSid, appVersion and platformType are not required, so a request can proceed without a
   * session or app_ver.
   */
  private fun isInitialized(): Boolean = platformUid != null &&
    platformToken != null &&
    platformAPIEndpoint != null &&
    memberAPIEndpoint != null &&
    serviceAPIEndpoint != null

  private fun waitForInitialized() {
    // With a 10000 ms timeout and a 200 ms interval, maxIncrements is 50, so the loop sleeps at
    // most 50 times. After that it falls through and createHttpRequest substitutes empty strings
    // for missing fields.
    val timeoutMS = 1000 * 10L
    val intervalMS = 200L
    val maxIncrements = timeoutMS / intervalMS
    for (i in 0 until maxIncrements) {
      if (isInitialized()) {
        break
      }
      // Thread.sleep blocks the caller's thread for each interval.
      Thread.sleep(intervalMS)
    }
  }

  /**
   * Create OkHttp Request instance
   */
  private fun createHttpRequest(method: String, pathname: String, params: Map<String, Any?>?, usePlatform: Boolean): Request {
    // Used only for the POST form body.
    val mediaType = "application/x-www-form-urlencoded; charset=utf-8".toMediaType()
    val platformUid = platformUid ?: ""
    val platformToken = platformToken ?: ""
    val platformAPIEndpoint = platformAPIEndpoint ?: ""
    val memberAPIEndpoint = memberAPIEndpoint ?: ""
    // An empty base URL yields a string such as /service/api/v1/callHome with no scheme, which
    // toHttpUrl rejects with IllegalArgumentException.
    var baseURL = serviceAPIEndpoint ?: ""

    val postParams = mutableMapOf<String, Any?>()
    // A fresh map, so app_ver and credentials never touch the caller's map; app_ver is put after
    // the caller's params and overrides a key of the same name.
    params?.let { postParams.putAll(it) }
    appVersion?.let { postParams["app_ver"] = it }

    // Routing rule: POST, usePlatform, or any require_data key sends the request to the platform
    // or member API, and everything else stays on the service API. For example, callTopics stays
    // on the service API, while callHome moves to the platform or member API.
    var usePlatformAPI = method == "POST" || usePlatform || postParams.containsKey("require_data")
    if (usePlatformAPI) {
      // loggedIn needs a non-empty memberSid, so an empty string counts as logged out and selects
      // the platform endpoint.
      baseURL = if (loggedIn) {
        memberAPIEndpoint
      } else {
        platformAPIEndpoint
      }
    }
    // Credentials are chosen by comparing the base URL string with each endpoint field. A
    // service-routed request therefore also gets them if serviceAPIEndpoint holds the same string,
    // and the member branch wins when the two endpoints are equal.
    if (memberAPIEndpoint == baseURL && memberSid != null) {
      postParams["member_sid"] = memberSid
    } else if (platformAPIEndpoint == baseURL) {
      postParams["platform_uid"] = platformUid
      postParams["platform_token"] = platformToken
    }

    val headers = mutableMapOf<String, String>()
      .also { headers ->
        headers.putAll(defaultHeaders)
        // The extra category header is added only while suspicionUser is true; its value is a
        // fixed constant.
        if (suspicionUser) {
          headers["x-tver-platform-category"] = "0x0001"
        }
      }

    // The prefix appears only on the platform route: the base plus /service/api/v1/callHome,
    // versus the base plus /api/v1/callTopics.
    val urlBuilder = if (usePlatformAPI) {
      "$baseURL$PROXY_PREFIX$pathname".toHttpUrl().newBuilder()
    } else {
      "$baseURL$pathname".toHttpUrl().newBuilder()
    }
    val requestBuilder = okhttp3.Request.Builder()
      .also { requestBuilder ->
        headers.forEach {
          requestBuilder.addHeader(it.key, it.value)
        }
      }

    // GET puts every parameter, credentials included, in the query string, and each value goes
    // through toString().
    if (method == "GET") {
      postParams.forEach {
        urlBuilder.addQueryParameter(it.key, it.value.toString())
      }
    }
    // POST sends all parameters in the form body built by QS.stringify and adds none to the URL.
    if (method == "POST") {
      val formBody = QS.stringify(postParams)
      requestBuilder.post(formBody.toRequestBody(mediaType))
    }
    // The URL is set last so that the GET query parameters added above are included.
    requestBuilder.url(urlBuilder.build())
    return requestBuilder.build()
  }


  // MARK: - Internally Used APIs

  /**
   * Generic POST method to request Web API
   *
   * @param pathname path of Web API (i.e. "/api/v1/SampleAPI")
   * @param params parameters
   * @return Response for API
   */
  internal fun apiPost(pathname: String, params: Map<String, Any?>): TVerAppWebAPIResponse =
    apiReq("POST", pathname, params, false)

  /**
   * Generic GET method to request Web API
   *
   * @param pathname path of Web API (i.e. "/api/v1/SampleAPI")
   * @param params parameters
   * @param usePlatform shall we use platform endpoint if forced?
   * @return Response for API
   */
  internal fun apiGet(
    pathname: String,
    params: Map<String, Any?>? = null,
    usePlatform: Boolean = false,
  ): TVerAppWebAPIResponse =
    apiReq("GET", pathname, params, usePlatform)


  private fun debugLog(message: String) {
    if (debug) {
      Log.d(TAG, message)
    }
  }
}
