/*
 * Gives the status bar a solid colour with dark icons on Android 5.0 and later, using white when
 * no colour is passed; earlier versions are left unchanged.
 */
package com.melmenix.lre.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

fun changeTopBarColor(window : Window, color: Int? = null) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if(color != null){
            window.statusBarColor = color
        } else{
            window.statusBarColor = Color.WHITE
        }
    }
}

/**
 * JvmName stops this extension from clashing with the plain function, which has the identical JVM
 * signature.
 */
@JvmName("changeTopBarColorOf")
fun Window.changeTopBarColor(color: Int? = null) = changeTopBarColor(this, color)
