/*
 * Holds device and build values used for analytics tags. Fixed values are constants, and language
 * is read again on each access. configure fills the nullable fields once on a background thread,
 * and waitForConfigured lets a caller block until they are set.
 */
package jp.co.renmeto.sdk.core

import android.content.Context
import android.os.Build
import android.view.WindowManager

import java.util.Locale
import java.util.concurrent.Executors

import jp.co.renmeto.sdk.core.util.AnalyticsUtil

object TagConfig {
    // OS（端末）
    const val os = "Android"

    // OSバージョン（端末）
    val osVersion: String = Build.VERSION.RELEASE

    // 言語（端末）
    val language: String
        get() = Locale.getDefault().language

    // デバイスカテゴリ（端末）
    var deviceCategory: String? = null

    // アドID（端末）
    var adid: String? = null

    // プロジェクト（ビルド）
    const val project = "tver"

    // パッケージ名（ビルド）
    var packageName: String? = null

    // バージョン名（ビルド）
    var versionName: String? = null

    // ビューポート
    var viewPort: String? = null

    /**
     * This becomes true only after all five fields have been assigned, so true means they were
     * read. configure returns early once it is true.
     */
    var configured: Boolean = false

    fun configure(context: Context, windowManager: WindowManager) {
        // 設定済みなら何もしない
        if (configured) return

        // A new single-thread executor is created on each call, so the caller returns at once
        // while the AnalyticsUtil lookups run on another thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute{
            deviceCategory = AnalyticsUtil.getDeviceCategory(context)
            adid = AnalyticsUtil.getAdId(context)
            packageName = AnalyticsUtil.getPackageName(context)
            versionName = AnalyticsUtil.getVersionName(context)
            viewPort = AnalyticsUtil.getViewport(windowManager)
            configured = true
        }
    }

    @Throws(InterruptedException::class)
    fun waitForConfigured() {
        // 最大約15秒間初期化待ち処理を行う
        for(i in 30 downTo 0) {
            if(configured) break
            Thread.sleep(500)
        }
    }
}
