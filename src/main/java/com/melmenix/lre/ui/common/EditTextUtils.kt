package com.melmenix.lre.ui.common

import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * The hint label is shown while the field has focus or holds text, and hidden otherwise. INVISIBLE
 * keeps its layout space, so the field does not shift.
 */
fun setFocusChangeListeners(editText: EditText, hintText: TextView) {
    editText.onFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // Showing the hint waits 100 ms after focus is gained, and is skipped if focus has
                // gone by then. Losing focus sets visibility at once.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        if (editText.hasFocus()) hintText.visibility = View.VISIBLE
                    }
                }, 100)
            } else {
                if (editText.text.isNotEmpty()) {
                    hintText.visibility = View.VISIBLE

                } else {
                    hintText.visibility = View.INVISIBLE

                }
            }
        }
    }
}
