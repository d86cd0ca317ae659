/*
 * Hides the soft keyboard using the focused view's window token, or the decor view's token when
 * nothing has focus. Java callers reach it as hideSoftKeyboardOf(activity).
 */
package com.melmenix.lre.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideSoftKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(activity: Activity) = activity.hideSoftKeyboard()
