/*
 * Converts images between Base64 text and bitmaps and reads the Exif orientation code from raw
 * JPEG data held as a string. It then rotates and scales a profile bitmap according to that code.
 */
package jp.co.renmeto.sdk.core.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.ByteArrayOutputStream

object ImageUtil {

    fun decodeBase64Image(base64Image: String): Bitmap {
        // Drops everything up to the first comma, so "data:image/jpeg;base64,AAA" decodes "AAA".
        // With no comma, indexOf returns -1 and the whole string is decoded.
        val imageDataBytes = base64Image.substring(base64Image.indexOf(",") + 1)
        val byteArray = Base64.decode(imageDataBytes, Base64.DEFAULT)
        return BitmapFactoryInstrumentation.decodeByteArray(byteArray, 0, byteArray.size)
    }

    fun toBase64Image(bitmap: Bitmap): String {
        var base64Image: String
        // PNG is lossless, so the quality value 100 is ignored. Base64.DEFAULT inserts line breaks
        // into the output.
        ByteArrayOutputStream().use { baos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            base64Image = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        }
        return base64Image
    }

    /**
     * Treats each character as one byte and walks the JPEG segments by their markers. It returns 1
     * when the start of scan is reached or no Exif orientation is found.
     */
    fun getOrientation(img: String): Int {
        var index = 0
        do {
            // Start of scan reached without finding Exif data
            if (img.codePointAt(index) == 0xFF && img.codePointAt(index + 1) == 0xDA) return 1
            if (img.codePointAt(index) == 0xFF && img.codePointAt(index + 1) == 0xD8) {
                // Start of image marker has no length field
                index += 2
            } else {
                // The two bytes after a marker give a big-endian length, and 2 is added for the
                // marker itself. For length bytes 0x00 0x10, the next segment starts 18 characters
                // later.
                val segmentEnd = index + img.codePointAt(index + 2) * 256 + img.codePointAt(index + 3) + 2
                // APP1 segment holds the Exif data
                if (img.codePointAt(index) == 0xFF && img.codePointAt(index + 1) == 0xE1) {
                    val seg = img.slice(IntRange(index, segmentEnd))
                    // "MM" byte order means big endian
                    val bigEndian = seg.codePointAt(10) == 0x4D
                    // The entry count is read at offset 18, just past the eight-byte TIFF header.
                    val entryCount = if (bigEndian) {
                        seg.codePointAt(18) * 256 + seg.codePointAt(19)
                    } else {
                        seg.codePointAt(18) + seg.codePointAt(19) * 256
                    }
                    // Each directory entry is 12 bytes long and starts after the two-byte count.
                    val T_OFFSET = 20
                    var orientation = 1
                    for (entryIndex in 0 until entryCount) {
                        val entry = seg.slice(
                            IntRange(
                                T_OFFSET + entryIndex * 12,
                                T_OFFSET + entryIndex * 12 + 12
                            )
                        )
                        // Tag 0x0112 holds the orientation
                        if (bigEndian && entry.codePointAt(1) == 0x12 || !bigEndian && entry.codePointAt(0) == 0x12) {
                            // The value field starts at entry byte 8. A big-endian value 00 06
                            // gives 6.
                            orientation = if (bigEndian) entry.codePointAt(9) else entry.codePointAt(8)
                        }
                    }
                    return orientation
                }
                index = segmentEnd
            }
        } while (index <= img.length)
        return 1
    }

    fun optimizeProfileImage(
        bitmap: Bitmap,
        orientationAttribute: Int
    ): Bitmap {
        val matrix = Matrix()
        // Exif codes 3, 6 and 8 map to rotations of 180, 90 and 270 degrees; every other code
        // applies no rotation.
        when (orientationAttribute) {
            3 -> {
                matrix.postRotate(180f)
            }
            6 -> {
                matrix.postRotate(90f)
            }
            8 -> {
                matrix.postRotate(270f)
            }
            else -> { //~ normal
            }
        }
        var scale = 1f
        // The shorter side is scaled to 200 pixels, so a 400x300 bitmap comes out at about
        // 267x200.
        if (bitmap.width >= bitmap.height) {
            scale = 200f / bitmap.height
            val offset = bitmap.width / 2f - bitmap.height / 2f
            matrix.postTranslate(offset, 0f)
            matrix.postScale(scale, scale)
        } else {
            scale = 200f / bitmap.width
            val offset = bitmap.height / 2f - bitmap.width / 2f
            matrix.postTranslate(0f, offset)
            matrix.postScale(scale, scale)
        }

        val optimizedBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // The input bitmap is recycled here, so callers must not use it after this call.
        bitmap.recycle()
        return optimizedBitmap
    }
}
