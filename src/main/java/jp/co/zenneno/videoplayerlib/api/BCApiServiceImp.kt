/*
 * Fetches a URL's response body as a plain string on the IO scheduler and delivers the result or
 * error to a callback on the Android main thread. Each request builds a new OkHttp client and
 * Retrofit service whose interceptor sets the User-Agent header from the system http.agent
 * property. Callers pass absolute URLs through the @Url parameter, and these replace the
 * placeholder base URL.
 */
package jp.co.zenneno.videoplayerlib.api

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class BCApiServiceImp private constructor() {
    /**
     * Callbacks run on the main thread, so callers may update views directly; the Disposable is
     * not kept, so a started request cannot be cancelled from here.
     */
    fun requestXml(url:String,callback:BCApiServiceCallback<String>){
        val apiService = createApiService()
        apiService!!.request(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSubscribe(d: Disposable) {
                    //Nothing to do
                }

                override fun onSuccess(receivedXmlData: String) {
                    callback.onSuccess(receivedXmlData)
                }

                override fun onError(t: Throwable) {
                    callback.onError(t)
                    t.printStackTrace()
                }
            })
    }

    private fun createApiService() : BCApiService? {
        // A null http.agent property yields an empty User-Agent value.
        val userAgent = System.getProperty("http.agent")?.let {
            if (it.isNotEmpty()) it else ""
        } ?: ""

        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // header() replaces any User-Agent already on the request instead of adding a
                    // second one.
                    val request = chain.request().newBuilder().run {
                        header("User-Agent", userAgent).build()
                    }
                    return chain.proceed(request)
                }
            })

        val retrofit: Retrofit = Retrofit.Builder()
            .client(builder.build())
            .baseUrl(STR_BLANK_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(BCApiService::class.java)
    }

    companion object {
        /**
         * Creates the instance on the first call and reuses it afterwards; the null check takes no
         * lock.
         */
        @JvmStatic
        fun getInstance() : BCApiServiceImp{
            if(instance == null){
                instance = BCApiServiceImp()
            }
            return instance!!
        }
        private var instance : BCApiServiceImp? = null
        const val STR_BLANK_URL = "https://blank"
    }
}
