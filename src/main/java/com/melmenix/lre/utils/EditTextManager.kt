package com.melmenix.lre.utils

import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import javax.inject.Inject

/**
 * Provided by UtilsModule; no screen uses it yet.
 */
class EditTextManager @Inject constructor()

/**
 * Replaces any existing focus listener. The validator runs on both gaining and losing focus, and
 * its Boolean result is discarded. postRunnable runs only when focus is lost.
 */
fun AppCompatEditText.validateOnFocusChanged(validator: (String) -> Boolean, postRunnable: Runnable?) {
    this.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        run {
            validator((v as AppCompatEditText).text.toString())
            if (!hasFocus && postRunnable != null)
                postRunnable.run()
        }
    }
}
