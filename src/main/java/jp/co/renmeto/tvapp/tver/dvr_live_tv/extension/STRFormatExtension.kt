/*
 * Helpers for STRFormat that compare two formats field by field, build short resolution and
 * bitrate text for display, and dump the same eleven fields as key:value text.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.extension

import android.content.Context
import jp.co.renmeto.tvapp.R
import jp.melrovio.streaksplayer.model.STRFormat

fun STRFormat.same(target: STRFormat?): Boolean {
	// A null target is never equal.
	if (target == null) {
		return false
	}
	return selectionFlags == target.selectionFlags &&
			bitrate == target.bitrate &&
			roleFlags == target.roleFlags &&
			width == target.width &&
			height == target.height &&
			channelCount == target.channelCount &&
			sampleRate == target.sampleRate &&
			frameRate == target.frameRate &&
			id == target.id &&
			label == target.label &&
			sampleMimeType == target.sampleMimeType
}

/**
 * Example: 1920x1080 at bitrate 5000000 gives "1920x1080" plus a space and the player_bitrate
 * string for 5.0; without a context it ends in "5.0".
 */
fun STRFormat.getIconText(context: Context?): String {
	var result = ""
	result += if (width > 0 && height > 0) {
		"${width}x$height"
	} else {
		""
	}

	if (bitrate > 0) {
		var bitrateTextId: String? = null
		context?.resources?.let {
			bitrateTextId = it.getString(R.string.player_bitrate, bitrate / 1000000f)
		}
		// Falls back to the bare megabit number when context or its resources are null.
		if (bitrateTextId == null) {
			bitrateTextId = (bitrate / 1000000f).toString()
		}
		result += (if (result.isNotEmpty()) " " else "") + bitrateTextId
	}

	return result
}

fun STRFormat.getLabel(): String {
	var result = ""
	result += "selectionFlags:$selectionFlags "
	result += "bitrate:$bitrate "
	result += "roleFlags:$roleFlags "
	result += "width:$width "
	result += "height:$height "
	result += "channelCount:$channelCount "
	result += "sampleRate:$sampleRate "
	result += "frameRate:$frameRate "
	result += "id:$id "
	result += "label:$label "
	result += "sampleMimeType:$sampleMimeType"

	return result
}
