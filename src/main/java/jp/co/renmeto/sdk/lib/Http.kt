/*
 * Runs one blocking HTTP request over HttpURLConnection and wraps the outcome in a Res. call adds
 * a query string for GET, opens an instrumented connection and writes a form-encoded body for
 * POST. It then reads the status, headers and body. A malformed URL, an unknown host or any other
 * IOException becomes Res.error instead of being thrown. DEBUG is shared, mutable state that turns
 * on logcat output.
 */
package jp.co.renmeto.sdk.lib

import android.util.Log
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale

object Http {
    /**
     * Method is matched case-insensitively. Params become the query string for GET and the form
     * body for POST, and are not sent for other methods.
     */
    data class Req(
        val method: String,
        val url: String,
        val params: Map<String, Any?>? = null,
        val headers: Map<String, String>? = null,
    )

    data class Res(
        val statusCode: Int,
        val statusMessage: String,
        val contentEncoding: String?,
        val headers: Map<String, String> = mapOf(),
        val body: ByteArray,
        val req: Req,
        val throwable: Throwable? = null,
    ) {
        /**
         * Decodes with the platform default charset, which is UTF-8 on Android.
         */
        val stringBody: String
            get() = String(body)
        /**
         * A non-object or unparsable body yields an empty JSONObject, so a parse failure looks the
         * same as an empty object.
         */
        val jsonBody: JSONObject
            get() {
                return try {
                    JSONObject(stringBody)
                } catch (e: JSONException) {
                    JSONObject()
                }
            }

        companion object {
            fun error(req: Req, throwable: Throwable?): Res {
                // Status 0 marks a request that got no HTTP response; the message comes from the
                // throwable, or is empty if there is none.
                return Res(
                    statusCode = 0,
                    statusMessage = throwable?.localizedMessage ?: "",
                    contentEncoding = "",
                    body = ByteArray(0),
                    req = req,
                )
            }
        }
    }

    var DEBUG = false

    fun call(req: Req): Res {
        val method = req.method
        var url = req.url
        val params = req.params
        val headers = req.headers

        var connection: HttpURLConnection? = null
        val httpMethodGET = method.uppercase(Locale.ROOT) == "GET"
        val httpMethodPOST = method.uppercase(Locale.ROOT) == "POST"

        try {
            if (httpMethodGET && !params.isNullOrEmpty()) {
                url += "?" + QS.stringify(params)
            }
            val u = URL(url)
            connection = URLConnectionInstrumentation.openConnection(u.openConnection()) as HttpURLConnection
            connection.readTimeout = 30 * 1000
            connection.doInput = true
            // Output is enabled only when a POST body will be written below.
            connection.doOutput = httpMethodPOST && params != null
            connection.useCaches = false
            // Redirects are not followed, so 3xx responses come back to the caller as they are.
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 30 * 1000
            connection.requestMethod = method
            headers?.forEach { (key, value) ->
                connection.setRequestProperty(key, value)
            }

            if (params != null && httpMethodPOST) {
                DataOutputStream(connection.outputStream).use {
                    it.writeBytes(QS.stringify(params))
                    it.flush()
                }
            }

            val statusCode = connection.responseCode
            val statusMessage = connection.responseMessage
            val contentEncoding = connection.contentEncoding
            // The null key holds the status line and is dropped; a header with several values
            // becomes one string joined by semicolons.
            val headerAll = connection.headerFields
                .filterKeys { key -> key != null }
                .mapValues { (_, value) -> value.joinToString(";") }

            if (DEBUG) {
                log("[$statusCode] $u")
                if (params != null && httpMethodPOST) {
                    log("curl -X POST $u --data \"${QS.stringify(params)}\" ")
                }
            }
            // inputStream throws IOException for error statuses such as 4xx and 5xx, so the body
            // is read from errorStream in that case.
            val stream = try {
                BufferedInputStream(connection.inputStream)
            } catch (e: IOException) {
                BufferedInputStream(connection.errorStream)
            }.use {
                Res(
                    statusCode = statusCode,
                    statusMessage = statusMessage,
                    contentEncoding = contentEncoding,
                    headers = headerAll,
                    body = it.readBytes(),
                    req = req,
                )
            }
            return stream
        } catch (e: MalformedURLException) {
            return Res.error(req, e)
        } catch (e: UnknownHostException) {
            return Res.error(req, e)
        } catch (e: IOException) {
            connection?.disconnect()
            return Res.error(req, e)
        }
    }

    private fun log(message: String) {
        if(DEBUG) {
            val stackTrace = Thread.currentThread().stackTrace
            //0はdalvik.system.VMStack
            //1はjava.lang.Thread
            //2はこのlogメソッド
            //3は呼び出し元のメソッド
            val e = stackTrace[3]
            val msg = String.format(
                "[%s::%s#%d] %s",
                e.className,
                e.methodName,
                e.lineNumber,
                message
            )
            Log.d("TVerSDK_Http", msg)
        }
    }
}
