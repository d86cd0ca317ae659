package com.melmenix.lre.ui.flows.action

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Extension to TextView that allows setting the drawable color.
 */
fun TextView.setDrawableColor(@ColorRes color: Int) {
    // Only drawables that are set get tinted; null slots (start, top, end, bottom) are skipped.
    // SRC_IN keeps each icon's shape and replaces its color.
    compoundDrawables.filterNotNull().forEach {
        it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this.context, color), PorterDuff.Mode.SRC_IN)
    }
}
