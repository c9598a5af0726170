/*
 * Queues beacon logs and opt-in events on two unbounded channels and drains them in order once the
 * VR tracking SDK reports its tracker ready. attach builds the tracker and, on success, posts
 * startTracking to the main thread. startTracking stores the tracker, publishes its UUID and
 * starts one consumer per channel, so items enqueued earlier wait until then. Each log is written
 * into the tracker's fixed values and then sent as a beacon, and the consumer suspends until the
 * send callback answers. An opt-in event may replace the tracker's UUID, and the current UUID is
 * then republished through uuidFlow.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.service

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import jp.co.cylaro.interactive.VrInteractiveData
import jp.co.cylaro.interactive.VrInteractiveTracking
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVLog
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrBeaconEntity
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.entity.VrApiVRLog
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent
import jp.melrovio.streaksplayer.beaconlib.model.OptInEvent.EventType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * VR API サービスクラス
 *
 * VideorSDK を利用してVR ビーコン送信を api リクエストで実行する。また、ログのキューイングも行い、順番に送信する。
 */
open class VrApiService(
    private val config: STRBeaconVrConfig,
    private val externalScope: CoroutineScope,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    protected open val tag = "[Beacon VR Service]"

    // API ログキュー
    protected val apiLogChannel = Channel<VrBeaconEntity>(capacity = Channel.UNLIMITED)

    // OptIn イベントキュー
    protected val optInChannel = Channel<OptInEvent>(capacity = Channel.UNLIMITED)

    // Tracker
    protected var tracker: VrInteractiveTracking? = null
        private set
    /**
     * Holds the log consumer's job so that a later startTracking can tell the consumers are
     * already running and only swap the tracker.
     */
    private var collectJob: Job? = null

    // UUID StateFlow
    protected val _uuidFlow = MutableStateFlow("")
    /**
     * Starts as an empty string and holds that value until the first started tracker emits its
     * UUID.
     */
    val uuidFlow: StateFlow<String> = _uuidFlow

    open fun attach(activity: Activity) {
        // Declared lateinit so the listener can refer to the tracker that getTracker returns; the
        // posted block reads it later, after getTracker has returned, when attach runs on the main
        // thread.
        lateinit var tracker: VrInteractiveTracking
        // VideorSDKの初期化
        tracker = VrInteractiveData.getTracker(
            activity,
            config.appName,
            "",
            "",
        object : VrInteractiveTracking.OnConstructorListener {
            override fun onSuccess() {
                Handler(Looper.getMainLooper()).post {
                    startTracking(tracker)
                }
            }
            override fun onFailured() {
                throw Error()
            }
        })
    }

    open fun detach() {
        // Only clears the field: both consumers keep running, and items they take off the channel
        // while it is null are consumed without being sent.
        tracker = null
    }

    protected open fun startTracking(tracker: VrInteractiveTracking) {
        // The consumers read the tracker per item, so a later attach's tracker is stored first and
        // they send through it.
        this.tracker = tracker

        // Both consumers are launched together with this job, so an active job means neither needs
        // launching again.
        if (collectJob?.isActive == true) {
            return
        }

        // 送信中 UUID を emit
        externalScope.launch(defaultDispatcher) {
            _uuidFlow.emit(tracker.uuid)
        }

        // Apiログキュー処理の開始
        collectJob = externalScope.launch(defaultDispatcher) {
            apiLogChannel.consumeEach { apiLog ->
                try {
                    // The Boolean from sendApiLog is ignored, so a failed send and a successful
                    // one both move on to the next log.
                    this@VrApiService.tracker?.let { sendApiLog(it, apiLog) }
                } catch (e: Exception) {
                    // 送信に失敗しても次のログの処理を続ける
                }
            }
        }

        // OptIn 処理の開始
        externalScope.launch(defaultDispatcher) {
            optInChannel.consumeEach { optIn ->
                try {
                    this@VrApiService.tracker?.let { handleOptInEvent(it, optIn) }
                } catch (e: Exception) {
                    // 失敗しても次のイベントの処理を続ける
                }
            }
        }
    }

    /**
     * Returns false without sending for entity types other than the two handled here; otherwise it
     * returns whichever of true or false the SDK's send callback reports.
     */
    protected open suspend fun sendApiLog(tracker: VrInteractiveTracking, log: VrBeaconEntity): Boolean {
        val appName = config.appName
        val logId = log.eventName
        when (log) {
            is VrApiVRLog -> {
                applyVrOptLog(tracker, appName, log)
            }
            is VrApiVLog -> {
                applyVValueLog(tracker, appName, log)
            }
            else -> return false
        }

        val url = log.url
        val oid = getLogKey(log)

        // Suspends the consumer until a callback fires, so one beacon is in flight at a time and
        // logs go out in the order they were enqueued.
        return suspendCoroutine { continuation ->
            tracker.sendBeacon(
                logId,
                "",
                url,
                object : VrInteractiveTracking.OnSendBeaconListener {
                    override fun onSuccess() {
                        continuation.resume(true)
                    }

                    override fun onFailured() {
                        continuation.resume(false)
                    }
                },
                oid
            )
        }

    }

    protected open suspend fun handleOptInEvent(
        tracker: VrInteractiveTracking,
        event: OptInEvent
    ) {
        // Only GAID_RESET changes the UUID, but every event type still reaches the emit below.
        when(event.type) {
            EventType.GAID_RESET -> {
                tracker.replaceUUID()
            }
            else -> {
            }
        }

        // UUID の更新
        val newUUID = tracker.uuid
        // A StateFlow drops an emit equal to its current value, so collectors see a change only
        // when replaceUUID produced a new UUID.
        _uuidFlow.emit(newUUID)
    }

    /**
     * Vログ を解析し、Videor 側へ固定値セットをおこなう
     */
    protected open fun applyVValueLog(tracker: VrInteractiveTracking, appName: String, log: VrApiVLog) {
        // Vverticalのクリアを行う
        tracker.clearAllVValue(appName)
        // A null or empty accountId skips loading any config; an accountId of 123 loads
        // vrTrackingVConfig123.xml.
        if (!TextUtils.isEmpty(log.accountId)) {
            val fileName = "vrTrackingVConfig" + log.accountId + ".xml"
            tracker.loadConfig(fileName, getLogKey(log))
        }
        // Vlogの設定値をbeacon送信に仕込む
        tracker.setVValue(log.vvalues)
    }

    /**
     * VodLog を解析し、Videor 側へ固定値セットをおこなう
     */
    protected open fun applyVrOptLog(tracker: VrInteractiveTracking, appName: String, log: VrApiVRLog) {
        // VROPTのクリアを行う
        tracker.clearAllVrOptValue(appName)

        // VROPTの値をセットする
        log.vr_opt1 ?. let { tracker.setVrOptValue(1, it) }
        // Each slot is set only when its field is non-null, so after the clear above a null field
        // leaves that slot empty for this beacon.
        log.vr_opt2 ?. let { tracker.setVrOptValue(2, it) }
        log.vr_opt3 ?. let { tracker.setVrOptValue(3, it) }
        log.vr_opt4 ?. let { tracker.setVrOptValue(4, it) }
        log.vr_opt5 ?. let { tracker.setVrOptValue(5, it) }
        log.vr_opt6 ?. let { tracker.setVrOptValue(6, it) }
        log.vr_opt7 ?. let { tracker.setVrOptValue(7, it) }
        log.vr_opt8 ?. let { tracker.setVrOptValue(8, it) }
        log.vr_opt15 ?. let { tracker.setVrOptValue(15, it) }
        log.vr_opt18 ?. let { tracker.setVrOptValue(18, it) }
    }

    /**
     * The same key serves as the loadConfig key and as the oid passed to sendBeacon.
     */
    protected open fun getLogKey(log: VrBeaconEntity): String = log.identity

    /**
     * Enqueue Video log
     */
    open fun enqueueApiLog(apiLog: VrBeaconEntity) {
        // The lock serializes the active check with the send; once the scope's job is cancelled,
        // new logs are silently discarded.
        synchronized(apiLogChannel) {
            if (externalScope.isActive) {
                // With UNLIMITED capacity, trySend does not fail for lack of space.
                apiLogChannel.trySend(apiLog)
            }
        }
    }

    /**
     * Enqueue OptIn Log
     */
    open fun enqueueOptInEvent(event: OptInEvent) {
        synchronized(optInChannel) {
            if (externalScope.isActive) {
                // Like the log queue, an event offered after the scope's job is cancelled is
                // dropped, and one offered before startTracking waits in the channel.
                optInChannel.trySend(event)
            }
        }
    }
}
