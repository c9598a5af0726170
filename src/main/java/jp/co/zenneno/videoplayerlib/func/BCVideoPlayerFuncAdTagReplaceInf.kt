/*
 * Declares ad tag URL building: a channel's VMAP URL, per-cue-point VAST and VMAP tags, and shared
 * tag substitution with an optional cue point.
 */
package jp.co.zenneno.videoplayerlib.func

import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.Video

interface BCVideoPlayerFuncAdTagReplaceInf {
    fun getReplacedVmapUrl(channelId: String, video: Video): String
    fun getAdTagUrlForVast(cuePoint: CuePoint): String
    fun getAdTageUrlForVmap(cuePoint: CuePoint): String
    fun replaceCommonAdTags(url: String, video: Video): String
    fun replaceCommonAdTags(url: String, video: Video, cuePoint: CuePoint?): String
}
