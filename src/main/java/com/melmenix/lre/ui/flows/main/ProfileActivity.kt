package com.melmenix.lre.ui.flows.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Returns null on any decoding failure, including a null or malformed Base64 string or bytes that
 * are not an image.
 */
fun stringToBitmap(encodedString: String?): Bitmap? {
    return try {
        val encodeByte: ByteArray = Base64.decode(encodedString, Base64.DEFAULT)

        BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
    } catch (e: Exception) {
        // The message is read but discarded; the failure is only signalled by the null result.
        e.message
        null
    }

}
