package jp.melrovio.streaksplayer.beaconlib.feature.manager

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.beaconlib.data.repository.OptInRepository
import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Common beacon manager.
 * @param config Beacon library configuration.
 * @param appContext Application context.
 * @param externalScope Coroutine scope.
 * @param optInRepository Opt-in repository.
 * @param vrRepository VR repository.
 */
open class BeaconManager(
    private val config: STRBeaconConfig,
    private val appContext: Context,
    private val externalScope: CoroutineScope,
    val optInRepository: OptInRepository,
    val vrRepository: VrRepository?
) : LifecycleObserver {

    /**
     * Listener which listens to uuid change events.
     */
    private var uuidListener: UuidListener? = null
    private val tag = "[Beacon M]"

    /**
     * Attached in attach to ProcessLifecycleOwner, for resume, and to the activity passed there, whose
     * destroy releases the manager; the process lifecycle never reports a destroy.
     */
    protected open val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            release()
        }
        // Registered on the process lifecycle, so this runs whenever the app comes back to the
        // foreground (and when the activity resumes).
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            refreshOptIn()
        }

    }
    private var updateJob: Job? = null
    private var statusJob: Job? = null

    /**
     * Release.
     */
    protected open fun release() {
        vrRepository?.reset()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        // Once the scope is cancelled, it stops the uuid collection and any running opt-in update.
        externalScope.cancel()
        this.uuidListener = null
    }

    /**
     * Attach.
     */
    open fun attach(activity: AppCompatActivity) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        activity.lifecycle.addObserver(lifecycleObserver)
        vrRepository?.attachActivity(activity)
        // The listener is read on each emission, so a listener set later gets later values too.
        // Collection ends when externalScope is cancelled or attach is called again.
        statusJob?.cancel()
        statusJob = externalScope.launch {
            vrRepository?.status?.collect { uuid ->
                uuidListener?.let {
                    it.onUuidChanged(uuid)
                }
            }
        }
        refreshOptIn()
    }

    /**
     * Set uuid listener
     */
    fun setUuidListener(beaconManagerListener: UuidListener) {
        this.uuidListener = beaconManagerListener
        // Replays the current uuid, so a listener set after attach still receives the value
        // already known.
        vrRepository?.status?.value?.let { uuidListener?.onUuidChanged(it) }
    }

    /**
     * Refresh opt in information.
     */
    open fun refreshOptIn() {
        // 連続的に呼ばないようにする
        val updateJob = updateJob
        // Skips the call while an earlier update is still running, so calls from attach and every
        // resume collapse into one update.
        if (updateJob?.isActive == true) {
            return
        }

        // Exceptions are caught here so a failed update does not propagate to externalScope and
        // cancel other work running in it.
        this.updateJob = externalScope.launch {
            try {
                optInRepository.update()
            } catch (er: Exception) {
                // Opt-in update failures are ignored.
            }
        }
    }

}
