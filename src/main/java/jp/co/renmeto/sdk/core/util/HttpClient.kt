/*
 * Builds the OkHttp client once, on first use, and returns that same shared instance to every
 * caller.
 */
package jp.co.renmeto.sdk.core.util

import okhttp3.OkHttpClient

private val client: OkHttpClient by lazy {
    OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).build()
}

/** The OkHttp client of the SDK's downloads (setting.json, salt), sending the device User-Agent. */
fun defaultHttpClient(): OkHttpClient = client
