package jp.renmeto.appsdk.lib

import java.net.URLDecoder
import java.net.URLEncoder

object QS {

    fun stringify(params: Map<String, Any?>): String {
        val buffer = StringBuilder()

        for ((key, value) in params) {
            if (value == null) continue
            // The separator goes in only after the first pair written, so skipped null values
            // leave no stray "&".
            if (buffer.isNotBlank()) buffer.append("&")
            buffer.append(URLEncoder.encode(key, "UTF-8"))
            buffer.append("=")
            // URLEncoder uses form encoding, so a space becomes "+", which URLDecoder in parse
            // turns back into a space.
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
                    // A part with no "=" has one element and this destructuring throws; extra "="
                    // after the first are dropped.
                    val (rk, rv) = it.split("=")
                    val k = URLDecoder.decode(rk, "UTF-8")
                    val v = URLDecoder.decode(rv, "UTF-8")
                    // A repeated key keeps its last value.
                    map[k] = v
                }

        return map
    }
}
