/*
 * Pairs a recommendation type string with its content details.
 */
package jp.co.zenneno.videoplayerlib.view.data

data class BCRecommendEpisode(
        val type: String,
        val content: BCRecommendContent
)
