/*
 * Converts between maps and URL query strings using UTF-8 form encoding. Http uses stringify for
 * GET query strings and POST bodies.
 */
package jp.co.renmeto.sdk.lib

import java.net.URLDecoder
import java.net.URLEncoder

object QS {
    private fun urlEncode(value: String): String {
        return URLEncoder.encode(value, "UTF-8")
    }

    private fun urlDecode(value: String): String {
        return URLDecoder.decode(value, "UTF-8")
    }

    fun stringify(params: Map<String, Any?>): String {
        val buf = StringBuilder()
        // Entries with null values are skipped entirely; for example, {a=1, b=null, c=x y} gives
        // a=1&c=x+y.
        params.forEach { (key, value) ->
            if (value != null) {
                if (buf.isNotBlank()) {
                    buf.append("&")
                }
                buf.append(urlEncode(key))
                buf.append("=")
                buf.append(urlEncode(value.toString()))
            }
        }
        return buf.toString()
    }

    fun parse(query: String?): Map<String, String> {
        val hash = mutableMapOf<String, String>()
        if (query != null) {
            query.split("&").forEach { q ->
                val param = q.split("=")
                // Empty segments, such as those from && or a trailing &, are skipped. A key
                // without = maps to an empty string, and a repeated key keeps its last value.
                if (q.isEmpty()) return@forEach
                hash[param[0]] = urlDecode(param.getOrElse(1) { "" })
            }
        }
        return hash
    }
}
