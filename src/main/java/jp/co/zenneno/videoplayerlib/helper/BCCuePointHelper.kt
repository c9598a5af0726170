/*
 * Reads a cue point's properties map to get its name, metadata and ad tag list, and classifies its
 * position and type. getPositionType keeps an explicit BEFORE or AFTER. Only for POINT_IN_TIME
 * does it fall back to the name prefix, so a point-in-time cue named like a pre-roll is treated as
 * one.
 */
package jp.co.zenneno.videoplayerlib.helper

import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.CuePoint.PositionType

import java.util.Locale

class BCCuePointHelper {
    fun getPositionTypeByName(cuePoint: CuePoint): PositionType {
        // A name stored as a non-String value makes this cast throw.
        val cuePointName = cuePoint.properties[CUE_POINT_KEY_NAME] as String?
        if (cuePointName != null) {
            // A fixed locale keeps the match stable on any device, so "pre-roll-1" becomes
            // "PRE-ROLL-1" and matches the prefix.
            val upperCaseCueName = cuePointName.uppercase(Locale.ENGLISH)

            if (upperCaseCueName.startsWith(CUE_POINT_NAME_PRE)) return PositionType.BEFORE
            if (upperCaseCueName.startsWith(CUE_POINT_NAME_POST)) return PositionType.AFTER
        }
        return PositionType.POINT_IN_TIME
    }

    fun getCueName(cuePoint: CuePoint): String {
        val cuePointName = cuePoint.properties[CUE_POINT_KEY_NAME]
        // A missing name gives an empty string instead of null.
        return if (cuePointName != null) cuePointName as String else ""
    }

    fun getMetaData(cuePoint: CuePoint): String {
        val metaData = cuePoint.properties[CUE_POINT_KEY_META_DATA]
        return if (metaData != null) metaData as String else ""
    }

    // キューポイントリストの中にポストロールが存在するかどうかを評価します。
    fun hasPostRoll(cuePoints: List<CuePoint>): Boolean {
        for (cuePoint in cuePoints) {
            // Checks only the declared positionType; a point-in-time cue named "post-roll" does
            // not count here.
            if (cuePoint.positionType == PositionType.AFTER) return true
        }
        return false
    }

    fun getPositionType(cuePoint: CuePoint): PositionType {
        // Get Position Type by Cue Point Name.
        return if (cuePoint.positionType == PositionType.POINT_IN_TIME) {
            getPositionTypeByName(cuePoint)
        } else {
            cuePoint.positionType
        }
    }

    fun getAdTagArray(cuePoint: CuePoint): List<String?>? {
        // Unchecked cast of the stored value; a missing key returns null.
        val adTagArry = cuePoint.properties[CUE_POINT_KEY_AD_TAG_ARRY] as List<String?>? ?: return null
        return adTagArry
    }

    fun isCuePointTypeAd(cuePoint: CuePoint): Boolean {
        val cueType = cuePoint.getCuePointType().toString()
        // Matches "ad", "AD" or "Ad" alike.
        return CUE_POINT_TYPE_AD.equals(cueType, ignoreCase = true)
    }

    companion object {
        const val CUE_POINT_NAME_PRE: String = "PRE-ROLL"
        const val CUE_POINT_NAME_POST: String = "POST-ROLL"
        const val CUE_POINT_KEY_AD_TAG_ARRY: String = "adtag_array"
        const val CUE_POINT_KEY_META_DATA: String = "metadata"
        const val CUE_POINT_KEY_NAME: String = "name"
        const val CUE_POINT_TYPE_AD: String = "ad"
    }
}
