/*
 * Mutable menu entry: background, label, icon, selection flag and an optional tap action.
 */
package com.melmenix.lre.ui.flows.main.adapter

data class Menu(
    var backgroundDrawable: Int,
    var name: String,
    var icon: Int,
    var isSelected: Boolean,
    var onClicked: (() -> Unit)?
)
