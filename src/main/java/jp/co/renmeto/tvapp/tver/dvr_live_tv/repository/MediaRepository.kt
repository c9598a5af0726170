/*
 * Turns the STREAKS playback API's callback-based fetch into suspend functions that return a
 * Result. Each call gets a playback API caller, registers a fresh callback that holds this call's
 * continuation, and then starts the request. The first overload loads the channel's own media by
 * refId. The second loads by the event's archivedMediaId. Both send the channel's apiKey and
 * projectId. A reply counts as success only when the media and its currentSource are both
 * non-null. Every other outcome is returned as Result.failure, not thrown.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.repository

import android.content.Context
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.streaks_api.StreaksApiHelper
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * メディアのロードに関するリポジトリ
 */
class MediaRepository(private val context: Context) {

    /**
     * メディアをロードする。
     */
    suspend fun loadMedia(channel: Channel): Result<STRMedia> =
        suspendCoroutine { continuation ->
            // 非同期通信処理 --- (1)
            val playbackApiCaller = StreaksApiHelper.getPlaybackApiCaller()
            // The callback holds only this call's continuation. suspendCoroutine allows a single
            // resume, so per request exactly one of its two methods may run, and only once.
            val callback = object : StreaksApiCallback.PlaybackApiCallback {
                override fun onGetModelFailed(error: Exception?) {
                    Timber.e("メディア取得失敗 $channel")
                    // A null error is replaced with an IllegalStateException, so the failure
                    // Result always carries a non-null Throwable.
                    continuation.resume(
                        Result.failure(error ?: IllegalStateException("データロード失敗"))
                    )
                }

                override fun onGetMedia(media: STRMedia?) {
                    Timber.d("データロード成功")
                    // A null media and a media whose currentSource is null both become the same
                    // "empty result" failure instead of a success holding an unplayable media.
                    if (media?.currentSource != null) {
                        continuation.resume(Result.success(media))
                    } else {
                        continuation.resume(
                            Result.failure(IllegalStateException("メディア取得結果が空です。"))
                        )
                    }
                }
            }
            // The callback is added before getOnce, so a reply delivered while the request is
            // starting still reaches it.
            playbackApiCaller.addCallback(callback)
            playbackApiCaller.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(channel.apiKey)
                    .projectId(channel.projectId)
                    .mediaId(channel.refId)
                    .build()
            )
        }

    /**
     * メディアをロードする。
     */
    suspend fun loadMedia(channel: Channel, event: STREPGEvent): Result<STRMedia> =
        suspendCoroutine { continuation ->
            // 非同期通信処理 --- (1)
            val playbackApiCaller = StreaksApiHelper.getPlaybackApiCaller()
            // This callback matches the first overload's, except that it logs the EPG event and
            // does not log on success.
            val callback = object : StreaksApiCallback.PlaybackApiCallback {
                override fun onGetModelFailed(error: Exception?) {
                    Timber.e("メディア取得失敗 $event")
                    continuation.resume(
                        Result.failure(error ?: IllegalStateException("メディア取得に失敗しました。"))
                    )
                }

                override fun onGetMedia(media: STRMedia?) {
                    if (media?.currentSource != null) {
                        continuation.resume(Result.success(media))
                    } else {
                        continuation.resume(
                            Result.failure(IllegalStateException("メディア取得結果が空です。"))
                        )
                    }
                }
            }
            playbackApiCaller.addCallback(callback)
            // Only mediaId differs from the first overload: it comes from the event's
            // archivedMediaId, while apiKey and projectId still come from the channel.
            playbackApiCaller.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(channel.apiKey)
                    .projectId(channel.projectId)
                    .mediaId(event.archivedMediaId)
                    .build()
            )
        }

}
