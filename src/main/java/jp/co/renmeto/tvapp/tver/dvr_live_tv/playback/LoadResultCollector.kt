/*
 * Consumes pairs of an optional key and a media load result. On a finished successful load, it
 * sets up and starts the fragment's playback controller in this order: the DVR start position, the
 * media, the ad parameters, prepare, then the beacon manager. A failed load only shows its
 * message, and null-key or unfinished results are ignored.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MediaLoadFail
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MediaLoadResult
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MediaLoadSuccess
import jp.melrovio.streaksplayer.player.AdParams

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/** メディアの読み込み結果を受け取り、プレーヤーの再生を準備する */
internal class LoadResultCollector<T>(
    private val fragment: SimplePlayerFragment,
    private val channel: Channel
) : FlowCollector<Pair<String?, MediaLoadResult>> {

    override suspend fun emit(it: Pair<String?, MediaLoadResult>) {
        Timber.d("データロードの結果 ${it.first} ${it.second}")
        // A null first element or an unfinished result returns before touching the player, so
        // intermediate load states are dropped.
        if (it.first == null || !it.second.isFinish) return
        when (val result = it.second) {
            is MediaLoadSuccess -> {
                val media = result.media

                // まずソースが取得できているかを判断
                val source = media.getCurrentSource()

                // With no current source there are no CSAI ads to read, so the controller stays
                // unconfigured and only an error is logged.
                if (source == null) {
                    Timber.e("メディア取得に成功したがsourceが得られない。")
                    return
                }

                val playbackController = fragment.playbackController

                // Only DVR playback sets a start position. It is written onto the current params
                // before setMedia, so it is already in place when prepare runs.
                if (fragment.type == PlayerType.DVR) {
                    playbackController.getCurrentPlaybackParams().startPositionMs(fragment.startMs)
                }

                playbackController.setMedia(media)
                // 再生開始位置より前の広告は再生しない
                val adParams = AdParams()
                    .adLayout(fragment.strAdLayout)
                    .playAdBeforeStartPosition(false)
                    // ライブエッジをまたぐ場合はCSAIを読み込まず、ライブ視聴へ切り替える
                    .isExecLoadCsai { startMs ->
                        if (fragment.type == PlayerType.SSAI) {
                            true
                        } else {
                            // Any type other than SSAI checks startMs against the live edge
                            // through the overlay presenter. If navigation is null, nothing
                            // switches to live, but the CSAI load is still refused.
                            val isOver = fragment.overlayPresenter.isOverLiveEdgeAd(startMs)
                            Timber.d("CSAIロード判定 ライブエッジをまたぐか? isOver:$isOver")
                            if (isOver) {
                                fragment.navigation?.onClickWatchLive(true)
                            }
                            !isOver
                        }
                    }
                    .csaiAds(source.getCsaiAds())
                    .needAdEventCallback(true)
                    .skipPreRoll(fragment.skipPreRoll)
                playbackController.setAdParams(adParams)
                Timber.d("prepare")
                playbackController.prepare()
                // The beacon manager is prepared only after prepare(), using the same controller,
                // the channel id and false. A null beaconManager skips this step.
                fragment.beaconManager?.prepare(
                    fragment.playbackController,
                    channel.id,
                    false
                )
            }
            is MediaLoadFail -> {
                // A failed load shows its message; the player is left untouched.
                Timber.e(result.message)
                fragment.showMessage(result.message)
            }
            else -> {}
        }
    }
}
