/*
 * Holds independent helpers for hashing, random IDs, reading a stream to bytes and dropping null
 * map values; none share state.
 */
package jp.renmeto.appsdk.lib

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID

object Util {

    fun md5(value: String): String {
        val md = MessageDigest.getInstance("MD5")
        val md5sum = md.digest(value.toByteArray())
        // BigInteger drops leading zeros, so padStart restores the 32 hex digits; a digest
        // starting 0x0a would otherwise print 31.
        return BigInteger(1, md5sum).toString(16).padStart(32, '0')
    }

    fun generateID(): String = UUID.randomUUID().toString()

    @Throws(IOException::class)
    private fun readStream(inputStream: InputStream, buffSize: Int): ByteArray {
        val buffer = ByteArray(buffSize)
        val outputStream = ByteArrayOutputStream()

        while(true) {
            // read blocks until data arrives and returns -1 only at end of stream; each chunk is
            // appended in order.
            val count = inputStream.read(buffer, 0, buffSize)
            if (count == -1) {
                break
            }
            outputStream.write(buffer, 0, count)
        }

        return outputStream.toByteArray()
    }

    fun filterNullValue(map: Map<String, Any?>): Map<String, Any> {
        val rMap = mutableMapOf<String, Any>()

        map.forEach { (k, v) ->
            if (v == null) {
                return@forEach
            }

            rMap[k] = v
        }

        return rMap
    }
}
