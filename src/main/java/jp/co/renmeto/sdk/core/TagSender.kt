/*
 * Builds analytics log requests and sends them in the background. Public send methods turn
 * arguments into EventLogParams, convertEventLogParams flattens them into a map without nulls,
 * createSendData merges in config and user fields, and generateURL encodes the result as the query
 * of a /v1/<type> path for AnalyticsAPIClient. All network work runs on one single-thread
 * executor, so sends go out in call order and each first blocks until config and user loading
 * finish. Callbacks are posted back to the main thread, and view logs update TagUrlCache, which
 * event logs and the ref field read.
 */
package jp.co.renmeto.sdk.core

import android.net.Uri
import android.os.Looper
import androidx.core.os.HandlerCompat
import java.util.concurrent.Executors
import jp.co.renmeto.sdk.core.apis.AnalyticsAPIClient
import jp.co.renmeto.sdk.core.logger.TVerSDKLogger
import jp.co.renmeto.sdk.data.EventLogParams
import jp.co.renmeto.sdk.lib.QS

/**
 * ログ送信を行うクラス
 */
internal object TagSender {

    /**
     * Callbacks are posted through this main-looper handler so callers receive results on the UI
     * thread; an async handler is not held back by sync barriers.
     */
    private val handler = HandlerCompat.createAsync(Looper.getMainLooper())
    /**
     * One worker thread serializes every send, so a long wait in one task delays all later ones.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * イベントログの送信を行う
     * @param screenName 画面URL（nullの場合はキャッシュされている画面URL）
     * @param action ユーザーアクション
     * @param category 画面カテゴリ
     */
    @JvmOverloads
    fun sendEventLog(
        screenName: String? = null,
        action: String? = null,
        category: String? = null,
        label: String? = null,
        custom: String? = null,
    ) {
        val params = EventLogParams()
            .setScreenName(screenName)
            .setAction(action)
            .setCategory(category)
            .setLabel(label)
            .setCustom(custom)
        sendEventLog(params)
    }

    @JvmOverloads
    fun sendEventLog(params: EventLogParams, callback: ((success: Boolean) -> Unit)? = null) {
        // A null screen name is filled from the last view URL, which changes the caller's params
        // object.
        if (params.screenName == null) {
            params.setScreenName(TagUrlCache.url)
        }
        // Conversion runs on the caller thread, so the timestamp and referrer reflect call time,
        // while config and user fields are read later on the executor.
        send(TagLogType.Event, convertEventLogParams(TagLogType.Event.typeName, params), callback)
    }

    @JvmOverloads
    fun sendViewLog(
        screenName: String? = null,
        action: String? = null,
        category: String? = null,
        label: String? = null,
        custom: String? = null,
    ) {
        val params = EventLogParams()
            .setScreenName(screenName)
            .setAction(action)
            .setCategory(category)
            .setLabel(label)
            .setCustom(custom)
        sendViewLog(params)
    }

    @JvmOverloads
    fun sendViewLog(params: EventLogParams, callback: ((success: Boolean) -> Unit)? = null) {
        // Updating the cache first makes the previous view URL the referrer of this log: viewing
        // /a then /b sends ref /a with the second.
        TagUrlCache.update(params.screenName)
        send(TagLogType.View, convertEventLogParams(TagLogType.View.typeName, params), callback)
    }

    @JvmOverloads
    fun sendSyncLog(syncIDs: Map<String, String>, callback: ((success: Boolean) -> Unit)? = null) {
        executor.execute {
            try {
                TagConfig.waitForConfigured()
                TagUser.waitForUser()
                // If no UID appears after the wait, the task ends without invoking the callback.
                val platformUID = TagUser.platformUid ?: return@execute
                val json = TagSyncLog.syncIDsToJSON(syncIDs)
                // The sorted JSON string is compared with what was stored for this UID, so an
                // identical set of IDs is sent only once.
                if (TagSyncLog.isSent(platformUID, json.toString())) {
                    TVerSDKLogger.d("送信済み")
                    return@execute
                }
                val params = EventLogParams().setCustom(json.toString())
                val sendData = createSendData(
                    convertEventLogParams(TagLogType.Sync.typeName, params)
                )
                val url = generateURL(TagLogType.Sync.typeName, sendData)
                val result = AnalyticsAPIClient.sendLog(url)
                // Only an HTTP 200 records the IDs as sent; any other status leaves them
                // unrecorded, so the next call tries again.
                val success = result.statusCode == 200
                if (success) {
                    TagSyncLog.updateSyncLogInfo(platformUID, json.toString())
                }
                handler.post { callback?.invoke(success) }
            } catch (e: Exception) {
                handler.post { callback?.invoke(false) }
            }
        }
    }

