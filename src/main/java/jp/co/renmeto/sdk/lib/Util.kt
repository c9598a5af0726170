/*
 * Returns the MD5 of a string's UTF-8 bytes as lowercase hex.
 */
package jp.co.renmeto.sdk.lib

import java.math.BigInteger
import java.security.MessageDigest

object Util {
    fun md5(value: String): String {
        val instance = MessageDigest.getInstance("MD5")
        val digest = instance.digest(value.toByteArray())
        val bigInt = BigInteger(1, digest)
        // padStart restores the leading zeros that BigInteger drops.
        return bigInt.toString(16).padStart(32, '0')
    }
}
