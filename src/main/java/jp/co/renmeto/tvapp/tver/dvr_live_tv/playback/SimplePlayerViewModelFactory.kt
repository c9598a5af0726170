/*
 * Creates a SimplePlayerViewModel with the given application and media repository. Any other
 * requested class is rejected with IllegalArgumentException.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jp.co.renmeto.tvapp.tver.dvr_live_tv.repository.MediaRepository

class SimplePlayerViewModelFactory(
    private val application: Application,
    private val mediaRepository: MediaRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches requests for a supertype of SimplePlayerViewModel. Such
        // requests receive a new SimplePlayerViewModel.
        if (modelClass.isAssignableFrom(SimplePlayerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SimplePlayerViewModel(
                application = application,
                mediaRepository = mediaRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
