package com.melmenix.lre.utils

import javax.inject.Inject

/**
 * Provided by UtilsModule; no screen uses it yet.
 */
class FileManager @Inject constructor()
