/*
 * Wraps a ViewModelStoreOwner producer and calls it again on every invoke instead of caching the
 * owner.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
