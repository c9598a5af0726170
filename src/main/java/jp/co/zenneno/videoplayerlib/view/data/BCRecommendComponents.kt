/*
 * Wraps the whole list of recommendation sections as one value.
 */
package jp.co.zenneno.videoplayerlib.view.data

data class BCRecommendComponents(
        val components: List<BCRecommendComponent>
)
