/*
 * Feeds each loading flag from the overlay presenter into the loading view. It uses collectLatest,
 * so a newer value supersedes an unfinished update.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import kotlinx.coroutines.flow.collectLatest

/** ローディング状態をローディング表示に反映する */
internal class LoadingObserver(private val fragment: SimplePlayerFragment) {

    suspend fun run() {
        fragment.overlayPresenter.loading.collectLatest(LoadingVisibilityCollector(fragment)::invoke)
    }
}
