/*
 * Gathers device and app details: a device class, a display size string, the package name, the
 * version name and the advertising ID. Package, version and advertising ID lookups log any error
 * and return an empty string instead of throwing.
 */
package jp.co.renmeto.sdk.core.util

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import jp.co.renmeto.sdk.core.logger.TVerSDKLogger

object AnalyticsUtil {

    fun getDeviceCategory(context: Context): String {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Television mode is checked first, so a TV with a wide screen still reports "tv". A
        // smallest width of 600dp gives "tablet" and 599dp gives "mobile".
        return if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            "tv"
        } else if (context.resources.configuration.smallestScreenWidthDp >= 600) {
            "tablet"
        } else {
            "mobile"
        }
    }

    fun getViewport(windowManager: WindowManager): String {
        // Below API 30 this reads the real display size, including system bars. From API 30 it
        // reads the current window bounds. Either way the result looks like "1080x2340".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            return "${size.x}x${size.y}"
        } else {
            windowManager.currentWindowMetrics.apply {
                return "${bounds.width()}x${bounds.height()}"
            }
        }
    }

    fun getPackageName(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            TVerSDKLogger.e(e.localizedMessage, e)
            return ""
        }
    }

    fun getVersionName(context: Context): String {
        val pm = context.packageManager
        return try {
            // A null versionName becomes an empty string.
            pm.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            TVerSDKLogger.e(e.localizedMessage, e)
            return ""
        }
    }

    /**
     * getAdvertisingIdInfo blocks and must not be called on the main thread.
     */
    fun getAdId(context: Context): String {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // When the user has limited ad tracking, the ID is dropped and an empty string is
            // returned.
            val adId = adInfo.takeIf { !it.isLimitAdTrackingEnabled }?.id
            return adId ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            TVerSDKLogger.e(e.localizedMessage, e)
            return ""
        }
    }
}
