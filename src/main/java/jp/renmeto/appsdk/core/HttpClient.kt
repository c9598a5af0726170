/*
 * One OkHttpClient, built on first use by Kotlin's synchronized lazy delegate and then shared,
 * with UserAgentInterceptor applied to every request.
 */
package jp.renmeto.appsdk.core

import okhttp3.OkHttpClient

private val client: OkHttpClient by lazy {
    OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).build()
}

/** The OkHttp client of every TVerApp request (setting.json and the web API), sending the device User-Agent. */
fun defaultHttpClient(): OkHttpClient = client
