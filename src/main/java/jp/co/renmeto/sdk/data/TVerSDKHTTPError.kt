/*
 * Mutable record of one HTTP exchange: URL, optional request parameters and headers, called method
 * string, response status code, optional response headers and body.
 */
package jp.co.renmeto.sdk.data

data class TVerSDKHTTPError (
        var url: String,
        var requestParameter: Map<String, Any?>? = null,
        var requestHeader: Map<String, String>? = null,
        var calledMethod: String,
        var responseStatusCode: Int,
        var responseHeader: Map<String, String>? = null,
        var responseBody: String
)
