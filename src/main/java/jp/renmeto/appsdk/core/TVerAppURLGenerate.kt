/*
 * Builds CDN URLs for start config, content JSON and images by appending fixed paths to one shared
 * endpoint. Each public getter maps a kind and an ID onto a path template. It then passes the path
 * through makeURL, which prefixes the endpoint and may append a version query. The endpoint is
 * mutable state on this singleton, so it must be set before any getter runs.
 */
package jp.renmeto.appsdk.core

import jp.renmeto.appsdk.TVerApp
import kotlin.text.padStart

internal object TVerAppURLGenerate {
    /**
     * Base prefix for every URL built here. Every path starts with "/", so this value should not
     * end with one.
     */
    var cdnEndpoint: String? = null

    /**
     * With path "/content/suggest/dictionary.json" and version 5, the result is the endpoint plus
     * "/content/suggest/dictionary.json?v=5". A null version adds no query, while 0 still yields
     * "?v=0".
     */
    private fun makeURL(path: String, version: Int? = null): String =
        this.cdnEndpoint + path + (if (version == null) "" else "?v=${version}")

    /**
     * Concatenates the endpoint directly instead of going through makeURL, so the config URL never
     * carries a version query.
     */
    fun getStartConfigURL(deviceType: String): String =
        this.cdnEndpoint + "/app/config/${deviceType}.json"

    fun getSeriesContentDataURL(seriesID: String, version: Int): String =
        this.contentDataURL("series", seriesID, version)

    fun getSeasonContentDataURL(seasonID: String, version: Int): String =
        this.contentDataURL("season", seasonID, version)

    fun getEpisodeContentDataURL(episodeID: String, version: Int): String =
        this.contentDataURL("episode", episodeID, version)

    fun getTalentContentDataURL(talentID: String, version: Int): String =
        this.contentDataURL("talent", talentID, version)

    fun getSpecialContentDataURL(specialID: String, version: Int): String =
        this.contentDataURL("special", specialID, version)

    fun getLiveEpisodeContentDataURL(liveEpisodeID: String, version: Int): String =
        this.contentDataURL("live", liveEpisodeID, version)

    fun getSpecialMainContentDataURL(specialMainID: String, version: Int): String =
        this.contentDataURL("specialMain", specialMainID, version)

    /**
     * Shared by all content getters. For example, ("series", "abc", 3) gives the endpoint plus
     * "/content/series/abc.json?v=3".
     */
    private fun contentDataURL(type: String, id: String, version: Int): String =
        this.makeURL("/content/${type}/${id}.json", version)

    fun getTutorialRecommendURL() =
        this.makeURL("/content/recommend/tutorial.json")

    fun getSuggestDictionaryURL(version: Int): String =
        this.makeURL("/content/suggest/dictionary.json", version)

    fun getOnDemandImageURL(broadcasterID: String): String =
        this.makeURL("/images/content/ondemand/${broadcasterID}.jpg")

    fun getChannelIconURL(channelID: String, version: Int): String =
        this.makeURL("/images/icon/${channelID}.jpg", version)

    /**
     * Dark mode only inserts "_dark" before the extension, so channel "ch1" becomes
     * "ch1_dark.jpg".
     */
    fun getChannelIconURL(channelID: String, version: Int, darkMode: Boolean): String {
        val suffix = if (darkMode) "_dark" else ""

        return this.makeURL("/images/icon/${channelID}${suffix}.jpg", version)
    }

    fun getSeriesThumbnailURL(seriesID: String, version: Int, size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("series", seriesID, size, version)

    fun getSeriesVThumbnailURL(seriesID: String, version: Int, size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("seriesv", seriesID, size, version)

    fun getEpisodeThumbnailURL(episodeID: String, version: Int, size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("episode", episodeID, size, version)

    fun getEpisodeVThumbnailURL(episodeID: String, version: Int, size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("episodev", episodeID, size, version)

    fun getTalentThumbnailURL(talentID: String, version: Int, size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("talent", talentID, size, version)

    fun getSpecialThumbnailURL(specialID: String, version: Int, size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("special", specialID, size, version)

    fun getSpecialMainThumbnailURL(specialID: String, version: Int, size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("specialMain", specialID, size, version)

    /**
     * Default thumbnails use the literal ID "default" and pass no version, so their URLs have no
     * query string.
     */
    fun getEpisodeDefaultThumbnailURL(size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("episode", "default", size)

    fun getTalentDefaultThumbnailURL(size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("talent", "default", size)

    fun getLiveEpisodeThumbnailURL(liveEpisodeID: String, version: Int, size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("live", liveEpisodeID, size, version)

    fun getTopicsThumbnailURL(topicsID: String, version: Int, size: TVerApp.ThumbnailSize): String =
        this.thumbnailURL("topic", topicsID, size, version)

    /**
     * The size's path segment sits between type and ID. Episode "e1" at version 2, with size.path
     * "x", gives "/images/content/thumbnail/episode/x/e1.jpg?v=2".
     */
    private fun thumbnailURL(type: String, id: String, size: TVerApp.ThumbnailSize, version: Int? = null): String =
        this.makeURL("/images/content/thumbnail/${type}/${size.path}/${id}.jpg", version)

    /**
     * IDs are left-padded with '0' to at least two characters: "7" becomes "07", while "12" and
     * "123" stay unchanged. No version query is added.
     */
    fun getInterestsBackgroundImageURL(interestID: String) =
        this.makeURL("/images/background/interests/${interestID.padStart(2, '0')}.png")

}
