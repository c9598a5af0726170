/*
 * Shows the loading view for true and hides it for false. A null view is skipped.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import androidx.core.view.isVisible

internal class LoadingVisibilityCollector(private val fragment: SimplePlayerFragment) {
    suspend operator fun invoke(it: Boolean) {
        fragment.loadingView?.isVisible = it
    }
}
