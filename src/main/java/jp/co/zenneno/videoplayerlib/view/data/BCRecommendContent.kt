/*
 * One recommended item: its id, titles and thumbnail URL.
 */
package jp.co.zenneno.videoplayerlib.view.data

data class BCRecommendContent(
        val id: String,
        val seriesTitle: String,
        val title: String,
        val thumbnailURL: String
)
