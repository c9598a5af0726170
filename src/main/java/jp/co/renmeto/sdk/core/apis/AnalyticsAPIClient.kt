/*
 * Sends analytics logs as blocking GET requests to endpoint plus the given path; sendLog first
 * waits for endpoint to be set, polling at most nine times 500 ms apart (about 4.5 s).
 */
package jp.co.renmeto.sdk.core.apis

import jp.co.renmeto.sdk.lib.Http

object AnalyticsAPIClient {
    var endpoint: String? = null

    private fun waitForEndpoint() {
        var tryCount = 10
        while (endpoint == null && --tryCount > 0) {
            Thread.sleep(500)
        }
    }

    fun sendLog(url: String): Http.Res {
        waitForEndpoint()
        return Http.call(
            Http.Req(
                method = "GET",
                url = endpoint + url,
            )
        )
    }
}
