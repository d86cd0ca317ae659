/*
 * Injectable text helper that checks emails against Android's built-in address pattern and
 * underlines a character range of a string.
 */
package com.melmenix.lre.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.Patterns
import javax.inject.Inject

class StringManager @Inject constructor() {

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun applyUnderline(value:String, startIndex: Int, endIndex: Int): SpannableString {
        val content = SpannableString(value)
        // The end index is exclusive: applyUnderline("Hello", 0, 2) underlines He, and indices
        // outside the string throw.
        content.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return  content
    }
}
