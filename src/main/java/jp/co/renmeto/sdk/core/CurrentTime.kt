package jp.co.renmeto.sdk.core

import jp.co.renmeto.sdk.core.apis.APIException
import jp.co.renmeto.sdk.core.apis.PlatformAPIClient

/**
 * Keeps an estimate of the server clock in epoch seconds. receive fetches the time from the
 * platform API and records the device time of that fetch. get and getTime add the device seconds
 * elapsed since then. Until a fetch succeeds, both values start from the device clock.
 */
internal object CurrentTime {
    private var serverTime: Long = deviceNowTime()
    private var serverTimeUpdateTime: Long = deviceNowTime()

    private fun deviceNowTime(): Long {
        // Whole seconds; the millisecond part is dropped.
        return System.currentTimeMillis() / 1000
    }

    private var requesting = false
    fun receive(retry: Int = 3) {
        if (requesting) {
            return
        }
        // On a non-zero code it sleeps one second and retries; with retry=3 that is up to four
        // requests. Every exception, including the final APIException, is swallowed here, so
        // callers get no failure and the previous estimate stays.
        try {
            val response = PlatformAPIClient.getCurrentTime()
            if (response.code == 0) {
                // !! throws when result or epoch is missing, and the catch below swallows that
                // exception.
                serverTime = response.result?.epoch?.toLong()!!
                serverTimeUpdateTime = deviceNowTime()
                requesting = false
            } else {
                if (retry <= 0) {
                    requesting = false
                    throw APIException(
                        code = TVerSDKErrorCode.GET_CURRENT_TIME_ERROR.code,
                        errorCode = TVerSDKErrorCode.GET_CURRENT_TIME_ERROR.code,
                        message = TVerSDKErrorCode.GET_CURRENT_TIME_ERROR.text,
                        response = response.response,
                    )
                }
                Thread.sleep(1000)
                receive(retry - 1)
            }
        } catch (_: java.lang.Exception) {}
    }

    fun get(): Long {
        val updateDiffTime = deviceNowTime() - serverTimeUpdateTime
        return serverTime + updateDiffTime
    }

    fun getTime(): Long {
        val updateDiffTime = deviceNowTime() - serverTimeUpdateTime
        // Example: a serverTime of 1000 with 5 s elapsed gives 1,005,000 ms.
        return (serverTime + updateDiffTime) * 1000
    }
}
