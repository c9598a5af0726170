/*
 * One recommendation section: its type, its label and its episodes.
 */
package jp.co.zenneno.videoplayerlib.view.data

data class BCRecommendComponent(
        val type: String,
        val label: String,
        val contents: List<BCRecommendEpisode>
)
