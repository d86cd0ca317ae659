package com.melmenix.lre.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.melmenix.lre.ui.dialogs.LoadingDialog

/**
 * Always uses LoadingDialog.TAG, so dismissDialogHelper must be given that tag to find this
 * dialog.
 */
fun showDialogHelper(dialog: DialogFragment, fragment: FragmentManager) {
    val ft = fragment.beginTransaction()
    dialog.show(ft, LoadingDialog.TAG)
}

fun dismissDialogHelper(fragment: FragmentManager, TAG: String) {
    val prev = fragment.findFragmentByTag(TAG)
    // Does nothing when no fragment has the tag or it is not a DialogFragment.
    if (prev is DialogFragment) {
        prev.dismiss()
    }
}