    @JvmOverloads
    fun sendUserAttributeLog(
        genderCode: Int? = null,
        birthday: String? = null,
        postCode: String? = null,
        grossAudience: Int? = null,
        callback: ((success: Boolean) -> Unit)? = null,
    ) {
        executor.execute {
            try {
                TagConfig.waitForConfigured()
                TagUser.waitForUser()
                val platformUID = TagUser.platformUid ?: return@execute
                val json = TagUserAttributeLog.toSendData(
                    genderCode,
                    birthday,
                    postCode,
                    grossAudience,
                )
                // When these attributes are already stored for this UID, the request is skipped
                // but the callback still reports true.
                if (!TagUserAttributeLog.isSent(platformUID, json)) {
                    val eventLogParams = EventLogParams()
                        .setScreenName("")
                        .setLabel("")
                        .setAction("attributes")
                        .setCategory("user")
                        .setCustom(json)
                    val sendData = createSendData(
                        convertEventLogParams(TagLogType.Event.typeName, eventLogParams)
                    )
                    val url = generateURL(TagLogType.Event.typeName, sendData)
                    AnalyticsAPIClient.sendLog(url)
                    TagUserAttributeLog.updateInfo(platformUID, json)
                }
                handler.post { callback?.invoke(true) }
            } catch (e: Exception) {
                handler.post { callback?.invoke(false) }
            }
        }
    }

    /**
     * ログ送信情報のオブジェクトをAPIに送る文字列のオブジェクトに変換する。
     *
     * @return 値がnullでない項目だけを含む送信用のマップ
     */
    fun convertEventLogParams(type: String, params: EventLogParams): Map<String, String> {
        val screenName = params.screenName
        // Any query part of the label is appended to the URL: screenName /top with label x?a=1
        // gives url /top?a=1, and a label without a query adds nothing.
        val queryParams = params.label?.let { label ->
            val uri = Uri.parse(label)
            uri.query?.let { query -> "?$query" } ?: ""
        } ?: ""
        val map = mapOf(
            "ty" to type,
            "url" to "$screenName$queryParams",
            "ea" to params.action,
            "ec" to params.category,
            "el" to params.label,
            "prv" to params.provider,
            "custom" to params.custom,
            "s_at" to TagUtil.logDateString,
            "ref" to TagUrlCache.referrer
        )
        // Entries with null values are dropped, so ty, url, s_at and ref are always present while
        // the rest appear only when set.
        return map.mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()
    }

    /**
     * sendDataをqueryにしたURLを作成
     * @return URL
     */
    fun generateURL(type: String, params: Map<String, String?>): String {
        // QS.stringify turns the merged map into the query string that follows a relative
        // /v1/<type> path.
        return "/v1/${type}?${QS.stringify(params)}"
    }

    /**
     * config情報も含めた送信用のマップを作成
     * @return 送信用のマップ
     */
    fun createSendData(logInfo: Map<String, String>): Map<String, String?> {
        val configParams = getConfigParams()
        val userParams = getUserParams()
        // Later putAll calls overwrite earlier ones, so on any shared key log fields win over user
        // fields, which win over config fields.
        val sendData = mutableMapOf<String, String?>()
        sendData.putAll(configParams)
        sendData.putAll(userParams)
        sendData.putAll(logInfo)
        return sendData
    }

    /**
     * ログ送信時に使用するConfigDataをオブジェクトの形式で取得する。
     * @return 送信用のマップ
     */
    fun getConfigParams(): Map<String, String?> {
        // pj and os are fixed; the rest are read from TagConfig at call time, which the send paths
        // reach only after waitForConfigured.
        return mapOf(
            "pj" to "tver",
            "ai" to TagConfig.packageName,
            "av" to TagConfig.versionName,
            "lg" to TagConfig.language,
            "os" to "Android",
            "ov" to TagConfig.osVersion,
            "dc" to TagConfig.deviceCategory,
            "vp" to TagConfig.viewPort,
            "aaid" to TagConfig.adid,

        )
    }

    fun getUserParams(): Map<String, String?> = mapOf(
        "member_id" to TagUser.memberID,
        "platform_uid" to TagUser.platformUid,
    )

    /**
     * 送信用のデータを作ってログを送信する
     */
    private fun send(
        logType: TagLogType,
        params: Map<String, String>,
        callback: ((success: Boolean) -> Unit)?,
    ) {
        // The callback reports true once sendLog returns without throwing, with no check of the
        // response status, and any exception, including one from the waits, reports false.
        executor.execute {
            try {
                // config情報の読み込み完了を待つ
                TagConfig.waitForConfigured()
                // ユーザー情報の読み込み完了を待つ
                TagUser.waitForUser()

                val sendData = createSendData(params)
                val url = generateURL(logType.typeName, sendData)
                AnalyticsAPIClient.sendLog(url)
                handler.post { callback?.invoke(true) }
            } catch (e: Exception) {
                handler.post { callback?.invoke(false) }
            }
        }
    }
}
