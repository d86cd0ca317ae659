/*
 * Holds shared constants: network timeouts, the API base URL, preference keys and request codes.
 */
package com.melmenix.lre.utils

import android.Manifest

object AppConstants {

    /**
     * All three timeouts are in milliseconds, which makes each 60 seconds.
     */
    const val READ_TIMEOUT = 60000L
    const val CONNECT_TIMEOUT = 60000L
    const val WRITE_TIMEOUT = 60000L

    /**
     * Base URL of the API, read from the system property lre.api.url; it must end with '/'.
     */
    val BASE_URL: String get() = System.getProperty("lre.api.url", "http://localhost:8080/")

    const val PICTURE_RESULT = 1

    const val LRE_PREFERENCES = "LRE_PREFERENCES"

    const val EMAIL = "EMAIL"
    const val NAME = "NAME"
    const val TOKEN = "TOKEN"
    const val REFRESH_TOKEN = "REFRESH_TOKEN"
    const val IMAGE = "IMAGE"
    const val LOCALE = "LOCALE"
    const val IS_FIRST_LOGIN = "IS_FIRST_LOGIN"
    const val US_FIRST_LOGIN = "IS_FIRST_LOGIN"

    const val ATTACHMENTLIST = "ATTACHMENTLIST"

    // Permissions
    const val RC_PERMISSIONS = 299
    /**
     * These are requested together under RC_PERMISSIONS.
     */
    val PERMISSIONS_CAMERA = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
