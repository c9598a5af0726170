/*
 * Sends audience (viewing) logs for one video, described by the config passed in. Every
 * sendAudienceLog overload ends in the one that queues a task on a single-thread executor. That
 * task waits for the SDK configuration and user to be ready, builds a query string from SDK-wide
 * values, the video config and the per-call params, and then sends it. Because every task runs on
 * that one thread, sends happen in call order and beginAt and viewId are changed by only one
 * thread.
 */
package jp.co.renmeto.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jp.co.renmeto.sdk.core.TagConfig
import jp.co.renmeto.sdk.core.TagUrlCache
import jp.co.renmeto.sdk.core.TagUser
import jp.co.renmeto.sdk.core.TagUtil
import jp.co.renmeto.sdk.core.apis.AnalyticsAPIClient
import jp.co.renmeto.sdk.data.AudienceLogParams
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig
import jp.co.renmeto.sdk.lib.QS

class TVerMovieLogger(val config: TVerMovieLoggerConfig) {

    /**
     * Counts logs sent without an exception. The value goes out as v_id before it is incremented,
     * so the first log carries 0 and the second carries 1.
     */
    var viewId = 0
        private set

    /**
     * The view start time, sent as b_at with every log. It is set once, before the first send.
     */
    private var beginAt: String? = null

    /**
     * One worker thread keeps the sends in call order.
     */
    private val es: ExecutorService = Executors.newSingleThreadExecutor()

    fun sendAudienceLog(action: String) {
        sendAudienceLog(action, null, null)
    }

    fun sendAudienceLog(action: String, viewPoint: String) {
        sendAudienceLog(action, viewPoint, null)
    }

    fun sendAudienceLog(action: String, viewPoint: String?, speed: String?) {
        sendAudienceLog(action, viewPoint, speed, null)
    }

    fun sendAudienceLog(action: String, viewPoint: String?, speed: String?, custom: String?) {
        // An empty callback is used, so the caller gets no completion signal.
        sendAudienceLog(action, viewPoint, speed, custom, {})
    }

    fun sendAudienceLog(action: String, viewPoint: String?, speed: String?, custom: String?, callback: () -> Unit) {
        sendAudienceLog(
            AudienceLogParams()
                .setAction(action)
                .setViewPoint(viewPoint)
                .setSpeed(speed)
                .setCustom(custom),
            callback
        )
    }

    fun sendAudienceLog(params: AudienceLogParams) {
        sendAudienceLog(params) {}
    }

    fun sendAudienceLog(params: AudienceLogParams, callback: () -> Unit) {
        es.execute {
            // The view start time is taken once, before the first log is sent
            if (beginAt.isNullOrEmpty() && viewId == 0) {
                beginAt = TagUtil.logDateString
            }

            // Any exception is swallowed. viewId then stays the same and the callback is not run,
            // so a failed log is neither counted nor reported.
            try {
                TagConfig.waitForConfigured()
                TagUser.waitForUser()
                AnalyticsAPIClient.sendLog(generateURL(params))
                // The count goes up only after the send, so the URL just sent still held the
                // earlier value.
                viewId += 1
                callback.invoke()
            } catch (e: Exception) {}
        }
    }

    private fun generateURL(params: AudienceLogParams): String {
        return generateURL(
            toQueryString(params)
        )
    }

    private fun generateURL(query: String): String {
        return "/v1/audience?${query}"
    }

    /**
     * A null viewPoint or speed turns into the text "null" through toString(). s_at is the time of
     * this log, while b_at is the fixed view start time.
     */
    private fun toQueryString(params: AudienceLogParams): String {
        val queryParams = mutableMapOf(
            "ai" to TagConfig.packageName,
            "av" to TagConfig.versionName,
            "os" to "Android",
            "ov" to TagConfig.osVersion,
            "dc" to TagConfig.deviceCategory,
            "vp" to TagConfig.viewPort,
            "aaid" to TagConfig.adid,
            "ea" to params.action,
            "p" to params.viewPoint.toString(),
            "sp" to params.speed.toString(),
            "s_at" to TagUtil.logDateString,
            "member_id" to TagUser.memberID,
            "platform_uid" to TagUser.platformUid,
            "url" to config.screenName,
            "ep_id" to config.getEpisodeID(),
            "ref_id" to config.getReferenceID(),
            "vs" to config.videoSeconds.toString(),
            "vt" to config.videoType,
            "sh" to config.isShare.toString(),
            "prv" to config.provider,
            "pj" to config.project,
            "b_at" to beginAt,
            "v_id" to viewId.toString(),
            "ref" to TagUrlCache.referrer
        )

        // The custom key is added only when custom is non-null.
        params.custom?.let {
            queryParams["custom"] = params.custom!!.toString()
        }

        return QS.stringify(queryParams)
    }
}
