/*
 * Shows a spinner over a dimmed screen that the user cannot close. onCreateDialog ignores the back
 * key and onCreateView turns off outside touches and cancelling before inflating dialog_loading.
 */
package com.melmenix.lre.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melmenix.lre.R

/**
 * A spinner shown while a request runs; only its caller closes it, by TAG.
 */
class LoadingDialog : DialogFragment() {

    companion object {
        /**
         * Shown and later looked up under this tag, so both sides must use this same value.
         */
        var TAG = "LoadingDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                // do nothing
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window leaves only the layout's own shape visible, at 50% dim behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }
}
