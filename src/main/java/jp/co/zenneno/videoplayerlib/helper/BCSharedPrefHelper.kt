/*
 * Persists the chosen playback rate as its enum constant name in a private preferences file, and
 * reads it back as the enum. It falls back to the 1.0 rate when nothing is stored.
 */
package jp.co.zenneno.videoplayerlib.helper

import android.content.Context
import android.content.SharedPreferences

import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType

/**
 * BC専属のSharedPreferences管理Helper
 */
class BCSharedPrefHelper(context: Context) {
    /**
     * インスタンス変数
     */
    private val sharedPreferences: SharedPreferences
    /**
     * Created once in init and reused for every save.
     */
    private val editor: SharedPreferences.Editor

    /**
     * PlaybackRateを保存する
     *
     * @param playbackRateType
     */
    fun savePlaybackRate(playbackRateType: BCPlaybackRateType) {
        // apply writes asynchronously, but the in-memory value is visible to later reads.
        editor.putString(KEY_PLAYBACK_RATE, playbackRateType.name).apply()
    }

    /**
     * PlaybackRate取得する
     *
     * @return PlaybackRate取得する
     */
    val playbackRate: BCPlaybackRateType
        get() {
            val playbackRateTypeName = sharedPreferences
                .getString(KEY_PLAYBACK_RATE, null)
                ?: return BCPlaybackRateType.BC_PLAYBACK_RATE_1_0

            // valueOf throws if the stored name no longer matches a constant.
            return BCPlaybackRateType.valueOf(playbackRateTypeName)
        }

    companion object {
        const val SHARED_PREFERENCES_NAME = "bcSharedPrefHelper"
        const val KEY_PLAYBACK_RATE = "playbackRate"
    }

    init {
        sharedPreferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }
}
