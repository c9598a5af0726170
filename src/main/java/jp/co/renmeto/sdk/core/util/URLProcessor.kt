/*
 * Fills placeholder tokens in URLs whose host's registrable .jp domain is on the allowed list. Any
 * other URL is returned unchanged.
 */
package jp.co.renmeto.sdk.core.util

import android.net.Uri

class URLProcessor(
    val safeFirstPartyDomains: List<String>,
    val replacements: Map<String, String?>
) {

    fun isSafeURL(url: String): Boolean {
        val uri = Uri.parse(url)
        uri.host?.let {
            DomainUtil.getFirstPartyDomain(it)?.run {
                // A host such as "ad.example.co.jp" is checked as "example.co.jp".
                return safeFirstPartyDomains.contains(value)
            }
        }
        return false
    }

    fun replace(url: String): String {
        if (!isSafeURL(url)) {
            return url
        }

        var result = url
        // Replacements run in the map's iteration order, and a null value deletes the token.
        for ((key, value) in replacements) {
            result = result.replace(key, value ?: "")
        }
        return result
    }

    companion object {
        fun template(valueName: String): String {
            // For example, template("uid") gives "__uid__".
            return "__" + valueName + "__"
        }
    }
}
