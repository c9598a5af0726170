/*
 * Downloads setting.json from a CDN base URL and parses the API endpoints and ACL domain list into
 * a PlatformSetting. The first successful result is kept in a companion-level cache, and later
 * calls return it without a network request, whatever endpoint they pass. Any failure throws
 * before the cache is written, so the next call tries again.
 */
package jp.co.renmeto.sdk.core

import jp.co.renmeto.sdk.core.logger.TVerSDKLogger
import jp.co.renmeto.sdk.core.util.defaultHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * 設定情報クラス。
 */
class PlatformSetting(
    /** 会員API URI */
    val memberAPIEndpoint: String,

    /** プラットフォームAPI URI */
    val platformAPIEndpoint: String,

    /** アナリティクスAPI URI */
    val analyticsAPIEndpoint: String,

    /** ACLドメイン一覧 */
    val aclDomains: List<String>,
) {
    companion object {
        /**
         * Set only after a complete parse, and shared by all callers for the life of the process.
         */
        private var _cache: PlatformSetting? = null

        /**
         * TVerSDK前提のcdnEndpointからダウンロードする。
         * 取得済みの場合はキャッシュを返す。
         *
         * 失敗時は例外を投げる。
         */
        @Throws(IOException::class, PlatformSettingDownloadException::class, JSONException::class)
        fun download(cdnEndpoint: String): PlatformSetting {
            var setting = _cache

            if (setting == null) {
                val request = Request.Builder().url("${cdnEndpoint}/setting.json").build()
                // execute blocks the calling thread, and network errors surface as IOException.
                val response = defaultHttpClient().newCall(request).execute()

                val success = response.isSuccessful
                if (!success) {
                    throw PlatformSettingDownloadException(request, response)
                }

                val body = response.body?.string() ?: throw PlatformSettingDownloadException(
                    request, response
                )
                val data = JSONObject(body)
                TVerSDKLogger.d("setting.json=${data}")


                // getString and getJSONArray throw JSONException when a key is missing or has the
                // wrong type, so a partial file yields no setting.
                val memberAPIEndpoint = data.getString("member_api_endpoint")
                val platformAPIEndpoint = data.getString("platform_api_endpoint")
                val analyticsAPIEndpoint = data.getString("analytics_api_endpoint")
                val aclDomains = data.getJSONArray("acl_domains").toStringList()

                setting = PlatformSetting(
                    memberAPIEndpoint = memberAPIEndpoint,
                    platformAPIEndpoint = platformAPIEndpoint,
                    analyticsAPIEndpoint = analyticsAPIEndpoint,
                    aclDomains = aclDomains,
                )
            }

            _cache = setting
            return setting
        }

        private fun JSONArray.toStringList(): List<String> {
            val values = mutableListOf<String>()
            // optString returns an empty string for an index with no value, and empty entries are
            // skipped, so ["a", "", "b"] yields [a, b].
            for (index in 0..length()) {
                val value = optString(index)
                if (!value.isNullOrEmpty()) {
                    values.add(value)
                }
            }
            return values
        }
    }
}
