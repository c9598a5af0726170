/*
 * Builds the key-then-result pair that LoadResultCollector consumes, reversing the argument order.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MediaLoadResult

internal class LoadResultPairing {
    suspend operator fun invoke(
        result: MediaLoadResult,
        it: String?
    ): Pair<String?, MediaLoadResult> = it to result
}
