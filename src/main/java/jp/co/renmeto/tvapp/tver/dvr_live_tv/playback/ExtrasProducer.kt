/*
 * Supplies the CreationExtras used to create a ViewModel. A caller-given producer takes priority.
 * Otherwise the lazily resolved owner's default extras are used, or empty extras if that owner has
 * no defaults.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no extras producer was passed, because invoke() on
        // a producer never yields null.
        return extrasProducer?.invoke() ?: when (val owner = ownerLazy.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
