/*
 * Returns the ViewModelStore of the lazily resolved owner, which is resolved on the first call.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
