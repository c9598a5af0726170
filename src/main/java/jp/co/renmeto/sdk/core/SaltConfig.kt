/*
 * Keeps a salt string in memory and in the tversdk_prefs shared preferences, along with the time
 * it was fetched. load restores both from preferences, download fetches a new salt from the CDN
 * and saves it, and isExpired tells callers when to fetch again. getSalt falls back to a built-in
 * default while nothing is cached.
 */
package jp.co.renmeto.sdk.core

import android.content.Context
import android.content.Context.MODE_PRIVATE
import jp.co.renmeto.sdk.core.logger.TVerSDKLogger
import jp.co.renmeto.sdk.core.util.defaultHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * 設定情報クラス。
 *
 * リモートから取得して、再起動毎に再取得の仕様もなるべく外部公開しない
 */
object SaltConfig {
    private const val defaultValue = "YOUR_DEFAULT_SALT"

    // 期限24hr
    private const val limitTime: Long = 24 * 60 * 60 * 1000

    private var downloadCompleteTime: Long = 0
    private var saltCache: String? = null

    fun setDownloadTime(time: Long) {
        // Changes only the in-memory time; the stored preference keeps its value until the next
        // download.
        downloadCompleteTime = time
    }
    fun getSalt() : String {
        return saltCache ?: defaultValue
    }
    fun isExpired(): Boolean {
        if (saltCache.isNullOrEmpty()) {
            return true;
        }
        // 24時間経過（現在時刻と保存されているダウンロード時刻で比較して）
        return (System.currentTimeMillis() - downloadCompleteTime) > limitTime
    }
    fun load(appContext: Context) {
        val pref = appContext.getSharedPreferences("tversdk_prefs", MODE_PRIVATE)
        saltCache = pref.getString("salt", null)
        downloadCompleteTime = pref.getLong("salt_download_time", 0)
        TVerSDKLogger.d("salt設定読み込み 保存=${!saltCache.isNullOrEmpty()} タイム=${downloadCompleteTime}")
    }
    fun download(cdnEndpoint: String, appContext: Context) : String {
        TVerSDKLogger.d("salt設定ダウンロード")
        val request = Request.Builder().url("${cdnEndpoint}/data/string/s.json").build()
        // Blocking call; IOException, and JSONException from parsing, are not wrapped in
        // SaltConfigError.
        val response = defaultHttpClient().newCall(request).execute()

        val success = response.isSuccessful
        if (!success) {
            throw SaltConfigDownloadError(request, response)
        }

        val body = response.body?.string() ?: throw SaltConfigDownloadDataError(
            request, response
        )
        val data = JSONObject(body)
        val salt = data.optString("s")
        if (salt.isNullOrEmpty()) {
            throw SaltConfigDownloadDataInvalidFormatError(
                request, response
            )
        }

        downloadCompleteTime = System.currentTimeMillis()
        saltCache = salt
        // apply writes asynchronously, so the memory cache is up to date before the preference
        // file is.
        appContext.getSharedPreferences("tversdk_prefs", MODE_PRIVATE).edit()
            .putString("salt",salt)
            .putLong("salt_download_time", downloadCompleteTime)
            .apply()
        return salt
    }
    fun getDefaultSalt(): String {
        return defaultValue
    }
}
