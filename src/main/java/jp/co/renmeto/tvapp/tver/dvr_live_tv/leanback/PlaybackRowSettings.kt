/*
 * Decides which playback controls a player row offers and what title it carries. The two factories
 * in the companion object derive each flag from the PlayerType and from whether archived media
 * exists; the special-live factory also compares a DVR start time against the current clock.
 * Boolean flags not passed default to false.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import android.content.Context
import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.melrovio.streaksplayer.model.STREPGEvent

/**
 * isSeekable defaults to whatever isUseSkipButton was given, so a caller passing only the skip
 * flag gets seeking to match.
 */
data class PlaybackRowSettings(
        val title: String? = null,
        val type: PlayerType,
        val isSpecialLive: Boolean,
        val isUseWatchZeroButton: Boolean = false,
        val isUseWatchLiveButton: Boolean = false,
        val isUseSkipButton: Boolean = false,
        val isUsePlayButton: Boolean = false,
        val isUseRateChangeButton: Boolean = false,
        val isUseRenditionChangeButton: Boolean = false,
        val isSeekable: Boolean = isUseSkipButton,
) {
    companion object {
        /**
         * Watch-from-zero appears only for SSAI, and watch-live, skip and play only for DVR; each
         * also needs an archivedMediaId. Seeking, rate change and rendition change are on in every
         * case.
         */
        fun forSimulPlayer(type: PlayerType, event: STREPGEvent?, context: Context?): PlaybackRowSettings {
            val hasArchivedMediaId = event?.archivedMediaId != null
            // A space event shows a fixed string instead of its own title; with no context that
            // title is null, as it is with no event.
            val title = when (event) {
                null -> null
                is STREPGEvent.STREPGSpaceEvent -> context?.getString(R.string.player_space_event_title)
                else -> event.title
            }
            val archivedCond = type == PlayerType.DVR && hasArchivedMediaId
            return PlaybackRowSettings(
                    title = title,
                    type = type,
                    isSpecialLive = false,
                    isUseWatchZeroButton = hasArchivedMediaId && type == PlayerType.SSAI,
                    isUseWatchLiveButton = hasArchivedMediaId && type == PlayerType.DVR,
                    isUseSkipButton = archivedCond,
                    isSeekable = true,
                    isUsePlayButton = archivedCond,
                    isUseRateChangeButton = true,
                    isUseRenditionChangeButton = true
            )
        }

        /**
         * Watch-from-zero needs SSAI plus either archived media or canWatchDvrMs within 0..now.
         * For example, 1000 against a now of 5000 passes, while a future or negative time fails.
         * The default 0 always passes.
         */
        fun forSpecialLivePlayer(type: PlayerType, isSpecialLive: Boolean, title: String?, hasArchivedMedia: Boolean, canWatchDvrMs: Long = 0L): PlaybackRowSettings {
            val now = System.currentTimeMillis()
            return PlaybackRowSettings(
                    title = title,
                    type = type,
                    isSpecialLive = isSpecialLive,
                    isUseWatchLiveButton = type == PlayerType.DVR,
                    isUseSkipButton = type == PlayerType.DVR,
                    isSeekable = type == PlayerType.DVR,
                    isUsePlayButton = type == PlayerType.DVR,
                    isUseWatchZeroButton = type == PlayerType.SSAI && (hasArchivedMedia || (0L <= canWatchDvrMs && canWatchDvrMs <= now)),
                    isUseRateChangeButton = type == PlayerType.DVR,
                    isUseRenditionChangeButton = true
            )
        }
    }
}
