/*
 * Retrofit endpoint that fetches any URL and returns its body as a raw string.
 */
package jp.co.zenneno.videoplayerlib.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface BCApiService {

    @GET
    fun request(@Url url: String): Single<String>
}
