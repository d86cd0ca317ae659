/*
 * Shows the log-in error as a dialog only its close icon can end. onCreateDialog swallows the back
 * key, onCreateView makes the window transparent and dimmed and turns off cancelling, and onStart
 * fills the fixed message, wires the icon and sizes the window.
 */
package com.melmenix.lre.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melmenix.lre.R

/**
 * The error dialog of the log-in form when the e-mail or the password is left empty.
 */
class AuthenticationErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, theme) {
            /**
             * Empty so the back key leaves the dialog open.
             */
            override fun onBackPressed() {
                // do nothing
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        // With both switched off, an outside touch cannot close it either, leaving only the close
        // icon.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.generic_dialog_error, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, where the view exists; running again on a later start just replaces the
        // listener.
        requireView().findViewById<ImageView>(R.id.ic_close).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.dialogErrorBody).text =
            getString(R.string.authentication_error_body)

        val displayMetrics = resources.displayMetrics
        // On a 1080 by 2340 pixel screen this gives 830 pixels wide and 1170 high, half the screen
        // height.
        val width = (displayMetrics.widthPixels / 1.3).toInt()
        val height = displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height / 2)
    }
}
