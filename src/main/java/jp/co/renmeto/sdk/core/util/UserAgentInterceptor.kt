/*
 * Adds a User-Agent header to each request. The value comes from the http.agent system property
 * or, when that is unset, is built from the OS release, model and build ID.
 */
package jp.co.renmeto.sdk.core.util

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val httpAgent = System.getProperty("http.agent") ?: DEFAULT_HTTP_AGENT
        // addHeader appends to, rather than replaces, any existing User-Agent header.
        val request = chain.request().newBuilder().addHeader("User-Agent", httpAgent).build()
        return chain.proceed(request)
    }

    private val DEFAULT_HTTP_AGENT: String
        get() = "(Android " + android.os.Build.VERSION.RELEASE + "; " + android.os.Build.MODEL + " Build/" + android.os.Build.ID + ")"
}
