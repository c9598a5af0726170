/*
 * Converts between a map and a UTF-8 URL-encoded query string: null values are dropped when
 * writing, a leading "?" is stripped when reading, and a repeated key keeps its last value.
 */
package jp.renmeto.appsdk.lib

import java.net.URLDecoder
import java.net.URLEncoder

object QS {

    fun stringify(params: Map<String, Any?>): String {
        val buffer = StringBuilder()

        for ((key, value) in params) {
            if (value == null) continue
            // Any written pair makes the buffer non-blank, so "&" appears only between pairs.
            if (buffer.isNotBlank()) buffer.append("&")
            buffer.append(URLEncoder.encode(key, "UTF-8"))
            buffer.append("=")
            // Values are written via toString; URLEncoder turns spaces into "+", which URLDecoder
            // reads back.
            buffer.append(URLEncoder.encode(value.toString(), "UTF-8"))
        }

        return buffer.toString()
    }

    fun parse(query: String): Map<String, String> {
        val map = mutableMapOf<String, String>()

        query
                .replace("^\\?".toRegex(), "")
                .split("&")
                .forEach {
                    // An empty part is skipped; a part with no "=" gets an empty value, and any
                    // "=" after the first stays in the value.
                    if (it.isEmpty()) return@forEach
                    val parts = it.split("=", limit = 2)
                    val rk = parts[0]
                    val rv = parts.getOrElse(1) { "" }
                    val k = URLDecoder.decode(rk, "UTF-8")
                    val v = URLDecoder.decode(rv, "UTF-8")
                    map[k] = v
                }

        return map
    }
}
