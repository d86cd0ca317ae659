/*
 * Shows and dismisses DialogFragments through a FragmentManager.
 */
package com.melmenix.lre.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.melmenix.lre.ui.dialogs.LoadingDialog

fun showDialogHelper(value: DialogFragment, fragmentManager: FragmentManager) {
    val ft = fragmentManager.beginTransaction()
    // Every dialog is added under LoadingDialog.TAG, whatever its type, so dismissing by that tag
    // finds it. show() commits the transaction.
    value.show(ft, LoadingDialog.TAG)
}

fun dismissDialogHelper(fragmentManager: FragmentManager, tag: String) {
    val prev = fragmentManager.findFragmentByTag(tag)
    // A missing tag, or a fragment that is not a dialog, is silently ignored.
    if (prev is DialogFragment) {
        prev.dismiss()
    }
}

/**
 * Each extension compiles to the same static signature as its top-level twin, so a distinct
 * JvmName is needed to avoid a clash.
 */
@JvmName("showDialogHelperOf")
fun DialogFragment.showDialogHelper(fragmentManager: FragmentManager) = showDialogHelper(this, fragmentManager)

@JvmName("dismissDialogHelperOf")
fun FragmentManager.dismissDialogHelper(tag: String) = dismissDialogHelper(this, tag)
