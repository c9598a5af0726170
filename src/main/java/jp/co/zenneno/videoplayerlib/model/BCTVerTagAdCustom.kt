/*
 * Holds the values of one ad within an ad break and turns them into a single JSON object string.
 */
package jp.co.zenneno.videoplayerlib.model

class BCTVerTagAdCustom {
    var adDuration: Int = 0

    var adIndex: Int = 0

    var totalAdCount: Int = 0

    var cueName: String = ""

    var adId: String = ""

    var creativeId: String = ""

    var creativeAdId: String = ""

    /**
     * Maps cueName to vpos, totalAdCount to vpos_ad_cnt, adIndex to ppos and adDuration to
     * adsecond; numeric fields are written unquoted and string fields are quoted.
     */
    fun getTVerTagAdCustomFormat(): String =
        "{\"vpos\": \"${cueName}\", \"vpos_ad_cnt\": ${totalAdCount}, \"ppos\": ${adIndex}, " +
                "\"adsecond\": ${adDuration}, \"ad_id\": \"${adId}\", \"creative_id\": \"${creativeId}\", " +
                "\"creative_ad_id\": \"${creativeAdId}\"}"
}
