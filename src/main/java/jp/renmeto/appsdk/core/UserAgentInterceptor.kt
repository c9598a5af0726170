/*
 * OkHttp interceptor that adds a User-Agent header to each outgoing request before passing it down
 * the chain.
 */
package jp.renmeto.appsdk.core

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    private fun defaultUserAgent(): String {
        return "(Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        val defaultUserAgent = System.getProperty("http.agent")

        // When the http.agent system property is unset, the header falls back to the Android
        // release, device model and build ID.
        requestBuilder.addHeader("User-Agent", defaultUserAgent ?: defaultUserAgent())

        return chain.proceed(requestBuilder.build())
    }
}
