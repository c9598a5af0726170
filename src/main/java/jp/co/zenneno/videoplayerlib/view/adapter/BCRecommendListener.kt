package jp.co.zenneno.videoplayerlib.view.adapter

import jp.co.zenneno.videoplayerlib.view.data.BCRecommendEpisode

/**
 * Callback that receives a clicked episode together with its row's label.
 */
interface BCRecommendListener {
    fun onItemClick(label: String, item: BCRecommendEpisode)
}
