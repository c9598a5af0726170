/*
 * Listens on an AndroidX advertising-ID future and resumes the waiting coroutine with an
 * OptInState built from the ID and limit-ad-tracking flag, or with null on failure.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.optin.service

import androidx.ads.identifier.AdvertisingIdInfo
import com.google.common.util.concurrent.ListenableFuture
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AdvertisingIdCallback(
    private val future: ListenableFuture<AdvertisingIdInfo>,
    private val service: OptInAndroidService,
    private val continuation: Continuation<OptInState?>
) : Runnable {
    override fun run() {
        try {
            // The listener runs after the future completes, so get() returns the result or throws
            // its failure.
            val adInfo = future.get()
            val optIn = OptInState(adInfo.id, adInfo.isLimitAdTrackingEnabled)
            continuation.resume(optIn)
        } catch (e: Exception) {
            continuation.resume(null)
        }
    }
}
