package jp.co.zenneno.videoplayerlib.view.adapter

import jp.co.zenneno.videoplayerlib.view.data.BCRecommendEpisode

/**
 * Callback a content row uses to report a clicked recommended episode.
 */
interface BCRecommendContentListener {
    fun onItemClick(item: BCRecommendEpisode)
}
