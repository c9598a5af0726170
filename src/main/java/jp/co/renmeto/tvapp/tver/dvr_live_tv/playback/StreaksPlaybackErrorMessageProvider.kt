/*
 * Maps six player lifecycle error events to a numeric code from 1 to 6, each paired with a
 * Japanese message. Every other event, including null, yields null.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import android.util.Pair

import jp.melrovio.streaksplayer.enums.LifecycleEvent

class StreaksPlaybackErrorMessageProvider {
    /**
     * The result is android.util.Pair, not kotlin.Pair. Its first field holds the code and its
     * second field holds the message.
     */
    fun getErrorMessageByLifecycle(event: LifecycleEvent?): Pair<Int, String>? {
        return when (event) {
            LifecycleEvent.SOURCE_ERROR -> {
                Pair.create(
                    1,
                    "メディアファイルが取得できません。",
                )
            }
            LifecycleEvent.LIVE_BEHIND_ERROR -> {
                Pair.create(
                    2,
                    "視聴位置がライブ位置とずれたため再生できません。",
                )
            }
            LifecycleEvent.DRM_ERROR -> {
                Pair.create(
                    3,
                    "Drm機能に問題があります。",
                )
            }
            LifecycleEvent.RENDERER_ERROR -> {
                Pair.create(
                    4,
                    "動画の描画に問題が発生しました。",
                )
            }
            LifecycleEvent.ERROR -> {
                Pair.create(
                    5,
                    "想定外のエラーが発生しました。",
                )
            }
            LifecycleEvent.BUFFERING_TIMEOUT -> {
                Pair.create(
                    6,
                    "バッファ中にタイムアウトしました。",
                )
            }
            else -> {
                // A null event also ends up here, because none of the enum branches matches null.
                null
            }
        }
    }
}
