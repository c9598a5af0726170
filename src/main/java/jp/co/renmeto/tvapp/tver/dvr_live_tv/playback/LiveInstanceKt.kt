/*
 * Intent extra keys under which LiveInstance.handleAddMacroData stores launch data for
 * LiveMainActivity; JvmName fixes the Java class name as LiveInstanceKt.
 */
@file:JvmName("LiveInstanceKt")

package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

const val VIDEO_LIVE = "VIDEO_LIVE"

const val VIDEO_DVR = "VIDEO_DVR"

const val VIDEO_TYPE = "VIDEO_TYPE"

const val VIDEO_MRSS = "VIDEO_MRSS"

const val VIDEO_TITLE = "VIDEO_TITLE"

const val VIDEO_MACRO = "VIDEO_MACRO"

const val VIDEO_ADID = "VIDEO_ADID"

const val IS_LOGIN = "IS_LOGIN"

const val HAS_DVR = "HAS_DVR"

const val DVR_START = "DVR_START"

const val BEACON_PARAM = "BEACON_PARAM"
