/*
 * Reads program guide data through the player library's EPG checker in two ways: a one-shot
 * suspend lookup of the program airing now, and a flow that polls every 30 seconds and turns
 * checker callbacks into EpgEvent values. Each path gets a checker, registers a callback, gives it
 * a clock, starts it with settings built from the media's project and EPG IDs, and destroys it
 * when finished.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.repository

import android.content.Context
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.EpgEvent
import jp.melrovio.streaksplayer.model.STREPG
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.streaks_api.EPGChecker
import jp.melrovio.streaksplayer.streaks_api.StreaksApiHelper
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

@Suppress("unused")
internal class EpgRepository(private val context: Context) {

    /**
     * Suspends until the first onProgramChanged or onGetModelFailed callback; failures come back
     * inside Result instead of being thrown.
     */
    suspend fun getCurrentEvent(media: STRMedia): Result<EpgEvent> =
        suspendCoroutine { cont ->
            Timber.d("番組表取得開始 epg:${media.currentSource?.epg}")

            val epgChecker = StreaksApiHelper.getEPGChecker()
            val callback = object : StreaksApiCallback.EPGCallback {
                override fun onGetModelFailed(exception: Exception?) {
                    Timber.e("番組表更新失敗 $exception")
                    // The checker is destroyed before resuming, ending the one-shot request once a
                    // result is taken.
                    epgChecker.destroy()
                    // A null exception is replaced with an IllegalStateException, so the failure
                    // always carries a cause.
                    cont.resume(Result.failure(exception ?: IllegalStateException("番組表取得失敗")))
                }

                // A model update alone does not finish the lookup; only a program change or a
                // failure does.
                override fun onModelUpdated(epg: STREPG?) {
                    Timber.d("番組表更新")
                }

                override fun <T : STREPGEvent?> onProgramChanged(currentEvent: T) {
                    Timber.d("番組更新 $currentEvent")
                    epgChecker.destroy()
                    if (currentEvent == null) {
                        cont.resume(
                            Result.failure(
                                IllegalStateException("番組取得結果が空です。")
                            )
                        )
                    } else {
                        cont.resume(Result.success(EpgEvent.EventChanged(currentEvent)))
                    }
                }

                override fun <T : STREPGEvent?> onProgramUpdated(currentEvent: T?) {
                    Timber.d("番組内容更新 $currentEvent")
                }

            }
            epgChecker.addCallback(callback)

            epgChecker.setVideoPlayer(object : EPGChecker.VideoPlayer {
                // Wall-clock time stands in for the player position, so the lookup targets the
                // program airing right now.
                override fun getCurrentPositionAsUtc(): Long = System.currentTimeMillis()
            })

            val settings = EPGSettings.Builder(context)
                .projectId(media.projectId)
                .epgId(media.currentSource.epg)
                .build()
            // The coroutine stays suspended after this call until one of the callbacks above
            // resumes it.
            epgChecker.getOnce(settings)
        }

    /**
     * Nothing runs until the flow is collected; each collection starts its own polling, which
     * lasts until collection ends.
     */
    fun watchEpg(
        player: STRPlayBackController?,
        media: STRMedia
    ): Flow<EpgEvent> = callbackFlow {
        // A null or blank EPG ID ends the flow at once with an error, before any checker is
        // obtained.
        if(media.currentSource?.epg.isNullOrBlank()) {
            close(IllegalStateException("番組表IDが空のため使用不可"))
            return@callbackFlow
        }

        val callback = object : StreaksApiCallback.EPGCallback {
            override fun onGetModelFailed(exception: Exception?) {
                Timber.e("番組表更新失敗 $exception")
                // Failures are sent as Failed values, so the flow stays open and later polls can
                // still emit; trySend never suspends and its result is ignored.
                trySend(EpgEvent.Failed(exception))
            }

            override fun onModelUpdated(epg: STREPG?) {
                Timber.d("番組表更新")
                // Null guide models are skipped rather than emitted, as are null events below.
                if (epg != null) {
                    trySend(EpgEvent.EpgUpdated(epg))
                }
            }

            override fun <T : STREPGEvent?> onProgramChanged(currentEvent: T?) {
                Timber.d("番組更新 $currentEvent")
                if (currentEvent != null) {
                    trySend(EpgEvent.EventChanged(currentEvent))
                }
            }

            override fun <T : STREPGEvent?> onProgramUpdated(currentEvent: T?) {
                Timber.d("番組内容更新 $currentEvent")
                if (currentEvent != null) {
                    trySend(EpgEvent.EventUpdated(currentEvent))
                }
            }

        }

        val epgChecker = StreaksApiHelper.getEPGChecker()
        epgChecker.addCallback(callback)

        epgChecker.setVideoPlayer(object : EPGChecker.VideoPlayer {
            // Uses the player's UTC position when a player is given, falling back to wall-clock
            // time when it is null.
            override fun getCurrentPositionAsUtc(): Long = player?.currentPositionAsUTC?:System.currentTimeMillis()
        })

        // 30秒ごとに、番組表のアップデートを確認
        epgChecker.getRepeatedly(
            EPGSettings.Builder(context)
                .projectId(media.projectId)
                .epgId(media.currentSource.epg)
                .build(),
            30000L
        )

        // Runs when collection is cancelled or the channel closes: unregisters the callback, then
        // destroys the checker.
        awaitClose {
            epgChecker.removeCallback(callback)
            epgChecker.destroy()
        }
    }

}
