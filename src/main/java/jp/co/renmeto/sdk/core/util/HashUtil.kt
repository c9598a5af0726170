/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and returns lowercase hex, which is always 64
 * characters long.
 */
package jp.co.renmeto.sdk.core.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtil {

    @Throws(NoSuchAlgorithmException::class)
    private fun sha256(input: ByteArray) : ByteArray {
        val md = MessageDigest.getInstance("SHA-256")
        return md.digest(input)
    }

    fun sha256(input: String): String {
        val hash: ByteArray = sha256(input.toByteArray())
        var hex = ""
        // Convert each byte to a hexadecimal string
        for (b in hash) {
            // A negative byte such as -1 is formatted as its unsigned value "ff", so each byte
            // adds exactly two digits.
            val formattedValue = String.format("%02x", b)
            hex += formattedValue
        }
        return hex
    }

}
