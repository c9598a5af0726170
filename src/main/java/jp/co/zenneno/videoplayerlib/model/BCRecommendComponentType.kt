package jp.co.zenneno.videoplayerlib.model

/**
 * Recommendation component type
 */
enum class BCRecommendComponentType {
    /**
     * RECOMMEND: Recommended content
     */
    RECOMMEND,

    /**
     * SEASON: Season content
     */
    SEASON,

    /**
     * RANKING: Ranking
     */
    RANKING
}
