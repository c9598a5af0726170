/*
 * Combines the advertising ID and limit-ad-tracking flag from two sources into one OptInState.
 * load first asks Google Play services and reads the secure system settings only when Play
 * services is unavailable. It then asks the AndroidX advertising-ID provider. merge keeps the
 * Play-services ID and marks the user opted out if either source says so. Both remote lookups run
 * on defaultDispatcher, and most failures become null, so merge falls back to a constant opted-out
 * state when neither source answers.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.optin.service

import android.content.Context
import android.provider.Settings
import androidx.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import java.util.concurrent.Executors
import jp.melrovio.streaksplayer.beaconlib.model.OptInState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

open class OptInAndroidService(
    private val appContext: Context,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    private val tag = "[OptIn Service]"


    // Falls back to the system settings when Google Play services are unavailable.
    open suspend fun load(): OptInState {
        // Other Play-services errors give null here without trying the settings.
        val state0 = try {
            loadByGms()
        } catch (e: GooglePlayServicesNotAvailableException) {
            loadBySettings()
        }
        val state1 = loadByAndroidX()
        return merge(state0, state1)
    }

    // Opted out if either source reports limited ad tracking.
    protected open fun merge(gms: OptInState?, androidX: OptInState?): OptInState {
        return if (gms != null && androidX != null) {
            // Example: gms (ID A, optOut false) and androidX (ID B, optOut true) merge into (ID A,
            // optOut true), and ID B is dropped.
            OptInState(gms.gaid, gms.optOut || androidX.optOut)
        } else if (gms != null && androidX == null) {
            gms
        } else if (gms == null && androidX != null) {
            androidX
        } else {
            EMPTY_STATE
        }
    }

    /**
     * Checked once at construction, so a provider installed later is not seen by this instance.
     */
    private val advertisingIdAvailable =
        AdvertisingIdClient.isAdvertisingIdProviderAvailable(appContext)

    protected fun isAdvertisingIdAvailable(): Boolean {
        return advertisingIdAvailable
    }

    protected open suspend fun loadByAndroidX(): OptInState? {
        return withContext(defaultDispatcher){
            if(!isAdvertisingIdAvailable()) return@withContext null
            // Suspends until AdvertisingIdCallback resumes the continuation on the executor thread
            // with a state or null.
            suspendCoroutine {
                val future = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                future.addListener(AdvertisingIdCallback(future, this@OptInAndroidService, it), Executors.newSingleThreadExecutor())
            }
        }
    }

    protected open suspend fun loadByGms(): OptInState? {
        return withContext(defaultDispatcher) {
            try {
                val adInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                OptInState(adInfo.id ?: "", adInfo.isLimitAdTrackingEnabled)
            } catch (e: GooglePlayServicesNotAvailableException) {
                // Rethrown so that load can switch to the settings fallback; every other error
                // becomes null.
                throw e
            } catch (t: Throwable) {
                null
            }
        }
    }

    protected fun loadBySettings(): OptInState? {
        return kotlin.runCatching {
            val contentResolver = appContext.contentResolver
            // getInt throws when the key is missing, and runCatching turns that into null; a
            // missing ID string becomes an empty one.
            val limitAdTrackingEnabled = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0
            val gaid = Settings.Secure.getString(contentResolver, "advertising_id")
            OptInState(gaid ?: "", limitAdTrackingEnabled)
        }.getOrNull()
    }


    companion object {
        private val EMPTY_STATE = OptInState("00000000-0000-0000-0000-000000000000", true)
    }
}
