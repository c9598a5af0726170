package jp.co.renmeto.sdk.core.util

import kotlin.text.MatchResult
import kotlin.text.Regex

object DomainUtil {

    fun getFirstPartyDomain(hostname: String): MatchResult? {
        val escaped = Regex.escape(".")
        val regex = Regex("[a-zA-Z0-9-]+${escaped}((ad|co|ne|ac|or|go)+${escaped})?(jp)$")
        return regex.find(hostname)
    }
}
